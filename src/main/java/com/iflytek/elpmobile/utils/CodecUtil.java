/*
 * Static helpers for URL form encoding and for Base64 of a string's UTF-8 bytes. Encoding errors
 * are rethrown as IllegalStateException.
 */
package com.iflytek.elpmobile.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 编码工具：URL 编码与 Base64。
 */
public class CodecUtil {

	public static String encode(String s) {
		try {
			// Form encoding turns "a b/c" into "a+b%2Fc".
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String encrypt(String s) {
		try {
			// NO_WRAP keeps the whole output on one line.
			return Base64.encodeToString(s.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
