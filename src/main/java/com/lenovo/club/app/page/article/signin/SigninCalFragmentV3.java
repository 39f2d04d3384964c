/*
 * Builds the daily sign-in page: a horizontal calendar, the user's coin and extended-warranty
 * totals, sign-in challenge tasks, exchange-mall goods and a two-column grid of recommended goods.
 * One fragment acts as the view for several presenters, each attached in initView and detached in
 * onDestroyView. sendRequest fires every query at once, and each result comes back through its own
 * show callback, which fills only its own section. A successful sign-in runs sendRequest again so
 * the whole page refreshes. Joining a task refreshes only the calendar and the task list, and it
 * sets the coin total from the join response.
 */
package com.lenovo.club.app.page.article.signin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.core.duiba.DuiBaContract;
import com.lenovo.club.app.core.duiba.impl.QueryDuiBaProductImpl;
import com.lenovo.club.app.core.imall.exgoods.UserCoinsCountConstract;
import com.lenovo.club.app.core.imall.exgoods.impl.UserCoinsCountImpl;
import com.lenovo.club.app.core.sign.JoinSigninTasksContract;
import com.lenovo.club.app.core.sign.SiginCalConstract;
import com.lenovo.club.app.core.sign.SignAction;
import com.lenovo.club.app.core.sign.SignTipsContract;
import com.lenovo.club.app.core.sign.SigninRecommendContract;
import com.lenovo.club.app.core.sign.SigninStatusContract;
import com.lenovo.club.app.core.sign.SigninTasksContract;
import com.lenovo.club.app.core.sign.impl.JoinSigninTasksImpl;
import com.lenovo.club.app.core.sign.impl.SiginCalPresenterImpl;
import com.lenovo.club.app.core.sign.impl.SignActionImpl;
import com.lenovo.club.app.core.sign.impl.SignTipsPresenterImpl;
import com.lenovo.club.app.core.sign.impl.SigninRecommendImpl;
import com.lenovo.club.app.core.sign.impl.SigninStatusActionImpl;
import com.lenovo.club.app.core.sign.impl.SigninTasksImpl;
import com.lenovo.club.app.core.sign.view.SignView;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.TalentRecommendGoodsAdapter;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.PreferenceHelper;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.duiba.DuiBaGood;
import com.lenovo.club.duiba.DuiBaGoods;
import com.lenovo.club.general.signin.JoinSigninTask;
import com.lenovo.club.general.signin.RecommendData;
import com.lenovo.club.general.signin.SiginNote;
import com.lenovo.club.general.signin.SignTips;
import com.lenovo.club.general.signin.Signin;
import com.lenovo.club.general.signin.SigninCal;
import com.lenovo.club.general.signin.SigninStatus;
import com.lenovo.club.general.signin.SigninTask;
import com.lenovo.club.general.signin.SigninTasks;
import com.lenovo.club.imall.bean.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.base.util.DialogHelper;

/**
 * Implements several presenter view contracts, so one instance receives every result and error for
 * the page. Because showError and the wait-dialog methods are shared, they cannot tell which
 * request caused them, except for the sign-tips presenter, which gets its own anonymous view in
 * initView.
 */
