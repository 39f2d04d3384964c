/*
 * Binds articles into gallery cells showing avatar, nickname, relative time, like count and a
 * rounded picture loaded as a bitmap through a Glide `CustomTarget`. Each loaded bitmap's pixel
 * size is recorded in `scaleMap` under its picture URL. The first detached holder's image width is
 * stored in `mImageWidth`. When a holder is attached, its image height is set from that width and
 * the stored ratio. For articles not yet liked, the like button runs the holder's own like
 * presenter when logged in, or broadcasts a login request otherwise. A successful like invokes the
 * adapter's `OnCallBack`.
 */
package com.lenovo.club.app.page.article.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.core.article.LikeArticleContract;
import com.lenovo.club.app.core.article.impl.LikeArticlePresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.LikeArticle;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 瀑布流适配器
 */
public class GalleryRecylerAdapter extends BaseRecyclerAdapter<Article> {

    /**
     * Copied into each holder at bind time, so holders bound before `setOnCallBack` keep the old
     * value until they are rebound.
     */
    private OnCallBack callBack;

    /**
     * Zero until the first holder is detached, then fixed for the adapter's lifetime. That one
     * width is applied to every item's height calculation.
     */
    private int mImageWidth;

    /**
     * 存储图片的尺寸
     */
    private HashMap<String, Scale> scaleMap = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        doSwitchData(holder.itemView.getContext(), (ViewHolder) holder, position);
    }

    private void doSwitchData(Context mContext, final ViewHolder holder, final int position) {
        final Article article = mDatas.get(position);
        final User user = article.getUser();
        String avatarUrl = StringUtils.getImgUrl(user.getAvatarUrl()); // 用户头像地址
        // The avatar URL from `getImgUrl` is preferred. Only when it is empty is a path built from
        // the uid and avatar name at `AVATAR70` size.
        String url = TextUtils.isEmpty(avatarUrl) ? ImageUtils.getImagePath(user.getUid(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70) : avatarUrl; // 替换头像尺寸大小
        holder.avatarView.setAvatarUrl(url);
        holder.tv_nickname.setText(user.getNickname());
        holder.tv_time.setText(StringUtils.friendlyTime(StringUtils.getDateString(article.getCreateAt())));
        holder.tv_praise.setText(String.valueOf(article.getLikeCount()));
        holder.tv_praise.setSelected(article.isLiked());
        // The corner radius comes from the `space_12` dimension; `color_img_default` is passed as
        // the placeholder resource.
        ImageLoaderUtils.displayLocalImageAsBitmap(mContext, article.getPic(), new GlideRoundTransform(mContext.getResources().getDimensionPixelOffset(R.dimen.space_12)), R.drawable.color_img_default,
                new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // Showing the placeholder also clears the bitmap a recycled holder may
                        // still display from its previous item.
                        holder.iv_img.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Scale scale = scaleMap.get(position);
                        if (scale == null) {
                            // Records the bitmap's pixel size. A 600×900 bitmap, for example, is
                            // stored as `Scale(600, 900)` under the picture URL, for later use in
                            // `onViewAttachedToWindow`.
                            scale = new Scale(resource.getWidth(), resource.getHeight());
                            scaleMap.put(article.getPic(), scale);
                        }
                        if (mImageWidth == 0) {
                            //未初始化宽高之前
                            holder.iv_img.setImageBitmap(resource);
                        } else {
                            holder.iv_img.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        holder.iv_img.setImageDrawable(errorDrawable);
                    }

                    // Left empty, so the `ImageView` keeps its current drawable when Glide clears
                    // this target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        // Refreshed on every bind so a recycled holder uses the adapter's current callback.
        holder.callBack = callBack;
        // The listener is explicitly removed for liked articles, because a recycled holder may
        // still carry one from an unliked item. The selected state set above marks the liked look.
        if (article.isLiked()){
            holder.tv_praise.setOnClickListener(null);
        }else {
            holder.tv_praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogined(mContext)) {
                        // Each holder has its own presenter; success is reported through that
                        // holder's attached view to `callBack`.
                        holder.mPresenter.likeArticle(article.getId());
                    } else {
                        Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                        intent.setPackage("com.lenovo.club.app");
                        intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.随手拍.name());
                        LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
                    }
                    // The click is tracked on both the logged-in and login-request paths.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only the first detach with a nonzero-or-zero width is captured. A later detach runs this
        // again only while the stored width is still zero.
        if (mImageWidth == 0) {
            if (holder instanceof ViewHolder) {
                mImageWidth = ((ViewHolder) holder).iv_img.getWidth();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 减去头布局的个数
        int viewPosition = holder.getAdapterPosition() - getHeadersCount();
        if (viewPosition >= mDatas.size()) {
            return;
        }
        final Article book = mDatas.get(viewPosition);
        if (book != null) {
            String pic = book.getPic();
            Scale scale = scaleMap.get(pic);
            // Both `Scale` fields are floats, so the ratio keeps its fraction. With `mImageWidth`
            // 500 and `Scale(600, 900)`, the height becomes 500 × 1.5 = 750. Nothing changes until
            // a width has been captured and the picture's size is recorded.
            if (mImageWidth != 0 && scale != null && holder instanceof ViewHolder) {
                ((ViewHolder) holder).iv_img.getLayoutParams().height = (int) (mImageWidth * (scale.height / scale.width));
            }
        }
    }

    /**
     * Every holder builds and attaches its own `LikeArticlePresenterImpl` once in the constructor
     * and reuses it for every item it binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_img;

        public AvatarView avatarView;

        public TextView tv_nickname;

        public TextView tv_time; // 发布时间

        public TextView tv_praise;

        LikeArticleContract.Presenter mPresenter;

        /**
         * Set from the adapter's field on each bind in `doSwitchData`.
         */
        OnCallBack callBack;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            avatarView = itemView.findViewById(R.id.avatarView);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_praise = itemView.findViewById(R.id.tv_praise);
            mPresenter = new LikeArticlePresenterImpl();
            mPresenter.attachView(new LikeArticleContract.View() {
                @Override
                public void showLikeArticle(LikeArticle likeArticle) {
                    // A successful like only notifies the callback. The like count and selected
                    // state in this holder are not updated here.
                    if (callBack != null) {
                        callBack.callBack();
                    }
                }

                @Override
                public void hideWaitDailog() {
                    mPresenter.detachView();
                }

                @Override
                public void showError(ClubError error, int errorCode) {
                    // Any like error is shown as a short toast of the server message; the button
                    // and count stay as they were.
                    AppContext.showToastShort(error.getErrorMessage());
                }

                @Override
                public void showWaitDailog() {
                }
            });
        }
    }

    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Invoked with no arguments after a like succeeds, from whichever holder made the request.
     */
    public interface OnCallBack {
        void callBack();
    }

    /**
     * 图片尺寸
     */
    class Scale{

        public float width;

        public float height;

        public Scale(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
