/*
 * Shows a centered, cancelable dialog with one praise button. Tapping it sends a like request for
 * the Article set through setRewardGiftData and then closes the dialog. The request goes through a
 * LikeArticlePresenterImpl that the constructor attaches to an anonymous view. Its callbacks
 * forward the outcome to the OnPraiseListener set with setOnListener: a success passes the
 * LikeArticle on, and one specific error code also notifies the listener, but with null.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.article.LikeArticleContract;
import com.lenovo.club.app.core.article.impl.LikeArticlePresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.LikeArticle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PraiseDialog extends CommonDialog implements View.OnClickListener {

    private Context context;
    private Bundle bundle;

    private View contentView;

    private TextView tvPraise;

    private Article article;

    private OnPraiseListener listener;
    private LikeArticleContract.Presenter mPresenter;

    public PraiseDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public PraiseDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    /**
     * The presenter is created and attached here, so it exists before any click can reach
     * praise().
     */
    private PraiseDialog(Context context, int themeResId, Bundle bundle) {
        super(context, themeResId);
        this.context = context;
        this.bundle = bundle;
        contentView = getLayoutInflater().inflate(R.layout.dialog_detailed_praise, null);
        tvPraise = contentView.findViewById(R.id.tv_praise);
        setContent(contentView, 0);
        setListener();
        mPresenter = new LikeArticlePresenterImpl();
        mPresenter.attachView(new LikeArticleContract.View() {
            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {
                // Detaches the presenter from this anonymous view once the request signals that
                // waiting has ended.
                mPresenter.detachView();
            }

            @Override
            public void showError(ClubError error, int type) {
                // Every error is shown as a short toast on the dialog's decor view before the code
                // check.
                AppContext.showToastShort(getWindow().getDecorView(), error.getErrorMessage());
                // For error code 20453 the listener is called with a null LikeArticle, so
                // listeners must accept null.
                if ("20453".equals(error.getErrorCode())) {
                    if (listener != null) {
                        listener.onPraiseClickOk(null);
                    }
                }
            }

            @Override
            public void showLikeArticle(LikeArticle likeArticle) {
                if (listener != null) {
                    listener.onPraiseClickOk(likeArticle);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setVisibility(int ids, int state) {
        contentView.findViewById(ids).setVisibility(state);
    }

    private void setListener() {
        tvPraise.setOnClickListener(this);
    }

    public void setOnListener(OnPraiseListener listener) {
        this.listener = listener;
    }

    public void setRewardGiftData(Article article) {
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_praise) {
            // The request is started before dismiss; its result arrives later through the
            // presenter callbacks above.
            praise();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void praise() {
        // setRewardGiftData must have been called first, because the article's id is read here.
        mPresenter.likeArticle(article.getId());
    }

    /**
     * Receives the LikeArticle on success, or null for the one error code handled above.
     */
    public interface OnPraiseListener {
        void onPraiseClickOk(LikeArticle like);
    }
}
