/*
 * Shows a paged, pull-to-refresh list of recommendation articles below a banner header, under a
 * title bar whose text, colour, background and share data come from a config that arrives with the
 * banners. Three presenters feed it: article pages arrive in showWantoBuyArticles, the banners and
 * config in showWantoBuyTopBanner, like results in showLikeArticle, and failures in showError.
 * maxId and index form a paging cursor read from the last page received, and maxId equal to 0
 * marks a first-page request, which replaces the list instead of appending to it. A local
 * broadcast receiver, registered in onCreateView and unregistered in onDestroyView, reloads on a
 * user change and applies like updates sent from other screens.
 */
package com.lenovo.club.app.page.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.core.article.LikeArticleContract;
import com.lenovo.club.app.core.article.WantoBuyArticlesContract;
import com.lenovo.club.app.core.article.WantoBuyTopBannerContract;
import com.lenovo.club.app.core.article.impl.LikeArticlePresenterImpl;
import com.lenovo.club.app.core.article.impl.WantoBuyArticlesPresenterImpl;
import com.lenovo.club.app.core.article.impl.WantoBuyTopBannerPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.WantoBuyArticlesListAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.goods.model.ShareBean;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckShareSwitchHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.ShareWapDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.LikeArticle;
import com.lenovo.club.article.Product;
import com.lenovo.club.article.WantoBuyArticles;
import com.lenovo.club.article.WantoBuyConfig;
import com.lenovo.club.article.WantoBuyTopAll;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.share.ContentSwitch;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Implements the three presenter View contracts plus the refresh and adapter click callbacks, so
 * one instance receives every asynchronous result and every list interaction; its root view is
 * cached and reused when the fragment's view is recreated.
 */
