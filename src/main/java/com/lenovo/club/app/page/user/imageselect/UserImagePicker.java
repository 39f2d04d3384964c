/*
 * Builds a gallery-picker request step by step and launches ImageSelectActivity for a result. The
 * from factories fix the caller. Each chained setter writes into the single SelectionSpec or into
 * the resume list, and forResult packs them into the Intent. The caller is held only weakly, so a
 * picker that outlives its screen launches nothing.
 */
package com.lenovo.club.app.page.user.imageselect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import play.club.gallery.ImageSelectActivity;
import play.club.gallery.engine.LoadEngine;
import play.club.gallery.model.SelectionSpec;

/**
 * Opens the gallery picker for a result: count is how many more pictures may be picked,
 * seletedCount how many the caller already holds. Read the result with
 * {@link com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils#obtainResult}.
 */
public class UserImagePicker {

    /**
     * Weak references so the builder does not keep a finished screen alive; forResult reads both
     * before use.
     */
    private final WeakReference<Activity> mActivity;
    private final WeakReference<Fragment> mFragment;
    private final SelectionSpec mSpec = new SelectionSpec();
    /**
     * Stays null unless resume is called; when it is null, no resume extra goes into the Intent.
     */
    private List<Uri> mResumeList;

    private UserImagePicker(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static UserImagePicker from(Activity activity) {
        return new UserImagePicker(activity, null);
    }

    public static UserImagePicker from(Fragment fragment) {
        // If the fragment is not attached, getActivity gives null and forResult later does
        // nothing.
        return new UserImagePicker(fragment.getActivity(), fragment);
    }

    public UserImagePicker count(int count) {
        mSpec.setMaxSelectable(count);
        return this;
    }

    public UserImagePicker seletedCount(int selectedCount) {
        mSpec.setSelectedCount(selectedCount);
        return this;
    }

    public UserImagePicker enableCamera(boolean enable) {
        mSpec.setEnableCamera(enable);
        return this;
    }

    public UserImagePicker setEngine(LoadEngine engine) {
        mSpec.setEngine(engine);
        return this;
    }

    /** Pictures to show as already picked; null for none. */
    public UserImagePicker resume(List<Uri> uris) {
        mResumeList = uris;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = mActivity.get();
        // The activity is needed to build the Intent; when it is gone, the request is dropped
        // silently.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra(ImageSelectActivity.EXTRA_SELECTION_SPEC, mSpec);
        if (mResumeList != null) {
            // Copied into an ArrayList because the Parcelable list extra takes that type.
            intent.putParcelableArrayListExtra(ImageSelectActivity.EXTRA_RESUME_LIST, new ArrayList<>(mResumeList));
        }
        Fragment fragment = mFragment.get();
        // Starting through the fragment routes the result to the fragment's own onActivityResult
        // with the same requestCode, not only to its host activity.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
