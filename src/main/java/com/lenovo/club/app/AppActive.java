/*
 * Shows a full-screen promotional page that moves on to MainActivity by itself after five seconds
 * unless the user acts first. Tapping the image opens MainActivity with an extra that marks the
 * promotion. Tapping the skip text or letting the countdown run out opens it plainly, and every
 * path finishes this activity. Page views and clicks are reported to ClubMonitor, and its data is
 * pushed each time the page pauses.
 */
package com.lenovo.club.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;

public class AppActive extends Activity implements View.OnClickListener {
    private String TAG = AppActive.class.getSimpleName();
    @InjectView(R.id.iv_active)
    ImageView iv_active;
    @InjectView(R.id.tv_jump)
    TextView tv_jump;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(View.inflate(this, R.layout.app_active_activity, null));
        ButterKnife.inject(this);
        setListener();
        // Ticks once a second for five seconds. onTick shows whole seconds left, so 3,998 ms
        // remaining displays as 3, and onFinish does the same as tapping skip.
        countDownTimer = new CountDownTimer(5000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_jump.setText(getResources().getString(R.string.lenovo_app_active_jump, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                enterNextPage();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onFinish cannot start MainActivity after this activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
        // releases the injected views
        ButterKnife.reset(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
       ClubMonitor.getMonitorInstance().pageAction(this.getClass().getSimpleName(), EventType.Begin);
    }
    @Override
    protected void onPause() {
        super.onPause();
        ClubMonitor.getMonitorInstance().pushMonitorData();
    }

    private void setListener() {
        iv_active.setOnClickListener(this);
        tv_jump.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_active:
                ClubMonitor.getMonitorInstance().eventAction("doClickLotteryPage",EventType.Click);
                // The timer is cancelled before leaving so its onFinish does not open MainActivity
                // a second time.
                countDownTimer.cancel();
                showActivePage();
                break;
            case R.id.tv_jump:
                ClubMonitor.getMonitorInstance().eventAction("doClickJump",EventType.Click);
                countDownTimer.cancel();
                enterNextPage();
                break;
        }
    }
    final void enterNextPage() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this page from the back stack, so pressing back from MainActivity does
        // not return here.
        AppActive.this.finish();
    }

    private void showActivePage() {
        Intent intent = new Intent(this, MainActivity.class);
        // The extra's key and value are the same string, and only this path adds it.
        intent.putExtra("BUNDLE_KEY_ACTIVE_TYPE", "BUNDLE_KEY_ACTIVE_TYPE");
        startActivity(intent);
        AppActive.this.finish();
    }
}
