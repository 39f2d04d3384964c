/*
 * Shows the gold-coin task page: a server-fed list of time-limited tasks with a countdown to their
 * end, three fixed ways to earn coins, a rules dialog and an optional lottery entry. initView
 * starts the request through a GoldTasksActionImpl, which reports back through the GoldTaskView
 * callbacks. showTasks stores the result in mTasks, starts the CountDownTimer and rebuilds the
 * list. When the countdown finishes the data is requested again, so a fresh end time restarts the
 * cycle. The timer shares the view's lifetime, and onDestroyView stops it before the views are
 * unbound.
 */
package com.lenovo.club.app.page.article.signin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.sign.GoldTaskContract;
import com.lenovo.club.app.core.sign.impl.GoldTasksActionImpl;
import com.lenovo.club.app.page.publish.AddPostActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.LotterySwitch;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.general.TaskItem;
import com.lenovo.club.general.Tasks;

import play.club.clubtag.utils.ImageLoader2;

public class SigninTaskFragment extends BaseFragment implements GoldTaskContract.GoldTaskView {

    @InjectView(R.id.tv_task_desc)
    TextView mTvTaskDesc;
    @InjectView(R.id.tv_time_out_time)
    TextView mTvTimeOutTime;
    @InjectView(R.id.ll_task_list)
    LinearLayout mLlTaskList;
    @InjectView(R.id.tv_rule_desc)
    TextView mTvRuleDesc;
    @InjectView(R.id.ll_task_way)
    LinearLayout mLlTaskWay;
    @InjectView(R.id.ll_head_desc)
    LinearLayout mLlHeadDesc;
    @InjectView(R.id.ll_shake)
    LinearLayout mLlShake;


    /**
     * Only one timer runs at a time; cancleTimer both stops it and nulls it, so it can be replaced
     * or released.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Rule text as lines separated by br tags, passed through HTMLUtil.ToDBC before the rules
     * dialog shows it.
     */
    private final String DEFAULT_RULE = "1、每日签到规则参考签到月历活动规则；<br/>\n" +
            "2、在任意版块发帖，每次奖励3金币，每日最高15金币（严禁灌水，水帖删除后金币扣回）<br/>\n" +
            "3、回复任意帖子，每次奖励1金币，每日最高10金币；<br/>\n" +
            "4、金币可在金币商城兑换相应奖品；<br/>\n" +
            "5、禁止一切违反社区金币原则的获得方式，严禁刷币兑换，最终解释权归社区所有。<br/>";
    private GoldTaskContract.GoldTaskAction tasksAction;
    private Tasks mTasks;
    /**
     * Prefix of the countdown text; its length marks where the styled time part starts in
     * setLimitedTime.
     */
    private String finalStr = "距结束 :  ";
    /**
     * Created lazily and reused for every tip, so the fragment holds at most one tip dialog.
     */
    private TipsDialog mTipsDialog;
    /**
     * Coin amounts shown on the three fixed tasks. onDoTask also uses them as switch keys, so they
     * must stay distinct or its case labels stop compiling.
     */
    private final int SIGIN_GOLD = 5, ADD_ARTICLE_GOLD = 3, ADD_REPLY_GOLD = 1;

    public SigninTaskFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signin_task;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, binds the fields, and only then runs initView, which needs
        // the bound views.
        View v = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.inject(this, v);
        initView(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The timer's callbacks write to mTvTimeOutTime, so the timer is stopped before reset
        // nulls that field; a later tick would otherwise hit a null view.
        cancleTimer();
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void initView(View view) {
        // The request goes out first. addTimeingTaskView then runs with mTasks still null, which
        // only clears the list until showTasks fills it.
        initNetAction();
        addTimeingTaskView();
        addNormalTaskView();

        // The shake entry shows when either lottery flag is on.
        if (LotterySwitch.lotterySwitch || LotterySwitch.nativelotterySwitch) {
            mLlShake.setVisibility(View.VISIBLE);
        } else {
            mLlShake.setVisibility(View.GONE);
        }

        mTvRuleDesc.setOnClickListener(this);
        mLlShake.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule_desc:
                ClubMonitor.getMonitorInstance().eventAction("earnMoneyRule", EventType.Click);
                new SigninTipsDialog(getActivity(), R.style.AwakenDialog, "活动规则", HTMLUtil.ToDBC(DEFAULT_RULE)).show();
                break;
            case R.id.ll_shake:
                showShakeLottory();
                break;
            default:
                break;
        }
    }

