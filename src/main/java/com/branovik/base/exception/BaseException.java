/*
 * An unchecked exception that carries only a message and no cause.
 */
package com.branovik.base.exception;

public class BaseException extends RuntimeException {

	public BaseException(String message) {
		super(message);
	}
}
