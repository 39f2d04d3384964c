/*
 * Each show() builds a new vertical layout on a translucent rounded background, with an optional
 * icon above centered white text. It hands that layout to a system Toast as a custom view. The
 * setters only store values, so changes apply at the next show().
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 带图标的提示：深色圆角背景，图标在上、文字在下，显示位置由 layoutGravity 决定
 */
public class CommonToast {

    private final Context mContext;
    private String mMessage;
    private int mIconResId;
    private int mLayoutGravity = Gravity.CENTER;

    public CommonToast(Context context) {
        mContext = context;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * 图标资源，0 为不显示图标
     */
    public void setMessageIc(int iconResId) {
        mIconResId = iconResId;
    }

    public void setLayoutGravity(int layoutGravity) {
        mLayoutGravity = layoutGravity;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    public void show() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(dp(20), dp(14), dp(20), dp(14));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(8));
        layout.setBackground(bg);
        if (mIconResId != 0) {
            ImageView icon = new ImageView(mContext);
            icon.setImageResource(mIconResId);
            // The icon is a 36 dp square with an 8 dp gap below it before the text.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(36), dp(36));
            lp.bottomMargin = dp(8);
            layout.addView(icon, lp);
        }
        TextView text = new TextView(mContext);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        text.setText(mMessage);
        layout.addView(text);
        // A null or empty message hides the text view, so an icon-only toast has no blank line.
        // With neither icon nor text, only the padded background shows.
        if (mMessage == null || mMessage.isEmpty()) {
            text.setVisibility(View.GONE);
        }
        // Built on the application context. Gravity comes from setLayoutGravity with zero x and y
        // offset, and the length is always LENGTH_SHORT.
        Toast toast = new Toast(mContext.getApplicationContext());
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(mLayoutGravity, 0, 0);
        toast.show();
    }
}
