package com.branovik.base.model;

/**
 * The reply of a remote service, such as {"state":false,"message":"..."}.
 */
public class CommonResult<T> {
	private boolean state;
	private String message;

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
