package play.club.gallery.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the system camera into a file of the app's picture folder. The file path is
 * returned to the caller, who keeps it (across restarts) and hands it back with the result.
 */
public class MediaStoreCompat {

    private final Context mContext;
    private final Handler mHandler;

    public MediaStoreCompat(Context context, Handler handler) {
        mContext = context.getApplicationContext();
        mHandler = handler;
    }

    /**
     * Opens the camera; returns the path of the file the photo goes to, or null when no camera
     * app or no file could be had.
     */
    public String invokeCameraCapture(Activity activity, int requestCode) {
        Intent intent = captureIntent();
        File file = newPhotoFile();
        if (intent == null || file == null) {
            return null;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file.getAbsolutePath();
    }

    public String invokeCameraCapture(Fragment fragment, int requestCode) {
        Intent intent = captureIntent();
        File file = newPhotoFile();
        if (intent == null || file == null) {
            return null;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
        return file.getAbsolutePath();
    }

    /**
     * The photo taken: the file given by the path, when the camera wrote to it; else the uri in
     * the result intent, if any.
     */
    public Uri getCapturedPhotoUri(Intent data, String preparedUri) {
        if (preparedUri != null && preparedUri.length() > 0) {
            File file = new File(preparedUri);
            if (file.exists() && file.length() > 0) {
                return Uri.fromFile(file);
            }
        }
        return data != null ? data.getData() : null;
    }

    /**
     * Removes the prepared file when the camera left it empty.
     */
    public void cleanUp(String uri) {
        if (uri == null || uri.length() == 0) {
            return;
        }
        File file = new File(uri);
        if (file.exists() && file.length() == 0) {
            file.delete();
        }
    }

    public void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private Intent captureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }

    private File newPhotoFile() {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        return new File(dir, name);
    }

    private Uri fileUri(File file) {
        return FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
    }
}