public class SigninCalFragmentV3 extends BaseFragment implements SiginCalConstract.View, UserCoinsCountConstract.View,
        SigninTasksContract.View, SigninRecommendContract.View,
        JoinSigninTasksContract.View, DuiBaContract.View, SigninStatusContract.SigninStatusView, SignView, AdapterView.OnItemClickListener {
    /**
     * Progress dialog that only the sign-tips view uses; it is created when that request starts
     * and cleared when it ends.
     */
    private DialogHelper mDialogHelper;
    private SiginCalConstract.Presenter mPresenter;
    private SigninCalAdapterV3 calAdapterV3;
    private UserCoinsCountConstract.Presenter mCoinsPresenter;
    private SigninTasksContract.Presenter mSignTasksPresenter;
    private JoinSigninTasksContract.Presenter mJoinTaskPresenter;
    private SigninRecommendContract.Presenter mSingnRecommendPresenter;
    private SignTipsContract.Presenter mSignTipsPresenter;
    private DuiBaContract.Presenter mDuiBaPresenter;

    @BindView(R.id.tv_reload)
    TextView mTvReload;

    @BindView(R.id.tv_my_sign_score)
    TextView mTvUserMoney;//麦粒值

    @BindView(R.id.tv_my_sign_day)
    TextView mTvUserSign;//签到

    @BindView(R.id.sigin_yanbao_linearLayout)
    LinearLayout mYanBaoLayout;

    @BindView(R.id.sign_task_top)
    ImageView mTopCloseImg;

    @BindView(R.id.sign_task_title_layout)
    RelativeLayout mTopRl;

    @BindView(R.id.tv_sign_now_time)
    TextView mTvNowDate;

    @BindView(R.id.tv_signday_top_tip)
    TextView mTvTopTip;

    private final String DATE_FORMAT = "MM";

    @BindView(R.id.lv_cal)
    HListView calListView;

    @BindView(R.id.sigin_point_linearLayout)
    LinearLayout mPonitLayout;

    @BindView(R.id.sign_task_list)
    LinearLayout mSignTaskList;

    @BindView(R.id.iv_user_sign_yanbao_score)
    TextView mUserYanBa;

    @BindView(R.id.tvSingTop)
    TextView mTvSingTop;

    @BindView(R.id.sign_duiba_home)
    TextView mTvHome;

    @BindView(R.id.sign_duiba_title_layout)
    LinearLayout mDuibaHomeLayout;

    @BindView(R.id.list_lv_signin_head)
    RelativeLayout mListHead;//推荐

    private DuiBaProductAdapter duiBaProductAdapter;

    @BindView(R.id.duiba_pro_list)
    LinearLayout mDuiBaProList;

    @BindView(R.id.gv_sign_duiba)
    MyGridView myGridView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TalentRecommendGoodsAdapter talentRecommendGoodsAdapter;

    private Unbinder unbinder;

    private TitleBar titleBar;

    private LiwuTipsDialog tipsDialog;

    private SignChallengeDialog taskDialog;

    /**
     * Today's date, taken once when the fragment is created; it is the value stored when the top
     * tip is closed and the value ShowTopTip compares against.
     */
    private String yyyyMMdd = DateUtils.getNowDate("yyyyMMdd");

    private SignAction signAction;
    /**
     * Built with this fragment as its callback target, so its results arrive in
     * onRecivedSigninStatus or checkSigninStatusFailed.
     */
    private SigninStatusContract.SigninStatusAction signinStatusPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps run in a fixed order. Binding must come first because initView uses the bound
        // views. initData sends every request. The recommendation grid and its adapter are set up
        // last, and showSigninRecommendData writes into that adapter.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        initPersonalRecyclerView();
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        // Unbinding first and then detaching each presenter stops late network callbacks from
        // reaching views that no longer exist; each null check covers a presenter that was never
        // created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mCoinsPresenter != null) {
            mCoinsPresenter.detachView();
        }
        if (mSignTipsPresenter != null) {
            mSignTipsPresenter.detachView();
        }
        if (mSignTasksPresenter != null) {
            mSignTasksPresenter.detachView();
        }
        if (mSingnRecommendPresenter != null) {
            mSingnRecommendPresenter.detachView();
        }
        if (mDuiBaPresenter != null) {
            mDuiBaPresenter.detachView();
        }
        if (mJoinTaskPresenter != null) {
            mJoinTaskPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void initView(View root) {
        // Assumes the host is a SimpleBackActivity; the cast throws for any other host. The
        // fragment itself handles clicks on the right title text, and onClick sends them to the
        // ranking page.
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        titleBar.setRightTitleText(getResources().getString(R.string.actionbar_title_sigin_help), this);
        TextView tv_rightTitle = titleBar.getTv_titleBarRightTitleView();
        tv_rightTitle.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleGrayColor));
        tv_rightTitle.setTextSize(16);
        mTvNowDate.setText(DateUtils.getMonthStr());
        mPresenter = new SiginCalPresenterImpl();
        mPresenter.attachView(this);

        mCoinsPresenter = new UserCoinsCountImpl();
        mCoinsPresenter.attachView(this);

        mSignTasksPresenter = new SigninTasksImpl();
        mSignTasksPresenter.attachView(this);

        mSingnRecommendPresenter = new SigninRecommendImpl();
        mSingnRecommendPresenter.attachView(this);

        mJoinTaskPresenter = new JoinSigninTasksImpl();
        mJoinTaskPresenter.attachView(this);

        mDuiBaPresenter = new QueryDuiBaProductImpl();
        mDuiBaPresenter.attachView(this);

        signinStatusPresenter = new SigninStatusActionImpl(this);

        signAction = new SignActionImpl(getContext(), this);

        mSignTipsPresenter = new SignTipsPresenterImpl();
        // Tips get a separate view object, so a tips failure with request code -1 hides only the
        // recommendation header, and its progress dialog stays apart from the fragment's shared
        // wait dialog.
        mSignTipsPresenter.attachView(new SignTipsContract.View() {
            @Override
            public void showSignTips(SignTips signTips) {
                new SigninTipsDialog(getActivity(), R.style.AwakenDialog,
                        "签到攻略", HTMLUtil.htmlEscapeEnter(signTips.getTips())).show();
            }

            @Override
            public void showWaitDailog() {
                // Skips the dialog when the activity is gone or finishing, since a dialog cannot
                // be shown on a dead window.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                mDialogHelper = new DialogHelper(getActivity());
                mDialogHelper.showProgressDialog("");
            }

            @Override
            public void hideWaitDailog() {
                // Nulling the helper after dismissing it means a second hide call does nothing.
                if (mDialogHelper != null) {
                    mDialogHelper.dismissProgressDialog();
                    mDialogHelper = null;
                }
            }

            @Override
            public void showError(ClubError error, int requestCode) {
                if (requestCode == -1) {
                    mListHead.setVisibility(View.GONE);
                }
                AppContext.showToastShort(error.getErrorMessage());
            }
        });

        // The adapter starts with no data; showCal fills it later through setDateList.
        calAdapterV3 = new SigninCalAdapterV3(getActivity(), null);
        calListView.setAdapter(calAdapterV3);
        duiBaProductAdapter = new DuiBaProductAdapter();
        myGridView.setAdapter(duiBaProductAdapter);
        mTvSingTop.setOnClickListener(this);
        mTvReload.setOnClickListener(this);
        mTvHome.setOnClickListener(this);
        mTopCloseImg.setOnClickListener(this);
        calListView.setOnItemClickListener(this);
        mDuibaHomeLayout.setOnClickListener(this);
        mYanBaoLayout.setOnClickListener(this);
        mPonitLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signin_cal_v3;
    }

    @Override
    public void onClick(View v) {
        // Every branch falls through to the analytics call below, so each click is tracked,
        // including clicks with no matching id.
        switch (v.getId()) {
            case R.id.tv_titleBar_text_right://签到排行榜
                //签到排行榜
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SIGIN_TOP_LIST);
                break;
            case R.id.sigin_point_linearLayout://麦粒值
                //麦粒值
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.IMALL_USER_MONEY_LIST);
                ClubMonitor.getMonitorInstance().eventAction("openPoint", EventType.Click, true);

                break;
            case R.id.sigin_yanbao_linearLayout://延保
                //延保
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.NEW_EXTENDED_WARRANTY_PAGE);
                ClubMonitor.getMonitorInstance().eventAction("openYanBao", EventType.Click, true);
                break;
            // Clicks on the mall title row and on its home link both open the mall web page and
            // log the same event.
            case R.id.sign_duiba_title_layout:
            case R.id.sign_duiba_home://进入兑吧商城
                ClubMonitor.getMonitorInstance().eventAction("openJiFenDuiHuan", EventType.Click, true);
                UIHelper.openMallWeb(getContext(), null);
                break;
            case R.id.tvSingTop:
                mSignTipsPresenter.signTips();
                break;
            case R.id.tv_reload:
                sendRequest();
                break;
            case R.id.sign_task_top: //签到任务关闭按钮
                closedTopTip();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void ShowTopTip(String str) {
        // The tip shows unless the saved date equals today's date. Closing it saves today's date,
        // so it stays hidden for the rest of that day and appears again the next day, or whenever
        // nothing has been saved yet.
        String mSign = PreferenceHelper.readString(getContext(), "signTask", "signTask", "");
        if (TextUtils.isEmpty(yyyyMMdd) || TextUtils.isEmpty(mSign) || !mSign.equals(yyyyMMdd)) {
            //显示
            mTopRl.setVisibility(View.VISIBLE);
            // An empty tip string leaves the previous or layout-default text in place rather than
            // blanking it.
            if (!TextUtils.isEmpty(str)) {
                mTvTopTip.setText(str);
            }
        } else {
            //不可见
            mTopRl.setVisibility(View.GONE);
        }
    }

    private void closedTopTip() {
        //写入缓存
        PreferenceHelper.write(getContext(), "signTask", "signTask",yyyyMMdd);

        mTopRl.setVisibility(View.GONE);

        ClubMonitor.getMonitorInstance().eventAction("doCloseSignTopTip", EventType.Click, true);
    }

    @Override
    public void initData() {
        sendRequest();
    }

    private void sendRequest() {
        // The six queries are independent and run together. Their callbacks may arrive in any
        // order, so each section updates itself alone.
        mPresenter.signinCal(null, null, true);
        mCoinsPresenter.userCoinsCount();  //获取个人麦粒值
        mSignTasksPresenter.querySigninTask(0);  //任务签到
        mSingnRecommendPresenter.querySigninRecommendData();
        mDuiBaPresenter.queryGoods(-1);
        signinStatusPresenter.checkSigninStatus();
    }

    @Override
    public void showCal(SigninCal cal) {
        // A null calendar leaves the reload link visible, so the user can retry through
        // sendRequest.
        if (cal == null) {
            return;
        }
        mTvReload.setVisibility(View.GONE);
        calAdapterV3.setDateList(cal.getSiginCals());
        showViews(cal);
    }

    private void showViews(SigninCal cal) {
        // Scrolls so today is near the start of the view: the day of the month minus 4, floored at
        // 0. On day 10 the selection is index 6; on day 3 it is 3 - 4 = -1, which is clamped to 0.
        String nowDate = DateUtils.getNowDate("dd");
        int date = 0;
        // If the day string is empty, date stays 0 and the list scrolls to the start.
        if (!TextUtils.isEmpty(nowDate)) {
            date = Integer.parseInt(nowDate);
        }
        date -= 4;
        calListView.setSelection(date > 0 ? date : 0);//滚动到当前日期附近

        // An empty warranty score shows as "0天" instead of just the suffix.
        String score = TextUtils.isEmpty(cal.getUserYanbaoScore()) ? "0" : cal.getUserYanbaoScore();
        mUserYanBa.setText(score + "天");
        ShowTopTip(cal.getTips());
    }

    @Override
    public void showSigninTasks(SigninTasks signinTasks) {
        if (signinTasks != null) {
            //任务签到
            ArrayList<SigninTask> taskList = signinTasks.getTaskList();
            showSignTasks(taskList);
        }
    }

    @Override
    public void showDuiBaGoods(DuiBaGoods duiBaGoods) {
        // Results arriving after the activity has started finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (duiBaGoods != null) {
            List<DuiBaGood> goods = duiBaGoods.getGoods();
            // The whole mall section is hidden when the response, its list, or the list's size is
            // empty, so no empty grid is shown.
            if (goods != null && goods.size() > 0) {
                mDuiBaProList.setVisibility(View.VISIBLE);
                duiBaProductAdapter.updateAdapterList(goods);
            } else {
                mDuiBaProList.setVisibility(View.GONE);
            }
        } else {
            mDuiBaProList.setVisibility(View.GONE);
        }
    }

    private void showSignTasks(ArrayList<SigninTask> taskList) {
        // Old task rows are removed before rebuilding, so repeated queries, such as after joining
        // a task, do not stack duplicate rows.
        if (mSignTaskList != null) {
            mSignTaskList.removeAllViews();
        }
        if (taskList == null || taskList.size() == 0) {
            if (mSignTaskList != null) {
                mSignTaskList.setVisibility(View.GONE);
            }
            return;
        } else {
            if (mSignTaskList != null) {
                mSignTaskList.setVisibility(View.VISIBLE);
            }
        }
        // Worked out once for the whole list and passed to every row, so each row knows whether
        // some task is already joined.
        boolean executing = checkedTasking(taskList);
        for (SigninTask signinTask : taskList) {
            SigninTaskLayout signinTaskLayout = new SigninTaskLayout(getContext());
            signinTaskLayout.setData(signinTask, executing, new SigninTaskLayout.OnSignTaskClickListenr() {
                @Override
                public void signTaskClick(SigninTask task) {
                    handleData(task);
                }
            });
            if (mSignTaskList != null) {
                mSignTaskList.addView(signinTaskLayout);
            }
        }
    }

    /**
     * Returns true at the first joined task and false if none is joined. When that first joined
     * task has reached its total count and has tips, a toast shows them. Later joined tasks are
     * not checked.
     */
    private boolean checkedTasking(ArrayList<SigninTask> taskList) {
        for (SigninTask task : taskList) {
            if (task.isJoined()) {
                if (task.getCurrentSigninCount() == task.getTotalSigninCount()) {
                    if (!TextUtils.isEmpty(task.getTips())) {
                        AppContext.showToast(task.getTips(), 0, 0, 17);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRecivedSigninStatus(SigninStatus data) {
        // Any result other than a confirmed sign-in, including a null response, shows the sign
        // button, so the user can still try to sign in.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (data != null) {
                if (data.is_signin) {
                    showSignStatus(true);
                } else {
                    showSignStatus(false);
                }
            } else {
                showSignStatus(false);
            }
        }
    }

    @Override
    public void checkSigninStatusFailed(ClubError e) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            showSignStatus(false);
        }
    }

    private void showSignStatus(boolean isSign) {
        // The signed state removes the click listener, so the finished button cannot send a second
        // sign-in request.
        if (isSign) {
            mTvUserSign.setText("已签到");
            mTvUserSign.setTextColor(getContext().getResources().getColor(R.color.gray));
            mTvUserSign.setBackgroundColor(getContext().getResources().getColor(R.color.signin_signed_bg_color));
            mTvUserSign.setOnClickListener(null);
        } else {
            mTvUserSign.setText("立即签到");
            mTvUserSign.setTextColor(getContext().getResources().getColor(R.color.signin_unsigned_tv_color));
            mTvUserSign.setBackgroundResource(R.drawable.sign_task_signbtn);
            mTvUserSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request sends a fresh unique key with the logged-in user's id; the
                    // result returns through showSigninSuccess or showSigninError.
                    signAction.signin(UniqueKeyUtils.getUniqueKey(), AppContext.getInstance().getLoginUid());
                    ClubMonitor.getMonitorInstance().eventAction("doSignPageSign", EventType.Click, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void showSigninError(ClubError e) {
        AppContext.showToast(e.getErrorMessage());
    }

    @Override
    public void showSigninSuccess(Signin signin) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The reward dialog is shown first. Then every section is reloaded, so the calendar mark,
        // coins, tasks and sign status match the new sign-in.
        new SignTaskDialog(getContext(), R.style.AwakenDialog, signin).show();
        sendRequest();
    }

    private void handleData(SigninTask signinTask) {
        if (signinTask != null) {
            // One challenge dialog is created lazily and reused, here and in onItemClick; an open
            // one is dismissed before it gets new data.
            if (taskDialog == null) {
                taskDialog = new SignChallengeDialog(getActivity(), R.style.AwakenDialog);
            }
            if (taskDialog.isShowing()) {
                taskDialog.dismiss();
            }
            taskDialog.setData(signinTask, new SignChallengeDialog.OnDialogConfirmClickListener() {
                @Override
                public void dialogConfirmClick(long taskId, int count) {
                    mJoinTaskPresenter.joinSigninTask(taskId, count);
                    ClubMonitor.getMonitorInstance().eventAction("doJoininSignTask", EventType.Click, true);
                    taskDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showJoinSignTaskStatus(JoinSigninTask result, int count) {
        if (result != null) {
            boolean joinStatus = result.isJoinStatus();
            String tips = result.getTips();
            // A failed join, or a null result, changes nothing on screen. A successful join with
            // empty tips formats the string resource with the chosen count.
            if (joinStatus) {
                AppContext.showToast(TextUtils.isEmpty(tips) ?
                        String.format(getContext().getResources().getString(R.string.signtask_start), count) : tips,
                        0, 0, 17);
                // Coins are taken from the join response, not queried again; only the calendar and
                // task list are re-requested.
                mTvUserMoney.setText(String.valueOf(result.getCoins()));
                mPresenter.signinCal(null, null, true);
                mSignTasksPresenter.querySigninTask(0);  //任务签到
            }
        }
    }

    @Override
    public void showWaitDailog() {
        // Bridges the contract's method name to the base fragment's wait dialog; every presenter
        // attached to this fragment shares this one dialog.
        showWaitDialog();
    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showError(ClubError error, int requestCode) {
        // One toast handler covers all presenters attached to this fragment; requestCode is
        // ignored.
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void showCoins(User user) {
        // Coins are set only when both the user and its data are present; otherwise the last value
        // stays on screen.
        if (user != null && user.getData() != null) {
            int coins = user.getData().getCoins();
            mTvUserMoney.setText(String.valueOf(coins));
        }
    }

    private void showMsgTips(String content, String msg) {
        // One tips dialog is created lazily and reused; an open one is dismissed before it is
        // shown with the new content.
        if (tipsDialog == null) {
            tipsDialog = new LiwuTipsDialog(getActivity(), R.style.AwakenDialog);
        }
        if (tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
        tipsDialog.show(content, msg);

    }

    private String getBonusContent(SiginNote siginNote) {
        // A day without a note gets generic award text; otherwise the text is the note's warranty
        // score followed by "天延保", such as "3天延保" for a score of 3.
        if (siginNote == null) {
            return "积分或延保奖励";
        }
        String awardType = siginNote.getYanbaoScore() + "天延保";
        return awardType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first note of the tapped day is used; days with no notes ignore the tap.
        ArrayList<SiginNote> siginNotis = calAdapterV3.getItem(position).getSiginNotis();
        if (siginNotis == null || siginNotis.isEmpty()) {
            return;
        }
        SiginNote siginNote = siginNotis.get(0);
        if (siginNote != null) {
            // Notes of type "8" open the shared challenge dialog with the note itself; every other
            // type shows its content and award text in the tips dialog.
            if ("8".equals(siginNote.getType())) {
                if (taskDialog == null) {
                    taskDialog = new SignChallengeDialog(getActivity(), R.style.AwakenDialog);
                }
                if (taskDialog.isShowing()) {
                    taskDialog.dismiss();
                }
                taskDialog.setData(siginNote);
            } else {
                showMsgTips(siginNote.getContent(), getBonusContent(siginNote));
            }
        }
    }

    @Override
    public void showSigninRecommendData(List<RecommendData> recommendDataList) {
        // The footer is added only when the adapter has none, so repeated refreshes after a
        // sign-in do not stack footers. An empty list hides the header and clears the grid.
        if (recommendDataList.size() > 0) {
            mListHead.setVisibility(View.VISIBLE);
            talentRecommendGoodsAdapter.setNewData(recommendDataList, "new");
            if (talentRecommendGoodsAdapter.getFootersCount() == 0) {
                talentRecommendGoodsAdapter.addFootView(RecyclerUtil.inflate(getActivity(), R.layout.recommend_load_bottom_layout));
            }
        } else {
            mListHead.setVisibility(View.GONE);
            talentRecommendGoodsAdapter.setNewData(new ArrayList<RecommendData>(), "");
        }
    }

    private void initPersonalRecyclerView() {
        // Creates the adapter that showSigninRecommendData fills, in a two-column grid with fixed
        // size and nested scrolling turned off.
        talentRecommendGoodsAdapter = new TalentRecommendGoodsAdapter(getContext(),false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        //decoration实现间隔
        recyclerView.addItemDecoration(new AiRecommendDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.space_8)));
        recyclerView.setAdapter(talentRecommendGoodsAdapter);
    }
}
