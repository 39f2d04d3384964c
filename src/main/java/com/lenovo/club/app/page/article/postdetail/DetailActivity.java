/*
 * Shows one article's detail screen: the article id comes from the launching intent, a placeholder
 * covers a loading container, and the article is requested. On success it saves the article's API
 * time, puts the fragment chosen by DetailFragmentFactory into the container and hides the
 * placeholder. On failure it shows an error layout, and tapping that layout repeats the same
 * request. A push flag, set from a String event, is sent with the request and handed to the
 * fragment. Emoji keyboard callbacks are forwarded to the current fragment's reply field.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.core.article.impl.DetailActionImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.placeholder.AbsBroccoliParameter;
import com.lenovo.club.app.placeholder.BroccoliFactory;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.IOnEmojiconBackspaceClickedListener;
import com.rockerhieu.emojicon.IOnEmojiconClickedListener;
import com.rockerhieu.emojicon.commom.AbsEmojicon;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

/**
 * 帖子详情,新闻详情
 */
public class DetailActivity extends BaseActivity implements IOnEmojiconClickedListener, IOnEmojiconBackspaceClickedListener {
    private TitleBar mTitleBar;

    private LinearLayout mErrorLayoutContainer;
    private EmptyLayout mErrorLayout;
    /**
     * Fragment last placed in R.id.container; it is null until the first successful load, and the
     * emoji callbacks read its reply field.
     */
    private AbsDetailFragment currentFragment;
    public static final int DISPLAY_NEWS = 0x00;
    public static final int DISPLAY_POST = 0x03;
    public static final String BUNDLE_KEY_DISPLAY_TYPE = "BUNDLE_KEY_DISPLAY_TYPE";

    /**
     * Read from the "ArticleId" extra and left at 0 when the extra or the intent is missing; every
     * request sends it.
     */
    private long mArticleId;
    /**
     * Created in initFakeLayout, so showLoadingLayout, which calls show on it, must run after that
     * method.
     */
    private Broccoli mPlaceHolder;
    private View mFakeLayout;


    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            mArticleId = intent.getLongExtra("ArticleId", 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Only reports the click to analytics; no view of this screen handles it here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }


