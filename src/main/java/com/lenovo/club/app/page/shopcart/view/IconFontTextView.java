/*
 * A read-only label that draws its text in an emoji typeface from a shared resource helper, with
 * fixed vertical padding and letter spacing. It refreshes that styling when a local broadcast says
 * emoji resources changed. While the view is attached to a window it registers a receiver for that
 * action, and each delivery posts message 0 to a handler on the thread that built the view. The
 * handler reruns the setup and writes the current text back. Detaching removes both the receiver
 * and any queued messages.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.customize.util.CustomizeKeZiResourceHelper;
import com.lenovo.club.app.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

public class IconFontTextView extends AppCompatTextView {
    public IconFontTextView(Context context) {
        super(context);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Context context;
    private MyHandler myHandler;
    /**
     * Public, and rerun on each broadcast, so every call sets padding, spacing and typeface again.
     * The handler is created only on the first call.
     */
    public void init(Context context) {
        this.context = context;
        if (this.myHandler == null) {
            this.myHandler = new MyHandler(this);
        }
        // Top and bottom padding are both set to the space_1 dimension and left and right padding
        // to zero, replacing any padding given in layout attributes.
        setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.space_1), 0
                , context.getResources().getDimensionPixelOffset(R.dimen.space_1));
        // Spacing of 0.08 em: at 15px text this adds 1.2px between characters.
        setLetterSpacing(0.08f);

        // 配置字体
        Typeface emojiTypeface = CustomizeKeZiResourceHelper.getInstance().getEmojiTypeface();
        if (emojiTypeface != null) {
            setTypeface(emojiTypeface);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerBroadcastReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegisterBroadcastReceiver();
        // Queued reset messages are dropped so none runs after the view leaves the window.
        if (myHandler != null) {
            this.myHandler.removeCallbacksAndMessages(null);
        }
    }

    private static class MyHandler extends Handler {
        private final WeakReference<IconFontTextView> mWeakReference;
        public MyHandler(IconFontTextView iconFontTextView) {
            mWeakReference = new WeakReference<IconFontTextView>(iconFontTextView);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IconFontTextView iconFontTextView = mWeakReference.get();
            if (iconFontTextView == null) {
                return;
            }
            if (msg.what == 0) {
                iconFontTextView.init(iconFontTextView.context);
                // Copied to a plain String, so any spans on the displayed text are not written
                // back.
                String text = String.valueOf(iconFontTextView.getText());
                if (!StringUtils.isEmpty(text)) {
                    // For a plain TextView this is null unless its buffer is editable. In that
                    // case only the two setText calls below run.
                    Editable editable = iconFontTextView.getEditableText();
                    if (editable != null) {
                        editable.clearSpans();
                        editable.clear();
                    }
                    iconFontTextView.setText(null); //这两行代码别删
                    iconFontTextView.setText(text);
                }
            }
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals("com.lenovo.club.action.LENOVO_EMOJI")
                    && myHandler != null) {
                myHandler.sendEmptyMessage(0);
            }
        }
    };

    private void registerBroadcastReceiver() {
        IntentFilter iFilter = new IntentFilter("com.lenovo.club.action.LENOVO_EMOJI");
        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, iFilter);
    }

    private void unRegisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
    }

}
