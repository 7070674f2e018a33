package com.branovik.uc.api.impl.util;

/**
 * The current user of a thread, by account.
 */
public class ContextUtil {
	private static final ThreadLocal<String> currentAccount = new ThreadLocal<>();

	public static void setCurrentUserByAccount(String account) {
		currentAccount.set(account);
	}

	public static String getCurrentUserAccount() {
		return currentAccount.get();
	}
}
