/*
 * Callback interface that delivers one String value to its implementer.
 */
package com.tormetra.publiccode.util;

/**
 * 参数是String的回调
 *
 */
public interface StringCallback {
	void onValue(String value);
}
