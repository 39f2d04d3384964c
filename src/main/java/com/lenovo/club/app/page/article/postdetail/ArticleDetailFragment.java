/*
 * Runs the post detail screen. The article and its reply pages sit in a vertical SuperViewPager
 * whose DetailFragmentAdapter reports back through the FlipPagerListener and OnResponseListener
 * callbacks, and clicks on the toolbar and bottom bar turn into praise, reward, reply, favorite
 * and delete actions. initData builds the adapter onto the viewPager that initView looks up, so
 * initView has to run first. viewPager's position, pageNum and the tvPage label share state, and
 * each paging callback updates the label to match the new page. Rewards pass from SelectGiftDialog
 * to onRewardClick, which stores the chosen gift, then to RewardDialog, whose result callbacks
 * reuse that stored choice.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.core.article.LikeArticleContract;
import com.lenovo.club.app.core.article.impl.DetailActionImpl;
import com.lenovo.club.app.core.article.impl.LikeArticlePresenterImpl;
import com.lenovo.club.app.page.DialogLotteryHelper;
import com.lenovo.club.app.page.article.postdetail.adapter.DetailFragmentAdapter;
import com.lenovo.club.app.page.article.postdetail.helper.FlipPagerListener;
import com.lenovo.club.app.page.article.postdetail.helper.OnResponseListener;
import com.lenovo.club.app.page.article.postdetail.helper.SuperViewPager;
import com.lenovo.club.app.page.article.postdetail.helper.Transformer;
import com.lenovo.club.app.page.publish.AddPostActivity;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckMobileHelper;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.dialog.PickerDialog;
import com.lenovo.club.app.widget.dialog.PraiseDialog;
import com.lenovo.club.app.widget.dialog.RewardDialog;
import com.lenovo.club.app.widget.dialog.SelectGiftDialog;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.LikeArticle;
import com.lenovo.club.article.Product;
import com.lenovo.club.favorite.Favorite;
import com.lenovo.club.gift.CostGift;
import com.lenovo.club.gift.PresenterUsers;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 帖子详情页面
 *
 */
