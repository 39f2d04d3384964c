package com.lenovo.club.app.widget.span;

import com.lenovo.club.app.widget.MyLinkMovementMethod;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanContentTextUtil {
    /**
     * '@' followed by 1 to 26 word characters, CJK ideographs or hyphens.
     */
    private static final String AT = "@[\\w\\p{InCJKUnifiedIdeographs}-]{1,26}";//匹配@
    /**
     * Two '#' around one or more printable or CJK characters, none of which may be '#'.
     */
    private static final String TOPIC = "#[\\p{Print}\\p{InCJKUnifiedIdeographs}&&[^#]]+#";//匹配话题
    private static final String URL = "http://[a-zA-Z0-9+&@#/%?=~_\\-|!:,\\.;]*[a-zA-Z0-9+&@#/%=~_|]";//匹配网络连接
    private static final String SCHME_URL = "club://[\\p{InCJKUnifiedIdeographs}{a-zA-Z0-9+&@#/%?=~_\\-|!:,\\.;}]*[a-zA-Z0-9+&@#/%=~_|]";//匹配club://链接
    /**
     * Group 1 is a mention, 2 a topic, 3 an http link and 4 a club link; each match fills just one
     * of them.
     */
    private static final String ALL = "(" + AT + ")" + "|" + "(" + TOPIC + ")" + "|" + "(" + URL + ")" + "|" + "(" + SCHME_URL + ")";

    /**
     * Exactly 4 characters long, which the http span arithmetic below depends on.
     */
    public static final String URL_MASK = "网络连接";
    public static final String URL_SPLIT_TAG = "?";
    /**
     * Only its length, 9, is used; splitScheme skips that many characters after the '?'.
     */
    public static final String URL_PARAM_NAME = "lenovoId=";
    public static final String SCHEME_PREFIX = "club://";

    /**
     * 通过规则设置TextView中包含@,话题的Span并使其点击事件生效
     */
    public static SpannableStringBuilder getSpanContent(String str, Context context, TextView textView) {
        // Spans are set on this builder while the matcher reads the unchanged input string.
        final SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // The matcher reads the original string, so the edits to the builder below do not move it.
        final Matcher matcher = Pattern.compile(ALL).matcher(str);
        // The first find only checks whether anything matches, and reset rewinds so the loop sees
        // that match again; focus and clicking are switched off after setMovementMethod, which
        // turns them on.
        if (matcher.find()) {
            textView.setMovementMethod(MyLinkMovementMethod.getInstance());
            textView.setFocusable(false);
            textView.setClickable(false);
            textView.setLongClickable(false);
            matcher.reset();
        }
        // Characters removed from the builder so far; subtracting it from a matcher position gives
        // the same spot in the builder.
        int currentIndex = 0;
        while (matcher.find()) {
            final String at = matcher.group(1);
            final String topic = matcher.group(2);
            final String url = matcher.group(3);
            final String cluburl = matcher.group(4);
            // "hi @bob": start is 3 and end 7; the '@' is removed, so the span covers "bob" at
            // 3..6 and one more character is counted as removed.
            if (at != null) {
                Logger.debug("STrTest at= ", at);
                int indexStart = matcher.start(1) - currentIndex;
                int indexEnd = indexStart + at.length();
                StyleClickableSpan clickableSpan = new StyleClickableSpan(context) {
                    @Override
                    public void onClick(View widget) {
                        AppContext.showToast("点击了用户：" + at);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);


                    }
                };
                ssb.replace(indexStart, indexStart + 1, "");
                currentIndex += 1;
                indexEnd -= 1;
                ssb.setSpan(clickableSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A topic is kept as typed, with both '#', so the offset count does not change.
            if (topic != null) {
                Logger.debug("STrTest topic= ", topic);
                int indexStart = matcher.start(2) - currentIndex;
                int indexEnd = indexStart + topic.length();
                StyleClickableSpan clickableSpan = new StyleClickableSpan(context) {
                    @Override
                    public void onClick(View widget) {
                        AppContext.showToast("点击了话题：" + topic);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                    }
                };
                ssb.setSpan(clickableSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (url != null) {
                Logger.debug("STrTest url= ", url);
                int indexStart = matcher.start(3) - currentIndex;
                int indexEnd = indexStart + url.length();
                StyleClickableSpan clickableSpan = new StyleClickableSpan(context) {
                    @Override
                    public void onClick(View widget) {
                        AppContext.showToast("点击了网址：" + url);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                    }
                };
                // With the mask length 4, this gives indexStart + 4: a 20-character link at 10
                // yields 30 - 16 = 14, the end of the mask.
                indexEnd -= url.length() - 4;
                ssb.replace(indexStart, matcher.end(3) - currentIndex, URL_MASK);
                // A 20-character link shrinks to 4 characters, so 16 more are counted as removed.
                currentIndex += url.length() - URL_MASK.length();
                ssb.setSpan(clickableSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (cluburl != null) {
                Logger.debug("STrTest cluburl= ", cluburl);


                int indexStart = matcher.start(4) - currentIndex;
                int indexEnd = indexStart + cluburl.length();
                // Holds the name at index 0 and the id at index 1, as splitScheme builds them.
                final String[] splitPath = splitScheme(cluburl);
                StyleClickableSpan clickableSpan = new StyleClickableSpan(context) {
                    @Override
                    public void onClick(View widget) {
                        // The user center opens only when the name is non-empty and the id parses
                        // as a long.
                        if (!TextUtils.isEmpty(splitPath[0])) {
                            // An id that is not all digits does not open the user center.
                            try {
                                UIHelper.showUserCenter(context,Long.parseLong(splitPath[1]),splitPath[0],"");
                            } catch (NumberFormatException e) {
                                Logger.debug("STrTest cluburl id= ", splitPath[1]);
                            }
                        }
                        // The toast shows the id, and it appears even when the user center was
                        // opened.
                        AppContext.showToast("点击了网址：" + splitPath[1]);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                    }
                };
                ssb.replace(indexStart, matcher.end(4) - currentIndex, splitPath[0]);
                currentIndex += cluburl.length() - splitPath[0].length();
                indexEnd -= cluburl.length() - splitPath[0].length();
                ssb.setSpan(clickableSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return ssb;
    }

    /**
     * Works like the first overload, but the text shown for a club link comes from pairMap keyed
     * by the link's id, and clicking one shows no toast.
     */
    public static SpannableStringBuilder getSpanContent(String str, Map<String, String> pairMap, Context context, TextView textView) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        final Matcher matcher = Pattern.compile(ALL).matcher(str);
        if (matcher.find()) {
            textView.setMovementMethod(MyLinkMovementMethod.getInstance());
            textView.setFocusable(false);
            textView.setClickable(false);
            textView.setLongClickable(false);
            matcher.reset();
        }
        int currentIndex = 0;
        while (matcher.find()) {
            final String at = matcher.group(1);
            final String topic = matcher.group(2);
            final String url = matcher.group(3);
            final String cluburl = matcher.group(4);
            if (at != null) {
                Logger.debug("STrTest at= ", at);
                int indexStart = matcher.start(1) - currentIndex;
                int indexEnd = indexStart + at.length();
                StyleClickableSpan clickableSpan = new StyleClickableSpan(context) {
                    @Override
                    public void onClick(View widget) {
                        AppContext.showToast("点击了用户：" + at);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);


                    }
                };
                ssb.replace(indexStart, indexStart + 1, "");
                currentIndex += 1;
                indexEnd -= 1;
                ssb.setSpan(clickableSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (topic != null) {
                Logger.debug("STrTest topic= ", topic);
                int indexStart = matcher.start(2) - currentIndex;
                int indexEnd = indexStart + topic.length();
                StyleClickableSpan clickableSpan = new StyleClickableSpan(context) {
                    @Override
                    public void onClick(View widget) {
                        AppContext.showToast("点击了话题：" + topic);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                    }
                };
                ssb.setSpan(clickableSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (url != null) {
                Logger.debug("STrTest url= ", url);
                int indexStart = matcher.start(3) - currentIndex;
                int indexEnd = indexStart + url.length();
                StyleClickableSpan clickableSpan = new StyleClickableSpan(context) {
                    @Override
                    public void onClick(View widget) {
                        AppContext.showToast("点击了网址：" + url);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                    }
                };
                indexEnd -= url.length() - 4;
                ssb.replace(indexStart, matcher.end(3) - currentIndex, URL_MASK);
                currentIndex += url.length() - URL_MASK.length();
                ssb.setSpan(clickableSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (cluburl != null) {
                Logger.debug("STrTest cluburl= ", cluburl);


                int indexStart = matcher.start(4) - currentIndex;
                int indexEnd = indexStart + cluburl.length();
                final String[] splitPath = splitScheme(cluburl);
                StyleClickableSpan clickableSpan = new StyleClickableSpan(context) {
                    @Override
                    public void onClick(View widget) {
                        if (!TextUtils.isEmpty(splitPath[0])) {
                            try {
                                UIHelper.showUserCenter(context,Long.parseLong(splitPath[1]),splitPath[0],"");
                            } catch (NumberFormatException e) {
                                Logger.debug("STrTest cluburl id= ", splitPath[1]);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                    }
                };
                // The id must be a key in pairMap, since its value becomes the shown text and its
                // length is used in the offset math below.
                String msg = pairMap.get(splitPath[1]);
                ssb.replace(indexStart, matcher.end(4) - currentIndex, msg);
                currentIndex += cluburl.length() - msg.length();
                indexEnd -= cluburl.length() - msg.length();
                ssb.setSpan(clickableSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return ssb;
    }

    /**
     * Returns the text between the prefix and the last '?', and the text after the '?' plus the
     * 9-char "lenovoId=". That name is skipped by length only and never checked. With no '?',
     * the whole text after the prefix is the name and the id is empty.
     */
    private static String[] splitScheme(String url) {
        // Null or empty input gives null instead of an array.
        if (TextUtils.isEmpty(url)) return null;
        String[] str = new String[2];
        int i = url.lastIndexOf(URL_SPLIT_TAG);
        if (i < 0) {
            str[0] = url.substring(SCHEME_PREFIX.length());
            str[1] = "";
            return str;
        }
        str[0] = url.substring(SCHEME_PREFIX.length(), i);
        str[1] = url.substring(i + URL_PARAM_NAME.length() + 1);
        return str;
    }

}
