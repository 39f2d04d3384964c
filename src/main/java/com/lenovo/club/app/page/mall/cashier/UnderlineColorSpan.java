/*
 * Underline span that draws in a given color. On Android 10 (Q) and later it sets the underline
 * color and thickness in pixels; on older versions it recolors the whole paint, so the text takes
 * that color too.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.os.Build;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class UnderlineColorSpan extends UnderlineSpan {
    private int color;
    private int px;
    public UnderlineColorSpan(int color, int px) {
        this.color = color;
        this.px = px;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tp.underlineColor = color; // 设置下划线颜色
            tp.underlineThickness = px;
        } else {
            tp.setColor(color);
        }
    }
}
