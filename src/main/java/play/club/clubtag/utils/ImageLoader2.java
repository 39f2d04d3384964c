package play.club.clubtag.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.drawable.Drawable;

/**
 * Picture loading for the photo tag pages, through Glide. The placeholder is a drawable id, or
 * null for none.
 */
public class ImageLoader2 {

    public static void load(String url, ImageView imageView, Integer placeholder) {
        into(Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL), imageView, placeholder);
    }

    /** Loads a local file (or any path) without caching it on disk again. */
    public static void display(String path, ImageView imageView, Integer placeholder) {
        into(Glide.with(imageView.getContext()).load(path).diskCacheStrategy(DiskCacheStrategy.NONE), imageView, placeholder);
    }

    /** resId: a drawable id, written as decimal text. */
    public static void loadResource(String resId, ImageView imageView, Integer placeholder) {
        int id;
        try {
            id = Integer.parseInt(resId);
        } catch (NumberFormatException e) {
            return;
        }
        into(Glide.with(imageView.getContext()).load(id), imageView, placeholder);
    }

    private static void into(RequestBuilder<Drawable> request, ImageView imageView, Integer placeholder) {
        if (placeholder != null) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }
}
