/*
 * Displays a list of image URLs either as one image sized to fit a bounding box or as a
 * three-column grid. The setData overloads choose the path by count: a null or empty array hides
 * the whole layout, one URL goes to showSingleView, and two or more go to the grid adapter. The
 * single image loads through a Glide CustomTarget that resizes the ImageView when the drawable
 * arrives, and tapping it opens PreviewActivity with that one URL. A gap-area listener, stored by
 * the two-or-three-argument setData calls and kept across later calls, is fired on touch-up events
 * that the grid receives.
 */
package com.lenovo.club.app.page.lenovosay;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.page.lenovosay.adapter.MultiImgDisplayAdapter;
import com.lenovo.club.app.util.ImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import play.club.clubtag.utils.ImageLoaderUtils;

public class MultiImgDisplayLayout extends FrameLayout {
    private MultiImgDisplayAdapter adapter;

    private RecyclerView mRv;
    private ImageView mSingleImg;
    private Context mContext;
    /**
     * Target of the latest single-image load; each callback compares itself to this field so a
     * slower load from an earlier setData call cannot overwrite the newer image.
     */
    private CustomTarget<Drawable> mSingleTarget;

    public MultiImgDisplayLayout(Context context) {
        super(context);
        initView(context);


    }
    public MultiImgDisplayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public MultiImgDisplayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Starts hidden (GONE), so nothing shows until setData is given at least one usable URL.
     */
    private void initView(Context context){
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_multi_img_display, this, true);
        setVisibility(View.GONE);
        mSingleImg = findViewById(R.id.multi_img_display_single);
        mRv = findViewById(R.id.multi_img_display_gv);
        // Three columns, with prefetch and view cache both set to nine items, enough to hold three
        // full rows without rebinding.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setInitialPrefetchItemCount(9);
        mRv.setLayoutManager(layoutManager);
        // The grid does not take part in nested scrolling, so a scrolling parent keeps control of
        // the scroll.
        mRv.setNestedScrollingEnabled(false);
        mRv.setHasFixedSize(true);
        mRv.setItemViewCacheSize(9);
        // No item or layout animation, so replacing the data redraws the cells without an
        // animation.
        mRv.setItemAnimator(null);
        mRv.setLayoutAnimation(null);
        mRv.addItemDecoration(new MultiImgDisplayDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.space_4)));
        adapter = new MultiImgDisplayAdapter(getContext());
        adapter.setHasStableIds(true);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The listener field is read at touch time, so a listener set by a later setData call
        // takes effect without rebinding. Returning false leaves the event unconsumed, so the
        // RecyclerView's own touch handling still runs.
        mRv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(listener != null){
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        listener.onGapAreaClick();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Leaves any listener stored by an earlier call in place and passes time as false.
     */
    public void setData(String[] imageUrls){
        if(null == imageUrls || imageUrls.length == 0){
            setVisibility(View.GONE);
            return;
        }
        if(imageUrls.length == 1){
            showSingleView(imageUrls);
        }else{
            showMultiView(imageUrls);
        }
    }

    /**
     * Replaces the stored listener, and a null listener turns the gap callback off, before
     * rendering.
     */
    public void setData(String[] imageUrls,  OnGapAreaClickListner listner){
        this.listener = listner;
        setData(imageUrls);
    }


    /**
     * The time flag reaches the grid adapter only; the single-image path accepts it but does not
     * read it.
     */
    public void setData(String[] imageUrls, boolean time){
        if(null == imageUrls || imageUrls.length == 0){
            setVisibility(View.GONE);
            return;
        }
        if(imageUrls.length == 1){
            showSingleView(imageUrls,time);
        }else{
            showMultiView(imageUrls,time);
        }
    }

    public void setData(String[] imageUrls, boolean time,  OnGapAreaClickListner listner){
        this.listener = listner;
        setData(imageUrls,time);
    }

    private void showMultiView(String[] imageUrls){
        showMultiView(imageUrls,false);
    }

    /**
     * Shows the grid and hides the single image, so a view reused after a one-image call switches
     * back cleanly.
     */
    private void showMultiView( String[] imageUrls,boolean time){
        setVisibility(View.VISIBLE);
        mRv.setVisibility(View.VISIBLE);
        mSingleImg.setVisibility(View.GONE);
        adapter.setData(imageUrls,time);
    }

    private void showSingleView(String[] imageUrls){
        showSingleView(imageUrls,false);
    }
    /**
     * An empty first URL hides the whole layout, even though the array itself is non-empty.
     */
    private void showSingleView(String[] imageUrls,boolean time){
        setVisibility(View.VISIBLE);
        String url = imageUrls[0];
        if(TextUtils.isEmpty(url)){
            setVisibility(View.GONE);
            return;
        }
        mRv.setVisibility(View.GONE);
        mSingleImg.setVisibility(View.VISIBLE);
        final String thumUrl;
        // URLs starting with "http" are used as they are; anything else is treated as a path and
        // expanded by ImageUtils.getImagePath at PICTURE600 size, so thumUrl and bigUrl end up
        // with the same value.
        if(url.startsWith("http")){
            thumUrl = url;
        }else{
            thumUrl = ImageUtils.getImagePath(0, url, ImageUtils.ImageSize.PICTURE600);
        }
        if(!url.startsWith("http")){
            url = ImageUtils.getImagePath(0, url, ImageUtils.ImageSize.PICTURE600);
        }
        final String bigUrl = url;
        // If expansion yields an empty string, only a toast is shown; the ImageView keeps its
        // previous image and click listener.
        if(!TextUtils.isEmpty(thumUrl)){
            final CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Dropped unless this is still the newest target, e.g. when setData ran again
                    // before this load finished.
                    if (mSingleTarget != this) {
                        return;
                    }
                    int showWidth;
                    int showHeight;
                    // 原始图片宽度和高度
                    int imgWidth = resource.getIntrinsicWidth();
                    int imgHeight = resource.getIntrinsicHeight();
                    float maxWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.space_260);
                    float maxHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.space_230);
                    // Example with a 520 x 460 px box: a 300 x 200 image fits and keeps its size;
                    // a 1000 x 500 image has ratio 2.0 > 1.13, so width is 520 and height is
                    // 520*500/1000 = 260; a 400 x 800 image is taller, so height is 460 and width
                    // is 460*400/800 = 230. The integer division truncates.
                    if (imgWidth < maxWidth && imgHeight < maxHeight) {
                        // 宽高都小于最大值,按原始宽高展示
                        showWidth = imgWidth;
                        showHeight = imgHeight;
                    } else {
                        if (imgWidth * 1.0f / imgHeight > maxWidth / maxHeight) {
                            // 图片宽度占比较大，按宽度计算高度
                            int tempWidth = (int) maxWidth;
                            showWidth = tempWidth;
                            showHeight = tempWidth * imgHeight / imgWidth;
                        } else {
                            // 图片高度占比较大，按高度计算宽度
                            int tempHeight = (int) maxHeight;
                            showHeight = tempHeight;
                            showWidth = tempHeight * imgWidth / imgHeight;
                        }
                    }
                    ViewGroup.LayoutParams layoutParams = mSingleImg.getLayoutParams();
                    layoutParams.width = showWidth;
                    layoutParams.height = showHeight;
                    mSingleImg.setLayoutParams(layoutParams);
                    mSingleImg.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };
            // Assigned before the load starts so that the identity check in onResourceReady passes
            // for this request.
            mSingleTarget = target;
            ImageLoaderUtils.displayLocalImage(mContext, thumUrl, R.drawable.color_img_default, target);

            // The preview gets a one-element list with the full URL, opened at index 0.
            mSingleImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> urlList = new ArrayList<String>();
                    urlList.add(bigUrl);
                    Intent imgIntent = PreviewActivity.newIntent(mContext, null, urlList, 0);
                    mContext.startActivity(imgIntent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else{
            AppContext.showToast("图片地址无效!");
        }
    }

    private OnGapAreaClickListner listener;

    public interface OnGapAreaClickListner{
        void onGapAreaClick();
    }


}