public class WantoBuyArticlesListFragment extends BaseFragment implements WantoBuyArticlesContract.View,
        SwipeRefreshLayout.OnRefreshListener, WantoBuyTopBannerContract.View, LikeArticleContract.View, WantoBuyArticlesListAdapter.OnWantoBuyListClickListener {
    @BindView(R.id.swiperefresh_widget)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_posts_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.postlist_empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.wantobuy_article_title_bg)
    ImageView topTitleBg;
    @BindView(R.id.wantobuy_article_titlelayout)
    LinearLayout titleLayout;
    @BindView(R.id.wantobuy_article_back_img)
    ImageView topBackImg;
    @BindView(R.id.wantobuy_article_share_img)
    ImageView topShareImg;
    @BindView(R.id.wantobuy_article_title)
    TextView topTitle;
    /**
     * Header view set on the adapter in initView; it receives the banner list and the config's
     * background picture from showWantoBuyTopBanner.
     */
    private WantoBuyBannerView buyBannerView;
    private WantoBuyArticlesListAdapter mAdapter;
    private WantoBuyArticlesContract.Presenter mWantoBuyPresenter;
    private WantoBuyTopBannerContract.Presenter mWantoBuyTopPresenter;
    private LikeArticleContract.Presenter mLikePresenter;
    /**
     * Last page received; its maxId and index become the cursor for the next request, while null
     * or an empty article list sends the cursor back to 0.
     */
    private WantoBuyArticles mArticles;
    /**
     * Config from the latest banner response, read by goShare; onRefresh clears it, so a share
     * tapped before the next banner response uses the string-resource defaults.
     */
    private WantoBuyConfig wanybuyconfig;
    /**
     * Cursor sent with each article request. The response and error handlers test it for 0 to tell
     * a first page (replace the list, full-screen empty or error state) from a later page (append,
     * end or failed footer).
     */
    private long maxId = 0;
    private int index = 0;
    /**
     * Limits the fill check in isFillScreen to one action per call, even if the layout listener
     * fires again before it is removed.
     */
    private boolean isNeedFix = true;
    /**
     * Acts as an in-flight flag for article requests. It is set when a request is sent and cleared
     * when a response reaches showWantoBuyArticles or an article error (111) reaches showError. Load-more and
     * refresh do not send a new article request while it is set.
     */
    private boolean isRefresh = false;
    private View rootView;
    /**
     * rootView is kept across view re-creation. initView runs only when the layout was freshly
     * inflated, so presenters, listeners and the initial requests are not set up twice.
     */
    private boolean isNewInflate = false;
    /**
     * Replaced by a new dialog on each share tap; onPause forwards only to the current one.
     */
    private ShareWapDialog mShareDialog;

    private Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reapplies the transparent status bar and fits the title layout below it each time the
     * fragment resumes; onHiddenChanged does the same when the fragment is shown again after being
     * hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), true, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), true, false);
            StatusBarUtil.fitView(getActivity(), titleLayout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates the layout only on the first call; later calls return the cached view, so the list,
     * adapter and header built in initView stay in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isNewInflate = false;
        if (rootView == null) {
            rootView = inflater.inflate(this.getLayoutId(), null);
            isNewInflate = true;
        }

        // A cached view can still be attached to its previous container, and a view that has a
        // parent cannot be added to another, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // The receiver is registered on every view creation and unregistered in onDestroyView, so
        // registrations stay paired across view re-creation.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        filter.addAction("INTENT_ACTION_LIKE_ARTICLE");  //刷新点赞状态
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding is redone on every view creation because onDestroyView unbinds; with the reused
        // root view the bound fields point at the same views as before.
        unbinder = ButterKnife.bind(this, view);
        // On a reused view only the presenters are reattached, since onDestroyView detached them;
        // running initView again would build a new adapter and send the first requests a second
        // time.
        if (isNewInflate) {
            initView(view);
        } else {
            ((WantoBuyArticlesPresenterImpl) mWantoBuyPresenter).attachViewWithContext(this, getContext());
            ((WantoBuyTopBannerPresenterImpl) mWantoBuyTopPresenter).attachViewWithContext(this, getContext());
            ((LikeArticlePresenterImpl) mLikePresenter).attachViewWithContext(this, getContext());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wantobuy_layout;
    }

    @Override
    public void initView(final View view) {
        super.initView(view);
        // Assumes the host is a SimpleBackActivity and hides its title bar, since this layout
        // carries its own title row with back and share buttons.
        SimpleBackActivity activity = (SimpleBackActivity) getActivity();
        if (activity!=null)
        activity.getTitleBar().setVisibility(View.GONE);

        // Each presenter is created only if absent and is attached with this fragment as its view
        // and the current context.
        if (mWantoBuyPresenter == null) {
            mWantoBuyPresenter = new WantoBuyArticlesPresenterImpl();
            ((WantoBuyArticlesPresenterImpl) mWantoBuyPresenter).attachViewWithContext(this, getContext());
        }
        if (mWantoBuyTopPresenter == null) {
            mWantoBuyTopPresenter = new WantoBuyTopBannerPresenterImpl();
            ((WantoBuyTopBannerPresenterImpl) mWantoBuyTopPresenter).attachViewWithContext(this, getContext());
        }

        if (mLikePresenter == null) {
            mLikePresenter = new LikeArticlePresenterImpl();
            ((LikeArticlePresenterImpl) mLikePresenter).attachViewWithContext(this, getContext());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new WantoBuyArticlesListAdapter(getActivity());
        mAdapter.setLoadingView(R.layout.load_loading_layout);
        // Load-more from the adapter asks for the next page with the current cursor unless an
        // article request is still pending; false keeps the swipe spinner hidden for footer-driven
        // loads.
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                if (!isRefresh) {
                    sendRequestArticleData(false);
                }
            }
        });
        mAdapter.setOnWantoBuyListClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        buyBannerView = new WantoBuyBannerView(getActivity());
        mAdapter.setHeaderView(buyBannerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The first article page and the banners are requested together; the empty layout shows
        // its loading state until a response or error replaces it.
        sendRequestArticleData(true);
        sendRequestBanners(false);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        topBackImg.setOnClickListener(this);
        topShareImg.setOnClickListener(this);
        titleLayout.setClickable(true);

        // Touches on the title bar go to mGesture, so a double tap there scrolls the list back to
        // the top.
        titleLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                Logger.debug(TAG, "onTouch==>");
                return mGesture.onTouchEvent(ev);
            }
        });

        // Tapping the empty or error layout shows loading again and runs the same path as a
        // pull-to-refresh.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                onRefresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    ;
    /**
     * Detects a double tap on the title layout and smoothly scrolls the list to position 0, where
     * the banner header sits; returning true consumes the gesture.
     */
    private GestureDetector mGesture = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        // 双击的第二下Touch down时被触发
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Logger.debug(TAG, "onDoubleTap==>");
            //recyclerView滚动到顶部
            mRecyclerView.smoothScrollToPosition(0);
            return true;
        }
    });

    /**
     * Forwards the pause to the most recent share dialog, if one was ever opened.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mShareDialog != null) {
            mShareDialog.onPause();
        }
    }

    /**
     * Sets the in-flight flag, derives the cursor from the last page and asks for 20 articles. For
     * example, with no page held the call is getWantoBuyArticles(0, 20, 0); after a page whose
     * maxId is 500 and index is 20 it is getWantoBuyArticles(500, 20, 20). The argument only
     * decides whether the swipe spinner is shown.
     */
    private void sendRequestArticleData(boolean isSendCheckLoginInfo) {
        isRefresh = true;
        if (mArticles == null || mArticles.getArticles() == null || mArticles.getArticles().size() == 0) {
            maxId = 0;
            index = 0;
        } else {
            maxId = mArticles.getMaxId();
            index = mArticles.getIndex();
        }
        if (mWantoBuyPresenter != null) {
            mAdapter.showLikeArticle(null);
            mWantoBuyPresenter.getWantoBuyArticles(maxId, 20, index);  //一页显示的条数
            if (isSendCheckLoginInfo) {
                setSwipeRefreshLoadingState();
            }
        }
    }

    /**
     * Requests the banner list and page config, which arrive in showWantoBuyTopBanner; it does not
     * touch isRefresh, so banners can reload while an article request is pending.
     */
    private void sendRequestBanners(boolean isSendCheckLoginInfo) {
        if (mWantoBuyTopPresenter != null) {
            mWantoBuyTopPresenter.getWantoBuyTopBanner();
        }
    }

    /**
     * Both spinner helpers check for null because they can run after onDestroyView, when
     * ButterKnife's unbind has cleared the bound fields.
     */
    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Detaches all three presenters and unregisters the receiver, pairing the attach in initView
     * or onViewCreated and the registration in onCreateView; the presenter objects stay in their
     * fields so a recreated view can reattach them.
     */
    @Override
    public void onDestroyView() {
        if (mWantoBuyPresenter != null) {
            mWantoBuyPresenter.detachView();
        }
        if (mWantoBuyTopPresenter != null) {
            mWantoBuyTopPresenter.detachView();
        }
        if (mLikePresenter != null) {
            mLikePresenter.detachView();
        }
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Clears the held config. If no article request is in flight, it also clears the cursor and
     * requests page one. Banners are always requested.
     */
    @Override
    public void onRefresh() {
        wanybuyconfig = null;
        if (!isRefresh) {
            // Clearing mArticles makes sendRequestArticleData start again from cursor 0, and the
            // response handler then replaces the list instead of appending.
            mArticles = null;
            maxId = 0;
            sendRequestArticleData(true);
        }
        sendRequestBanners(true);
    }

    @Override
    public void onClick(View v) {
        // A null view is still passed to the tracking helper before returning, as every other path
        // does at the end.
        if (v == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.wantobuy_article_back_img) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        } else if (id == R.id.wantobuy_article_share_img) {
            goShare();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds share data from the config, falling back field by field: title and message use string
     * resources, the URL uses a fixed page, and the picture stays null. The dialog is shown only
     * inside the switch callback, after the poster and command flags are set, while the analytics
     * events are sent right away on the tap.
     */
    private void goShare() {
        mShareDialog = new ShareWapDialog(getActivity());
        mShareDialog.setCancelable(true);
        mShareDialog.setCanceledOnTouchOutside(true);
        String sharetitle = "";
        String sharemsg = "";
        String sharepic = null;
        String shareurl = "";
        if (wanybuyconfig != null && !TextUtils.isEmpty(wanybuyconfig.getSharetitle())) {
            sharetitle = wanybuyconfig.getSharetitle();
        } else {
            sharetitle = getContext().getResources().getString(R.string.tv_wantobuy_share_title);
        }
        if (wanybuyconfig != null && !TextUtils.isEmpty(wanybuyconfig.getSharemessage())) {
            sharemsg = wanybuyconfig.getSharemessage();
        } else {
            sharemsg = getContext().getResources().getString(R.string.tv_wantobuy_share_content);
        }
        if (wanybuyconfig != null && !TextUtils.isEmpty(wanybuyconfig.getSharepic())) {
            sharepic = wanybuyconfig.getSharepic();
        }
        if (wanybuyconfig != null && !TextUtils.isEmpty(wanybuyconfig.getShareurl())) {
            shareurl = wanybuyconfig.getShareurl();
        } else {
            shareurl = "https://mclub.example/wantbuy.html";
        }
        final ShareBean shareBean = new ShareBean();
        shareBean.setTitle(sharetitle);
        shareBean.setMiaoshu(sharemsg);
        shareBean.setPicpath(sharepic);
        shareBean.setUrl(shareurl);
        shareBean.setGetSiteSpreadSharing(true);
        shareBean.setShareType("7");
        shareBean.setShareSource("10001");
        // 读取分享的配置开关
        new CheckShareSwitchHelper().checkoutSwitch(
                new CheckShareSwitchHelper.Callback() {
                    @Override
                    public void onCheckoutSwitch(ContentSwitch contentSwitch) {
                        // The callback reads mShareDialog at call time, so it uses whichever
                        // dialog is current when the switch result arrives.
                        Logger.debug(TAG, "checkout---> " + contentSwitch.toString());
                        shareBean.setSupportPlaybill(contentSwitch.isPostter());
                        shareBean.setSupportCommand(contentSwitch.isPw());
                        mShareDialog.setShareInfo(shareBean, false);
                        mShareDialog.show();
                    }
                }, shareurl, "7");
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        map.put("page_name", PropertyID.VALUE_PAGE_NAME.好物种草.name());
        map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.好物种草.name());
        map.put("share_detail", sharetitle);
        map.put("share_id", shareurl);
        ShenCeHelper.track("ShareClick", map);
        ClubMonitor.getMonitorInstance().eventAction("clickWantobuyTopShare", EventType.Click);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * Ignores results once the activity is finishing. With maxId 0 the page replaces the list,
     * otherwise it is appended; an empty first page shows the clickable no-data state and an empty
     * later page shows the end footer.
     */
    @Override
    public void showWantoBuyArticles(WantoBuyArticles Articles) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        isRefresh = false;
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (Articles != null) {
            mArticles = Articles;
            List<Article> entitys = Articles.getArticles();
            // maxId still holds the cursor of the request being answered, because it was set in
            // sendRequestArticleData and onRefresh only resets it when no request is pending.
            if (maxId == 0) {
                mAdapter.setNewData(entitys);
            } else {
                mAdapter.addNewData(entitys);
            }
            mAdapter.finishLoadingMore();
            if (entitys == null || entitys.size() == 0) {
                if (maxId == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                } else {
                    // 设置“加载完毕”视图
                    mAdapter.setLoadEndView(R.layout.load_bottom_layout);
                }
            } else {
                // A non-empty page restores the loading footer, which an earlier end or failed
                // footer may have replaced.
                mAdapter.setLoadingView(R.layout.load_loading_layout);
                // On a first page with fewer than 20 items, isFillScreen checks after layout
                // whether the items leave room on screen and, if so, requests the next page.
                if (maxId == 0 && entitys.size() < 20) {
                    isFillScreen();
                }
            }
            setSwipeRefreshLoadedState();
        }
    }


    /**
     * Stores the config for goShare, hands the banners and config to the header view, and sets the
     * title text, its colour and the title background image.
     */
    @Override
    public void showWantoBuyTopBanner(WantoBuyTopAll WantoBuyTopAll) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (WantoBuyTopAll != null) {
            wanybuyconfig = WantoBuyTopAll.getWanybuyconfig();
            List<IdxBanner> idxBanners = WantoBuyTopAll.getWanybuybanner();
            buyBannerView.setIdxBanners(idxBanners);
            buyBannerView.setBackgroundPic(wanybuyconfig);
            if (wanybuyconfig != null) {
                String title = wanybuyconfig.getTitle();
                String titlecolor = wanybuyconfig.getTitlecolor();
                String titlebg = wanybuyconfig.getTitlebg();
                if (!TextUtils.isEmpty(title)) {
                    topTitle.setText(title);
                    // Color.parseColor throws IllegalArgumentException on input it cannot parse,
                    // so the string is checked before the colour is applied.
                    if (StringUtils.isColorStr(titlecolor)){
                        topTitle.setTextColor(Color.parseColor(titlecolor));
                    }
                }
                // Runs whenever a config exists, even if the title is empty; the colour resource
                // is passed as the image loader's default.
                ImageLoaderUtils.displayLocalImage(titlebg,topTitleBg,R.color.color_home_top_nav_slide_default);
            }
        }
    }

    /**
     * Every error hides the like overlay and the empty layout, shows the message and stops the
     * spinner. Only code 111 clears isRefresh and picks an error view: the full-screen network
     * error when the failed request was page one (maxId 0), otherwise the adapter's failed footer.
     */
    @Override
    public void showError(ClubError error, int code) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        AppContext.showToast("" + error.getErrorMessage());
        if (code == 111) {
            isRefresh = false;
            if (maxId == 0) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                mAdapter.setLoadFailedView(R.layout.load_failed_layout);
            }
        }
        setSwipeRefreshLoadedState();
    }

    /**
     * Hides the overlay shown by goLickArticle. For a non-null result it updates the matching item
     * through the adapter, shows a success toast and sends a local notice broadcast with
     * noticeType and pointType extras.
     */
    @Override
    public void showLikeArticle(LikeArticle article) {
        loadingLayout.setVisibility(View.GONE);
        if (article != null) {
            Article mArticle = article.getArticle();
            if (mArticle != null) {
                mAdapter.showLikeArticle(mArticle);
            }
            if (getContext() != null) {
                AppContext.showToast(getContext().getResources().getString(R.string.tv_detailed_dialog_praise_success), 0, 0, Gravity.CENTER | Gravity.CENTER);
                Intent intent = new Intent("NOTICE_ACTION_DIALOG_SIMPLE");
                intent.setPackage("com.lenovo.club.app");
                intent.putExtra("noticeType", String.valueOf(4));
                intent.putExtra("pointType", "社区-" + "好物种草列表");
                LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
            }
        }
    }

    /**
     * A user change runs the full refresh; a like broadcast carries the updated article as a
     * serializable extra, which is applied to the list only when the adapter exists.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if ("com.lenovo.club.action.USER_CHANGE".equals(action)) {
                onRefresh();
            } else if ("INTENT_ACTION_LIKE_ARTICLE".equals(action)) {//刷新点赞
                if (mAdapter != null) {
                    Article mArticle = (Article) intent.getSerializableExtra("article");
                    if (mArticle != null) {
                        mAdapter.showLikeArticle(mArticle);
                    }
                }
            }
        }
    };

    //判断是否填充满屏幕
    private void isFillScreen() {
        // Each call re-arms the flag and adds a listener that removes itself after its check, so
        // the check runs against the layout produced by the new data.
        isNeedFix = true;
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isNeedFix) {
                    if (mRecyclerView == null) {
                        return;
                    }
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    // For example, with 5 adapter items and findLastCompletelyVisibleItemPosition
                    // returning 4, every item is fully visible, so the list does not fill the
                    // screen and the next page is requested with the spinner shown.
                    if (mAdapter != null && lastVisibleItem >= mAdapter.getItemCount() - 1) {
                        // 未填充满屏幕，加载下一条
                        if (!isRefresh) {
                            sendRequestArticleData(true);
                        }
                    }
                    isNeedFix = false;
                }
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Opens the article, then sends an analytics event with page and area names, related product
     * ids and names, author fields when present, counts, position and ids; last it sends a monitor
     * event whose sort comes from the article and whose type is SEED or ARTICLE by isSeed.
     */
    @Override
    public void goArticleDetail(Article mArticle, int position) {
        UIHelper.showPostDetail(getContext(), mArticle);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_name", PropertyID.VALUE_PAGE_NAME.好物种草.name()); // 页面名称
        map.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name()); // 区域名称
        List<Product> products = mArticle.getWantoBuyProductList();
        // With no products, empty lists are still put under both keys, so every event carries the
        // same fields.
        if (products != null && products.size() > 0) {
            int prodSize = products.size();
            String[] goodsId = new String[prodSize];
            String[] goodsName = new String[prodSize];
            Product product;
            // The two arrays are filled in step, so each product's id and name share the same
            // index.
            for (int i = 0; i < prodSize; i++) {
                product = products.get(i);

                goodsId[i] = String.valueOf(product.getId());
                goodsName[i] = product.getSubject();
            }
            map.put("related_goods_id",Arrays.asList(goodsId));//'关联商品ID',
            map.put("related_goods_name",Arrays.asList(goodsName));//'关联商品名称',
        }else {
            map.put("related_goods_id",new ArrayList<String>());//'关联商品ID',
            map.put("related_goods_name", new ArrayList<String>());//'关联商品名称',
        }
        User user = mArticle.getUser();
        if (user!=null){
            map.put("send_person", user.getNickname()); // 发送人',
            map.put("send_person_level", user.getGroup()); // 发送人等级
        }
        map.put("view_number", mArticle.getReadCount()); // 浏览量'
        map.put("like_number", mArticle.getLikeCount()); // 点赞数'
        map.put("comment_number", mArticle.getRelyCount()); // 评论数'
        map.put("click_position", String.valueOf(position)); // 点击位置
        map.put("content_id", String.valueOf(mArticle.getId())); // 内容ID
        map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.种草.name()); // 内容类型
        map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        ShenCeHelper.track("SQContentClick", map);
        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SEED_FLOOR,
                String.valueOf(mArticle.getSort()),
                String.valueOf(position),
                new MultiInfoHelper.MultiDesc(mArticle.isSeed() ? MultiInfoHelper.EVENT_TYPE.SEED : MultiInfoHelper.EVENT_TYPE.ARTICLE, String.valueOf(mArticle.getId())));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
    }


    /**
     * Opens the product's mall page and reports a monitor event with the product converted to mall
     * data; the sort slot is always 0 here, unlike article clicks, which send the article's sort.
     */
    @Override
    public void goProductDetail(Product product, int position) {
        if (product == null) {
            return;
        }
        UIHelper.openMallWeb(getContext(), product.getWantoBuyBaseUrl());
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(product.getWantoBuyBaseUrl()).fullMallData(MallMode.transformData(product)).create();
        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SEED_FLOOR,
                String.valueOf(0),
                String.valueOf(position),
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
    }

    /**
     * When not logged in, a local broadcast asks for login with this page as the source and no
     * like is sent. Otherwise the overlay stays visible until showLikeArticle or showError hides
     * it.
     */
    @Override
    public void goLickArticle(long postId) {
        if (!LoginUtils.isLogined(getContext())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.好物种草.name());
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        if (mLikePresenter != null) {
            mLikePresenter.likeArticle(postId);
        }
        ClubMonitor.getMonitorInstance().eventAction("clickWantobuyListLike", EventType.Click);
    }
}
