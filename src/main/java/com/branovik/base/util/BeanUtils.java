package com.branovik.base.util;

import org.springframework.util.ObjectUtils;

public class BeanUtils {

	/**
	 * False for null or an empty value (string, array, collection, map).
	 */
	public static boolean isNotEmpty(Object obj) {
		return !ObjectUtils.isEmpty(obj);
	}
}
