package play.club.gallery.engine;

import android.net.Uri;
import android.os.Parcelable;
import android.widget.ImageView;

/**
 * Loads the pictures shown by the gallery picker. It travels inside the SelectionSpec, so it is
 * Parcelable.
 */
public interface LoadEngine extends Parcelable {

    void displayImage(Uri uri, ImageView imageView);
}
