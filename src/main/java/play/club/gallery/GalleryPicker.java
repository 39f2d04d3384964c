/*
 * A builder that gathers picker options into a SelectionSpec, plus an optional list of preselected
 * uris, then starts ImageSelectActivity with them. from() takes the caller, and each option method
 * returns this for chaining. forResult must come last; it starts the picker through the fragment
 * when one was given, so the result reaches that fragment, and otherwise through the activity.
 */
package play.club.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import play.club.gallery.engine.LoadEngine;
import play.club.gallery.model.SelectionSpec;

/**
 * Opens the gallery picker ({@link ImageSelectActivity}) for a result: how many pictures may be
 * picked, whether the camera entry shows, which pictures start selected. The picked uris come back
 * under {@link ImageSelectActivity#RESULT_URIS}.
 */
public class GalleryPicker {

    /**
     * Weak references keep a pending builder from holding a finished screen; forResult does
     * nothing if the activity is gone.
     */
    private final WeakReference<Activity> mActivity;
    private final WeakReference<Fragment> mFragment;
    private final SelectionSpec mSpec = new SelectionSpec();
    private List<Uri> mSelected;

    private GalleryPicker(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static GalleryPicker from(Activity activity) {
        return new GalleryPicker(activity, null);
    }

    public static GalleryPicker from(Fragment fragment) {
        return new GalleryPicker(fragment.getActivity(), fragment);
    }

    public GalleryPicker maxSelectable(int max) {
        mSpec.setMaxSelectable(max);
        return this;
    }

    public GalleryPicker maxCount(int max) {
        return maxSelectable(max);
    }

    /** Single choice when false: one picture at most. */
    public GalleryPicker multiSelect(boolean multi) {
        // Passing true leaves the current limit as it is; it does not raise it.
        if (!multi) {
            mSpec.setMaxSelectable(1);
        }
        return this;
    }

    public GalleryPicker countable(boolean countable) {
        mSpec.setCountable(countable);
        return this;
    }

    public GalleryPicker showCamera(boolean show) {
        mSpec.setEnableCamera(show);
        return this;
    }

    public GalleryPicker imageEngine(LoadEngine engine) {
        mSpec.setEngine(engine);
        return this;
    }

    public GalleryPicker engine(LoadEngine engine) {
        return imageEngine(engine);
    }

    public GalleryPicker selectedUris(List<Uri> uris) {
        // The list is only read at forResult, so changes made to it before then are still sent.
        mSelected = uris;
        return this;
    }

    public GalleryPicker selected(List<Uri> uris) {
        return selectedUris(uris);
    }

    public void forResult(int requestCode) {
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra(ImageSelectActivity.EXTRA_SELECTION_SPEC, mSpec);
        if (mSelected != null) {
            // Copied into an ArrayList because the extra needs that type; nothing is added when no
            // selection was given.
            intent.putParcelableArrayListExtra(ImageSelectActivity.EXTRA_RESUME_LIST, new ArrayList<>(mSelected));
        }
        Fragment fragment = mFragment.get();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