public class ArticleDetailFragment extends AbsDetailFragment implements FlipPagerListener, OnResponseListener,
        PickerDialog.OnWheelViewClick, SelectGiftDialog.OnRewardListener, PraiseDialog.OnPraiseListener, RewardDialog.OnRewardListener {
    /**
     * Bottom-bar and pager views looked up in initView; the click listeners set there route to
     * onClick.
     */
    protected TextView tvReply;
    protected TextView tvPage;
    protected ImageView ivReward;
    protected ImageView ivPraise;
    protected SuperViewPager viewPager;
    protected DetailFragmentAdapter mAdapter;

    /**
     * Total number of vertical pages, set in onInitVerticalPage and never left below 1 there; a
     * value of 1 or less disables the page picker.
     */
    protected int pageNum;

    /**
     * Favorite state read from mArticle when a favorite request starts; the success handlers flip
     * this captured value rather than re-reading the article.
     */
    protected boolean isFavorited;

    /**
     * Created lazily on the first reward click and reused afterward, so it keeps the article it
     * was given at creation.
     */
    private SelectGiftDialog mGiftDialog;
    private LikeArticleContract.Presenter mPresenter;

    /**
     * The last gift choice from onRewardClick, kept so the later RewardDialog callbacks can
     * refresh the gift dialog with the same values; mCostType starts at -1 until a reward is
     * chosen.
     */
    private CostGift mCostGift;
    private int mGiftNum;
    private int mCostType = -1;
    /**
     * Passed to the adapter as its opening mode; derived from the launching intent's display type
     * in initPageViewAdapter.
     */
    private int handleOpt;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_article_detail;
    }

    /**
     * Listens on the local broadcast bus for the reply-lottery action; registered from initData
     * and unregistered in onDestroy.
     */
    private void registerBrodcastReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("REPLY_LOTTERY_SHOW");
        filter.addCategory("android.intent.category.DEFAULT");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    /**
     * On the reply-lottery action it opens the lottery dialog on the host activity; other actions
     * are ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Analytics hook called before any handling so every delivered broadcast is recorded.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals("REPLY_LOTTERY_SHOW")) {
                new DialogLotteryHelper(getActivity()).isShowDialog(2);
            }
        }
    };

    @Override
    public void initView(View view) {
        super.initView(view);
        tvReply = view.findViewById(R.id.tv_reply);
        tvPage = view.findViewById(R.id.tv_page);
        ivReward = view.findViewById(R.id.iv_reward);
        ivPraise = view.findViewById(R.id.iv_praise);
        viewPager = view.findViewById(R.id.vertical_viewpager);
        // The custom Transformer gives the pager its page-turn animation; true draws pages in
        // reverse order.
        viewPager.setPageTransformer(true, new Transformer());

        ivReward.setOnClickListener(this);
        ivPraise.setOnClickListener(this);
        tvReply.setOnClickListener(this);
        tvPage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Registration happens before the adapter is built, so a lottery broadcast sent while
        // pages load is still caught.
        registerBrodcastReciver();
        initPageViewAdapter();
        mPresenter = new LikeArticlePresenterImpl();
        // Anonymous view for the like presenter: a successful like and the error case below both
        // end in onPraiseClickOk, which updates the praise button.
        mPresenter.attachView(new LikeArticleContract.View() {
            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {
                mPresenter.detachView();
            }

            @Override
            public void showError(ClubError error, int requestCode) {
                AppContext.showToastShort(error.getErrorMessage());
                // When the server error code equals the string "20453", the toast is still shown
                // and the UI is then set to the praised state through onPraiseClickOk(null).
                if ("20453".equals(error.getErrorCode())) {
                    //点赞
                    onPraiseClickOk(null);
                }
            }

            @Override
            public void showLikeArticle(LikeArticle likeArticle) {
                onPraiseClickOk(likeArticle);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check on mReceiver stops a second unregister, since the field is cleared right
        // after.
        if (getContext() != null && mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops presenter callbacks from reaching views that no longer exist.
        if (mPresenter != null) mPresenter.detachView();
    }

    /**
     * Reads the display type from the host activity's intent, which defaults to 0. Type 0 gives
     * handleOpt 1, type 3 gives handleOpt 0, and any other value leaves handleOpt at its current
     * value (0 unless already changed). This fragment is passed as both the flip listener and the
     * response listener.
     */
    private void initPageViewAdapter() {
        int displayType = getActivity().getIntent().getIntExtra("BUNDLE_KEY_DISPLAY_TYPE", 0);
        switch (displayType) {
            case 0:
                handleOpt = 1;
                break;
            case 3:
                handleOpt = 0;
                break;
        }
        mAdapter = new DetailFragmentAdapter
                .Holder(getChildFragmentManager())
                .init(handleOpt, mArticle, this, this)
                .set();
        viewPager.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_praise:
                onPraise();
                break;
            case R.id.iv_reward:
                onReward();
                break;
            case R.id.tv_reply:
                replyArticle();
                break;
            case R.id.tv_page:
                // With only one page the picker is pointless, so the click is tracked and the
                // method returns early; this path skips the tracking call at the end.
                if (pageNum <= 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                PickerDialog mPickerDialog = new PickerDialog(getActivity(), getPickerBundle());
                mPickerDialog.setOnWheelViewClick(this);
                mPickerDialog.setCanceledOnTouchOutside(true);
                mPickerDialog.show();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Gives the picker the page count and the zero-based current item; for example, 5 pages while
     * viewing the third page yields DATA_KEY 5 and CURRENT_KEY 2.
     */
    private Bundle getPickerBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_KEY", pageNum);
        bundle.putInt("CURRENT_KEY", viewPager.getCurrentItem());
        return bundle;
    }

    /**
     * A logged-out user gets a local login broadcast tagged with this page's type and name, and
     * nothing else happens. Otherwise the reply box opens only after CheckMobileHelper reports a
     * positive verification.
     */
    protected void replyArticle() {
        if (!LoginUtils.isLogined(getActivity())){
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE",PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE",PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
            return;
        }

        new CheckMobileHelper(getActivity()).checkMobile(new CheckMobileHelper.Callback() {
            @Override
            public void onVerifyResult(boolean result) {
                if (result) {
                    replyFragment.replyAuthor(getChildFragmentManager());
                }
            }
        });
    }


    private void startAddPostActivity() {
        Intent intent = new Intent(getActivity(), AddPostActivity.class);
        intent.putExtra("BUNDLE_KEY_ARGS", getBundle());
        getActivity().startActivity(intent);
    }

    /**
     * Packs the current article as a Serializable extra under AddPostActivity's object key.
     */
    protected Bundle getBundle() {
        Bundle args = new Bundle();
        args.putSerializable(AddPostActivity.PARAMS_KEY_OBJECT, mArticle);
        return args;
    }

    /**
     * Does nothing without an article, and stops with a toast when there is no network or a login
     * broadcast when logged out. Otherwise it snapshots the current favorite state into
     * isFavorited, sends the opposite request, and records the matching analytics event at once,
     * before the server replies.
     */
    @Override
    public void handleFavoriteOrNot() {
        if (mArticle == null) return;
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return;
        }
        //未登录
        if (!LoginUtils.isLogined(getActivity())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
            return;
        }

        isFavorited = getFavoriteState();
        if (isFavorited) {
            delFavorite(mArticle.getId());
            onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.取消收藏.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
        } else {
            addFavorite(mArticle.getId());
            onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.收藏.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
        }
    }

    /**
     * Writes the new state back into mArticle so the next getFavoriteState call sees it, then
     * broadcasts a refresh so favorite lists in the app can reload.
     */
    protected void updateFavoriteChanged(boolean isFavorited) {
        mArticle.setFavorite(isFavorited);
        Intent favoriteIntent = new Intent("INTENT_ACTION_REFRESH_FACORITE");
        favoriteIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(favoriteIntent);
    }

    protected boolean getFavoriteState() {
        return mArticle.isFavorite();
    }

    /**
     * Each call creates a fresh DetailActionImpl; the result goes to addFavoriteSuccess or
     * addFavoriteFailed.
     */
    protected void addFavorite(long id) {
        DetailActionImpl detailActionImpl = new DetailActionImpl(getActivity());
        detailActionImpl.addFavorite(id, new ActionCallbackListner<Favorite>() {

            @Override
            public void onSuccess(Favorite favorite, int id) {
                addFavoriteSuccess(favorite);
            }

            @Override
            public void onFailure(ClubError error) {
                addFavoriteFailed(error);
            }
        });
    }

    protected void delFavorite(long id) {
        DetailActionImpl detailActionImpl = new DetailActionImpl(getActivity());
        detailActionImpl.delFavorite(id, new ActionCallbackListner<Boolean>() {
            @Override
            public void onSuccess(Boolean result, int id) {
                delFavoriteSuccess(result);
            }

            @Override
            public void onFailure(ClubError errorMessage){
                delFavoriteFailed(errorMessage);
            }
        });
    }

    /**
     * Returns if the fragment has lost its activity, because showing the toast needs getResources.
     * A null result changes nothing. Otherwise the state becomes the opposite of the isFavorited
     * snapshot: a snapshot of false gives true in the toolbar and in mArticle.
     */
    protected void addFavoriteSuccess(Favorite result) {
        if (getActivity() == null) {
            return;
        }
        if (result != null) {
            boolean favorited = !isFavorited;
            showFavorite(favorited);
            updateFavoriteChanged(favorited);
            AppContext.showToast(getResources().getString(R.string.tips_add_favorite_success));
        }
    }

    protected void addFavoriteFailed(ClubError error) {
        AppContext.showToast(error.getErrorMessage());
    }

    /**
     * Same flow as addFavoriteSuccess, but only a non-null true result toggles the state; false or
     * null leaves the UI as it was.
     */
    protected void delFavoriteSuccess(Boolean result) {
        if (getActivity() == null) {
            return;
        }
        if (result != null && result) {
            boolean favorited = !isFavorited;
            showFavorite(favorited);
            updateFavoriteChanged(favorited);
            AppContext.showToast(getResources().getString(R.string.tips_destroy_favorite_success));
        }
    }

    protected void delFavoriteFailed(ClubError error) {
        AppContext.showToast(error.getErrorMessage());
    }

    /**
     * Asks for confirmation first; the delete request runs only if the user presses the dialog's
     * positive button.
     */
    @Override
    public void deletePost() {
        DialogHelp.getConfirmDialog(getActivity(), "确认删除该帖?",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        execDeleteArticle();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    /**
     * Shows a wait dialog and hides it on every outcome. On a true result it broadcasts the
     * deletion before finishing the activity, because sendDeleteMsg needs getActivity to reach the
     * broadcast manager.
     */
    private void execDeleteArticle() {
        showWaitDialog();
        DetailActionImpl btopicActionImpl = new DetailActionImpl(getActivity());
        btopicActionImpl.delArticle(new ActionCallbackListner<Boolean>() {
            @Override
            public void onSuccess(Boolean result, int id) {
                hideWaitDialog();
                if (result) {
                    AppContext.showToast(getResources().getString(R.string.delete_ok));
                    sendDeleteMsg();
                    getActivity().finish();
                } else {
                    AppContext.showToast("删除帖子失败");
                }
            }

            @Override
            public void onFailure(ClubError errorMessage){
                hideWaitDialog();
                AppContext.showToast("删除失败," + errorMessage.getErrorMessage());
            }

        }, mArticle.getId());
    }

    /**
     * Carries the deleted article id as a long extra under the same key as the action name,
     * limited to this app's package.
     */
    private void sendDeleteMsg() {
        Intent intentDelete = new Intent("com.lenovo.club.action.ARTICLE_DETETE");
        intentDelete.putExtra("com.lenovo.club.action.ARTICLE_DETETE", mArticle.getId());
        intentDelete.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentDelete);
    }

    /**
     * Compares the logged-in uid with the author id turned into a string; an empty or missing uid
     * counts as not self.
     */
    private boolean isSelf() {
        String uid = AppContext.getInstance().getLoginUid();
        if (TextUtils.isEmpty(uid)) return false;
        String posterId = "" + mArticle.getAuthorId();
        return uid.equals(posterId) == true;

    }

    /**
     * Passes the author-only toggle to the adapter, which answers through onInitVerticalPage.
     */
    @Override
    public void showAuthorData(boolean checked) {
        mAdapter.requestAuthor(checked);
    }

    /**
     * Called after the adapter loads page info. A page size of 0 is treated as 1, the pager goes
     * back to the first page, and the label reads page 1 of pageNum. The adapter's
     * removeMoreReplay runs before any extra pages are added again, and the author-only toast
     * appears only when the user caused the change.
     */
    @Override
    public void onInitVerticalPage(int pageSize, boolean checked, boolean isUserClick) {
        pageNum = pageSize;
        if (pageNum == 0) pageNum = 1;
        tvPage.setText(getActivity().getResources().getString(R.string.tv_current_wheel, 1, pageNum));
        viewPager.setCurrentItem(0, false);
        mAdapter.removeMoreReplay();
        if (isUserClick) {
            if (checked) {
                AppContext.showToast(getResources().getString(R.string.tv_detailed_only_author), 0, 0, Gravity.CENTER);
            } else {
                AppContext.showToast(getResources().getString(R.string.tv_detailed_cancel_only_author), 0, 0, Gravity.CENTER);
            }
        }
        //没有分页
        if (pageNum <= 1) return;
        // Only reached with two or more pages; the raw pageSize is passed, which here equals
        // pageNum.
        mAdapter.add(mArticle, pageSize, checked, this);
    }


    /**
     * Adopts the refreshed article from the adapter. A post that is already liked shows as
     * selected and disabled so it cannot be praised twice, and the delete, favorite and author
     * controls are synced to it.
     */
    @Override
    public void onChangeData(Article article) {
        mArticle = article;
        ivPraise.setSelected(article.isLiked());
        ivPraise.setEnabled(!article.isLiked());
        showDeleteBtn(article.isCan_delete());
        showFavorite(article.isFavorite());
        showAuthor();
    }

    /**
     * Logged-out users get the login broadcast. Otherwise the like request goes out and the
     * analytics event is recorded at once, whatever the request's outcome.
     */
    @Override
    public void onPraise() {
        if (!LoginUtils.isLogined(getActivity())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE",PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE",PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
            return;
        }
        if (mPresenter != null) {
            mPresenter.likeArticle(mArticle.getId());
        }
        onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.点赞.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
    }

    /**
     * Builds the properties for the SQContentActive analytics event. The forum name is added only
     * when a forum exists, and the related goods id and name lists are always sent, staying empty
     * when the article has no products; both lists share the same order.
     */
    private void onActivePoint(Article article, String content_type, String active_type, String active_detail) {
        HashMap<String, Object> properties = new HashMap<>();
        if (article.getForum() != null) {
            properties.put("forum", article.getForum().getName());
        }
        properties.put("content_id", String.valueOf(article.getId()));
        properties.put("content_type", content_type);
        List<Product> productList = article.getWantoBuyProductList();
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (productList != null && productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {
                ids.add(String.valueOf(productList.get(i).getId()));
                names.add(productList.get(i).getSubject());
            }
        }
        properties.put("related_goods_id", ids);
        properties.put("related_goods_name", names);
        properties.put("content_name", article.getSubject());
        properties.put("send_person", article.getUser().getNickname());
        properties.put("send_person_level", article.getUser().getGroup());
        properties.put("view_number", article.getReadCount());
        properties.put("like_number", article.getLikeCount());
        properties.put("comment_number", article.getRelyCount());
        properties.put("active_type", active_type);
        properties.put("active_detail", active_detail);
        ShenCeHelper.track("SQContentActive", properties);
    }

    /**
     * Requires login and blocks rewarding one's own post with a toast. Otherwise it shows the gift
     * picker, whose choice comes back through onRewardClick.
     */
    @Override
    public void onReward() {
        //未登录
        if (!LoginUtils.isLogined(getActivity())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE",PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE",PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
            return;
        }
        //自己不能打赏
        if (isSelf()) {
            AppContext.getInstance().showToast(R.string.tv_reward_self_gift_error);
            return;
        }
        if (mGiftDialog == null) {
            mGiftDialog = new SelectGiftDialog(getActivity());
            mGiftDialog.setGiftData(mArticle);
            mGiftDialog.setOnListener(this);
        }
        mGiftDialog.show();
    }

    /**
     * Moves back one page when not on the first. The label shows curItem because the new
     * zero-based item curItem - 1 is page curItem counting from 1; from item 2 the label becomes
     * page 2.
     */
    @Override
    public void onPrevPage() {
        int curItem = viewPager.getCurrentItem();
        if (curItem != 0) {
            viewPager.setCurrentItem(curItem - 1, true);
            tvPage.setText(getActivity().getResources().getString(R.string.tv_current_wheel, curItem, pageNum));
        }
    }

    /**
     * Moves forward when a next item exists. The new item is curItem + 1, shown counting from 1 as
     * curItem + 2: from item 0 the label reads page 2.
     */
    @Override
    public void onNextPage() {
        int curItem = viewPager.getCurrentItem();
        int maxItem = viewPager.getAdapter().getCount() - 1;
        if (curItem < maxItem) {
            viewPager.setCurrentItem(curItem + 1, true);
            tvPage.setText(getActivity().getResources().getString(R.string.tv_current_wheel, curItem + 2, pageNum));
        }
    }

    /**
     * Picker callback: jumps straight to the chosen zero-based position and labels it position +
     * 1.
     */
    @Override
    public void onClick(View view, int position) {
        viewPager.setCurrentItem(position, true);
        tvPage.setText(getActivity().getResources().getString(R.string.tv_current_wheel, position + 1, pageNum));
    }

    /**
     * Stores the chosen gift, count and cost type in fields before opening the confirm dialog,
     * because onRewardClickOk and onRewardClickError need them later. The click is recorded for
     * analytics.
     */
    @Override
    public void onRewardClick(View v, CostGift mCostGift, int mGiftNum, int mCostType) {
        this.mCostGift = mCostGift;
        this.mGiftNum = mGiftNum;
        this.mCostType = mCostType;
        RewardDialog mRewardDialog = new RewardDialog(getActivity());
        mRewardDialog.setOnListener(this);
        mRewardDialog.setRewardGiftData(mArticle, mCostGift.getGift(), mGiftNum, mCostType);
        mRewardDialog.show();
        onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.点击打赏.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
    }

    /**
     * Returns if the activity is gone or finishing. With a server result it shows a toast,
     * broadcasts a notice dialog request, takes the like state from the returned article,
     * refreshes the adapter and sets the gift dialog's refresh tag to 1. With null, which the
     * error path uses, it just marks the button praised and disabled and turns off the adapter's
     * praise button.
     */
    @Override
    public void onPraiseClickOk(LikeArticle article) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (article != null) {
            AppContext.getInstance().showToast(getContext().getResources().getString(R.string.tv_detailed_dialog_praise_success), 0, 0, Gravity.CENTER);
            Intent intent = new Intent("NOTICE_ACTION_DIALOG");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("noticeType", String.valueOf(4));
            intent.putExtra("pointType", "社区-帖子详情");
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
            ivPraise.setSelected(article.getArticle().isLiked());
            ivPraise.setEnabled(!article.getArticle().isLiked());
            mAdapter.refreshDetailed(article.getArticle());
            if (mGiftDialog != null)
                mGiftDialog.setRefreshTag(1);
        } else {
            ivPraise.setSelected(true);
            ivPraise.setEnabled(false);
            mAdapter.setPraiseBtn(false);
        }
    }

    /**
     * A non-null result refreshes the adapter's reward data and re-measures the gift dialog with
     * the stored choice; a null result only shows the failure toast.
     */
    @Override
    public void onRewardClickOk(PresenterUsers presenterUsers) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (presenterUsers != null) {
            AppContext.getInstance().showToast(getContext().getResources().getString(R.string.tv_detailed_dialog_reward_success), 0, 0, Gravity.CENTER);
            mAdapter.refreshDetailed(presenterUsers);
            if (mGiftDialog != null)
                mGiftDialog.reMeasureData(mCostGift, mGiftNum, mCostType);
        } else {
            AppContext.getInstance().showToast(getContext().getResources().getString(R.string.tv_detailed_dialog_reward_fail), 0, 0, Gravity.CENTER);
        }
    }

    /**
     * Shows the server message and hands the stored cost type to the gift dialog as its refresh
     * tag; it is -1 if no reward was ever chosen.
     */
    @Override
    public void onRewardClickError(ClubError error) {
        AppContext.showToastShort(error.getErrorMessage());
        if (mGiftDialog != null)
            mGiftDialog.setRefreshTag(mCostType);
    }

    /**
     * The delete button shows only when the user is logged in and the article allows deletion.
     */
    public void showDeleteBtn(boolean isvisibility) {
        isvisibility = LoginUtils.isLogined(getContext()) && isvisibility;
        toolbar_delete.setVisibility(isvisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Null checks guard toolbar views owned by the base fragment, which may be absent from this
     * layout.
     */
    public void showFavorite(boolean isFavorite) {
        if (toolbar_favorite != null) {
            toolbar_favorite.setSelected(isFavorite);
        }
    }

    public void showAuthor() {
        if (toolbar_author != null) {
            toolbar_author.setVisibility(View.VISIBLE);
        }
    }
}
