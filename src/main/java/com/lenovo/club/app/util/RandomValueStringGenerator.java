/*
 * Builds random strings of a fixed length from a 62-character digit-and-letter alphabet using
 * SecureRandom; the default length is 6.
 */
package com.lenovo.club.app.util;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 生成指定长度的随机字符串（数字与大小写字母）
 */
public class RandomValueStringGenerator {

    private static final char[] DEFAULT_CODEC =
            "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

    private final Random random = new SecureRandom();
    private final int length;

    public RandomValueStringGenerator() {
        this(6);
    }

    public RandomValueStringGenerator(int length) {
        this.length = length;
    }

    public String generate() {
        // A negative length yields an empty string. Each character is picked uniformly from 62, so
        // a 6-character value has 62^6 possibilities.
        char[] chars = new char[Math.max(length, 0)];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = DEFAULT_CODEC[random.nextInt(DEFAULT_CODEC.length)];
        }
        return new String(chars);
    }
}
