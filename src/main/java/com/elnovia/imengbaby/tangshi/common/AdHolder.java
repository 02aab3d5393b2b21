package com.elnovia.imengbaby.tangshi.common;

import com.admogo.AdMogoLayout;

public final class AdHolder {
	/**
	 * Shared static slot that starts as null, so callers must check it before use.
	 */
	public static AdMogoLayout adLayout = null;

	public static void initAds() {
	}
}
