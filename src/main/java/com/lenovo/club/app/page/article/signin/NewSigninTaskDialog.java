/*
 * Shows sign-in tasks in a bottom-anchored dialog, with one RecyclerView for either the daily or
 * the student tab. The host fragment pushes data through setTaskList and setStudentTaskList,
 * before or after the dialog is shown. show(tag) records the tab, sets the title and rebuilds the
 * adapter list from the stored data, wrapping each entry as a SignTaskItem.Daily or
 * SignTaskItem.Student. Row taps return through adapterOnItemClick, which dispatches by item kind
 * to handlers that jump to URLs, launch a WeChat mini program or call back into
 * NewSignInCalFragment. Dismissing resets the fragment through setOptService.
 */
package com.lenovo.club.app.page.article.signin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.sign.SigninTaskFinishContract;
import com.lenovo.club.app.core.sign.impl.SigninTaskFinishImpl;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.general.signin.SigninBrowseTaskStatus;
import com.lenovo.club.general.signin.SigninTaskForStudent;
import com.lenovo.club.general.signin.SigninTaskV2;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class NewSigninTaskDialog extends Dialog implements View.OnClickListener {

    /**
     * Created by whichever of initView, setTaskList or setStudentTaskList runs first, so data can
     * arrive before onCreate has built the views.
     */
    private NewSignTaskAdapter newSignTaskAdapter;
    private RecyclerView mRecycle;
    private ViewGroup viewToast;
    private Context mContext;
    private SigninTaskV2 taskV2;
    /**
     * Never null: setStudentTaskList puts an empty list in place of null, so the loop in
     * refreshListByTab can always iterate it.
     */
    private List<SigninTaskForStudent.Item> studentTaskList = new ArrayList<>();
    private NewSignInCalFragment newSigninCalFragment;
    private ImageView mImgCloseDialog;
    private TextView mTvDialogTitle;

    public NewSigninTaskDialog(Context context, int themeResId, NewSignInCalFragment newSignInCalFragment) {
        super(context, themeResId);
        this.mContext = context;
        this.newSigninCalFragment = newSignInCalFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_new_sign_task);
        initView();
    }

    private void initView() {
        mTvDialogTitle = findViewById(R.id.tv_dialog_title);
        mRecycle = findViewById(R.id.recycle_task);
        mImgCloseDialog = findViewById(R.id.img_close_dialog);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter may already exist if a data setter ran before the first show.
        if (newSignTaskAdapter == null) {
            newSignTaskAdapter = new NewSignTaskAdapter(false, adapterOnItemClick);
        }
        mRecycle.setAdapter(newSignTaskAdapter);
        mImgCloseDialog.setOnClickListener(this);
        initRvHeight();
    }

    private void initRvHeight() {
        // The RecyclerView's existing layout params are changed in place to half the screen
        // height.
        int rvHeight = getPeekHeight();
        ViewGroup.LayoutParams rvParmas = mRecycle.getLayoutParams();
        rvParmas.height = rvHeight;
    }

    /**
     * Returns half the screen height. For a 2000-pixel screen, 2000 - 2000/2 gives 1000.
     */
    protected int getPeekHeight() {
        float halfHeight = TDevice.getScreenHeight(getContext());
        return (int) (halfHeight - (halfHeight / 2));
    }

    /**
     * After a configuration change, the adapter is attached again and the height is recalculated
     * from the new screen size. Before onCreate has created mRecycle, this does nothing.
     */
    public void onConfigurationChanged() {
        if (newSignTaskAdapter != null && mRecycle != null) {
            mRecycle.setAdapter(newSignTaskAdapter);
            initRvHeight();
        }
    }

    /**
     * show() must run first: it triggers onCreate, which creates mTvDialogTitle and the window
     * content that the following lines use.
     */
    public void show(String currentTabTag) {
        show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        viewToast = getWindow().getDecorView().findViewById(android.R.id.content);
        // The window is pinned to the bottom edge at full width, with its height wrapping the
        // content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        // Any tag other than "student" gets the daily title and the daily list. A null tag throws
        // here.
        String title=currentTabTag.equals("student")?"学生任务":"日常任务";
        mTvDialogTitle.setText(title);
       // Stored so the data setters refresh only while the tab they feed is the one on screen.
       this.currentTabTag=currentTabTag;
       refreshListByTab(currentTabTag);
    }

    /**
     * 根据选中的 tag 刷新 dialog 的列表数据
     */
    private void refreshListByTab(String currentTabTag) {
        if (newSignTaskAdapter == null) {
            return;
        }
        // Each branch builds a fresh list of SignTaskItem wrappers, so the adapter never holds the
        // dialog's own lists.
        if (currentTabTag.equals("student")) {
            List<SignTaskItem> signItemList = new ArrayList<>();
            for (SigninTaskForStudent.Item item : studentTaskList) {
                signItemList.add(new SignTaskItem.Student(item));
            }
            newSignTaskAdapter.refresh(signItemList);
        } else {
            // If the task object or its response list is null, an empty list is used instead.
            List<SigninTaskV2.TaskData> taskList = taskV2 == null || taskV2.getSignInTaskResponseList() == null
                    ? new ArrayList<>()
                    : taskV2.getSignInTaskResponseList();
            List<SignTaskItem> signItemList = new ArrayList<>();
            for (SigninTaskV2.TaskData taskData : taskList) {
                signItemList.add(new SignTaskItem.Daily(taskData));
            }
            newSignTaskAdapter.refresh(signItemList);
        }
    }

    /**
     * Receives the adapter's click callback with the item, its position and the clicked view,
     * unwraps the item by its kind and returns null for the Unit result.
     */
    private Function3<SignTaskItem, Integer, View, Unit> adapterOnItemClick = new Function3<SignTaskItem, Integer, View, Unit>() {
        @Override
        public Unit invoke(SignTaskItem signTaskItem, Integer integer, View view) {
            if (signTaskItem instanceof SignTaskItem.Daily) {
                onDailyItemClick(
                        ((SignTaskItem.Daily) signTaskItem).getData(), integer, view
                );
            } else if (signTaskItem instanceof SignTaskItem.Student) {
                onStudentItemClick(
                        ((SignTaskItem.Student) signTaskItem).getData(), integer, view
                );
            }
            return null;
        }
    };
    /**
     * Stays null until show(String) runs, so setTaskList and setStudentTaskList never refresh
     * before the first show.
     */
    private String currentTabTag;

    @Override
    public void onClick(View v) {
        // Only the close button dismisses, but every click handled here is reported to analytics.
        if (v.getId() == R.id.img_close_dialog) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (newSigninCalFragment != null) {
            // Passes nulls and 0 to the fragment, replacing what a type "5" task click last passed
            // in.
            newSigninCalFragment.setOptService(null, 0, null, null, null);
        }
    }

    /**
     * Dispatches on the task type string. "1" and "2" both jump to the task URL. "3" reports the
     * task code, then opens a mini program. "4" jumps to the native sign-in page. "5" hands the
     * task to the fragment. Any other type does nothing.
     */
    private void onDailyItemClick(SigninTaskV2.TaskData data, int position, View v) {
        if ("0".equals(data.getTaskType())) {
        } else if ("1".equals(data.getTaskType())) {
            Banner banner = new Banner();
            banner.setUrl(data.getUrl());
            ButtonHelper.doJump(mContext, v, banner, "");
        } else if ("2".equals(data.getTaskType())) {
            Banner banner = new Banner();
            banner.setUrl(data.getUrl());
            ButtonHelper.doJump(mContext, v, banner, "");
        } else if ("3".equals(data.getTaskType())) {
            // The finish query is sent only when the task has a code and the dialog has a window.
            // The attached view's callbacks do nothing with any outcome.
            if (!StringUtils.isEmpty(data.getCode())) {
                if (getWindow() != null) {
                    SigninTaskFinishContract.Presenter presenter = new SigninTaskFinishImpl();
                    presenter.attachView(new SigninTaskFinishContract.View() {
                        @Override
                        public void showWaitDailog() {

                        }

                        @Override
                        public void hideWaitDailog() {

                        }

                        @Override
                        public void showError(ClubError error, int state) {

                        }

                        @Override
                        public void showSigninFinishResule(SigninBrowseTaskStatus status) {

                        }
                    });
                    presenter.querySigninTaskFinish(data.getCode());
                }
            }

            // If the WeChat package is not installed, a toast is shown and the method stops.
            // Missing app ids stop it without a message.
            if (!TDevice.isPackageExist("com.tencent.mm")) {
                AppContext.showToast(R.string.tv_uninstall_wechat);
                return;
            }
            String originalAPPID = ThirdSDKHelper.Companion.getInstance().getWechatORIGINALAPPID();
            if (TextUtils.isEmpty(originalAPPID)) {
                return;
            }
            String appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
            if (TextUtils.isEmpty(appId)) {
                return;
            }
            // Any exception from the SDK call is caught and turned into a toast instead of failing
            // the click.
            try {
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = originalAPPID; // 填小程序原始id
                req.path = data.getUrl();   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
                wxapi.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
                AppContext.showToast("唤起小程序异常");
            }
        } else if ("4".equals(data.getTaskType())) {
            Banner banner = new Banner();
            banner.setUrl("lenovoclub://com.lenovo.app/dosignin");
            ButtonHelper.doJump(mContext, v, banner, "签到原生页面");
        } else if ("5".equals(data.getTaskType())) {
            // The fragment receives the code, the value 1, the clicked view, the URL and the
            // reward. dismiss() later replaces these with nulls.
            newSigninCalFragment.setOptService(data.getCode(), 1, v, data.getUrl(), data.getFinishReward());
        }
    }

    private void onStudentItemClick(SigninTaskForStudent.Item item, int position, View v) {
        // The finished field decides first: "2" ignores the tap and "1" claims the reward. Only
        // unfinished items go on to the type check, where type "11" opens the invite dialog and
        // everything else jumps to a URL.
        if ("2".equals(item.getFinished())) {
            return;
        }
        if ("1".equals(item.getFinished())) {
            //去领取奖励
            if (newSigninCalFragment != null) {
                newSigninCalFragment.receiveStudentTaskReward(item.getCode());
            }
        } else if ("11".equals(item.getType())) {
            //邀请新用户
            if (newSigninCalFragment != null) {
                newSigninCalFragment.showInviteCodeDialog();
            }
        } else {
            //去完成
            String selectedJumpUrl = null;
            // The app path is preferred. The wap path is used when the app path is null or empty,
            // and nothing happens if that is empty too.
            if (item.getAppButtonPath() != null && !item.getAppButtonPath().isEmpty()) {
                selectedJumpUrl = item.getAppButtonPath();
            } else {
                selectedJumpUrl = item.getWapButtonPath();
            }
            if (!StringUtils.isEmpty(selectedJumpUrl)) {
                Banner banner = new Banner();
                banner.setUrl(selectedJumpUrl);
                ButtonHelper.doJump(mContext, v, banner, "");
            }
        }
    }

    /**
     * The data is always stored. The list is rebuilt only while the dialog is showing and the tab
     * tag is exactly "daily".
     */
    public void setTaskList(SigninTaskV2 taskV2) {
        this.taskV2 = taskV2;
        if (newSignTaskAdapter == null) {
            newSignTaskAdapter = new NewSignTaskAdapter(false, adapterOnItemClick);
        }
        if (isShowing() && "daily".equals(currentTabTag)) {
            refreshListByTab("daily");
        }
    }

    public void setStudentTaskList(List<SigninTaskForStudent.Item> list) {
        // The student list is always stored. It is redrawn immediately only while the student tab
        // is showing.
        this.studentTaskList = list != null ? list : new ArrayList<>();
        if (newSignTaskAdapter == null) {
            newSignTaskAdapter = new NewSignTaskAdapter(false, adapterOnItemClick);
        }
        if (isShowing() && "student".equals(currentTabTag)) {
            refreshListByTab("student");
        }
    }
}
