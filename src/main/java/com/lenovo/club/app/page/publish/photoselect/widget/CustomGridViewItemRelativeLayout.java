package com.lenovo.club.app.page.publish.photoselect.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import play.club.gallery.control.SelectedUriCollection;
import play.club.gallery.model.Picture;

/**
 * 选图网格的一格：正方形，显示图片缩略图和选中标记；点击在 SelectedUriCollection 中选中或取消这张图片。
 */
public class CustomGridViewItemRelativeLayout extends RelativeLayout implements View.OnClickListener {

    private ImageView mThumbnail;
    private ImageView mCheck;
    private SelectedUriCollection mCollection;
    private Picture mPicture;

    public CustomGridViewItemRelativeLayout(Context context) {
        super(context);
    }

    public CustomGridViewItemRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridViewItemRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度与宽度相同
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setImageView(ImageView thumbnail, ImageView check, SelectedUriCollection collection) {
        mThumbnail = thumbnail;
        mCheck = check;
        mCollection = collection;
        setOnClickListener(this);
    }

    public void setItem(Picture picture) {
        mPicture = picture;
        Glide.with(getContext()).load(picture.buildContentUri()).centerCrop().into(mThumbnail);
        refreshCheck();
    }

    private void refreshCheck() {
        if (mCheck != null && mPicture != null && mCollection != null) {
            mCheck.setSelected(mCollection.isSelected(mPicture.buildContentUri()));
        }
    }

    @Override
    public void onClick(View v) {
        if (mPicture == null || mCollection == null) {
            return;
        }
        Uri uri = mPicture.buildContentUri();
        if (mCollection.isSelected(uri)) {
            mCollection.remove(uri);
        } else {
            mCollection.add(uri);
        }
        refreshCheck();
    }
}
