package play.club.clubtag.utils;

import android.content.ContentResolver;
import android.net.Uri;

import play.club.gallery.utils.PhotoMetadataUtils;

/**
 * Uri helpers.
 */
public class UriUtils {

    /** The file path of a picture uri (null when the provider gives none). */
    public static String getPath(ContentResolver resolver, Uri uri) {
        return PhotoMetadataUtils.getPath(resolver, uri);
    }
}
