/*
 * An editable text field that draws its text in an emoji typeface from a shared resource helper,
 * and applies that typeface again when a local broadcast says emoji resources changed. While the
 * view is attached to a window, a receiver listens for that action and posts message 0 to a
 * handler that runs on the thread that built the view. The handler reruns the setup and writes the
 * current text back, so it is drawn again in the new typeface. Detaching unregisters the receiver
 * and drops pending messages, so no reset runs on a detached view.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.page.customize.util.CustomizeKeZiResourceHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.ClearEditText;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

public class IconFontEditTextView extends ClearEditText {
    public IconFontEditTextView(Context context) {
        super(context);
        init(context);
    }

    public IconFontEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconFontEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Context context;
    /**
     * Created once per instance. init runs again on each broadcast but keeps the existing handler,
     * so messages already queued still reach it.
     */
    private MyHandler myHandler;

    private void init(Context context) {
        this.context = context;
        if (this.myHandler == null) {
            this.myHandler = new MyHandler(this);
        }
        // Letter spacing is in ems, so 0.07 adds 7% of the text size between characters; at 20px
        // text that is 1.4px.
        setLetterSpacing(0.07f);

        // 配置字体
        Typeface emojiTypeface = CustomizeKeZiResourceHelper.getInstance().getEmojiTypeface();
        // The helper may not have the typeface yet. In that case the current typeface stays until
        // a later broadcast reruns this setup.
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
        // Pairs with the registration in onAttachedToWindow, so each attach adds one registration
        // and each detach removes it.
        unRegisterBroadcastReceiver();
        if (myHandler != null) {
            this.myHandler.removeCallbacksAndMessages(null);
        }
    }

    private static class MyHandler extends Handler {
        /**
         * The weak reference lets a view that is gone be collected even while a message is still
         * queued; handleMessage then does nothing.
         */
        private final WeakReference<IconFontEditTextView> mWeakReference;

        public MyHandler(IconFontEditTextView iconFontTextView) {
            mWeakReference = new WeakReference<IconFontEditTextView>(iconFontTextView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IconFontEditTextView iconFontTextView = mWeakReference.get();
            if (iconFontTextView == null) {
                return;
            }
            if (msg.what == 0) {
                iconFontTextView.init(iconFontTextView.context);
                // The text written back is the text as typed. Empty text skips the reset entirely.
                String text = iconFontTextView.getText().toString();
                if (!StringUtils.isEmpty(text)) {
                    Editable editable = iconFontTextView.getEditableText();
                    if (editable != null) {
                        // Strips all spans and content from the buffer before the saved text is
                        // written back as a plain string.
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
            // Only the emoji action triggers a reset, and the handler must exist before a message
            // is posted.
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
