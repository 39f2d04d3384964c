/*
 * Clickable link span that passes its URL to UIHelper.showUrlRedirect with the clicked view's
 * context, and can override the link color and underline. The static parseLinkText helpers copy a
 * Spanned and replace each URLSpan in it with a MyURLSpan over the same range. They then set the
 * result on the TextView and install MyLinkMovementMethod so the spans can receive clicks.
 */
package com.lenovo.club.app.widget;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.club.app.util.UIHelper;

/**
 * 正文里的链接：点击时按应用内规则打开（UIHelper.showUrlRedirect），可指定颜色和是否带下划线
 */
public class MyURLSpan extends ClickableSpan {

    private final String mUrl;
    private final int mColor;
    private final boolean mUnderline;
    /**
     * Whether mColor and mUnderline override the default link style; the one-argument constructor
     * leaves it false.
     */
    private final boolean mCustomStyle;

    public MyURLSpan(String url) {
        mUrl = url;
        mColor = 0;
        mUnderline = false;
        mCustomStyle = false;
    }

    public MyURLSpan(String url, int color, boolean underline) {
        mUrl = url;
        mColor = color;
        mUnderline = underline;
        mCustomStyle = true;
    }

    public String getURL() {
        return mUrl;
    }

    @Override
    public void onClick(@NonNull View widget) {
        UIHelper.showUrlRedirect(widget.getContext(), mUrl);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base class first applies the paint's link color and an underline; custom values,
        // when set, replace them.
        super.updateDrawState(ds);
        if (mCustomStyle) {
            ds.setColor(mColor);
            ds.setUnderlineText(mUnderline);
        }
    }

    /**
     * 把 spanned 里的 URLSpan 换成 MyURLSpan，显示到 textView 并使链接可点击
     */
    public static void parseLinkText(TextView textView, Spanned spanned) {
        // No custom style, so the links keep ClickableSpan's default look.
        parseLinkText(textView, spanned, 0, false, false);
    }

    /**
     * 同上，链接用 color 颜色，underline 决定是否带下划线
     */
    public static void parseLinkText(TextView textView, Spanned spanned, int color, boolean underline) {
        parseLinkText(textView, spanned, color, underline, true);
    }

    private static void parseLinkText(TextView textView, Spanned spanned, int color, boolean underline,
                                      boolean customStyle) {
        if (textView == null || spanned == null) {
            return;
        }
        // Works on a copy, so the caller's Spanned is not changed.
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        URLSpan[] urls = builder.getSpans(0, builder.length(), URLSpan.class);
        for (URLSpan span : urls) {
            // The range is read before removeSpan, because a span that has been removed no longer
            // has a position.
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            MyURLSpan mySpan = customStyle ? new MyURLSpan(span.getURL(), color, underline) : new MyURLSpan(span.getURL());
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the link does not become
            // part of it.
            builder.setSpan(mySpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // TextView routes touches to ClickableSpan only through a movement method; without one the
        // links would be drawn but would not react.
        textView.setMovementMethod(MyLinkMovementMethod.getInstance());
    }
}
