/*
 * An editor for one product side. A box picture is loaded and sized to the screen width minus a
 * margin, with its height capped, and the resulting scale is reused for a second picture shown
 * below it. The box image must load before anything else: its success handler loads the lower
 * picture, the logo and the user's image into the ClipImageView, so the scale is set before the
 * lower picture uses it. clipPic crops the user's image and can also compose a bitmap of the box
 * area with the lower picture for upload. Touch and action-overlay events are passed on to
 * OnCustomAImageListener.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.cart.MachinePics;
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList;

import play.club.clubtag.utils.ImageLoaderUtils;

public class PrivateAModuleImageView extends FrameLayout implements PrivateAModuleActionView.OnActionClickListener, ClipImageView.OnTouchToMoveListener {

    private ClipImageView mClipImg;
    private ImageView mLogoImg;
    private ImageView mBottomImg;
    private ImageView mBoxImg;
    private PrivateAModuleActionView mActionImg;
    private View mBg;

    private String aNotPic;
    private String aLogoPic;
    /**
     * The user's image URL; when it is empty, the action overlay shows its default prompt instead
     * of a clip image.
     */
    private String mImgUrl;

    private OnCustomAImageListener listener;
    /**
     * Passed to ClipImageView.setImageDrawable; it is set only when a setBoxData call reaches the
     * box load.
     */
    private boolean translate;

    //A面图片宽度
    private float viewWidth = 0;
    //A面图片缩放比例
    private float scale = 1;

    public PrivateAModuleImageView(Context context) {
        super(context);
        init(context);
    }

    public PrivateAModuleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // With a null parent, the XML root's layout attributes are dropped and addView gives it
        // this FrameLayout's default params.
        View rootView = View.inflate(context, R.layout.private_a_moudle_img_layout, null);
        addView(rootView);
        initView(rootView);
        initData();
    }

    private void initView(View rootView) {
        mBoxImg = rootView.findViewById(R.id.img_box);
        mClipImg = rootView.findViewById(R.id.crop_img);
        mLogoImg = rootView.findViewById(R.id.img_logo);
        mBottomImg = rootView.findViewById(R.id.img_bottom);
        mActionImg = rootView.findViewById(R.id.img_action);
        mBg = rootView.findViewById(R.id.clip_box_layout);
        mClipImg.setOnTouchToMoveListener(this);
        mActionImg.setOnActionClickListener(this);
        mActionImg.setDefaultStyle();
    }

    private void initData() {
        // A starting width; setImgWithParams recomputes it if it is not positive and narrows it
        // when the box height is capped.
        viewWidth = TDevice.getScreenWidth(getContext()) - getResources().getDimension(R.dimen.space_98);
    }

    /**
     * Stores the logo, lower-picture and user URLs before checking aPic, so an empty aPic updates
     * those fields but loads nothing and starts no chain.
     */
    public void setBoxData(PersonalizationPostionList personalizationPostion, String mImgUrl, boolean init) {
        if (personalizationPostion == null) return;
        MachinePics machinePics = personalizationPostion.getMachinePics();
        if (machinePics == null) return;
        String aPic = machinePics.getaPic();
        this.aLogoPic = machinePics.getaLogoPic();
        this.aNotPic = machinePics.getaNotNeedPrintPic();
        this.mImgUrl = mImgUrl;
        if (TextUtils.isEmpty(aPic)) return;
        translate = init;
        setImgWithParams(mBoxImg, aPic, true);
    }

    public void setBoxData(PersonalizationPostionList personalizationPostion, String bitmap) {
        setBoxData(personalizationPostion, bitmap, false);
    }

    /**
     * Reached only from the box's success handler, so the scale is already set for the lower
     * picture.
     */
    private void showOther() {
        if (TextUtils.isEmpty(aNotPic)) {
            mBottomImg.setVisibility(GONE);
        } else {
            mBottomImg.setVisibility(VISIBLE);
            setImgWithParams(mBottomImg, aNotPic, false);
        }
        ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(aLogoPic),
                mLogoImg,
                R.drawable.color_img_default);
        setBoxType();
    }

    /**
     * With no user image, the overlay shows its default prompt. Otherwise the overlay is hidden
     * and the user's image is loaded into the clip view.
     */
    private void setBoxType() {
        if (TextUtils.isEmpty(mImgUrl)) {
            mActionImg.setDefaultStyle();
        } else {
            mActionImg.resetAndDismiss();
            mClipImg.setVisibility(VISIBLE);
            ImageLoaderUtils.displayLocalImage(getContext(), StringUtils.getImgUrl(mImgUrl),
                    R.drawable.color_img_default, new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mClipImg.setImageDrawable(resource, translate);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * An empty URL clears the clip image but leaves the clip view visible.
     */
    public void setOriImg(String url) {
        mImgUrl = url;
        mClipImg.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mImgUrl)) {
            mClipImg.setImageDrawable(null);
        } else {
            ImageLoaderUtils.displayLocalImage(getContext(), StringUtils.getImgUrl(mImgUrl),
                    R.drawable.color_img_default, new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mClipImg.setImageDrawable(resource, translate);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }

    }

    /**
     * Sizes a loaded picture. For the box: height = viewWidth × intrinsic height / intrinsic
     * width, capped at space_280, and a capped box has its width shrunk to match. For example,
     * viewWidth 900 and a 600×800 image give 1200; with a cap of 840, the width becomes 630, scale
     * 1.05, and the padding on a 1080 screen is 225. Other pictures use that scale: 200×100
     * becomes 210×105.
     */
    private void setImgWithParams(ImageView view, String url, boolean isBox) {
        ImageLoaderUtils.displayLocalImage(getContext(), StringUtils.getImgUrl(url), R.drawable.color_img_default, new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (viewWidth <= 0) {
                    viewWidth = TDevice.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.space_98);
                }
                float viewHeight = 1.0F * viewWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                if (viewHeight > getContext().getResources().getDimensionPixelOffset(R.dimen.space_280)) {
                    viewHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
                    // For the box, the capped width is kept in the viewWidth field, so later loads
                    // start from this narrower width.
                    if (isBox) {
                        viewWidth = resource.getIntrinsicWidth() * viewHeight / resource.getIntrinsicHeight();
                    }
                }
                if (isBox) {
                    // The scale is kept in a field for the lower picture, which loads later in
                    // showOther.
                    scale = viewWidth / resource.getIntrinsicWidth();
                    float padding = (TDevice.getScreenWidth(getContext()) - viewWidth) / 2;
                    // Centres the clip frame horizontally over the box.
                    mClipImg.setmClipPadding((int) padding);
                    mClipImg.setBorderHeight(viewHeight);
                    if (params.width != viewWidth) {
                        params.width = (int) viewWidth;
                    }
                    // Starts the dependent loads only after the box size and scale are known.
                    showOther();
                } else {
                    // This replaces the capped height computed above; non-box pictures follow the
                    // box scale only.
                    viewHeight = scale * resource.getIntrinsicHeight();
                    params.width = (int) (scale * resource.getIntrinsicWidth());
                }
                // The params object is changed in place; no setLayoutParams call follows.
                if (params.height != viewHeight) {
                    params.height = (int) viewHeight;
                }
                view.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed box load is reported to the listener; a failed lower picture is simply
                // hidden.
                super.onLoadFailed(errorDrawable);
                if (isBox) {
                    if (listener != null) {
                        listener.loadASidePicFailed();
                    }
                } else {
                    mBottomImg.setVisibility(GONE);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    private Uri data;

    public void setImageURI(Uri data) {
        this.data = data;
        mClipImg.setVisibility(VISIBLE);
        mClipImg.setImageURI(data);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mClipImg.setImageBitmap(bitmap);
    }

    /**
     * Always crops and hands the clip to uploadPic. Only when from is 3 does it also build a
     * composite. The box area is cut from the drawing cache and placed on white with space_49
     * padding on the sides and bottom and space_60 on top, then the lower picture is added below
     * it. A 630×840 box with paddings of 147 and 180 gives 924×1167, and a 105-high lower picture
     * makes it 924×1272.
     */
    public void clipPic(int from) {
        Bitmap bitmap = mClipImg.clip();
        if (null != listener) {
            listener.uploadPic(bitmap);
        }
        if (from == 3) {
            // Renders the view hierarchy into a cached bitmap; destroyDrawingCache releases it at
            // the end, whether or not a composite was built.
            buildDrawingCache();
            Bitmap drawingCache = getDrawingCache();
            if (listener != null && drawingCache != null && mBoxImg.getVisibility() == VISIBLE) {
                int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.space_49);
                int verticalTopPadding = getResources().getDimensionPixelOffset(R.dimen.space_60);
                int verticalBottomPadding = horizontalPadding;
                int top = mBoxImg.getTop();
                int left = mBoxImg.getLeft();
                int right = mBoxImg.getRight();
                int bottom = mBoxImg.getBottom();
                int destWidth = right - left;
                int destHeight = bottom - top;
                // The box's own bounds within this view select the region to copy from the cache.
                Bitmap clipBitmap = Bitmap.createBitmap(drawingCache, left, top, destWidth,
                        destHeight);
                int gatheredWidth = destWidth + 2 * horizontalPadding;
                int gatheredHeight = destHeight + verticalTopPadding + verticalBottomPadding;
                Bitmap shoesBitmap = null;
                if (mBottomImg.getVisibility() == VISIBLE) {
                    BitmapDrawable shoesDrawable = (BitmapDrawable) mBottomImg.getDrawable();
                    shoesBitmap = shoesDrawable.getBitmap();
                    // The composite grows by the lower picture's on-screen height so it fits under
                    // the box.
                    gatheredHeight += mBottomImg.getHeight();
                }
                Bitmap gatherBitmap = Bitmap.createBitmap(gatheredWidth,
                        gatheredHeight, clipBitmap.getConfig());
                Canvas canvas = new Canvas(gatherBitmap);
                canvas.drawColor(getResources().getColor(R.color.white));
                canvas.drawBitmap(clipBitmap, horizontalPadding, verticalTopPadding, null);
                // The cut-out is no longer needed once drawn onto the composite.
                if (gatherBitmap != clipBitmap && !clipBitmap.isRecycled()) {
                    clipBitmap.recycle();
                }
                if (shoesBitmap != null && mBottomImg.getWidth() > 0 && mBottomImg.getHeight() > 0) {
                    // Scales the source bitmap to the on-screen size, so the composite matches
                    // what the user sees.
                    Bitmap scaledShoesBitmap = Bitmap.createScaledBitmap(shoesBitmap,
                            mBottomImg.getWidth(), mBottomImg.getHeight(), true);
                    // Centres the lower picture under the box, clamped so it never starts left of
                    // the canvas.
                    int shoesLeft = horizontalPadding + (destWidth - mBottomImg.getWidth()) / 2;
                    shoesLeft = Math.max(shoesLeft, 0);
                    // Placed directly below the box, inside the bottom padding area.
                    int shoesTop = destHeight + verticalTopPadding;
                    canvas.drawBitmap(scaledShoesBitmap, shoesLeft, shoesTop, null);
                    if (scaledShoesBitmap != null && scaledShoesBitmap != shoesBitmap && !scaledShoesBitmap.isRecycled()) {
                        scaledShoesBitmap.recycle();
                    }
                }
                listener.uploadHeCheng(gatherBitmap, mClipImg.getmLastX(), mClipImg.getmLastY());
            }
            destroyDrawingCache();
        }
    }

    public void setSource(int source) {
        // Switches the clip background to white and forwards the source value to the action
        // overlay.
        mBg.setBackgroundColor(getResources().getColor(R.color.white));
        mActionImg.setSource(source);
    }

    /**
     * 0 hides the overlay, 1 shows the default prompt and 2 shows the upload style; other values
     * change nothing.
     */
    public void setActionType(int type) {
        switch (type) {
            case 0:
                mActionImg.resetAndDismiss();
                break;
            case 1:
                mActionImg.setDefaultStyle();
                break;
            case 2:
                mActionImg.setUploadStyle();
                break;
        }
    }


    /**
     * Only type 1, the upload click, reaches the listener; other action types are ignored here.
     */
    @Override
    public void onActionClick(int type) {
        // 1: upload click
        if (type == 1) {
            if (listener != null) {
                listener.onClickToUpload();
            }
        }
    }

    public void setOnCustomAImageListener(OnCustomAImageListener listener) {
        this.listener = listener;
    }

    /**
     * Passes clip-view drag events on to the listener as onTouchToAdjust.
     */
    @Override
    public void OnTouchToMove() {
        if (listener != null) {
            listener.onTouchToAdjust();
        }
    }

    /**
     * None of the callbacks are null-checked by the listener itself; each call site checks the
     * listener first.
     */
    public interface OnCustomAImageListener {
        /**
         * 点击上传图片回调
         */
        void onClickToUpload();

        /**
         * 上传图片
         *
         * @param bitmap
         */
        void uploadPic(Bitmap bitmap);

        /**
         * 上传合成图片
         *
         * @param bitmap
         */
        void uploadHeCheng(Bitmap bitmap, float x, float y);

        /**
         * 加载A面图片失败
         */
        void loadASidePicFailed();

        void onTouchToAdjust();
    }
}
