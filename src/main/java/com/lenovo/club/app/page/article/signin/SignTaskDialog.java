/*
 * Pops up a sign-in result from a Signin, with an optional tip and a message, and closes itself
 * after two seconds or when tapped. A Timer fires on its own thread after DEFAULT_DISPLAY_DELAY
 * and posts WINDOW_DISMISS_MSG to a main-looper Handler, which calls dismiss on the UI thread.
 * dismiss cancels the timer, so closing by hand stops a close that is still pending.
 */
package com.lenovo.club.app.page.article.signin;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.R2;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.widget.dialog.CommonDialog;
import com.lenovo.club.general.signin.Signin;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Timer;
import java.util.TimerTask;

public class SignTaskDialog extends CommonDialog implements DialogInterface.OnShowListener {
    private Context mContext;
    private Timer timer;
    private static final int WINDOW_DISMISS_MSG = 1001;
    /**
     * The auto-close delay in milliseconds.
     */
    private static final long DEFAULT_DISPLAY_DELAY = 2000;
    private Signin mSignin;
    private View inflate;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.itemsd_tv_msg)
    TextView mTvMsg;

    public SignTaskDialog(Context context, int theme, Signin signin) {
        super(context, theme);
        this.mContext = context;
        this.mSignin = signin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All content is built during onCreate, so the two-second countdown starts when the dialog
        // is first created.
        initWindow();
    }

    private void initWindow() {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_task, null);
        setContent(inflate);
        // Binding must follow the inflate so the annotated fields refer to views inside this
        // layout.
        ButterKnife.bind(this, inflate);
        initData();
        initView();
    }

    private void initView() {
        startTimer();
        String addYbTip = mSignin.getAddYbTip();
        // The tip line is hidden when the Signin has no tip, instead of showing an empty row.
        if (TextUtils.isEmpty(addYbTip)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(addYbTip);
        }
        String addYbErrReason = mSignin.getAddYbErrReason();
        // When the Signin has no error reason, the default tv_sign_msg string is shown.
        mTvMsg.setText(TextUtils.isEmpty(addYbErrReason) ?
                mContext.getResources().getString(R.string.tv_sign_msg) : addYbErrReason);
        setOnShowListener(this);
        // A tap anywhere on the content logs a click event and closes at once, without waiting for
        // the timer.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClubMonitor.getMonitorInstance().eventAction("disminsSiginDialog", EventType.Click);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    @Override
    public void dismiss() {
        // Cancelling stops a countdown that has not fired yet. Setting the field to null makes
        // later dismiss calls skip it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.dismiss();
    }

    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Message.obtain takes a message from the shared pool instead of allocating one.
                Message msg = Message.obtain();
                msg.what = WINDOW_DISMISS_MSG;
                mHandler.sendMessage(msg);
            }
        }, DEFAULT_DISPLAY_DELAY);
    }

    /**
     * Bound to the main looper, so dismiss runs on the UI thread even though TimerTask runs on the
     * Timer's own thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WINDOW_DISMISS_MSG) {
                dismiss();
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initData() {
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }
}
