/*
 * Shows an article passed in the launching intent as a vertical pager of pages and handles
 * replying, favouriting, sharing, deleting and page jumps for it. onCreate reads the article and
 * registers the lottery receiver and the mobile-verify presenter, which onDestroy undoes.
 * onViewCreated builds the pager, and onChangeData later stores the loaded article, works out the
 * page count and adds the extra pages to the adapter. The favourite, delete and mobile-check
 * requests run through callbacks that update the shared mDetail, isFavorited and the page label,
 * so mDetail must be set before they run.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.article.impl.DetailActionImpl;
import com.lenovo.club.app.core.user.MobileVerifyContract;
import com.lenovo.club.app.core.user.impl.MobileVerifyPresenterImpl;
import com.lenovo.club.app.page.DialogLotteryHelper;
import com.lenovo.club.app.page.article.postdetail.adapter.DetailFragmentAdapter;
import com.lenovo.club.app.page.article.postdetail.helper.ChangeDataListener;
import com.lenovo.club.app.page.article.postdetail.helper.FlipPagerListener;
import com.lenovo.club.app.page.article.postdetail.helper.SuperViewPager;
import com.lenovo.club.app.page.article.postdetail.helper.Transformer;
import com.lenovo.club.app.page.publish.AddPostActivity;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UBBDecoder;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.PickerDialog;
import com.lenovo.club.app.widget.dialog.ShareDialog;
import com.lenovo.club.article.Article;
import com.lenovo.club.favorite.Favorite;

public class DetailFragment extends BaseFragment implements MobileVerifyContract.View, Posthandler, ChangeDataListener, FlipPagerListener, PickerDialog.OnWheelViewClick {

    /**
     * Snapshot of the favourite state taken when a favourite toggle starts; both success handlers
     * show and store its negation as the new state.
     */
    protected boolean isFavorited;
    protected Article mDetail;
    protected TextView tv_reply;
    protected SuperViewPager viewPager;
    protected DetailFragmentAdapter mAdapter;

    /**
     * Number of reply pages, computed in onChangeData; the page label, the picker and the page
     * moves all use it as the total.
     */
    protected int pageNum;
    protected TextView tv_page;
    protected ImageView iv_detail;
    /**
     * Starts at 0; initPageViewAdapter sets it to 1 only for display type 0, so every other type
     * passes 0 to the adapter.
     */
    private int handleOpt;
    /**
     * Optional host callback for the delete and favourite buttons; every use checks it for null
     * first.
     */
    private IShowViewListener mIShowViewListener;
    private MobileVerifyContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_detail;
    }

    public void setIShowViewListener(IShowViewListener listener) {
        this.mIShowViewListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The article comes from the "Article" extra and may be null, which is why
        // handleFavoriteOrNot and handleShare test mDetail before use.
        mDetail = (Article) getActivity().getIntent().getSerializableExtra("Article");
        // Registered against the activity here and unregistered in onDestroy, so the two must stay
        // paired or the receiver leaks or unregistering fails.
        registerBrodcastReciver();
        mPresenter = new MobileVerifyPresenterImpl();
        mPresenter.attachView(this);
    }

    //注册抽奖广播
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is in the filter, so the check filters nothing further; any match
            // builds a fresh lottery helper on the current activity.
            if (intent.getAction().equals("REPLY_LOTTERY_SHOW")) {
                DialogLotteryHelper dialogLotteryHelper = new DialogLotteryHelper(getActivity());
                dialogLotteryHelper.isShowDialog(2);
            }
        }
    };

    // 注册广播方法
    private void registerBrodcastReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("REPLY_LOTTERY_SHOW");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        getActivity().registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter here stops late mobile-check results from calling back into a
        // destroyed fragment.
        getActivity().unregisterReceiver(mReceiver);
        mPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_detail = view.findViewById(R.id.iv_detail);
        tv_reply = view.findViewById(R.id.tv_reply);
        tv_page = view.findViewById(R.id.tv_page);
        viewPager = view.findViewById(R.id.vertical_viewpager);
        viewPager.setPageTransformer(true, new Transformer());
        iv_detail.setOnClickListener(this);
        tv_reply.setOnClickListener(this);
        tv_page.setOnClickListener(this);
        initPageViewAdapter();
    }

    private void initPageViewAdapter() {

        // Worked case: display type 0 gives handleOpt 1, type 3 gives 0, and any other value keeps
        // the field's current value, which is 0 on first use.
        int displayType = getActivity().getIntent().getIntExtra("BUNDLE_KEY_DISPLAY_TYPE", 0);
        switch (displayType) {
            case 0:
                handleOpt = 1;
                break;
            case 3:
                handleOpt = 0;
                break;
            default:
                break;
        }

        // The adapter starts with the pages built from handleOpt and mDetail; this fragment is
        // passed twice so the pages can report loaded data and page flips back here.
        mAdapter = new DetailFragmentAdapter.Holder(getChildFragmentManager())
                .init(handleOpt, mDetail, this, this)
                .set();
        viewPager.setAdapter(mAdapter);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The image and the reply text both start a reply, so either control leads through the
            // same login and mobile checks.
            case R.id.iv_detail:
            case R.id.tv_reply:
                replyArticle();
                break;
            case R.id.tv_page:
                // With a single page there is nothing to pick, so the picker opens only when
                // pageNum is above 1.
                if (pageNum > 1) {
                    PickerDialog pickerDialog = new PickerDialog(getActivity(), getPickerBundle());
                    pickerDialog.setOnWheelViewClick(this);
                    pickerDialog.setCanceledOnTouchOutside(true);
                    pickerDialog.show();
                }
                break;
            default:
                break;
        }
    }

    private Bundle getPickerBundle() {
        Bundle bundle = new Bundle();
        // The picker receives the total page count and the zero-based pager index of the current
        // page.
        bundle.putInt("DATA_KEY", pageNum);
        bundle.putInt("CURRENT_KEY", viewPager.getCurrentItem());
        return bundle;
    }

    protected void replyArticle() {
        // Three steps in order: not logged in opens the login page, a cached bound-mobile flag
        // opens the editor at once, and otherwise the presenter checks the server and answers
        // through showMobileVercode.
        if (!LoginUtils.isLogined(getActivity())) {
            UIHelper.showSimpleBack(getActivity(), SimpleBackPage.LOGIN);
        } else if (AppContext.get("KEY_BIND_MOBILE", false)) {
            startAddPostActivity();
        } else {
            mPresenter.checkMobile();
        }
    }


    private void startAddPostActivity() {
        Intent intent = new Intent(getActivity(), AddPostActivity.class);
        // The editor receives the current article under AddPostActivity.PARAMS_KEY_OBJECT, wrapped
        // in the BUNDLE_KEY_ARGS bundle.
        intent.putExtra("BUNDLE_KEY_ARGS", getBundle());
        getActivity().startActivity(intent);
    }


    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AddPostActivity.PARAMS_KEY_OBJECT, mDetail);
        return bundle;
    }


    @Override
    public void handleFavoriteOrNot() {
        if (mDetail == null) {
            return;
        }
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return;
        }
        if (!LoginUtils.isLogined(getActivity())) {
            UIHelper.showSimpleBack(getActivity(), SimpleBackPage.LOGIN);
            return;
        }
        // The state is read before the request so the success handlers can flip this value; the
        // wait dialog opened here is hidden by the success or failure callback.
        isFavorited = getFavoriteState();
        if (isFavorited) {
            showWaitDialog("请稍候...");
            delFavorite(mDetail.getId());
        } else {
            showWaitDialog("请稍候...");
            addFavorite(mDetail.getId());
        }
    }

    protected void updateFavoriteChanged(boolean favoriteStatus) {
        mDetail.setFavorite(favoriteStatus);
        // 广播通知收藏列表刷新
        AppContext.getInstance().sendBroadcast(new Intent("INTENT_ACTION_REFRESH_FACORITE"));
    }

    @Override
    public void handleShare() {
        // mDetail is tested first so the short-circuit keeps the share getters from dereferencing
        // a null article; an empty title, body or link also aborts with a toast.
        if (mDetail == null || TextUtils.isEmpty(getShareContent()) || TextUtils.isEmpty(getShareUrl()) || TextUtils.isEmpty(getShareTitle())) {
            AppContext.showToast("内容加载失败...");
            return;
        }
        ShareDialog mShareDialog = new ShareDialog(getActivity());
        mShareDialog.setCancelable(true);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setTitle(R.string.share_to);
        mShareDialog.setShareInfo(getShareTitle(), getShareContent(), getShareUrl());
        mShareDialog.show();
    }

    /**
     * 获取文章的转发的标题
     */
    protected String getShareTitle() {
        return HTMLUtil.htmlUnEscapeOnce(mDetail.getSubject());
    }

    /**
     * 获取文章的分享内容
     */
    protected String getShareContent() {
        // The body is decoded from UBB, stripped of leftover UBB tags, HTML-unescaped once,
        // trimmed and stripped of HTML tags, and finally cut with StringUtils.getSubString between
        // 0 and 55.
        String body = UBBDecoder.decode(mDetail.getContent());
        body = UBBDecoder.filterUbb(body);
        body = HTMLUtil.htmlUnEscapeOnce(body);
        body = getFilterHtmlBody(body);
        body = StringUtils.getSubString(0,55,body);
        return body;
    }

    /**
     * 获取文章的分享链接
     */
    protected String getShareUrl() {
        return mDetail.getDetailUrl();
    }
    /**
     * 过滤html代码
     */
    protected String getFilterHtmlBody(String body) {
        // A null body becomes an empty string, so the later substring step never gets null from
        // here.
        return body == null ? "" : HTMLUtil.delHTMLTag(body.trim());
    }
    /**
     * 获取改文章的收藏转态
     */
    protected boolean getFavoriteState() {
        return mDetail.isFavorite();
    }


    /**
     * 增加收藏
     */
    protected void addFavorite(long id) {
        // A new DetailActionImpl is made for each call; results are routed to overridable success
        // and failure hooks.
        new DetailActionImpl(this.getActivity()).addFavorite(id, new ActionCallbackListner<Favorite>() {
            @Override
            public void onSuccess(Favorite rst, int resultCode) {
                addFavoriteSuccess(rst);
            }

            @Override
            public void onFailure(ClubError error) {
                addFavoriteFailed(error);
            }
        });

    }

    /**
     * 取消收藏
     */
    protected void delFavorite(long id) {
        new DetailActionImpl(this.getActivity()).delFavorite(id, new ActionCallbackListner<Boolean>() {
            @Override
            public void onSuccess(Boolean rst, int resultCode) {
                delFavoriteSuccess(rst);
            }

            @Override
            public void onFailure(ClubError error) {
                delFavoriteFailed(error);
            }
        });
    }

    protected void addFavoriteSuccess(Favorite result) {
        // When the fragment is detached the result is dropped, since getResources and the host
        // listener need an activity.
        if (getActivity() == null) {
            return;
        }
        // A null result leaves the state and label untouched, yet the wait dialog is still hidden
        // below.
        if (result != null) {
            boolean isFavo = !isFavorited;
            if (mIShowViewListener != null) {
                mIShowViewListener.showFavorite(isFavo);
            }
            updateFavoriteChanged(isFavo);
            AppContext.showToast(getResources().getString(R.string.tips_add_favorite_success));
        }
        hideWaitDialog();
    }

    protected void addFavoriteFailed(ClubError error) {
        AppContext.showToast(error.getErrorMessage());
        hideWaitDialog();
    }

    protected void delFavoriteSuccess(Boolean result) {
        if (getActivity() == null) {
            return;
        }
        // Only a non-null true result counts as removed; false or null just hides the dialog.
        if (result != null && result.booleanValue()) {
            boolean isFavo = !isFavorited;
            if (mIShowViewListener != null) {
                mIShowViewListener.showFavorite(isFavo);
            }
            updateFavoriteChanged(isFavo);
            AppContext.showToast(getResources().getString(R.string.tips_destroy_favorite_success));

        }
        hideWaitDialog();
    }

    protected void delFavoriteFailed(ClubError error) {
        AppContext.showToast(error.getErrorMessage());
        hideWaitDialog();
    }

    @Override
    public void deletePost() {
        // Deletion runs only after the user confirms in this dialog.
        DialogHelp.getConfirmDialog(getActivity(), "确认删除该贴?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                execDeleteArticle();
            }
        }).c();
    }

    final void execDeleteArticle() {
        showWaitDialog();
        new DetailActionImpl(getActivity()).delArticle(new ActionCallbackListner<Boolean>() {
            @Override
            public void onSuccess(Boolean rst, int resultCode) {
                if (getActivity() == null) {
                    return;
                }
                hideWaitDialog();
                // On success the post is announced as deleted by broadcast before the activity
                // closes, so listeners still get the article id from mDetail.
                if (rst) {
                    AppContext.showToast(getResources().getString(R.string.delete_ok));
                    sendDeleteMsg();
                    getActivity().finish();
                } else {
                    AppContext.showToast("删除帖子失败");
                }
            }

            @Override
            public void onFailure(ClubError error) {
                hideWaitDialog();
                AppContext.showToast("删除失败," + error.getErrorMessage());
            }
        }, mDetail.getId());
    }

    final void sendDeleteMsg() {
        // The same string serves as both the broadcast action and the extra key, with the article
        // id as the value.
        Intent intent = new Intent("com.lenovo.club.action.ARTICLE_DETETE");
        intent.putExtra("com.lenovo.club.action.ARTICLE_DETETE", mDetail.getId());
        getActivity().sendBroadcast(intent);
    }


    @Override
    public boolean isSelf() {
        String userId = AppContext.getInstance().getLoginUid();
        // The author id is turned into a string by concatenating it with an empty string so it can
        // be compared with the login uid; an empty uid means not logged in and yields false.
        if (!TextUtils.isEmpty(userId) && userId.equals(mDetail.getAuthorId() + "")) {
            return true;
        }
        return false;
    }

    @Override
    public void onChangeData(Article detail) {
        // The loaded article replaces the one from the intent, so favourite, share and delete
        // afterwards work on the fresh data.
        this.mDetail = detail;
        if (mIShowViewListener != null) {
            mIShowViewListener.showDeleteBtn(detail.isCan_delete());
            mIShowViewListener.showFavorite(detail.isFavorite());
        }

        // Dividing by 20.0 keeps the fraction so ceil rounds up: 45 replies give 2.25 and so 3
        // pages, 40 give exactly 2, and 0 give 0.
        pageNum = (int) Math.ceil(detail.getRelyCount() / 20.0);
        // An article with no replies still shows one page, so the label never reads page 1 of 0.
        if (pageNum == 0) {
            pageNum = 1;
        }
        tv_page.setText(getActivity().getResources().getString(R.string.tv_current_wheel, 1, pageNum));

        if (pageNum > 1) {
            // Further pages are only appended when there is more than the first page.
            mAdapter.add(pageNum, mDetail, this);
        }
    }

    @Override
    public void onPrevPage() {
        int previousPage = viewPager.getCurrentItem();
        // Pager indices are zero-based, so moving from index i to i-1 shows page number i: from
        // index 2, the pager moves to index 1 and the label reads 2 of pageNum.
        if (previousPage != 0) {
            viewPager.setCurrentItem(previousPage - 1, true);
            tv_page.setText(getActivity().getResources().getString(R.string.tv_current_wheel, previousPage, pageNum));
        }
    }

    @Override
    public void onNextPage() {
        int currentItem = viewPager.getCurrentItem();
        // Stops at the last adapter item; moving from index i to i+1 shows page i+2, so from index
        // 0 the label reads 2.
        if (currentItem < viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(currentItem + 1, true);
            tv_page.setText(getActivity().getResources().getString(R.string.tv_current_wheel, currentItem + 2, pageNum));
        }
    }

    @Override
    public void onClick(View view, int position) {
        // The picker returns a zero-based position, so the label adds 1 to show the page number.
        viewPager.setCurrentItem(position, true);
        tv_page.setText(getActivity().getResources().getString(R.string.tv_current_wheel, position + 1, pageNum));
    }

    @Override
    public void showMobileVercode(Boolean isBound) {
        if (isBound) {
            // The positive answer is cached so later replies skip the server check in
            // replyArticle.
            AppContext.set("KEY_BIND_MOBILE", true);
            startAddPostActivity();
        } else {
            DialogHelp.getDialog(getActivity()).b(R.string.lenovo_internal_dialog_verify_mobile).a(R.string.lenovo_internal_dialog_verify_mobile_yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle bundle = new Bundle();
                    // The verify page is opened with KEY_EDIT_BIND set to true.
                    bundle.putBoolean("KEY_EDIT_BIND", true);
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.USER_VERFY_PHONE, bundle);
                }
            }).b(R.string.lenovo_internal_dialog_verify_mobile_no, null).c();
        }
    }

    @Override
    public void showWaitDailog() {
        // The presenter's progress hooks map onto the base fragment's wait dialog, using the
        // verify-mobile message.
        showWaitDialog(R.string.lenovo_internal_verify_mobile);
    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showError(ClubError error, int type) {
        // Errors from the presenter only produce a short toast; the type argument is not used.
        AppContext.showToastShort(error.getErrorMessage());
    }

}
