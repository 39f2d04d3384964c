/*
 * Loads a uri into an ImageView with Glide, centre-cropped, and can travel in a Parcel as a
 * LoadEngine.
 */
package play.club.gallery.engine;

import android.net.Uri;
import android.os.Parcel;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Gallery picture loading through Glide (centre-cropped thumbnails).
 */
public class GlideEngine implements LoadEngine {

    public GlideEngine() {
    }

    /**
     * The engine has no state, so nothing is read here and writeToParcel writes nothing;
     * unparcelling just makes a new engine.
     */
    protected GlideEngine(Parcel in) {
    }

    @Override
    public void displayImage(Uri uri, ImageView imageView) {
        Glide.with(imageView.getContext()).load(uri).centerCrop().into(imageView);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<GlideEngine> CREATOR = new Creator<GlideEngine>() {
        @Override
        public GlideEngine createFromParcel(Parcel source) {
            return new GlideEngine(source);
        }

        @Override
        public GlideEngine[] newArray(int size) {
            return new GlideEngine[size];
        }
    };
}