    @Override
    public void initView() {
        mErrorLayout = (EmptyLayout) findViewById(R.id.error_layout);
        mErrorLayoutContainer = (LinearLayout) findViewById(R.id.ll_error_layout);
        mFakeLayout = findViewById(R.id.layout_fake);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        mTitleBar.setLeftImageview(R.drawable.icon_dark_gray_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTitleBar.setTitleText("");

        // The listener removes itself after its first call, so the error layout is offset once,
        // after the content view has a screen position.
        final View view = findViewById(android.R.id.content);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                offsetErrorLayout(view);
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The no-data text and icon are set before any request, so a later "20406" error shows
        // them.
        setNoDataErrorLayout();
        // A retry shows the EmptyLayout's own loading state rather than the placeholder, and it
        // sends the same request again.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestArticleDetail();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Order matters: the placeholder must exist before showLoadingLayout shows it, and loading
        // must be visible before the response can hide it.
        initFakeLayout();
        showLoadingLayout();
        requestArticleDetail();
    }

    private void initFakeLayout() {
        // The avatar view gets an oval placeholder and the other five views get the default linear
        // one.
        mPlaceHolder = BroccoliFactory.getInstance().createCustomBroccoli(new AbsBroccoliParameter() {
            @Override
            protected PlaceholderParameter getParameter(View view) {
                if (view.getId() == R.id.iv_detail_face) {
                    return BroccoliFactory.getInstance().getOvalParameter(view);
                } else {
                    return BroccoliFactory.getInstance().getDefaultLinearParameter(view);
                }
            }
        }, findViewById(R.id.tv_content), findViewById(R.id.iv_detail_face),
                findViewById(R.id.tv_subject), findViewById(R.id.tv_detail_user_name),
                findViewById(R.id.tv_detail_user_time), findViewById(R.id.tv_detail_read_count));
    }

    /**
     * False until a String event arrives; requests made before that send 0.
     */
    private boolean mIsFromPush;

    protected void requestArticleDetail() {
        // The push flag is sent as 1 or 0.
        final int forPush = mIsFromPush ? 1 : 0;
        final DetailActionImpl detailActionImpl = new DetailActionImpl(this);
        // The last argument combines the article id with the login uid. Both callbacks do nothing
        // once the activity is finishing or destroyed, so no view or fragment work reaches a dead
        // screen.
        detailActionImpl.articleShow(new ActionCallbackListner<Article>() {
            @Override
            public void onSuccess(Article cluArticle, int numPage) {
                if (!isDestroyed() && !isFinishing()) {
                    loadArticleShowSuccess(cluArticle);
                }
            }

            @Override
            public void onFailure(final ClubError err) {
                if (!isDestroyed() && !isFinishing()) {
                    loadArticleShowFailed(err);
                }
            }
        }, forPush, mArticleId, true, mArticleId + AppContext.getInstance().getLoginUid());
    }

    /**
     * Shows the container, the fake layout and its placeholders, and hides the error view, which
     * showErrorLayout later brings back.
     */
    private void showLoadingLayout() {
        mErrorLayoutContainer.setVisibility(View.VISIBLE);
        mFakeLayout.setVisibility(View.VISIBLE);
        mPlaceHolder.show();
        mErrorLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the error state, then toasts the server's message.
     */
    protected void loadArticleShowFailed(ClubError err) {
        showErrorLayout(err);
        AppContext.showToast(err.getErrorMessage());
    }

    private void showErrorLayout(ClubError err) {
        mFakeLayout.setVisibility(View.GONE);
        if (mPlaceHolder != null) {
            mPlaceHolder.removeAllPlaceholders();
        }
        mErrorLayout.setVisibility(View.VISIBLE);
        // Only error code "20406" selects the no-data layout; every other code, and a null code,
        // shows the network error.
        if ("20406".equals(err.getErrorCode())) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    protected void loadArticleShowSuccess(Article cluArticle) {
        if (cluArticle != null) {
            // The API time is saved under "CIRCLE_CLUB_TAG" only for a non-null article.
            SharePrefUtil.saveLong(this, "CIRCLE_CLUB_TAG", cluArticle.getApiTime());
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Assigns currentFragment in the same step, so the emoji callbacks reach the new fragment.
        transaction.replace(R.id.container, currentFragment = DetailFragmentFactory.createDetail(cluArticle, mIsFromPush));
        // commitAllowingStateLoss does not throw if the activity state was already saved.
        transaction.commitAllowingStateLoss();
        // The loading container and placeholders are removed 100 ms after the commit rather than
        // at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mErrorLayoutContainer.setVisibility(View.GONE);
                if (mPlaceHolder != null) {
                    mPlaceHolder.removeAllPlaceholders();
                }
            }
        }, 100);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EditText mReplyContent = currentFragment.getReplyEditView();
        if (null != mReplyContent) {
            EmojiconsFragment.backspace(mReplyContent);
        }
    }

    @Override
    public void onEmojiconClicked(AbsEmojicon emojicon) {
        EditText mReplyContent = currentFragment.getReplyEditView();
        if (null != mReplyContent) {
            EmojiconsFragment.input(mReplyContent, emojicon);
        }
    }

    @Override
    public void onDeleteEmojiconClicked(AbsEmojicon emojicon) {
        // Deleting an emoji behaves like the backspace key on the reply field.
        EditText mReplyContent = currentFragment.getReplyEditView();
        if (null != mReplyContent) {
            EmojiconsFragment.backspace(mReplyContent);
        }
    }

    public boolean isFromJpush() {
        return mIsFromPush;
    }

    /**
     * Only the exact text "JPUSH" sets the flag; null, empty or any other text clears it. Removing
     * the sticky event means the same message is not delivered again.
     */
    public void onEventMainThread(final String msg) {
        if (TextUtils.isEmpty(msg) || !"JPUSH".equals(msg)) {
            mIsFromPush = false;
        } else {
            mIsFromPush = true;
        }
        EventBus.getDefault().removeStickyEvent(msg);
    }

    private void setNoDataErrorLayout() {
        mErrorLayout.setNoDataContent(R.string.error_article_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_article);
    }

    private void offsetErrorLayout(View view) {
        int[] location = new int[2];
        if (null != view) {
            view.getLocationOnScreen(location);
            // Integer division comes before the float conversion: a top of 100 gives -50, and a
            // top of 75 gives -37.
            float offsetY = -location[1] / 2;
            mErrorLayout.offsetExceptionView(0, offsetY, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Placeholders are cleared again here in case the load never finished.
        if (mPlaceHolder != null) {
            mPlaceHolder.removeAllPlaceholders();
        }
    }

}
