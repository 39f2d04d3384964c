/*
 * Static helpers for the order pages. They format a remaining time span as countdown text, test
 * whether a numeric string is above zero, and build price text whose decimal part or unit is drawn
 * at a different pixel size. Each timeDescForHms variant returns an empty string once now has
 * reached endTime; otherwise it passes endTime minus now to the timeForPayment method with the
 * same suffix. The price builders read their format strings from resources through AppContext and
 * use notZeroStr to pick a template. No state is shared between calls.
 */
package com.lenovo.club.app.page.mall.order.detail;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;

import java.util.Date;
import java.util.regex.Pattern;

public class OrderUtil {
    /**
     * 剩余时间描述(天 小时 分钟 秒)，已过期返回空串
     */
    public static String timeDescForHms(long endTime, long now) {
        // Strict comparison: when now equals endTime the span is treated as expired, so zero is
        // never formatted.
        if (now < endTime) {
            return timeForPayment(endTime - now);
        }
        return "";
    }

    public static String timeDescForHms2(long endTime, long now) {
        if (now < endTime) {
            return timeForPayment2(endTime - now);
        }
        return "";
    }

    public static String timeDescForHms3(long endTime, long now) {
        if (now < endTime) {
            return timeForPayment3(endTime - now);
        }
        return "";
    }

    public static String timeDescForHms4(long endTime, long now){
        if (now < endTime) {
            return timeForPayment4(endTime - now);
        }
        return "";
    }

    /**
     *  比较 当时时间和传入时间 ，compare （true 当前时间已超) then false
     */
    public static boolean check(Date date, long millis){
       // A null date counts as not passed.
       if(date == null){
           return  false;
       }
       // True while millis is at or before the date, equality included. For example, a date at
       // 1000 ms gives true for millis 1000 and false for 1001.
       return millis<=date.getTime();
    }


