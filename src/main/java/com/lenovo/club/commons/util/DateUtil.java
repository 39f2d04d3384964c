/*
 * Both public methods share parse, which trims the text and builds a new SimpleDateFormat on each
 * call, because that class is not safe to share across threads.
 */
package com.lenovo.club.commons.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the server's dates: "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd". A null, blank or
 * unparseable text gives defaultValue.
 */
public class DateUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    private DateUtil() {
    }

    public static Date parseDateTime(String text, Date defaultValue) {
        return parse(text, DATE_TIME, defaultValue);
    }

    public static Date parseDate(String text, Date defaultValue) {
        return parse(text, DATE, defaultValue);
    }

    private static Date parse(String text, String pattern, Date defaultValue) {
        if (StringUtils.isBlank(text)) return defaultValue;
        try {
            // parse(String) reads from the start only, so text after a match is ignored. The
            // default lenient mode rolls out-of-range fields over instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return defaultValue;
        }
    }
}
