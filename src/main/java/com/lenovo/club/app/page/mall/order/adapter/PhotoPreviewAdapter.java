/*
 * Pages through a list of image paths in a ViewPager, one zoomable ClubImageView per page.
 * instantiateItem creates and adds the view, attaches a ClubBrowserPhotoViewAttacher and loads the
 * image. The returned view is itself the page key, which isViewFromObject matches by identity and
 * destroyItem removes from the container.
 */
package com.lenovo.club.app.page.mall.order.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lenovo.club.app.R;

import java.util.ArrayList;

import play.club.clubtag.utils.ImageLoaderUtils;
import play.club.photopreview.utils.ClubPhotoPickerUtil;
import play.club.photopreview.view.ClubBrowserPhotoViewAttacher;
import play.club.photopreview.view.ClubImageView;

public class PhotoPreviewAdapter extends PagerAdapter {

    private ArrayList<String> mPreviewImages;
    private Activity mActivity;
    public PhotoPreviewAdapter(Activity activity, ArrayList<String> previewImages) {
        this.mPreviewImages = previewImages;
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return mPreviewImages == null ? 0 : mPreviewImages.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        final ClubImageView photoView = new ClubImageView(container.getContext());

        // PagerAdapter expects instantiateItem to add the page view to the container itself, so it
        // is added here before the image loads.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ClubBrowserPhotoViewAttacher photoViewAttacher = new ClubBrowserPhotoViewAttacher(photoView);
        photoView.setDelegate(new ClubImageView.Delegate() {
            @Override
            public void onDrawableChanged(Drawable drawable) {
                // An image that is both taller than wide and taller than the screen is cropped
                // from its top, for example 1080x4000 on a screen 2340 pixels high. Anything else,
                // such as 4000x1080, just refreshes the attacher.
                if (drawable != null && drawable.getIntrinsicHeight() > drawable.getIntrinsicWidth()
                        && drawable.getIntrinsicHeight() > ClubPhotoPickerUtil.getScreenHeight(photoView.getContext())) {
                    photoViewAttacher.setIsSetTopCrop(true);
                    photoViewAttacher.setUpdateBaseMatrix();
                } else {
                    photoViewAttacher.update();
                }
            }
        });

        ImageLoaderUtils.displayLocalImage(mPreviewImages.get(position), photoView, R.drawable.bga_pp_ic_holder_dark);

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public String getItem(int position) {
        // A null list gives an empty string, but a position outside a non-null list still throws
        // from ArrayList.get.
        return mPreviewImages == null ? "" : mPreviewImages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
