/*
 * Wraps quoted reply content in gray HTML followed by a break, cutting it to maxLine lines and
 * appending "..." when cut.
 */
package com.lenovo.club.app.util;

/**
 * UBB 的 [quote] 引用块处理：被回复的内容显示成灰色引用，最多 maxLine 行（0 为不限）
 */
public class ReplayTagHandler {

    public String handleQuote(String content, int maxLine) {
        if (content == null) {
            return "";
        }
        String text = content.trim();
        if (maxLine > 0) {
            // Splits on "<br>", "<br/>", "<br />" or "\n" (case-sensitive). For example, maxLine 2
            // with "a<br/>b<br/>c" gives "a<br/>b...", and the kept lines are always rejoined with
            // "<br/>".
            String[] lines = text.split("<br\\s*/?>|\n");
            if (lines.length > maxLine) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < maxLine; i++) {
                    if (i > 0) {
                        sb.append("<br/>");
                    }
                    sb.append(lines[i]);
                }
                text = sb.append("...").toString();
            }
        }
        return "<font color=\"#999999\">" + text + "</font><br/>";
    }
}
