/*
 * Converts between text or bytes and standard Base64 built from the 64-character alphabet in cvt,
 * with '=' padding. The String overloads go through UTF-8 bytes and return null if that charset is
 * reported unsupported. The byte[] overloads do the bit work, and decoding rebuilds bytes as chars
 * before reading them as UTF-8.
 */
package com.lenovo.club.app.network.utils;

import java.io.UnsupportedEncodingException;

public class Base64Util {
	
	/**
	 * 61 is the character code of '=', which is appended as a char for padding.
	 */
	private final static int fillchar = 61;
	private final static String cvt = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	
	public static String encodeBase64(String origin) {
		try {
			return encodeBase64(origin.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * base64加密
	 * @param cs
	 * @return
	 */
	public static String encodeBase64(byte[] cs) {
		
		int len = cs.length;
		StringBuffer sb = new StringBuffer(
				(len / 3 + 1) * 4);
		
		// Each pass consumes up to three bytes and appends four characters; i is advanced inside
		// the body, so the loop's own i++ steps to the next group. Example: 'M','a','n' (77, 97,
		// 110) splits into 19, 22, 5, 46, giving "TWFu".
		for (int i = 0; i < len; i++) {
			byte i0 = cs[i];
			byte i1;
			byte i2;
			sb.append(cvt.charAt((i0 >> 2) & 0x3f));
			
			int i3 = (i0 << 4) & 0x3f;
			
			if (++i < len) {
				i1 = cs[i];
				i3 |= (i1 >> 4) & 0x0f;
			}
			sb.append(cvt.charAt(i3));
			
			if (i < len) {
				i2 = cs[i];
				i3 = (i2 << 2) & 0x3f;
				if (++i < len) {
					i3 |= (cs[i] >> 6) & 0x03;
				}
				sb.append(cvt.charAt(i3));
			} else {
				// Skipping one more index keeps the last check false, so a single trailing byte
				// gets two '=' signs.
				++i;
				sb.append((char) fillchar);
			}
			
			if (i < len) {
				i3 = cs[i] & 0x3f;
				sb.append(cvt.charAt(i3));
			} else {
				sb.append((char) fillchar);
			}
		}
		return sb.toString();
	}
	
	public static String decodeBase64(String origin) {
		try {
			return decodeBase64(origin.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * base64解密
	 * @param cs
	 * @return
	 */
	public static String decodeBase64(byte[] cs) {
		
		int len = cs.length;
		// Each decoded byte is appended as one char with the same value (0-255). The collected
		// bytes are decoded as UTF-8 at the end.
		StringBuffer sb = new StringBuffer(len * 3 / 4);
		
		for (int i = 0; i < len; i++) {
			byte i0 = 0;
			byte i1 = 0;
			byte i2 = 0;
			byte i3 = 0;
			i0 = (byte) cvt.indexOf(cs[i]);
			i1 = (byte) cvt.indexOf(cs[++i]);
			// Joins the 6 bits of the first symbol with the top 2 bits of the second; for "TW", 19
			// << 2 | 22 >> 4 is 77, which is 'M'.
			int i4 = i0 << 2 | i1 >> 4 & 0x3;
			sb.append((char) i4);
			
			// Stops at the first '=' or at the end of input, so a padded final group yields one or
			// two bytes.
			if (++i < len && fillchar != cs[i]) {
				i2 = (byte) cvt.indexOf(cs[i]);
				i4 = i1 << 4 & 0xf0 | i2 >> 2 & 0xf;
				sb.append((char) i4);
			} else {
				break;
			}
			if (++i < len && fillchar != cs[i]) {
				i3 = (byte) cvt.indexOf(cs[i]);
				i4 = i2 << 6 & 0xc0 | i3;
				sb.append((char) i4);
			} else {
				break;
			}
		}
		try {
			return new String(sb.toString().getBytes("ISO-8859-1"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return new String(sb.toString());
	}
}
