/*
 * Wrap-sized popup that shows one line of text, closes on outside touch and closes itself two
 * seconds after the four-argument showAsDropDown. The delayed message and dismiss share message
 * code 100, so dismissing cancels the pending timer.
 */
package com.lenovo.club.app.page.article.signin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lenovo.club.app.R;

/**
 *@description: 礼物加成提示框
 */
public class GiftTipsPop extends PopupWindow{
    private final TextView mTvCalGiftPop;

    public GiftTipsPop(Context context) {
        super(context);
        this.mContext = context;

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(context).inflate(R.layout.sign_gift_pop,null,false);
        mTvCalGiftPop = view.findViewById(R.id.tv_cal_gift_pop);
        setContentView(view);
    }

    /**
     * Fills the text view bound in the constructor; callable before or after showing.
     */
    public void setMTvCalGiftPop(String content) {
        mTvCalGiftPop.setText(content);
    }

    private Context mContext;
    /**
     * Bound to the looper of the thread that builds the popup; any message it gets dismisses the
     * popup.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            dismiss();
            return true;
        }
    });

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        mHandler.sendEmptyMessageDelayed(100,2000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops the pending timer so a popup closed early and shown again is not cut short by the
        // old message.
        mHandler.removeMessages(100);
    }
}
