package com.rockerhieu.emojicon.util;

import com.rockerhieu.emojicon.commom.AbsEmojicon;

/**
 * 表情模块的字符串工具
 */
public class StringUtils {

    /** 表情页最后一格的删除键（U+1F53A） */
    public static final String DELETE_EMOJI = new String(Character.toChars(0x1f53a));

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 不为 null，且不只由空白组成
     */
    public static boolean isNotBlank(CharSequence str) {
        if (str == null) {
            return false;
        }
        // Returns at the first non-whitespace char. An empty string ends the loop and gives false.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是表情页上的删除键
     */
    public static boolean isDeleteEmojicon(AbsEmojicon emojicon) {
        // Compares the emoji's text with DELETE_EMOJI. A null emoji gives false.
        return emojicon != null && DELETE_EMOJI.equals(emojicon.getEmoji());
    }

    /**
     * 字符串转成 \\uXXXX 形式
     */
    public static String string2Unicode(String string) {
        if (string == null) {
            return "";
        }
        StringBuilder unicode = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            unicode.append(String.format("\\u%04x", (int) string.charAt(i)));
        }
        return unicode.toString();
    }
}
