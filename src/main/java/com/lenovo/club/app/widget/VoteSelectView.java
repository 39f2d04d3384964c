/*
 * Renders one vote inside a post and lets the user pick options and submit them. setVote stores
 * the VoteSelect and listener and calls initVoteView, which works out visibility, expiry, voted
 * and login flags from voteSelect.vote. It then rebuilds one VoteOptionView per option and shows
 * either the submit row or a state row. Option views report back through onChange, which recolours
 * the submit button from the count of selected options. On submit, that count goes into
 * voteSelect.selectedNum, the timer is cancelled and the listener is called. A local broadcast
 * receiver redraws the view on logout, and a CountDownTimer redraws it as closed when the deadline
 * passes.
 */
package com.lenovo.club.app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.VoteSelect;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.vote.VoteOption;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class VoteSelectView extends LinearLayout implements View.OnClickListener, VoteOptionView.OnOptionChangeListener {
    protected String TAG = getClass().getSimpleName();
    private Context context;
    private LinearLayout llContent;
    private TextView tvLookResult;
    private TextView tv_title;
    private TextView tv_num;
    private OnSubmitListener onSubmitListener;
    /**
     * isLook controls whether option views show results. The other four flags are recomputed from
     * voteSelect and the login state on every initVoteView call, and submitFailure reads them
     * again.
     */
    private boolean isLook = false, isVisibale, isTimeOut, isVoted, isLogin;
    private VoteSelect voteSelect;
    private TextView tvSubmit;
    /**
     * Only one timer is kept. checkTime cancels the previous one, and both submit and detach
     * cancel it as well.
     */
    private CountDownTimer countDownTimer;
    private View viewSubmit, viewState;
    private TextView tvVoteState;

    public VoteSelectView(Context context) {
        super(context);
        initView(context);
    }

    public VoteSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_look_result:
                // Toggling isLook flips the label and redraws every option so they show or hide
                // counts. Only the show direction is reported to the monitor.
                if (isLook) {
                    isLook = false;
                    tvLookResult.setText(getResources().getString(R.string.tv_look_result));
                } else {
                    isLook = true;
                    tvLookResult.setText(getResources().getString(R.string.tv_hide_result));
                    ClubMonitor.getMonitorInstance().eventAction("doLookVoteResult", EventType.Click, true);
                }
                initVoteView();
                break;
            case R.id.tv_submit:
                ClubMonitor.getMonitorInstance().eventAction("doArticleVote", EventType.Click, true);
                Logger.debug(TAG, "tv_submit");
                // A logged-out user gets a login request broadcast instead of a submit. The early
                // return skips the tracking call at the end, so the click is tracked here.
                if (!LoginUtils.isLogined(getContext())) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.发帖页.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                int selected = getSelected();
                // getSelected counts options whose isSelected is true. With zero selections a
                // toast is shown and nothing is sent.
                if (selected == 0) {
                    AppContext.showToast(R.string.please_seleted_option);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The count is stored so that VoteView.changeOptionView can add it to voteNum
                // after a successful submit.
                voteSelect.selectedNum = selected;
                // Cancelling the timer keeps its onFinish from redrawing the view while the
                // submission is pending.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The button stays disabled until submitFailure re-enables it or the parent
                // replaces this view. With no listener, nothing is sent and the button stays
                // enabled.
                if (onSubmitListener != null) {
                    tvSubmit.setEnabled(false);
                    onSubmitListener.onSubmit(voteSelect);
                }
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerDeteteBroadcastReciver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering the receiver and cancelling the timer keep a detached view from redrawing
        // on broadcasts or on expiry.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with attachToRoot true puts the layout's children under this view, so
        // findViews can look them up right away.
        LayoutInflater.from(context).inflate(R.layout.view_select_vote_postdetail, this, true);
        findViews();
        setListener();
        registerDeteteBroadcastReciver();

    }

    //注册广播
    private void registerDeteteBroadcastReciver() {
        final IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        myIntentFilter.addAction("com.lenovo.club.action.LOGOUT");
        //注册广播
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, myIntentFilter);
    }

    /**
     * 广播监听
     */
    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Logout only redraws, so isLogin becomes false and the logged-out state row appears.
            // A user change instead asks the article screen to reload through an ARTICLE_FRESH
            // broadcast.
            if (action.equals("com.lenovo.club.action.LOGOUT")) {
                initVoteView();
            } else if (action.equals("com.lenovo.club.action.USER_CHANGE")) {
                Intent freshData = new Intent("com.lenovo.club.action.ARTICLE_FRESH");
                freshData.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(freshData);
            }
        }
    };

    private void findViews() {
        tvLookResult = (TextView) findViewById(R.id.tv_look_result);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_num = (TextView) findViewById(R.id.tv_num);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        viewSubmit = findViewById(R.id.view_submit);
        viewState = findViewById(R.id.view_state);
        tvVoteState = (TextView) findViewById(R.id.tv_vote_state);
    }

    private void setListener() {
        tvLookResult.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * Must run before any redraw path, because initVoteView, getSelected and the logout handler
     * all read voteSelect.
     */
    public void setVote(VoteSelect voteSelect, OnSubmitListener onSubmitListener) {
        this.voteSelect = voteSelect;
        this.onSubmitListener = onSubmitListener;
        initVoteView();
    }

    /**
     * Clears and rebuilds all option views from the current state. Each caller gets a fresh
     * render: setVote, the look toggle, logout and the timer end.
     */
    private void initVoteView() {
        llContent.removeAllViews();
        isVisibale = voteSelect.vote.isVisible;
        // An expiration of -1 means no deadline. Otherwise the vote is closed once expiration is
        // at or before currentTimestamp; for example, expiration 1000 with currentTimestamp 1000
        // counts as timed out.
        isTimeOut = (voteSelect.vote.expiration != -1 && (voteSelect.vote.expiration <= voteSelect.vote.currentTimestamp));
        isVoted = voteSelect.vote.isVoted;
        isLogin = LoginUtils.isLogined(getContext());
        // The look-result toggle appears only while results are visible, the user has not voted
        // and the vote is still open.
        if (!isVisibale || isVoted || isTimeOut) {
            tvLookResult.setVisibility(View.GONE);
        } else {
            tvLookResult.setVisibility(View.VISIBLE);
        }

        // isVote means options can be selected: the vote is open, not yet voted on, and the user
        // is logged in.
        boolean isVote = (!isTimeOut && !isVoted && isLogin);
        // A closed or already-voted vote forces results on. isLook is not reset here, so it stays
        // true on later redraws.
        if (isTimeOut || isVoted) {
            isLook = true;
            tvLookResult.setText(getResources().getString(R.string.tv_hide_result));
        }
        // The countdown starts only when options are selectable and the deadline is positive. Both
        // -1 and the 0 written by the timer skip it.
        if (isVote && voteSelect.vote.expiration > 0) {
            checkTime(voteSelect);
        }
        if (voteSelect.vote.multiple) {
            tv_title.setText(getContext().getResources().getString(R.string.tv_mul_option, voteSelect.vote.maxChoices));
        } else {
            tv_title.setText(getContext().getResources().getString(R.string.tv_single_option));
        }
        // The count string is parsed as HTML so that markup in the resource is rendered.
        Spanned partyNumText = Html.fromHtml(getContext().getResources()
                .getString(R.string.tv_num_party, voteSelect.vote.votes));
        tv_num.setText(partyNumText);
        int optionSize = voteSelect.vote.optionList.size();

        int space_1 = getContext().getResources().getDimensionPixelOffset(R.dimen.space_1);
        LayoutParams layoutParams ;
        for (int i = 0; i < optionSize; i++) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = space_1;
            VoteOptionView optionView = new VoteOptionView(getContext());
            // Each option view gets the shared voteSelect, its index and this view as change
            // listener, so selections update the submit button.
            optionView.setVote(voteSelect, i, isVote, isLook, this);
            llContent.addView(optionView, layoutParams);
        }
        // Priority of the state row is closed, then voted, then logged out. Only an open, unvoted,
        // logged-in vote shows the submit row.
        if (isTimeOut) {
            tvVoteState.setText(getContext().getResources().getString(R.string.tv_vote_state_close));
            // Clearing the listener drops any login click handler left by an earlier logged-out
            // render.
            tvVoteState.setOnClickListener(null);
            viewSubmit.setVisibility(GONE);
            viewState.setVisibility(VISIBLE);
        } else if (isVoted) {
            tvVoteState.setText(getContext().getResources().getString(R.string.tv_vote_state_voted));
            tvVoteState.setOnClickListener(null);
            viewSubmit.setVisibility(GONE);
            viewState.setVisibility(VISIBLE);
        } else if (!isLogin) {
            Spanned partyNumText1 = Html.fromHtml(getContext().getResources()
                    .getString(R.string.tv_vote_state_unlogin));
            tvVoteState.setText(partyNumText1);
            // Tapping the logged-out state sends the same login broadcast as submitting while
            // logged out.
            tvVoteState.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.发帖页.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewSubmit.setVisibility(GONE);
            viewState.setVisibility(VISIBLE);
        } else {
            viewSubmit.setVisibility(VISIBLE);
            viewState.setVisibility(GONE);
        }
    }

    /**
     * Switches the submit button between theme colours (at least one option selected) and grey
     * (none). It changes only the look, not whether the button is enabled.
     */
    private void changeSubmitState() {
        if (getSelected() > 0) {
            tvSubmit.setTextColor(getContext().getResources().getColor(R.color.theme_color));
            tvSubmit.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_bord_1_corners_2_theme_color));
        } else {
            tvSubmit.setTextColor(getContext().getResources().getColor(R.color.text_default_color));
            tvSubmit.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_bord_1_corners_2_gray_color));
        }
    }

    /**
     * Counts selections on the shared model, so it reflects changes made inside the option views.
     */
    private int getSelected() {
        int select = 0;
        for (VoteOption voteOption : voteSelect.vote.optionList) {
            if (voteOption.isSelected()) {
                select++;
            }
        }
        return select;
    }

    @Override
    public void onChange(View v, VoteSelect vote) {
        changeSubmitState();
    }

    /**
     * Brings back the look-result toggle under the same conditions initVoteView uses, and
     * re-enables submit so the user can retry.
     */
    public void submitFailure() {
        Logger.debug(TAG, "submitFailure----> ");
        if (isVisibale && !isVoted && !isTimeOut) {
            tvLookResult.setVisibility(View.VISIBLE);
        }
        tvSubmit.setEnabled(true);
    }

    private void checkTime(final VoteSelect voteSelect) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The remaining time is the gap between expiration and currentTimestamp, used as
        // milliseconds. For example, 90000 - 30000 gives a 60000 ms countdown; ticks are ignored.
        final long time = voteSelect.vote.expiration - voteSelect.vote.currentTimestamp;
        countDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Setting expiration to 0 makes the next initVoteView treat the vote as timed out
                // whenever currentTimestamp is positive, and keeps it from restarting the timer.
                voteSelect.vote.expiration = 0;
                initVoteView();
                if (voteSelect.vote.isVisible) {
                    Logger.debug(TAG, "downtime----onFinish--> ");
                    tvLookResult.setVisibility(GONE);
                }
            }
        }.start();
    }


    /**
     * Receives the VoteSelect with selectedNum filled in and the options' selection flags set. The
     * implementer sends the request.
     */
    public interface OnSubmitListener {
        void onSubmit(VoteSelect vote);
    }
}
