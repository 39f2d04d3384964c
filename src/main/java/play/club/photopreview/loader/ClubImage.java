package play.club.photopreview.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/**
 * Picture loading for the photo preview and picture lists, through Glide.
 */
public class ClubImage {

    /**
     * @param path            url or local path
     * @param loadingResId    drawable shown while loading
     * @param failResId       drawable shown when loading fails
     * @param listener        told of the result; may be null
     */
    public static void displayImage(Context context, ImageView imageView, String path, int loadingResId,
                                    int failResId, RequestListener<Drawable> listener) {
        Glide.with(context).load(path).placeholder(loadingResId).error(failResId).listener(listener).into(imageView);
    }
}
