/*
 * Builds spanned text with inline icons for this text view. The vType methods produce a name
 * followed by a badge, and optionally a smaller grey group label. The mxline methods produce a
 * title preceded by digest and hot tag images. Each icon is a placeholder string covered by a
 * TagImageSpan sized to the text size, added in appendIcon; the public methods assemble a
 * SpannableStringBuilder and pass it to setText. Because the class extends LoaderTextView, an
 * empty result still shows the placeholder bar.
 */
package com.lenovo.club.app.widget.shimmerview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import com.lenovo.club.app.R;

/**
 * 带图标的文字：昵称后的认证（vType）标识、标题前的精华/热门标签
 */
public class SuperTextView extends LoaderTextView {

    /**
     * The image span covers these characters, but they stay in getText(), so copying or measuring
     * the text length counts them.
     */
    private static final String PLACEHOLDER = "img";

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * vType 1、2、3 对应的认证图标，其他值没有图标
     */
    private static int vTypeIcon(int vType) {
        switch (vType) {
            case 1:
                return R.drawable.ic_v_type_cicle_2;
            case 2:
                return R.drawable.ic_v_type_cicle_3;
            case 3:
                return R.drawable.ic_v_type_cicle_1;
            default:
                return 0;
        }
    }

    private void appendIcon(SpannableStringBuilder builder, int resId, boolean center) {
        // A resource id of 0 means no icon; nothing is appended, not even the placeholder.
        if (resId == 0) {
            return;
        }
        // The icon is a square the size of the text in pixels, followed by a gap of a quarter of
        // it: 40 px text gives a 40 x 40 icon plus a 10 px gap.
        int size = (int) getTextSize();
        int start = builder.length();
        builder.append(PLACEHOLDER);
        // The span covers exactly the appended placeholder and is exclusive at both ends, so text
        // appended later does not take on the image.
        builder.setSpan(new TagImageSpan(getContext(), resId, size, center ? ImageSpan.ALIGN_BASELINE : ImageSpan.ALIGN_BOTTOM,
                size, size / 4), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 昵称 + 认证图标
     */
    public void vTypeTextImage(String name, int vType) {
        // A null name becomes empty text; with a vType other than 1, 2 or 3 the text is just the
        // name, with no trailing space.
        SpannableStringBuilder builder = new SpannableStringBuilder(name == null ? "" : name);
        int icon = vTypeIcon(vType);
        if (icon != 0) {
            builder.append(" ");
            appendIcon(builder, icon, true);
        }
        setText(builder);
    }

    /**
     * 昵称 + 认证图标 + 用户组（灰色小字）
     */
    public void vTypeTextImageWithOther(CharSequence name, int vType, String group) {
        SpannableStringBuilder builder = new SpannableStringBuilder(name == null ? "" : name);
        int icon = vTypeIcon(vType);
        if (icon != 0) {
            builder.append(" ");
            appendIcon(builder, icon, true);
        }
        if (!TextUtils.isEmpty(group)) {
            builder.append(" ");
            int start = builder.length();
            builder.append(group);
            // The colour and 0.85 size apply only to the group text, starting after the separating
            // space.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.85f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    /**
     * 标题前插入精华、热门标签（可多行，标签与首行底部对齐）
     */
    public void mxlineInsertImage(CharSequence title, boolean isDigest, boolean isHot) {
        setText(insertTags(title, isDigest, isHot, false));
    }

    /**
     * 同 mxlineInsertImage，标签与文字垂直居中
     */
    public void mxlineInsertImageCenter(CharSequence title, boolean isDigest, boolean isHot) {
        setText(insertTags(title, isDigest, isHot, true));
    }

    /**
     * Tags come first, digest before hot, then the title; with both flags false and a null title
     * the result is empty and the placeholder bar shows.
     */
    private CharSequence insertTags(CharSequence title, boolean isDigest, boolean isHot, boolean center) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (isDigest) {
            appendIcon(builder, R.drawable.super_text_tag_digest, center);
        }
        if (isHot) {
            appendIcon(builder, R.drawable.super_text_tag_hot, center);
        }
        if (title != null) {
            builder.append(title);
        }
        return builder;
    }
}
