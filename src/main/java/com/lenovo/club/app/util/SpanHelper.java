/*
 * Builds styled text for text views. Each method wraps the given text in a new SpannableString or
 * builder and sets spans such as size, color, bold, underline, images or click handlers over given
 * character ranges. Clickable is the shared click span: it colors and underlines its range,
 * forwards taps to a listener and reports them to the analytics tracker, and the no-underline
 * variants subclass it inline. getSpannedFromHtml parses HTML, swaps each link span for one that
 * opens the mall page, and then strips bold and underline spans through
 * disableUnderlineAndStrongLabels.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SpanHelper {

    public static SpannableString getSpannableBitmap(Context context,
                                                     Bitmap bitmap) {
        // A single space is the placeholder the image span replaces. The span covers index 0 to 1,
        // so the result is one image character wide.
        SpannableString spannableString = new SpannableString(" ");
        ImageSpan imageSpan = new ImageSpan(context, bitmap);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getSpannableImage(Context context,
                                                    int resID) {
        Drawable drawable = ContextCompat.getDrawable(context,resID);
        if (drawable != null) {
            // Passing -1 keeps the drawable's intrinsic size; a missing resource gives an empty
            // string with no image.
            return getSpannableImage(drawable, -1);
        }
        return new SpannableString("");
    }

    public static SpannableString getSpannableImage(Drawable drawable,int width) {
        SpannableString spannableString = new SpannableString(" ");

        // The drawable's bounds decide the size the span draws at. Example for the scaled branch:
        // a 40x20 drawable with width 30 gives rate 1.5 and bounds 60x30, keeping the aspect
        // ratio.
        if(width <= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            // width 作为目标高度，宽度按比例缩放
            float rate = width / ((float)drawable.getIntrinsicHeight());
            drawable.setBounds(0, 0, (int)(drawable.getIntrinsicWidth()*rate), width);
        }
        // ALIGN_CENTER centers the image vertically against the line's text.
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Every shorter overload forwards to the four-argument version with defaults: size factor 1.5,
     * color -1 for none, and bold true when not given.
     */
    public static SpannableString getSpannableStringSizeAColorABold(int nColor,String text, boolean isBold) {
        return getSpannableStringSizeAColorABold(nColor, text, 1.5f, isBold);
    }

    public static SpannableString getSpannableStringSizeAColorABold(String text, boolean isBold) {
        return getSpannableStringSizeAColorABold(-1, text, 1.5f, isBold);
    }

    public static SpannableString getSpannableStringSizeAColorABold(String text, float sizeFactor , boolean isBold) {
        return getSpannableStringSizeAColorABold(-1, text, sizeFactor, isBold);
    }

    public static SpannableString getSpannableStringSizeAColorABold(int nColor,String text) {
        return getSpannableStringSizeAColorABold(nColor, text, 1.5f, true);
    }

    public static SpannableString getSpannableStringSizeAColorABold(int nColor,String text, float sizeFactor , boolean isBold) {
        SpannableString spannableString = new SpannableString(text);
        // Size, color and bold each cover the whole text, from 0 to its length; an empty text gets
        // zero-length spans.
        spannableString.setSpan(new RelativeSizeSpan(sizeFactor), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // -1 is the no-color value. Since opaque white is the int -1, that color cannot be applied
        // through this method.
        if(nColor != -1) {
            spannableString.setSpan(new ForegroundColorSpan(nColor), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(isBold)
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getSpannableStringColor(int nColor,String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(nColor), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getSpannableStringSizeABold(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * start and end must satisfy 0 <= start <= end <= text.length(), or setSpan throws. The same
     * holds for every range-taking method in this class.
     */
    public static SpannableString getSpannableStringBoldAColor(String text, int textColor, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(textColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getSpannableStringClickable(String text, View.OnClickListener l, int layer, int start, int end) {
        SpannableString string = new SpannableString(text);
        // Taps reach a ClickableSpan only when the TextView uses a movement method such as
        // LinkMovementMethod. This span keeps Clickable's underline and the layer color.
        Clickable clickable = new Clickable(l, layer);
        string.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * 不带下划线的文字样式
     * @param text text
     * @param l l
     * @param layer 文字颜色
     * @param start start
     * @param end end
     */
    public static SpannableString getSpanClickableNoUnderLine(String text, View.OnClickListener l, int layer, int start, int end) {
        SpannableString string = new SpannableString(text);
        Clickable clickable = new Clickable(l, layer) {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super sets the color and turns the underline on, so the override must call it
                // first and only then switch the underline off.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        string.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * 不带下划线 粗体的文字样式
     * @param text text
     * @param l l
     * @param layer 文字颜色
     * @param start start
     * @param end end
     */
    public static SpannableString getSpanClickableNoUnderLineAndBold(String text, View.OnClickListener l, int layer, int start, int end) {
        SpannableString string = new SpannableString(text);
        Clickable clickable = new Clickable(l, layer) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        string.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold covers the whole text, not only start..end, while the click range stays start..end.
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * 获取无下划线的文字
     * @param text text
     * @param l l
     * @param layer 文字颜色
     * @param start start
     * @param end end
     */
    public static SpannableString getSpannableNoUnderClickable(String text, View.OnClickListener l, int layer, int start, int end){
        // Same styling as getSpanClickableNoUnderLine: layer color with no underline.
        SpannableString string = new SpannableString(text);
        Clickable clickable = new Clickable(l,layer){
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        string.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
    /**
     * 下划线的文字样式
     */
    public static SpannableString getSpannableStringUnderline(String text, int start, int end) {
        SpannableString string = new SpannableString(text);
        string.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * 获取特定文字色彩的文字
     *
     * @param text
     * @param color
     * @param from
     * @param to
     */
    public static SpannableString getSpannableStringForeColor(String text, int color, int from, int to) {
        SpannableString string = new SpannableString(text);
        string.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

  /**
     * 点击事件处理
     */
    static class Clickable  extends ClickableSpan implements View.OnClickListener {
        /**
         * Must be non-null, since onClick calls it without a check.
         */
        private View.OnClickListener mListener;
        private int color;

        public Clickable(View.OnClickListener l,int color) {
            mListener = l;
            this.color = color;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            // The listener runs first, then the click is reported to SensorsDataAutoTrackHelper.
            mListener.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等...
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The color comes from the constructor; the inline subclasses call this and then
            // remove the underline.
            ds.setColor(color);
            ds.setUnderlineText(true);
        }
    }

    public static SpannableStringBuilder getSpannableStringNumberBold(String value){
        // Input that StringUtils.isEmpty rejects gives an empty builder.
        if (StringUtils.isEmpty(value)){
            return new SpannableStringBuilder("");
        }
        try {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Each digit gets its own one-character bold span. Example: "a12" yields a plain 'a'
            // and two separately bold digits. Character.isDigit also counts non-ASCII digits.
            for (char c : value.toCharArray()) {
                if (Character.isDigit(c)) {
                    SpannableString sboldString = new SpannableString(Character.toString(c));
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    // 设置标签的起始位置和结束位置
                    sboldString.setSpan(boldSpan, 0, sboldString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.append(sboldString);
                } else {
                    ssb.append(Character.toString(c));
                }
            }
            return ssb;
        } catch (Exception e){
            // Any failure falls back to the text with no styling.
            return new SpannableStringBuilder(value);
        }
    }

    public static void disableUnderlineAndStrongLabels(SpannableStringBuilder spannableStringBuilder){
        // Removes every StyleSpan, so italic goes as well as bold, and every UnderlineSpan.
        // URLSpan is not an UnderlineSpan, so link spans survive and keep the underline they draw
        // themselves.
        StyleSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), StyleSpan.class);
        for (StyleSpan span : spans) {
            spannableStringBuilder.removeSpan(span);
        }
        UnderlineSpan[] spans2 = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), UnderlineSpan.class);
        for (UnderlineSpan span : spans2) {
            spannableStringBuilder.removeSpan(span);
        }
    }

    /**
     * @describe : 去除网页上超链加粗和下划线
     */
    public static Spanned getSpannedFromHtml(final Context context,
                                             String content,
                                             int urlSpanColor) {
        Spanned spanned = Html.fromHtml(content);

        SpannableStringBuilder spannableStringBuilder;
        // When fromHtml yields a SpannableStringBuilder, the edits below change that object in
        // place, and it is the one returned.
        if (spanned instanceof SpannableStringBuilder) {
            spannableStringBuilder = (SpannableStringBuilder) spanned;
        } else {
            spannableStringBuilder = new SpannableStringBuilder(spanned);
        }

        int end = spannableStringBuilder.length();
        // getSpans returns an array fixed at this point, so the replacement spans added in the
        // loop are not visited again.
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, end, URLSpan.class);
        for (final URLSpan urlSpan : urlSpans) {
            // Start and end are read before removeSpan, because a removed span no longer reports
            // its position.
            int start = spannableStringBuilder.getSpanStart(urlSpan);
            int strEnd = spannableStringBuilder.getSpanEnd(urlSpan);
            final String url = urlSpan.getURL();
            spannableStringBuilder.removeSpan(urlSpan);

            spannableStringBuilder.setSpan(new URLSpan(url) {
                @Override
                public void onClick(View widget) {
                    Log.d("URLSpan", "onClick, url=" + url);
                    // The override replaces URLSpan's default open action: it passes the url to
                    // UIHelper.showMall with the captured context, then reports the click.
                    UIHelper.showMall(context, url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Links draw in urlSpanColor with an underline, which
                    // disableUnderlineAndStrongLabels leaves alone.
                    ds.setColor(urlSpanColor);
                    ds.setUnderlineText(true);
                }
            }, start, strEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Runs after the link swap, so HTML bold and underline tags are stripped while links keep
        // their styling.
        disableUnderlineAndStrongLabels(spannableStringBuilder);
        return spanned;
    }
}
