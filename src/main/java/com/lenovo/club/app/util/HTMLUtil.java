/*
 * String helpers for showing forum HTML: decoding a fixed set of entities, folding full-width
 * characters, escaping for WebView data and for literal text, stripping markup, substituting
 * article ids, and turning bare URLs into anchors. Most methods return "" for null instead of
 * failing. The regex patterns are compiled once and shared by all calls.
 */
package com.lenovo.club.app.util;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * html 文本处理：转义/反转义、去标签、全角转半角
 */
public class HTMLUtil {

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
    /**
     * A whole existing anchor is matched before a single tag, so URLs inside a link's text stay
     * untouched by replaceLink.
     */
    private static final Pattern LINK_OR_TAG = Pattern.compile("<a\\b[^>]*>[\\s\\S]*?</a>|<[^>]+>", Pattern.CASE_INSENSITIVE);
    private static final Pattern URL = Pattern.compile("(https?|ftp)://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+", Pattern.CASE_INSENSITIVE);

    /**
     * 反转义一次 html 实体（&amp;lt; 只变成 &lt;），并把全角字符转成半角
     */
    public static String htmlUnEscapeOnce(String str) {
        return ToDBC(htmlUnEscapeOnceWithoutDBC(str));
    }

    /**
     * 反转义一次 html 实体，不做全角转半角
     */
    public static String htmlUnEscapeOnceWithoutDBC(String str) {
        if (str == null) {
            return "";
        }
        // "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" and not "<"; moving it earlier
        // would decode twice.
        return str.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&apos;", "'").replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }

    /**
     * 全角字符转半角（全角空格转普通空格）
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Full-width forms U+FF01 to U+FF5E shift down by 65248 to ASCII 0x21 to 0x7E, for
            // example U+FF21 becomes 'A'. The strict bounds leave U+FF00 and U+FF5F unchanged.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 换行转成 &lt;br/&gt;
     */
    public static String htmlEscapeEnter(String str) {
        if (str == null) {
            return "";
        }
        // "\r\n" is handled first so a CRLF pair becomes one break, not two.
        return str.replace("\r\n", "<br/>").replace("\n", "<br/>").replace("\r", "<br/>");
    }

    /**
     * 供 WebView.loadData 使用：对 "%"、"#"、"'"、"?" 做 url 编码
     */
    public static String htmlEscape(String str) {
        if (str == null) {
            return "";
        }
        // "%" must be encoded first; otherwise the "%" introduced by the later replacements would
        // be encoded again.
        return str.replace("%", "%25").replace("#", "%23").replace("'", "%27").replace("?", "%3f");
    }

    /**
     * 尖括号转义，使文字不被当成 html 标签
     */
    public static String replaceTag(String str) {
        if (str == null) {
            return "";
        }
        return str.replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * 去掉 script、style 和所有 html 标签
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Script and style blocks are removed together with their contents before the generic tag
        // pass, which would otherwise leave their code behind as text. The lazy quantifiers keep
        // separate blocks from merging.
        String str = SCRIPT.matcher(htmlStr).replaceAll("");
        str = STYLE.matcher(str).replaceAll("");
        str = TAG.matcher(str).replaceAll("");
        return str.trim();
    }

    /**
     * 把正文里 articleMap 的每个键替换成它对应的文章 id
     */
    public static String repeacArticleId(String content, Map<String, Long> articleMap) {
        if (content == null) {
            return "";
        }
        if (articleMap == null || articleMap.isEmpty()) {
            return content;
        }
        String result = content;
        // Replacements run in map iteration order, so when one key contains another the outcome
        // depends on that order. Entries with an empty key or a null value are skipped.
        for (Map.Entry<String, Long> entry : articleMap.entrySet()) {
            if (entry.getKey() != null && !entry.getKey().isEmpty() && entry.getValue() != null) {
                result = result.replace(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return result;
    }

    /**
     * 把标签和已有链接之外的网址换成 &lt;a href&gt; 链接
     */
    public static String replaceLink(String content) {
        if (content == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Matcher m = LINK_OR_TAG.matcher(content);
        int last = 0;
        // Copies each matched tag or anchor verbatim and linkifies only the text between matches,
        // then the tail after the last match.
        while (m.find()) {
            sb.append(linkText(content.substring(last, m.start()))).append(m.group());
            last = m.end();
        }
        return sb.append(linkText(content.substring(last))).toString();
    }

    private static String linkText(String text) {
        return URL.matcher(text).replaceAll("<a href=\"$0\">$0</a>");
    }
}
