package com.lenovo.club.app.page.forum.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.forums.ForumContract;
import com.lenovo.club.app.core.forums.impl.ForumPresenterImpl;
import com.lenovo.club.app.page.forum.ForumInfoActivity;
import com.lenovo.club.app.page.forum.evententity.FollowStatu;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.Forums;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

/**
 * Full-screen popup that lists forum groups through a ForumView and acts as the view side of a
 * ForumContract presenter. Showing the popup asks the presenter for the logged-in user's forum
 * list if nothing is loaded yet. Presenter callbacks switch the EmptyLayout between its loading,
 * error and hidden states and hand the data to ForumView. While registered on EventBus,
 * FollowStatu events update the follow flags in the loaded list, then redraw and save it. release
 * unregisters and detaches the presenter; picking a forum opens ForumInfoActivity and closes the
 * popup unless another handler has been set.
 */
public class ForumPopWinsow extends PopupWindow implements ForumContract.View{

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.forumView)
    ForumView mForumView;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @BindView(R.id.flParent)
    FrameLayout mFlParent;
    private Context mContext;
    private View mInflate;
    /**
     * Created and attached to this view in initData and detached in release; the load requests and
     * saveNewCache go through it.
     */
    private ForumContract.Presenter<ForumContract.View> mForumPresenter;
    /**
     * Last list delivered by showForums; while it is null or empty, each show sends a new request.
     */
    private Forums mForums;

    public ForumPopWinsow(Context ctx) {
        super(ctx);
        this.mContext = ctx;
        initWindow();
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);        // 设置popup可获取焦点
        setOutsideTouchable(true);

        mInflate = LayoutInflater.from(mContext).inflate(R.layout.pop_forums_menu, null);
        setContentView(mInflate);

        ButterKnife.bind(this, mInflate);
        initView();
        initData();
        // Registering lets onEventMainThread receive FollowStatu events on the main thread, until
        // release.
        EventBus.getDefault().register(this);

    }

    private void initView() {
        mTitleBar.setLeftImageview(R.drawable.ic_club_arrow_left_gray_v2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTitleBar.setTitleText(R.string.lenovo_plate_title);
        // The layout starts out visible; its click listener below puts it back into the loading
        // state and repeats the request, which serves as the retry after an error.
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                sendRequest( true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Default handler; setOnItemSelected replaces it, and a caller that sets its own handler
        // loses both the activity launch and the automatic dismiss.
        mForumView.setOnItemSelected(new ForumView.OnItemSelected() {
            @Override

            public void onForumSelected(Forum forum) {
                ForumInfoActivity.instanceOpen(mContext, forum.getId(), forum.isFollow());
                dismiss();
            }
        });
    }

    private void initData() {
        mForumPresenter = new ForumPresenterImpl();
        mForumPresenter.attachViewWithContext( this, mContext);
    }

    /**
     * Ends the follow updates and the presenter's callbacks; the page that made the popup calls it
     * when it is destroyed.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        mForumPresenter.detachView();
    }

    private void sendRequest(boolean isice) {
        // The loading state is shown before the presenter is asked, so the user sees progress
        // until showForums or showError changes it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mForumPresenter.getForumsList_v2( AppContext.getInstance().getLoginUid());
    }

    @Override
    public void showForums(Forums forums) {
        mForums = forums;
        mForumView.setForumsData(mForums);
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    public void setOnItemSelected(ForumView.OnItemSelected selected){
        this.mForumView.setOnItemSelected(selected);
    }

    @Override
    public void showWaitDailog() {

        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void hideWaitDailog() {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showError(ClubError error, int type) {

        mErrorLayout.setErrorMessage(error.getErrorMessage());
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // On API 24 only, the height is set to the space below the anchor: the screen height minus
        // the anchor's bottom edge on screen. For example, a 1920-pixel screen with the anchor
        // ending at 300 gives a height of 1620.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        // A cached, non-empty list is shown again without a refresh; only a missing or empty list
        // triggers a load.
        if (mForums == null || mForums.getForums().size() == 0) {
            sendRequest(true);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        // Same load rule as showAsDropDown, without the height adjustment.
        if (mForums == null || mForums.getForums().size() == 0) {
            sendRequest(true);
        }

        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Checks the child forums of every group, so an id found in several groups is updated in each.
     * The view is redrawn and the cache rewritten only when something matched. Before a list has
     * loaded (or after its load failed) there is nothing to update.
     */
    public void onEventMainThread(FollowStatu statu){
        if (mForums == null) {
            return;
        }
        boolean isChange = false;
        for (Forum forums: mForums.getForums()){
            for (Forum forum: forums.getForums()){
                if (statu.getForumId()==forum.getId()){
                    forum.setFollow(statu.isFollowStatu());
                    isChange = true;
                }
            }
        }
        if (isChange){
            mForumView.setForumsData(mForums);
            mForumPresenter.saveNewCache(mForums);
        }
    }


}
