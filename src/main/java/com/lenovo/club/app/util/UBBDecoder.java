/*
 * Converts UBB markup to HTML in two passes. Quote blocks go first, rendered by an optional
 * handler or as blockquote, and then each RULES pair is applied in order as a regex replacement.
 * filterUbb separately strips any remaining listed tag, opening or closing, with or without
 * "=value", and keeps the inner text.
 */
package com.lenovo.club.app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * UBB 代码（[b]、[url]、[img]、[quote]…）转成 html；filterUbb 去掉无法转换的 UBB 标签
 */
public class UBBDecoder {

    private static final String TAGS = "b|i|u|s|strike|color|size|font|url|img|quote|align|list|code|hr|table|tr|td|p"
            + "|backcolor|email|flash|media|attach|hide|free|indent|float|sup|sub|\\*";
    private static final Pattern UBB_TAG = Pattern.compile("\\[/?(?:" + TAGS + ")(?:=[^\\]]*)?\\]", Pattern.CASE_INSENSITIVE);
    /**
     * Non-greedy, so with nested quotes the first [quote] pairs with the first [/quote].
     */
    private static final Pattern QUOTE = Pattern.compile("\\[quote\\]([\\s\\S]*?)\\[/quote\\]", Pattern.CASE_INSENSITIVE);

    /**
     * Applied in array order and case-insensitively; the "[url=...]" and "[email=...]" forms run
     * before their bare forms. Captured text goes into the HTML unescaped.
     */
    private static final String[][] RULES = {
            {"\\[b\\]([\\s\\S]*?)\\[/b\\]", "<b>$1</b>"},
            {"\\[i\\]([\\s\\S]*?)\\[/i\\]", "<i>$1</i>"},
            {"\\[u\\]([\\s\\S]*?)\\[/u\\]", "<u>$1</u>"},
            {"\\[s\\]([\\s\\S]*?)\\[/s\\]", "<strike>$1</strike>"},
            {"\\[color=([#\\w]+)\\]([\\s\\S]*?)\\[/color\\]", "<font color=\"$1\">$2</font>"},
            {"\\[url=([^\\]]+)\\]([\\s\\S]*?)\\[/url\\]", "<a href=\"$1\">$2</a>"},
            {"\\[url\\]([\\s\\S]*?)\\[/url\\]", "<a href=\"$1\">$1</a>"},
            {"\\[email=([^\\]]+)\\]([\\s\\S]*?)\\[/email\\]", "<a href=\"mailto:$1\">$2</a>"},
            {"\\[email\\]([\\s\\S]*?)\\[/email\\]", "<a href=\"mailto:$1\">$1</a>"},
            {"\\[img(?:=[^\\]]*)?\\]([\\s\\S]*?)\\[/img\\]", "<img src=\"$1\"/>"},
            {"\\[align=(\\w+)\\]([\\s\\S]*?)\\[/align\\]", "<p align=\"$1\">$2</p>"},
            {"\\[hr\\]", "<hr/>"},
            {"\\[br\\]", "<br/>"},
    };

    public static String decode(String src) {
        return decode(src, null, 0);
    }

    /**
     * handler 不为空时，[quote] 引用块交给它处理（maxLine 为引用最多显示的行数）
     */
    public static String decode(String src, ReplayTagHandler handler, int maxLine) {
        if (src == null) {
            return "";
        }
        String result = src;
        Matcher quote = QUOTE.matcher(result);
        StringBuffer sb = new StringBuffer();
        while (quote.find()) {
            String replacement = handler != null ? handler.handleQuote(quote.group(1), maxLine)
                    : "<blockquote>" + quote.group(1) + "</blockquote>";
            // quoteReplacement keeps any "$" or "\" in the quote text literal, so it is not read
            // as a group reference.
            quote.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        quote.appendTail(sb);
        result = sb.toString();
        for (String[] rule : RULES) {
            // The patterns are compiled on every call, and the handler output and blockquote
            // contents also pass through these rules.
            result = Pattern.compile(rule[0], Pattern.CASE_INSENSITIVE).matcher(result).replaceAll(rule[1]);
        }
        return result;
    }

    /**
     * 去掉剩下的 UBB 标签，保留标签内的文字
     */
    public static String filterUbb(String src) {
        if (src == null) {
            return "";
        }
        // Only tag names listed in TAGS are removed, so "[color=red]hi[/color]" becomes "hi".
        return UBB_TAG.matcher(src).replaceAll("");
    }
}
