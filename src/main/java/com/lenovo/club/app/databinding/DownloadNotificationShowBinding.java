/*
 * Binds the download_notification_show layout to typed fields; the layout is a RelativeLayout
 * holding an image, a progress bar and a state text. Inflating goes through bind, which requires
 * iv_image, pb_download and tv_download_state, checked in that order. bind throws for the first
 * one absent, so a built instance never holds a null view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DownloadNotificationShowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ProgressBar pbDownload;

    @NonNull
    public final TextView tvDownloadState;

    /**
     * Only bind calls this, after all three lookups succeed.
     */
    private DownloadNotificationShowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivImage, @NonNull ProgressBar pbDownload,
            @NonNull TextView tvDownloadState) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.pbDownload = pbDownload;
        this.tvDownloadState = tvDownloadState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadNotificationShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadNotificationShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_notification_show, parent, false);
        // Adding the view here instead of through inflate keeps the return value as the inflated
        // root. A null parent with attachToParent true fails on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadNotificationShowBinding bind(@NonNull View rootView) {
        // Left holding the id of the failed lookup when the labeled block is broken.
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.pb_download;
            ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
            if (pbDownload == null) {
                break missingId;
            }

            id = R.id.tv_download_state;
            TextView tvDownloadState = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadState == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new DownloadNotificationShowBinding((RelativeLayout) rootView, ivImage, pbDownload,
                    tvDownloadState);
        }
        // For example, a tree lacking pb_download breaks after the second lookup. The message
        // names pb_download, and tv_download_state is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
