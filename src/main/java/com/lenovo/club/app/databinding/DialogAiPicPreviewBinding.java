/*
 * Binds the dialog_ai_pic_preview layout to one PhotoView field under a ConstraintLayout root.
 * inflate creates the tree and passes its root to bind, which finds iv_pic or throws with that
 * id's resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

import play.club.clubtag.transferimage.style.view.photoview.PhotoView;

public final class DialogAiPicPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null in every instance, since bind throws before construction if iv_pic is absent.
     */
    @NonNull
    public final PhotoView ivPic;

    private DialogAiPicPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView ivPic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiPicPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching is done separately and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ai_pic_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiPicPreviewBinding bind(@NonNull View rootView) {
        int id;
        // With a single required view, the labelled block holds one lookup, but the failure path
        // is the same: break out, then report id.
        missingId: {
            id = R.id.iv_pic;
            // The lookup searches the descendants of rootView, so iv_pic must sit below the root,
            // not be the root itself.
            PhotoView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new DialogAiPicPreviewBinding((ConstraintLayout) rootView, ivPic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
