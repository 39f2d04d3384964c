/*
 * Runs a seconds countdown on a TextView: start disables it, each tick shows the remaining
 * seconds, and onFinish re-enables it, restores the default text and notifies the optional
 * listener. start and cancle act on the one timer built in the constructor.
 */
package com.lenovo.club.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonHelper{
    private CountDownTimer countDownTimer;
    private OnFinishListener listener;
    private TextView textView;

    public CountDownButtonHelper(final TextView btn, final String defaultString, int second, int countDownInterval) {
        this.textView = btn;
        countDownTimer = new CountDownTimer(second*1000, countDownInterval*1000-10) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks come every interval minus 10 ms, so adding 15 ms before dividing lifts
                // values just under a whole second, e.g. 58995 ms shows 59s rather than 58s.
                btn.setText((millisUntilFinished + 5 + 10) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn.setEnabled(true);
                btn.setText(defaultString);
                if (listener != null){
                    listener.finish();
                }
            }
        };
    }

    public void start() {
        textView.setEnabled(false);
        countDownTimer.start();
    }

    public void cancle(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    public void setOnFinishListener(OnFinishListener l){
        this.listener = l;
    }

    public interface OnFinishListener{
        void finish();
    }
}
