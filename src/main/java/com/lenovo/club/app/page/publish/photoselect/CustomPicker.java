package com.lenovo.club.app.page.publish.photoselect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import play.club.gallery.engine.LoadEngine;
import play.club.gallery.model.SelectionSpec;

/**
 * Opens the post's picture picker ({@link CustomImageSelectActivity}) for a result: how many more
 * pictures may be picked, how many the post holds already, whether the camera entry shows, which
 * pictures start selected. The picked uris come back under
 * {@link CustomImageSelectActivity#EXTRA_RESULT_SELECTION}.
 */
public class CustomPicker {

    private final WeakReference<Activity> mActivity;
    private final SelectionSpec mSpec = new SelectionSpec();
    private List<Uri> mResume;

    private CustomPicker(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static CustomPicker from(Activity activity) {
        return new CustomPicker(activity);
    }

    /** How many pictures may still be picked. */
    public CustomPicker count(int count) {
        mSpec.setMaxSelectable(count);
        return this;
    }

    /** How many pictures are already picked. */
    public CustomPicker seletedCount(int selectedCount) {
        mSpec.setSelectedCount(selectedCount);
        return this;
    }

    public CustomPicker enableCamera(boolean enable) {
        mSpec.setEnableCamera(enable);
        return this;
    }

    public CustomPicker setEngine(LoadEngine engine) {
        mSpec.setEngine(engine);
        return this;
    }

    /** The pictures that start selected; may be null. */
    public CustomPicker resume(List<Uri> uris) {
        mResume = uris;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CustomImageSelectActivity.class);
        intent.putExtra(CustomImageSelectActivity.EXTRA_SELECTION_SPEC, mSpec);
        if (mResume != null) {
            intent.putParcelableArrayListExtra(CustomImageSelectActivity.EXTRA_RESUME_LIST, new ArrayList<>(mResume));
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
