/*
 * Small string helpers: blank and empty checks, dropping one trailing separator after joining,
 * building a query URL from a parameter map, and conversions between strings and bytes in UTF-8 or
 * US-ASCII. The conversions return null for null input instead of throwing.
 */
package com.lenovo.club.app.network.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * 字符串操作类
 * 
 */
public class StringUtils {

	public static boolean isBlank(String str) {

		if (str == null) {
			return true;
		} else {
			// Only ASCII spaces are removed, so a string of tabs or newlines does not count as
			// blank.
			if (str.replace(" ", "").equals("")) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 删除末端的指定字符（用于拼接字符串，最后把末端多余的字符删除）
	 * 
	 * @param builder
	 * @param c
	 */
	public static void trim(StringBuffer builder, char c) {
		if (builder == null) {
			return;
		}
		// Removes at most one character: "a,," with ',' becomes "a,".
		if (builder.length() > 0 && builder.charAt(builder.length() - 1) == c) {
			builder.deleteCharAt(builder.length() - 1);
		}
	}

	/**
	 * 删除末端的指定字符（用于拼接字符串，最后把末端多余的字符删除）
	 * 
	 * @param builder
	 * @param c
	 */
	public static void trim(StringBuilder builder, char c) {
		if (builder == null) {
			return;
		}
		if (builder.length() > 0 && builder.charAt(builder.length() - 1) == c) {
			builder.deleteCharAt(builder.length() - 1);
		}
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static String getParameterUrl(Map<String, String> parameterMap, String url) throws UnsupportedEncodingException {

		StringBuffer sb = new StringBuffer(url);

		if (parameterMap != null && !parameterMap.isEmpty()) {
			// Each pair ends with '&', so "/list" with {id=1} yields "/list?id=1&". Only values
			// are URL-encoded, keys go in as given, and pair order follows the map's key
			// iteration.
			sb.append("?");
			for (String key : parameterMap.keySet()) {
				sb.append(key).append("=").append(URLEncoder.encode(parameterMap.get(key), "UTF-8")).append("&");
			}

			// The caller's map is emptied after use, so it must be refilled before building
			// another URL.
			parameterMap.clear();
		}

		return sb.toString();
	}

	private static byte[] getBytes(final String string, final Charset charset) {
		if (string == null) {
			return null;
		}
		return string.getBytes(charset);
	}

	public static byte[] getBytesUtf8(final String string) {
		return getBytes(string, Charset.forName("UTF-8"));
	}

	public static String newStringUtf8(final byte[] bytes) {
		return newString(bytes, Charset.forName("UTF-8"));
	}

	public static String newStringUsAscii(final byte[] bytes) {
		return newString(bytes, Charset.forName("US-ASCII"));
	}

	private static String newString(final byte[] bytes, final Charset charset) {
		return bytes == null ? null : new String(bytes, charset);
	}

	public static String newString(final byte[] bytes, final String charsetName) {
		if (bytes == null) {
			return null;
		}
		try {
			return new String(bytes, charsetName);
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name surfaces as an unchecked IllegalStateException whose message
			// is the name followed by the original exception.
			throw newIllegalStateException(charsetName, e);
		}
	}
	/**
	 * 创建一致的非法状态异常消息。
	 *
	 * @param charsetName
	 *            在创建的异常中使用的charset名字。
	 * @param e
	 *            原始的 {@link UnsupportedEncodingException}.
	 * @return IllegalStateException 异常使用一致的消息创建的, 包含了名字和{@link UnsupportedEncodingException}
	 */
	private static IllegalStateException newIllegalStateException(final String charsetName, final UnsupportedEncodingException e) {
		return new IllegalStateException(charsetName + ": " + e);
	}
}
