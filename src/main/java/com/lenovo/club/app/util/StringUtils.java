/*
 * Provides static helpers that validate strings with precompiled regexes, normalise image and link
 * addresses, and format prices, counts and durations. They also turn date strings or millisecond
 * values into display text. Most methods handle null or blank input first, usually returning "" or
 * false, so callers can pass raw fields directly. The date helpers share two per-thread
 * formatters, and the friendly-time methods all build on toDate, dayDiff and sameDayText.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串操作工具包：判空、格式校验、时间与价格的显示格式、图片地址处理
 */
public class StringUtils {

    /**
     * matches() requires the whole string to fit, and isEmail does not trim, so an address with
     * surrounding spaces is rejected.
     */
    private static final Pattern EMAIL = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    /**
     * Exactly 11 digits starting with 1; isMobile trims before matching, so surrounding spaces
     * still pass.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern URL = Pattern
            .compile("^(https?://|www\\.)[\\w\\-]+(\\.[\\w\\-]+)+\\S*$", Pattern.CASE_INSENSITIVE);
    /**
     * An optional query after the extension is allowed, so "a.png?w=100" matches, but a fragment
     * such as "a.png#x" does not.
     */
    private static final Pattern IMG_URL = Pattern
            .compile(".*\\.(jpg|jpeg|png|gif|bmp|webp)(\\?.*)?$", Pattern.CASE_INSENSITIVE);
    /**
     * Only 6 or 8 hex digits are accepted, so the short form "#FFF" is rejected.
     */
    private static final Pattern COLOR = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");
    /**
     * Takes the same digit counts as COLOR, with an optional 0x/0X prefix instead of "#".
     */
    private static final Pattern HEX_COLOR = Pattern.compile("^(0x|0X)?([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");
    /**
     * Four to six ASCII digits and nothing else; isValidVerifyCode does not trim.
     */
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{4,6}$");
    /** 6-20 位，字母与数字都要有 */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{6,20}$");
    /**
     * Used with find(), so a single character in U+4E00–U+9FA5 is enough; other CJK ranges are not
     * counted.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    /** 个性化定制可用的字符：中英文、数字、常用标点与空格 */
    private static final Pattern PERSONALIZATION = Pattern
            .compile("^[\\u4e00-\\u9fa5a-zA-Z0-9 ,.!?;:'\"，。！？；：、“”‘’()（）\\-_@#&*+=/~]*$");
    /** 尺寸如 300x450、300*450、300_450 */
    private static final Pattern IMAGE_SIZE = Pattern.compile("(\\d+)[xX*_](\\d+)");
    /** 分享口令 */
    private static final Pattern SHARE_CODE = Pattern.compile(".*[#¥$€₴][A-Za-z0-9]{6,}[#¥$€₴].*", Pattern.DOTALL);
    /** 安装引导链接 */
    private static final String GUIDE_INSTALL = "guideinstall";

    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance instead of
     * sharing one. toDate, getDateString and the friendly-time methods all go through these two
     * formatters.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
    };

    /**
     * 判断给定字符串是否空白串：null、长度 0，或只由空格、制表符、回车、换行组成
     */
    public static boolean isEmpty(CharSequence input) {
        // null and zero-length input count as blank without any scan.
        if (input == null || input.length() == 0) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Only these four characters count as blank, so a full-width space or other Unicode
            // whitespace makes the input non-empty.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmail(String email) {
        if (isEmpty(email)) {
            return false;
        }
        return EMAIL.matcher(email).matches();
    }

    public static boolean isMobile(String mobile) {
        if (isEmpty(mobile)) {
            return false;
        }
        return MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        return URL.matcher(url.trim()).matches();
    }

    public static boolean isImgUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        return IMG_URL.matcher(url.trim()).matches();
    }

    /**
     * "#RRGGBB" 或 "#AARRGGBB"，可直接交给 Color.parseColor
     */
    public static boolean isColorStr(String color) {
        if (isEmpty(color)) {
            return false;
        }
        return COLOR.matcher(color.trim()).matches();
    }

    /**
     * 不带 "#" 的十六进制颜色："RRGGBB"、"AARRGGBB"，可带 "0x" 前缀
     */
    public static boolean isHexColorStr(String color) {
        if (isEmpty(color)) {
            return false;
        }
        return HEX_COLOR.matcher(color.trim()).matches();
    }

    public static boolean isValidVerifyCode(String code) {
        if (isEmpty(code)) {
            return false;
        }
        return VERIFY_CODE.matcher(code).matches();
    }

    public static boolean isValidPassword(String password) {
        if (isEmpty(password)) {
            return false;
        }
        return PASSWORD.matcher(password).matches();
    }

    /**
     * 用户名：手机号或邮箱
     */
    public static boolean isValidUserName(String userName) {
        // Checks for a mobile number first, then an email; either one makes the name valid.
        return isMobile(userName) || isEmail(userName);
    }

    public static boolean haveChinese(String str) {
        if (str == null) {
            return false;
        }
        // null returns false, and "" finds nothing, so it returns false too.
        return CHINESE.matcher(str).find();
    }

    /**
     * 是否 emoji 等补充平面字符（代理对的一半）或杂项符号
     */
    public static boolean isEmojiCharacter(char codePoint) {
        // Returns true for any char other than 0x0, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD.
        // That means other control chars, every surrogate half (e.g. 0xD83D) and 0xFFFE/0xFFFF. A
        // BMP symbol such as U+2600 lies in 0x20–0xD7FF and yields false.
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)));
    }

    /**
     * 个性化定制文字是否含不可用字符 (the lettering pages reject a text any of whose characters this finds)
     */
    public static boolean isPersonalizationText(String text) {
        if (text == null) {
            return false;
        }
        // True means at least one character lies outside the allowed set; the pattern accepts the
        // empty string, so "" gives false.
        return !PERSONALIZATION.matcher(text).matches();
    }

    /**
     * 个性化定制文字中是否含 emoji
     */
    public static boolean isPersonalizationEmojiText(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Works per UTF-16 unit, so a supplementary-plane emoji is caught by its first
            // surrogate half.
            if (isEmojiCharacter(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isShareCodeStr(String text) {
        if (isEmpty(text)) {
            return false;
        }
        // DOTALL lets the code sit anywhere in multi-line text. The two delimiters may differ, so
        // "x#abc123¥y" matches, but a code under 6 alphanumerics does not.
        return SHARE_CODE.matcher(text).matches();
    }

    public static boolean isGuideInstallStr(String url) {
        if (isEmpty(url)) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so "GuideInstall"
        // matches under any locale.
        return url.toLowerCase(Locale.ROOT).contains(GUIDE_INSTALL);
    }

    /**
     * 图片地址：协议相对地址 "//host/..." 补上 https，null 返回 ""
     */
    public static String getImgUrl(String url) {
        if (url == null) {
            return "";
        }
        String u = url.trim();
        if (u.startsWith("//")) {
            return "https:" + u;
        }
        return u;
    }

    /**
     * 本地或网络图片路径：本地文件路径前补 "file://"，网络地址同 getImgUrl
     */
    public static String handleImgPath(String path) {
        if (path == null) {
            return "";
        }
        String p = path.trim();
        if (p.startsWith("/") && !p.startsWith("//")) {
            return "file://" + p;
        }
        return getImgUrl(p);
    }

    /**
     * 链接：协议相对地址补 https，无协议的补 http
     */
    public static String handleUrl(String url) {
        if (url == null) {
            return "";
        }
        String u = url.trim();
        if (u.startsWith("//")) {
            return "https:" + u;
        }
        if (!u.isEmpty() && !u.contains("://")) {
            return "http://" + u;
        }
        return u;
    }

    /**
     * 给链接加上参数 key=value（已有 "?" 时用 "&" 连接）
     */
    public static String formatUrl(String url, String key, String value) {
        if (url == null) {
            return "";
        }
        // A blank key or null value returns the url untouched; an empty value still appends
        // "key=".
        if (isEmpty(key) || value == null) {
            return url;
        }
        // The separator depends on whether any "?" is present, so "a?x=1" gives "a?x=1&k=v". Key
        // and value are appended as given.
        String separator = url.contains("?") ? "&" : "?";
        return url + separator + key + "=" + value;
    }

    /**
     * 从图片地址里读出宽高（如 xxx_300x450.jpg），得到 {宽, 高}；读不出时是空数组
     */
    public static int[] handleImageSize(String url) {
        if (isEmpty(url)) {
            return new int[0];
        }
        Matcher matcher = IMAGE_SIZE.matcher(url);
        int[] size = new int[0];
        // Every match overwrites size, so the last pair wins: "a_100x200_300x450.jpg" gives {300,
        // 450}. The separators x, X, * and _ all count.
        while (matcher.find()) {
            try {
                size = new int[]{Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2))};
            } catch (NumberFormatException e) {
                size = new int[0];
            }
        }
        // A zero side, as in "0x450", yields an empty array rather than {0, 450}.
        if (size.length == 2 && (size[0] <= 0 || size[1] <= 0)) {
            return new int[0];
        }
        return size;
    }

    /**
     * 上传图片的 json 条目，以 "," 结尾
     */
    public static String getImageTypeSize(String id, int type, long size) {
        // Each entry ends with a comma so several can be concatenated. The id goes between quotes
        // as given, while type and size are written as bare numbers.
        return "{\"id\":\"" + id + "\",\"type\":" + type + ",\"size\":" + size + "},";
    }

    /**
     * 截取 [start, end)，越界时截到末尾
     */
    public static String getSubString(int start, int end, String str) {
        if (str == null) {
            return "";
        }
        // A negative start is clamped to 0, and a start at or past the end returns "".
        if (start < 0) {
            start = 0;
        }
        if (start >= str.length()) {
            return "";
        }
        // Only an end above the length is clamped; end must not be below the clamped start, or
        // substring throws.
        if (end > str.length()) {
            end = str.length();
        }
        return str.substring(start, end);
    }

    /**
     * 用户名超过 7 个字时截短并加 "..."
     */
    public static String shortUserNameSeven(String name) {
        if (name == null) {
            return "";
        }
        // Counts UTF-16 units, so an 8-char name keeps 7 and gains "...", giving 10 characters.
        if (name.length() > 7) {
            return name.substring(0, 7) + "...";
        }
        return name;
    }

    /**
     * 分享内容：去掉 html 标签后最多 50 字
     */
    public static String convertShareContent(Context context, String content) {
        if (content == null) {
            return "";
        }
        // fromHtml drops tags and decodes entities. Runs of whitespace, line breaks included, then
        // collapse to one space before trimming.
        String text = Html.fromHtml(content).toString().replaceAll("\\s+", " ").trim();
        // Text over 50 characters keeps the first 50 plus "...", so the result is at most 53 long.
        if (text.length() > 50) {
            text = text.substring(0, 50) + "...";
        }
        return text;
    }

    /**
     * 订单地址：省 市 区 街道 详细地址，跳过空项
     */
    public static String convertOrderAddressAreaStr(String province, String city, String county, String area,
                                                    boolean wareHouse) {
        StringBuilder sb = new StringBuilder();
        // Joins the non-blank parts with single spaces after trimming each: ("北京", null, "海淀区", "
        // ") gives "北京 海淀区", and all-blank input gives "".
        for (String s : new String[]{province, city, county, area}) {
            if (!isEmpty(s)) {
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(s.trim());
            }
        }
        return sb.toString();
    }

    /**
     * html 文本（可带标签）转成 Spanned
     */
    public static Spanned strConvertSpanStr(String str) {
        return Html.fromHtml(str == null ? "" : str);
    }

    /**
     * resId 文字 + 红色的 value + resId2 文字
     */
    public static Spanned getRedColorString(Context context, int resId, Object value, int resId2) {
        // The two resource strings are escaped so their own "<" or "&" show as literal text. value
        // is inserted through toString without escaping, so any markup it carries is parsed.
        return Html.fromHtml(HtmlEncode(context.getString(resId)) + "<font color=\"#FF0000\">" + value
                + "</font>" + HtmlEncode(context.getString(resId2)));
    }

    /**
     * html 转义
     */
    public static String HtmlEncode(String str) {
        if (str == null) {
            return "";
        }
        // "&" is replaced first; if it came later, the "&lt;" just produced would become
        // "&amp;lt;".
        return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * html 反转义
     */
    public static String HtmlDiscode(String str) {
        if (str == null) {
            return "";
        }
        // "&amp;" is decoded last, so "&amp;lt;" becomes the literal text "&lt;" rather than "<".
        return str.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    /**
     * 数量：一万以下原样，一万及以上以 "w" 为单位保留一位小数（12345 -> 1.2w）
     */
    public static String int2WanStr(long count) {
        // Values below 10000, all negatives included, come back as plain digits.
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Truncates to one decimal rather than rounding, so 19999 gives 1.9999, then 1.9.
        // stripTrailingZeros turns 10000's "1.0" into "1", giving "1w".
        BigDecimal wan = new BigDecimal(count).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
        return wan.stripTrailingZeros().toPlainString() + "w";
    }

    public static String int2WanStr(int count) {
        return int2WanStr((long) count);
    }

    /**
     * 价格显示：去掉末尾多余的 0（"5799.00" -> "5799"，"12.50" -> "12.5"）；不是数字时原样返回
     */
    public static String getDisplayValue(String value) {
        if (isEmpty(value)) {
            return "";
        }
        try {
            BigDecimal decimal = new BigDecimal(value.trim());
            // Any zero form, such as "0.00" or "-0", returns "0" directly.
            if (decimal.signum() == 0) {
                return "0";
            }
            // toPlainString avoids the exponent form that stripTrailingZeros can produce, so
            // "5800.00" becomes "5800" rather than "5.8E+3".
            return decimal.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric input is returned untrimmed, exactly as passed in.
            return value;
        }
    }

    public static String getDisplayValue(double value) {
        // String.valueOf(5799.0) is "5799.0", which then displays as "5799".
        return getDisplayValue(String.valueOf(value));
    }

    /**
     * 价格显示：保留两位小数（"5799" -> "5799.00"）；不是数字时原样返回
     */
    public static String getDisplayValue1(String value) {
        if (isEmpty(value)) {
            return "";
        }
        try {
            // Rounds HALF_UP to two places: "12.345" gives "12.35", and "5799" gives "5799.00".
            return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String getDisplayValue1(double value) {
        return getDisplayValue1(String.valueOf(value));
    }

    /** 购物车价格："￥" + 两位小数 */
    public static String priceForShoppingcart(String price) {
        // A blank price yields just "￥", because getDisplayValue1 returns "" for it.
        return "￥" + getDisplayValue1(price);
    }

    /** 结算页价格："￥" + 两位小数 */
    public static String priceForSettlement(String price) {
        return "￥" + getDisplayValue1(price);
    }

    /** 支付完成页金额："￥" + 两位小数 */
    public static String priceForPaymentComplete(String price) {
        return "￥" + getDisplayValue1(price);
    }

    /**
     * 日期转 "yyyy-MM-dd HH:mm:ss"，null 返回 ""
     */
    public static String getDateString(Date date) {
        if (date == null) {
            return "";
        }
        return dateFormater.get().format(date);
    }

    public static String getDateString(long time) {
        return getDateString(new Date(time));
    }

    /** "yyyy-MM-dd" */
    public static String getDateString2(Date date) {
        if (date == null) {
            return "";
        }
        return dateFormater2.get().format(date);
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getDateString3(Date date) {
        if (date == null) {
            return "";
        }
        // Builds a fresh formatter on every call, so no state is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /** 毫秒时间按 pattern 格式化 */
    public static String formatDate(long time, String pattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** 当月第几天 */
    public static int getDayOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date leaves the calendar at the current time, so today's day of month is
        // returned. The String overload takes this path whenever toDate fails.
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfDate(long time) {
        return getDayOfDate(new Date(time));
    }

    public static int getDayOfDate(String date) {
        return getDayOfDate(toDate(date));
    }

    public static boolean isCurrentYear(long time) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Years are compared in the device's default time zone.
        return now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
    }

    /** 毫秒字符串转 "MM月dd日 HH:mm"（今年的日期） */
    public static String dateFormat6(String time) {
        return formatMillisString(time, "MM月dd日 HH:mm");
    }

    /** 毫秒字符串转 "yyyy年MM月dd日 HH:mm"（往年的日期） */
    public static String dateFormat7(String time) {
        return formatMillisString(time, "yyyy年MM月dd日 HH:mm");
    }

    private static String formatMillisString(String time, String pattern) {
        if (isEmpty(time)) {
            return "";
        }
        try {
            // The input must be whole milliseconds; a non-numeric string is returned unchanged,
            // and a blank one gives "".
            return formatDate(Long.parseLong(time.trim()), pattern);
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * 剩余秒数转 "HH:mm:ss"
     */
    public static String dealTime(long seconds) {
        // A negative remainder is shown as "00:00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours do not wrap: 3725 gives "01:02:05", and 360000 gives "100:00:00", because %02d
        // sets only a minimum width.
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 播放时长（毫秒）转 "HH:mm:ss"，不足一小时为 "mm:ss"
     */
    public static String stringForTime(long timeMs) {
        // Integer division drops partial seconds, so 3725999 ms gives "01:02:05" and 125000 ms
        // gives "02:05".
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * 播放时长（毫秒）转 "mm:ss"，分钟数不按小时折算
     */
    public static String stringForTimeMinute(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        // Minutes are not folded into hours, so 3725000 ms gives "62:05".
        long minutes = totalSeconds / 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd" 或毫秒数字串转 Date，失败返回 null
     */
    public static Date toDate(String sdate) {
        if (isEmpty(sdate)) {
            return null;
        }
        String s = sdate.trim();
        try {
            // This format is tried first; a date-only string cannot satisfy its time part and
            // falls through to the next format.
            return dateFormater.get().parse(s);
        } catch (ParseException e) {
            // next format
        }
        try {
            return dateFormater2.get().parse(s);
        } catch (ParseException e) {
            // next format
        }
        try {
            // The last resort, for millisecond strings that neither pattern parses; anything else
            // returns null.
            return new Date(Long.parseLong(s));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 友好时间：刚刚、N分钟前、N小时前、昨天、前天、N天前，更早显示日期
     */
    public static String friendly_time(String sdate) {
        Date time = toDate(sdate);
        if (time == null) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        long now = cal.getTimeInMillis();
        // 同一天
        String curDate = dateFormater2.get().format(cal.getTime());
        String paramDate = dateFormater2.get().format(time);
        if (curDate.equals(paramDate)) {
            return sameDayText(now, time.getTime());
        }
        int days = dayDiff(now, time.getTime());
        // A time on a later day (days < 0) also goes to sameDayText, where the negative gap ends
        // in "刚刚". Two hours ahead gives hour -2, then minutes max(-120, 1) = 1.
        if (days <= 0) {
            return sameDayText(now, time.getTime());
        } else if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        } else if (days <= 10) {
            return days + "天前";
        }
        return dateFormater2.get().format(time);
    }

    /**
     * 两个时间之间相差的自然日数（按本地日期）
     */
    private static int dayDiff(long now, long time) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time);
        // Both calendars are cut to local midnight so that only the date counts: yesterday 23:59
        // against today 00:01 gives 1.
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Rounding absorbs a 23- or 25-hour day around a daylight-saving change, which would
        // otherwise truncate to the wrong count.
        return (int) Math.round((a.getTimeInMillis() - b.getTimeInMillis()) / 86400000d);
    }

    private static String sameDayText(long now, long time) {
        // Integer division truncates, so 59 minutes gives hour 0 and "59分钟前", while 90 minutes
        // gives "1小时前".
        int hour = (int) ((now - time) / 3600000);
        if (hour <= 0) {
            long minutes = Math.max((now - time) / 60000, 1);
            // Gaps under two minutes show "刚刚", and so does any negative gap, through the max with
            // 1.
            return minutes <= 1 ? "刚刚" : minutes + "分钟前";
        }
        return hour + "小时前";
    }

    /**
     * 友好时间：一天内同 friendly_time，昨天，今年内 "MM-dd"，往年 "yyyy-MM-dd"
     */
    public static String friendlyTime(String sdate) {
        Date time = toDate(sdate);
        if (time == null) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        long now = cal.getTimeInMillis();
        // Future times are caught here by now - time < 0, before dayDiff runs, so they show "刚刚".
        if (dateFormater2.get().format(cal.getTime()).equals(dateFormater2.get().format(time))
                || now - time.getTime() < 0) {
            return sameDayText(now, time.getTime());
        }
        int days = dayDiff(now, time.getTime());
        if (days == 1) {
            return "昨天";
        }
        // Two or more days back within the same year shows "MM-dd", and earlier years show
        // "yyyy-MM-dd"; there is no "N天前" step.
        if (isCurrentYear(time.getTime())) {
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(time);
        }
        return dateFormater2.get().format(time);
    }

    /**
     * 详情页的友好时间：一天内同 friendly_time，昨天带时分，今年内 "MM-dd HH:mm"，往年 "yyyy-MM-dd HH:mm"
     */
    public static String friendlyTime1(String sdate) {
        Date time = toDate(sdate);
        if (time == null) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        long now = cal.getTimeInMillis();
        if (dateFormater2.get().format(cal.getTime()).equals(dateFormater2.get().format(time))
                || now - time.getTime() < 0) {
            return sameDayText(now, time.getTime());
        }
        int days = dayDiff(now, time.getTime());
        if (days == 1) {
            // Yesterday keeps its time of day, e.g. "昨天 08:30".
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        }
        if (isCurrentYear(time.getTime())) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(time);
        }
        // Older years reuse getDateString3's "yyyy-MM-dd HH:mm".
        return getDateString3(time);
    }
}
