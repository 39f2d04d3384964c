/*
 * Pairs a key with a string value, as EmotionType does with ordinal and label.
 */
package com.lenovo.club.emotion;

/**
 *  枚举
 */
public interface EnumEntry {
    Object getKey();

    String getValue();
}
