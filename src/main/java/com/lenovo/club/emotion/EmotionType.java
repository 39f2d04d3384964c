/*
 * Enumerates emotion categories, each paired with a display label, using the declaration order as
 * the key.
 */
package com.lenovo.club.emotion;

/**
 * 表情类型
 */
public enum EmotionType implements EnumEntry {
    EMPTY("预留"), DEFAULT("默认"), COOLMONKEY("酷猴"), GRAPEMAN("呆呆男"), MOTO("moto"), LEMM("乐妹"), XIAOXIN(
            "小新");
    private String value;

    EmotionType(String value) {
        this.value = value;
    }

    /**
     * The key is the ordinal, so reordering or inserting constants shifts keys; DEFAULT is 1.
     */
    public Integer getKey() {
        return this.ordinal();
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Compares against the label, not the constant name, ignoring case; the name moto matches
     * MOTO. No match gives null.
     */
    public static EmotionType getMatchByName(String name) {
        for (EmotionType emotionType : EmotionType.values()) {
            if (emotionType.value.equalsIgnoreCase(name)) {
                return emotionType;
            }
        }
        return null;
    }

    /**
     * A null or out-of-range ordinal matches nothing and gives null.
     */
    public static EmotionType getMatchByOrdinal(Integer ordinal) {
        for (EmotionType emotionType : EmotionType.values()) {
            if (emotionType.getKey().equals(ordinal)) {
                return emotionType;
            }
        }
        return null;
    }
}
