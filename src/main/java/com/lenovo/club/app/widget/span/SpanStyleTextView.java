/*
 * A TextView whose String setText overloads pass the text through SpanContentTextUtil, so
 * mentions, topics and links show as clickable spans. That call may also give this view
 * MyLinkMovementMethod and switch off its focus and clicking before the text is set.
 */
package com.lenovo.club.app.widget.span;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lenovo.club.app.service.utils.Logger;

import java.util.Map;

public class SpanStyleTextView extends TextView {

    private final Context mContext;

    public SpanStyleTextView(Context context) {
        super(context, null);
        mContext = context;
    }

    public SpanStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Overloads TextView.setText(CharSequence) rather than overriding it, so only calls with a
     * String argument get span parsing.
     */
    public void setText(String str) {
        Logger.debug("SpanText= " + str);
        SpannableStringBuilder ssbContent = SpanContentTextUtil.getSpanContent(str, getContext(), this);
        super.setText(ssbContent);
    }

    /**
     * club:// 链接显示为 pairMap 中其 lenovoId 对应的文字
     *
     * @param str
     * @param pairMap key = lenovoId ,value = 显示的文字
     */
    public void setText(String str, Map<String, String> pairMap) {
        Logger.debug("SpanText= " + str);
        SpannableStringBuilder ssbContent = SpanContentTextUtil.getSpanContent(str, pairMap, getContext(), this);
        super.setText(ssbContent);

    }

}