    private void showShakeLottory() {
        ClubMonitor.getMonitorInstance().eventAction("doShakeFromTask", EventType.Click);
        // Stores false under KEY_FIRST_LOTTERY before the lottery page opens.
        AppContext.set("KEY_FIRST_LOTTERY", false);
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.LOTTERY);
    }


    private void initNetAction() {
        tasksAction = new GoldTasksActionImpl(getActivity(), this);
        reqeustData();
    }

    /**
     * 请求服务器获取数据
     */
    final void reqeustData() {
        // Does nothing until initNetAction has created the action; the countdown's onFinish also
        // calls this.
        if (tasksAction != null) {
            tasksAction.requestGoldTask();
        }
    }

    /**
     * 增加定时任务栏到view中
     */
    private void addTimeingTaskView() {
        // Old rows are cleared first, so each call rebuilds the list from mTasks instead of
        // appending duplicates.
        mLlTaskList.removeAllViews();
        if (mTasks != null) {
            for (final TaskItem item : mTasks.getItems()) {
                View mTaskView = LayoutInflater.from(getActivity()).inflate(R.layout.item_task_get_money, null);
                ImageView ivTask = (ImageView) mTaskView.findViewById(R.id.iv_task);
                TextView tvSubject = (TextView) mTaskView.findViewById(R.id.tv_task_subject);
                TextView tvContent = (TextView) mTaskView.findViewById(R.id.tv_task_content);
                ImageLoader2.display(item.getPicUrl(), ivTask, R.drawable.club_ic_error_default_big);
                tvSubject.setText(item.getTitle());
                tvContent.setText(item.getDescr());
                // The final loop variable lets each row's listener keep its own TaskItem.
                mTaskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTimeingTaskClick(item);
                    }
                });
                mLlTaskList.addView(mTaskView);
            }
        }
    }

    /**
     * 定时任务选中事件
     */
    final void onTimeingTaskClick(TaskItem item) {
        if (item != null) {
            ClubMonitor.getMonitorInstance().eventAction("doTimelyTask", EventType.Click);
            // A timed task only shows its description in the tip dialog.
            showMsgTips(item.getDescr());
        }
    }

    /**
     * 添加正常任务view
     */
    private void addNormalTaskView() {
        // Builds exactly three rows: index 0 is sign-in, 1 is posting, and anything else is
        // replies. Each row's click listener captures its coin value.
        for (int i = 0; i < 3; i++) {
            View mTaskView = LayoutInflater.from(getActivity()).inflate(R.layout.item_task_way, null);
            ImageView ivPic = (ImageView) mTaskView.findViewById(R.id.iv_pic);
            TextView tvMainTitle = (TextView) mTaskView.findViewById(R.id.tv_main_title);
            TextView tvSubTitle = (TextView) mTaskView.findViewById(R.id.tv_subTitle);

            int resId;
            String mainTitle;
            final int gold;

            if (i == 0) {
                resId = R.drawable.ic_task_singin;
                mainTitle = "签到";
                gold = SIGIN_GOLD;
            } else if (i == 1) {
                resId = R.drawable.ic_task_add_artricle;
                mainTitle = "发帖";
                gold = ADD_ARTICLE_GOLD;

            } else {
                resId = R.drawable.ic_task_add_reply;
                mainTitle = "跟贴";
                gold = ADD_REPLY_GOLD;
            }
            // Only the icon is clickable, not the whole row.
            ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDoTask(gold);

                }
            });
            tvMainTitle.setText(mainTitle);
            tvSubTitle.setText(Html.fromHtml("<font color='#eff0000'> + " +gold+ "</font> 金币"));
            ivPic.setImageResource(resId);
            // Each row gets a third of the screen width, rounded; for example, a 1080 px screen
            // gives 360 px per row.
            float size = TDevice.getScreenWidth(getContext()) / 3;
            mTaskView.setLayoutParams(new FrameLayout.LayoutParams(Math.round(size), ViewGroup.LayoutParams.WRAP_CONTENT));
            mLlTaskWay.addView(mTaskView);
        }
    }

    /**
     * Maps the coin amount back to its task's tip string. Any other value shows nothing, but the
     * click event is still logged.
     */
    final void onDoTask(int gold) {
        ClubMonitor.getMonitorInstance().eventAction("doNormalTask", EventType.Click);
        switch (gold) {
            case SIGIN_GOLD:
                showMsgTips(R.string.string_singin_gold);
                break;
            case ADD_ARTICLE_GOLD:
                showMsgTips(R.string.string_add_article_gold);
                break;
            case ADD_REPLY_GOLD:
                showMsgTips(R.string.string_add_reply_gold);
                break;
        }
    }

    private void showMsgTips(int resId) {
        if (mTipsDialog == null) {
            mTipsDialog = new TipsDialog(getActivity(), R.style.AwakenDialog);
        }
        // Dismissing first lets a new tip replace one already on screen.
        if(mTipsDialog.isShowing()){
            mTipsDialog.dismiss();
        }
        mTipsDialog.show(getActivity().getString(resId));
    }

    private void showMsgTips(String tips) {
        if (mTipsDialog == null) {
            mTipsDialog = new TipsDialog(getActivity(), R.style.AwakenDialog);
        }
        if(mTipsDialog.isShowing()){
            mTipsDialog.dismiss();
        }
        mTipsDialog.show(tips);
    }

    private void doSigninAction() {
        // When the user is not logged in, a login broadcast is sent instead of acting;
        // doAddArticle uses the same check.
        if (!LoginUtils.isLogined(getActivity())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            AppContext.getInstance().sendBroadcast(intent);
        } else {
            new UserSignin(getActivity()).doSignin();
        }
    }

    private void doAddArticle() {
        if (!LoginUtils.isLogined(getActivity())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            AppContext.getInstance().sendBroadcast(intent);
        } else {
            startActivity(new Intent(getActivity(), AddPostActivity.class));
        }
    }

    @Override
    public void showTasks(Tasks tasks) {
        // The response can arrive after the fragment's activity is gone or finishing, so nothing
        // is updated then.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        mTasks = tasks;
        // A null or empty task list hides the header and returns without rebuilding the list or
        // touching the timer.
        if (mTasks == null || mTasks.getItems() == null || mTasks.getItems().size() <= 0) {
            mLlHeadDesc.setVisibility(View.GONE);
            return;
        } else {
            mLlHeadDesc.setVisibility(View.VISIBLE);
        }
        // Without a server time, the device clock is used.
        if (mTasks.cur_time <= 0) {
            mTasks.cur_time = System.currentTimeMillis();
        }

        // Remaining time in ms. For example, end_time 1,000,000 and cur_time 940,000 leave 60,000,
        // a 60 s countdown. Zero or less shows 0 and stops any running timer.
        long endInLeftTime = mTasks.end_time - mTasks.cur_time;
        if (endInLeftTime > 0) {
            initCountDownTimer(endInLeftTime);
        } else {
            cancleTimer();
            setLimitedTime(0);
        }
        addTimeingTaskView();
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDialog();
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDialog();
    }

    @Override
    public void showLoadFailMsg(ClubError error, int tag) {
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        // On failure the header with the countdown is hidden and the error text is toasted.
        AppContext.showToast(error.getErrorMessage());
        mLlHeadDesc.setVisibility(View.GONE);
    }

    /**
     * 定时器
     *
     * @param endInLeftTime 毫秒
     */
    private void initCountDownTimer(final long endInLeftTime) {
        // Shows the full remaining time at once instead of waiting for the first tick, and cancels
        // any previous timer so two timers never write the label.
        setLimitedTime(endInLeftTime);
        cancleTimer();
        // Ticks every second. When it finishes, the label is set to 0 and the tasks are fetched
        // again.
        mCountDownTimer = new CountDownTimer(endInLeftTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setLimitedTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setLimitedTime(0);
                reqeustData();
            }
        };
        mCountDownTimer.start();
    }

    final void setLimitedTime(long leftTime) {
        // Converts ms to whole seconds before formatting; for example, 61,999 ms becomes 61 s.
        String timeLeft = finalStr + StringUtils.dealTime(leftTime / 1000);
        // Only the time after the prefix gets the larger black style.
        mTvTimeOutTime.setText(getStringSpan(timeLeft, finalStr.length(), timeLeft.length()));
    }

    private void cancleTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 设置spannablestring
     */
    private SpannableString getStringSpan(String baseStr, int start, int end) {
        SpannableString span1 = new SpannableString(baseStr);
        // Both spans cover start up to but not including end, giving 1.5 times the text size in
        // black. They do not grow when text is inserted at either edge.
        span1.setSpan(new RelativeSizeSpan(1.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span1;
    }

}
