package com.lenovo.club.app.placeholder;

/**
 * Broccoli样式策略
 */

public class BroccoliStrategy {
    /**
     * 默认的占位图样式
     */
    public static final int STYLE_DEFAULT = 0x01;

    /**
     * 线性占位图样式（自动渐变）
     */
    public static final int STYLE_LINEAR_GRADIENT = 0x02;

    /**
     * 自定义样式
     */
    public static final int STYLE_CUSTOM = 0x03;
}
