/*
 * Shows a star-rating dialog anchored to the bottom of the screen. While its views are set up, it
 * attaches a presenter whose result supplies appEvaluationId. A rating change stores the rounded
 * star count, updates the label and makes submit clickable. Submitting with a rating above zero
 * pushes the score, writes the current time and CLOSE_OR_SUBMIT_DIALOG to shared preferences,
 * dismisses the dialog, and two seconds later opens either the feedback page (1 to 4 stars) or the
 * app's market page (5 stars). Closing writes the same two preference values without sending a
 * score.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.home.HomeGradeContract;
import com.lenovo.club.app.core.home.impl.HomeGradePresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.RatingBar;
import com.lenovo.club.home.HomeModule;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class HomeGradeDialog extends Dialog implements View.OnClickListener {

    /**
     * Preference keys: close and submit both store the current time under the first key and
     * CLOSE_OR_SUBMIT_DIALOG under the second.
     */
    public static final String TAG_HOME_GRADE = "TAG_HOME_GRADE";
    public static final String TAG_HOME_GRADE_NUM = "TAG_HOME_GRADE_NUM";
    public static final int FIRST_OPEN_APP = 1;
    public static final int TWO_OPEN_APP = 2;
    public static final int HAVE_OTHER_DIALOG = 5;
    public static final int HAVE_RETURN_DIALOG = 6;
    public static final int CLOSE_OR_SUBMIT_DIALOG = 7;

    private HomeGradeContract.Presenter homeGradePresenter;

    private TextView mTvSubmit;
    private TextView mTvGrade;
    private RatingBar mRcRate;
    private ImageView mImgCloseDialog;
    private Context mContext;
    /**
     * The rating rounded to a whole number; it stays 0 until the user rates, and submit ignores
     * taps while it is 0.
     */
    private int round;
    /**
     * Stays 0 until the presenter reports a module; it is then passed to the feedback page.
     */
    private long appEvaluationId;

    private ViewGroup viewToast;
    /**
     * The message content is ignored; the branch depends only on round when the message arrives.
     * It runs after the dialog has already been dismissed, and a round of 0 does nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (round >= 1 && round < 5) {
                Bundle b = new Bundle();
                b.putLong("appEvaluationId", appEvaluationId);
                UIHelper.showSimpleBack(mContext, SimpleBackPage.FEEDBACK, b);
            } else if (round == 5) {
                navigateToMarket();
            }
            return true;
        }
    });
    public HomeGradeDialog(Context context) {
        super(context);
        mContext = context;
    }

    public HomeGradeDialog(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps cannot close the dialog, so only the close icon or a valid submit
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_home_grade);
        initView();
    }

    private void initView() {
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        mTvGrade = (TextView) findViewById(R.id.tv_grade);
        mRcRate = (RatingBar) findViewById(R.id.rc_rate);
        mImgCloseDialog = (ImageView) findViewById(R.id.img_close_dialog);
        // The guard keeps a single presenter per dialog; the view it attaches only records
        // appEvaluationId and ignores errors and wait states.
        if (homeGradePresenter == null) {
            homeGradePresenter = new HomeGradePresenterImpl();
            homeGradePresenter.attachViewWithContext(new HomeGradeContract.View() {
                @Override
                public void showResult(HomeModule homeModule) {
                    if (homeModule != null) {
                        appEvaluationId = homeModule.getAppEvaluationId();
                    }
                }

                @Override
                public void showError(ClubError error, int requestId) {

                }

                @Override
                public void showWaitDailog() {

                }

                @Override
                public void hideWaitDailog() {

                }
            }, getContext());
        }

        initEvent();
    }

    @Override
    public void show() {
        super.show();
        // The attributes are changed after super.show() so they apply to the window that is
        // already showing; zero decor padding combined with MATCH_PARENT lets the sheet span the
        // full width at the bottom.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        viewToast = (ViewGroup) getWindow().getDecorView().findViewById(
                android.R.id.content);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    private void initEvent() {
        mTvSubmit.setOnClickListener(this);
        mImgCloseDialog.setOnClickListener(this);
        mRcRate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Math.round maps 3.5 to 4 and 2.4 to 2. A result of 0 leaves the label unchanged,
                // yet submit still becomes clickable, which is why onClick checks round again.
                round = Math.round(RatingCount);
                mTvSubmit.setClickable(true);
                mTvSubmit.setBackgroundResource(R.drawable.bg_corner_22_ff2f2f);
                if (round == 5) {
                    mTvGrade.setText("非常满意");
                } else if (round == 4) {
                    mTvGrade.setText("较合心意");
                } else if (round == 3) {
                    mTvGrade.setText("需要调整");
                } else if (round == 2) {
                    mTvGrade.setText("有待改善");
                } else if (round == 1) {
                    mTvGrade.setText("非常差劲");
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_dialog:
                SharePrefUtil.saveLong(getContext(), TAG_HOME_GRADE, System.currentTimeMillis());
                SharePrefUtil.saveInt(getContext(), TAG_HOME_GRADE_NUM, CLOSE_OR_SUBMIT_DIALOG);
                ClubMonitor.getMonitorInstance().eventAction("closeScoreDialog", EventType.Click, true);
                dismiss();
                break;
            case R.id.tv_submit:
                // Only a rating from 1 to 5 submits. The delayed message (2000 ms) fires after the
                // immediate dismiss below, so navigation starts once the dialog is already gone.
                if (round > 0) {
                    if(round < 5) {
                        AppContext.showToast("感谢您的反馈，我们会持续改进");
                    } else if(round == 5) {
                        AppContext.showToast("感谢您的好评，我们会再接再厉");
                    }
                    homeGradePresenter.pushHomeGradeScore(round, 1);
                    mHandler.sendEmptyMessageDelayed(100, 2000);
                    SharePrefUtil.saveLong(getContext(), TAG_HOME_GRADE, System.currentTimeMillis());
                    SharePrefUtil.saveInt(getContext(), TAG_HOME_GRADE_NUM, CLOSE_OR_SUBMIT_DIALOG);
                    ClubMonitor.getMonitorInstance().eventAction("submitScoreDialog", EventType.COLLECTION, String.valueOf(round), true);
                    dismiss();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the market listing for this app's own package; FLAG_ACTIVITY_NEW_TASK allows the start
     * from a non-Activity context. With no app able to handle the market URI, the exception is
     * only logged.
     */
    private void navigateToMarket() {
        try {
            String packageName = getContext().getPackageName();
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.debug("HomeGradeDialog", "navigateToMarket: no market app installed", e);
        }
    }
}
