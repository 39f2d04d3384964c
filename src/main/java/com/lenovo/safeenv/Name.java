/*
 * Turns a string of hex digit pairs into bytes, inverts every bit, and builds a String from the
 * result using the default charset. Each pair gives one byte. An odd length or a pair that is not
 * valid hex throws an exception.
 */
package com.lenovo.safeenv;

// Decodes a hex string whose bytes are bitwise inverted
public class Name {
    public static String name(String name){
        byte[] a = name.getBytes();
        byte[] b = new byte[a.length/2];
        // abcdcfef --> 61 62 63 64 63 66 65 66  byte数组长度为8
        for (int j = 0 ; j < a.length; j+=2) {
            // 取出String中的每两位组成byte数组
            byte[] v = {a[j], a[j+1]};

            // 每两位byte类型其实只占1个字节，就是字符串中的每两位代表16进制的一个字节
            String intahex = new String(v);
            int intv = Integer.parseInt(intahex, 16);
            b[j/2] = (byte)intv;
        }
        // 取反
        byte[] c = new byte[b.length];
        for (int i = 0 ; i < b.length ; i++) {
            // The ~ operator flips all eight bits. For example, "0f" parses to 15 and inverts to
            // -16, which is 0xf0.
            c[i] = (byte)(~b[i]);
        }
        return new String(c);
    }

}
