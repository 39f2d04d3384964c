/*
 * Converts between text or bytes and the standard Base64 alphabet held in cvt, using '=' as
 * padding. The String overloads turn their input into UTF-8 bytes and pass them to the byte[]
 * overloads, which do the bit work. If the charset is unsupported, they print the stack trace and
 * return null. Encoding takes input three bytes at a time and produces four characters. Decoding
 * reverses this, turning four characters into up to three bytes, and then reads those bytes back
 * as UTF-8.
 */
package com.lenovo.club.commons.util;

import java.io.UnsupportedEncodingException;

public class Utils
{
  private static final String cvt = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

  private static final int fillchar = '=';

  public static String encodeBase64(String byteString)
  {
    try
    {
      return encodeBase64(byteString.getBytes("utf-8"));
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static String encodeBase64(byte[] byteData)
  {
    int cbData = byteData.length;

    // Capacity rounds up to a whole number of four-character groups; for example, 4 bytes gives
    // (1+1)*4 = 8.
    StringBuffer sb = new StringBuffer(((cbData / 3 + 1) * 4));

    int index = 0; int c = 0;

    // Each pass consumes up to three bytes. i is advanced inside the body, so the loop's ++i steps
    // to the next group. Example: "Man" (77, 97, 110) gives sextets 19, 22, 5 and 46, which is
    // "TWFu".
    for (int i = 0; i < cbData; ++i) {
      index = byteData[i];
      index >>= 2;
      // The mask drops the sign bits that a negative byte brings in during the shift.
      index &= 63;
      sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(index));

      index = byteData[i];
      index <<= 4;
      index &= 63;
      // When there is no second byte, this sextet holds only the low two bits of the first byte,
      // shifted up.
      if (++i < cbData) {
        c = byteData[i];
        c >>= 4;
        c &= 15;
        index |= c;
      }
      sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(index));

      if (i < cbData) {
        index = byteData[i];
        index <<= 2;
        index &= 63;
        if (++i < cbData) {
          c = byteData[i];
          c >>= 6;
          c &= 3;
          index |= c;
        }
        sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(index));
      }
      else {
        // Input ended after one byte, so i is moved past the end and the fourth character also
        // becomes '=', giving two pad characters.
        ++i;
        sb.append((char)61);
      }

      if (i < cbData) {
        index = byteData[i];
        index &= 63;
        sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(index));
      }
      else {
        // This is the single pad for a two-byte group, or the second pad for a one-byte group.
        sb.append((char)61);
      }
    }
    return sb.toString();
  }

  public static String decodeBase64(String byteString)
  {
    try
    {
      return decodeBase64(byteString.getBytes("utf-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }return null;
  }

  /**
   * Each decoded byte value (0-255) is collected as one char, and the bytes are decoded as UTF-8
   * at the end. Decoding stops at the first '=' or at the end of input.
   */
  public static String decodeBase64(byte[] byteData)
  {
    int cchData = byteData.length;
    // Three output bytes per four input characters.
    StringBuffer sb = new StringBuffer((cchData * 3 / 4));
    int c;
    int index;
    int prevIndex;
    for (int i = 0; i < cchData; ++i) {
      c = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(byteData[i]);

      // The first two characters of a group always form one byte: all six bits of the first plus
      // the top two of the second. Example: "TW" is 19 and 22, giving (19<<2)|1 = 77.
      index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(byteData[(++i)]);
      // The second sextet is kept because its low four bits start the next byte.
      prevIndex = index;
      index >>= 4;
      index &= 3;
      c <<= 2;
      c |= index;
      sb.append((char)c);

      if (++i >= cchData) {
        break;
      }

      c = byteData[i];
      // A '=' in the third or fourth position ends decoding, so padding adds no bytes.
      if (61 == c) {
        break;
      }

      index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf((char)c);

      // upper four bits come from the previous sextet
      c = prevIndex;
      c <<= 4;
      c &= 0xf0;
      // This sextet's low two bits start the third byte. With "TWFu", 22 and 5 give 0x60|1 = 97
      // for this byte.
      prevIndex = index;
      index >>= 2;
      index &= 15;

      c |= index;

      sb.append((char)c);

      if (++i >= cchData) {
        break;
      }

      index = prevIndex;
      // Continuing the example, 'u' (46) joins (5<<6)&0xc0 = 64 to give 110.
      index <<= 6;
      index &= 0xc0;

      c = byteData[i];
      if (61 == c) {
        break;
      }

      index |= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf((char)c);

      sb.append((char)index);
    }
    try
    {
      // Each char holds one byte value, so ISO-8859-1 turns them back into the same bytes, which
      // are then read as UTF-8. If that fails, the raw one-char-per-byte string is returned.
      return new String(sb.toString().getBytes("ISO-8859-1"), "utf-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return sb.toString();
  }
}