    /**
     * Null or empty input returns false. "-1" and "1e3" match neither pattern and also return
     * false.
     */
    public static boolean notZeroStr(String num) {
        if (TextUtils.isEmpty(num)) {
            return false;
        } else {
            if (num.contains(".")) {
                // Needs at least one digit before a single dot, with optional digits after it.
                // "0.50" is accepted and gives true; ".5" fails the pattern; "0." parses to 0 and
                // gives false.
                if (Pattern.compile("^[0-9]+[.][0-9]*$").matcher(num).matches()) {
                    if (Double.parseDouble(num) > 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                // The empty string would match this pattern, but it has already been rejected by
                // the isEmpty check above.
                boolean isNum = Pattern.compile("^[0-9]*$").matcher(num).matches();
                if (isNum) {
                    // A digit string beyond the int range makes Integer.parseInt throw a
                    // NumberFormatException rather than return false.
                    if (Integer.parseInt(num) > 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    public static String timeForPayment(long millis) {
        StringBuilder sb = new StringBuilder();

        // The day part is shown only when at least one whole day remains; hours, minutes and
        // seconds are always shown, padded to two digits. For example, 90061000 ms gives
        // "1天01小时01分钟01秒".
        long day = millis / 1000 / 3600 / 24;
        if (day > 0) {
            sb.append(day).append("天");
        }

        // Drops whole days so the hour part stays in the range 0 to 23.
        millis %=86400000;
        long hour = millis / (60 * 60 * 1000);
        if (hour < 10) {
            sb.append("0").append(hour).append("小时");
        } else {
            sb.append(hour).append("小时");
        }

        millis %= 3600000;
        long minute = millis / (60 * 1000);
        if (minute < 10) {
            sb.append("0").append(minute).append("分钟");
        } else {
            sb.append(minute).append("分钟");
        }

        millis %= 60000;
        long second = millis / 1000;
        if (second < 10) {
            sb.append("0").append(second).append("秒");
        } else {
            sb.append(second).append("秒");
        }
        return sb.toString();
    }

    /**
     * 订单列表  页面显示
     */
    public static String timeForPayment2(long millis) {
        StringBuilder sb = new StringBuilder();

        // Same split as timeForPayment, but with colons and a space after the day. 90061000 ms
        // gives "1天 01:01:01".
        long day = millis / 1000 / 3600 / 24;
        if (day > 0) {
            sb.append(day).append("天 ");
        }

        millis %= 86400000;
        long hour = millis / (60 * 60 * 1000);
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }

        millis %= 3600000;
        long minute = millis / (60 * 1000);
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }

        millis %= 60000;
        long second = millis / 1000;
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    /**
     * 需要时分秒
     */
    public static String timeForPayment3(long millis) {
        StringBuilder sb = new StringBuilder();

        // No day part is split off, so hours keep counting past 23. 90061000 ms gives "25:01:01".
        long hour = millis / (60 * 60 * 1000);
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }

        millis %= 3600000;
        long minute = millis / (60 * 1000);
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }

        millis %= 60000;
        long second = millis / 1000;
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }

        return sb.toString();
    }


    /**
     * 红绿灯 订单的列表数据
     * 不足1分钟 显示1分钟
     */
    public static String timeForPayment4(long millis) {
        StringBuilder sb = new StringBuilder();

        // Seconds are dropped and minutes are floored, so 90061000 ms gives "1天01:01".
        long day = millis / 1000 / 3600 / 24;
        if (day > 0) {
            sb.append(day).append("天");
        }

        millis %= 86400000;
        long hour = millis / (60 * 60 * 1000);
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }

        millis %= 3600000;
        long minute = 0;
        // A remainder under one minute within the hour is shown as 1 minute. 30000 ms gives
        // "00:01", and 3630000 ms (1 h 0 m 30 s) gives "01:01".
        if(millis<60000){
            minute = 1;
        }else{
            minute = millis / (60 * 1000);
        }
        if (minute < 10) {
            sb.append("0").append(minute);
        } else {
            sb.append(minute);
        }

        return sb.toString();
    }

    /**
     * 订单列表数字放大
     */
    public static SpannableStringBuilder betterPrice(String xx, int minuteIndex) {
        // The format expects a single string argument for xx.
        String total = String.format(AppContext.context().getString(R.string.have_unit_money), xx);
        SpannableStringBuilder
                ssbTimeDesc = new SpannableStringBuilder(total);
        // The size span covers from the first '.' anywhere in the formatted text to its end.
        // AbsoluteSizeSpan with false means minuteIndex is a size in pixels, not dip.
        if (total.contains(".")) {
            ssbTimeDesc.setSpan(new AbsoluteSizeSpan(minuteIndex, false),
                    total.indexOf("."),
                    total.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssbTimeDesc;
    }

    /**
     * 平台币带乐豆的价格放大
     */
    public static SpannableStringBuilder betterPriceVirtualCoin(String xx, String unit, int lebean, int minuteIndex) {
        String total;
        SpannableStringBuilder ssbTimeDesc;
        // A price of zero or one that cannot be parsed falls through to the template that shows
        // only the lebean count and the unit.
        if (notZeroStr(xx)) {
            total = String.format(AppContext.context().getString(R.string.order_detail_price_contain_lebean_display), xx, lebean, unit);
            ssbTimeDesc = new SpannableStringBuilder(total);
            if (xx.contains(".")) {
                // Sizes from the first '.' in the text to the end of the first occurrence of xx,
                // which covers the fractional part of the price when the template puts no dot
                // before xx.
                ssbTimeDesc.setSpan(new AbsoluteSizeSpan(minuteIndex, false),
                        total.indexOf("."), total.indexOf(xx) + xx.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            total = String.format(AppContext.context().getString(R.string.order_detail_only_lebean_display), lebean, unit);
            ssbTimeDesc = new SpannableStringBuilder(total);
        }
        // A second span object is created because one span instance can be attached at only one
        // range.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(minuteIndex, false);
        // Sizes from the first occurrence of unit to the end of the text. If unit does not appear,
        // this span is skipped.
        int index = total.indexOf(unit);
        if (index > -1)
            ssbTimeDesc.setSpan(span, index, total.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssbTimeDesc;
    }
}
