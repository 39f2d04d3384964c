package play.club.clubtag.utils;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a shared picture uri into one the app can keep reading.
 */
public class Uri2Path {

    /**
     * A file uri is returned as it is. A content uri's picture is copied into a temporary file,
     * whose uri is returned, so that it stays readable after the sharing app's grant ends; null
     * when it cannot be read.
     */
    public static Uri getImageUrlWithAuthority(ContentResolver resolver, Uri uri) {
        if (uri == null || uri.getAuthority() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri;
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = resolver.openInputStream(uri);
            if (is == null) {
                return null;
            }
            File file = File.createTempFile("shared_img_", ".jpg");
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return Uri.fromFile(file);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        } finally {
            IOUtil.closeStream(is);
            IOUtil.closeStream(os);
        }
    }
}
