package play.club.gallery.utils;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import play.club.gallery.ImageSelectActivity;

/**
 * Reads the pictures picked in {@link ImageSelectActivity} (or handed back by the tag editor)
 * from a result intent. An intent without them gives an empty list.
 */
public class GalleryResultParser {

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = data == null ? null
                : data.<Uri>getParcelableArrayListExtra(ImageSelectActivity.RESULT_URIS);
        return uris != null ? uris : new ArrayList<Uri>();
    }

    public static List<Uri> obtainUris(Intent data) {
        return obtainResult(data);
    }

    public static List<Uri> parseUris(Intent data) {
        return obtainResult(data);
    }
}
