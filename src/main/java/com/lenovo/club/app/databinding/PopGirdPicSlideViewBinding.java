/*
 * Gives typed access to the pop_gird_pic_slide_view layout: a title area with a back icon, folder
 * name and folder selector, a commit button with its count, two RecyclerViews for pictures and
 * folders, and an overlay with a mask and background views. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up thirteen children in a fixed order and builds
 * the binding only after all have been found, casting the root to ConstraintLayout at that point.
 * The first missing id ends the process with a NullPointerException that names it, and later ids
 * are not checked.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PopGirdPicSlideViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Button commit;

    @NonNull
    public final TextView commitCount;

    @NonNull
    public final FrameLayout flFolderOverlay;

    @NonNull
    public final TextView foldName;

    @NonNull
    public final ImageView galleryTip;

    /**
     * line, vBg and vFolderMask are typed as plain View, so any view class under those ids passes
     * bind; only their absence fails.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout rlTitleArea;

    @NonNull
    public final RecyclerView rvFolderList;

    @NonNull
    public final RecyclerView rvPicList;

    @NonNull
    public final LinearLayout selectFold;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vFolderMask;

    /**
     * Private, so each of the thirteen child fields has passed bind's null check before an
     * instance exists.
     */
    private PopGirdPicSlideViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull Button commit, @NonNull TextView commitCount,
            @NonNull FrameLayout flFolderOverlay, @NonNull TextView foldName,
            @NonNull ImageView galleryTip, @NonNull View line,
            @NonNull RelativeLayout rlTitleArea, @NonNull RecyclerView rvFolderList,
            @NonNull RecyclerView rvPicList, @NonNull LinearLayout selectFold, @NonNull View vBg,
            @NonNull View vFolderMask) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.commit = commit;
        this.commitCount = commitCount;
        this.flFolderOverlay = flFolderOverlay;
        this.foldName = foldName;
        this.galleryTip = galleryTip;
        this.line = line;
        this.rlTitleArea = rlTitleArea;
        this.rvFolderList = rvFolderList;
        this.rvPicList = rvPicList;
        this.selectFold = selectFold;
        this.vBg = vBg;
        this.vFolderMask = vFolderMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopGirdPicSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied; callers that need them
        // should use the overload that takes a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopGirdPicSlideViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag sent to the inflater is always false, so the inflated root comes back and the
        // parent serves only for layout params. The addView below does the attaching and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.pop_gird_pic_slide_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopGirdPicSlideViewBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // commit must be a Button. A view of another class under this id makes the assignment
            // throw ClassCastException, not break to the missing-id path.
            id = R.id.commit;
            Button commit = ViewBindings.findChildViewById(rootView, id);
            if (commit == null) {
                break missingId;
            }

            // The ids are looked up exactly as declared, so commitCount, foldName and selectFold
            // keep their mixed-case resource names while the others use underscores.
            id = R.id.commitCount;
            TextView commitCount = ViewBindings.findChildViewById(rootView, id);
            if (commitCount == null) {
                break missingId;
            }

            id = R.id.fl_folder_overlay;
            FrameLayout flFolderOverlay = ViewBindings.findChildViewById(rootView, id);
            if (flFolderOverlay == null) {
                break missingId;
            }

            id = R.id.foldName;
            TextView foldName = ViewBindings.findChildViewById(rootView, id);
            if (foldName == null) {
                break missingId;
            }

            id = R.id.gallery_tip;
            ImageView galleryTip = ViewBindings.findChildViewById(rootView, id);
            if (galleryTip == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rl_title_area;
            RelativeLayout rlTitleArea = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleArea == null) {
                break missingId;
            }

            // The two RecyclerViews are told apart only by id, so swapping rv_folder_list and
            // rv_pic_list in the layout would silently swap which list each field points to.
            id = R.id.rv_folder_list;
            RecyclerView rvFolderList = ViewBindings.findChildViewById(rootView, id);
            if (rvFolderList == null) {
                break missingId;
            }

            id = R.id.rv_pic_list;
            RecyclerView rvPicList = ViewBindings.findChildViewById(rootView, id);
            if (rvPicList == null) {
                break missingId;
            }

            id = R.id.selectFold;
            LinearLayout selectFold = ViewBindings.findChildViewById(rootView, id);
            if (selectFold == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // v_folder_mask is checked last. If both commit and v_folder_mask are absent, the
            // error names commit, because the break happens at the earlier check.
            id = R.id.v_folder_mask;
            View vFolderMask = ViewBindings.findChildViewById(rootView, id);
            if (vFolderMask == null) {
                break missingId;
            }

            // The ConstraintLayout cast waits until all thirteen lookups succeed, so a missing
            // child is always reported ahead of a wrong root type.
            return new PopGirdPicSlideViewBinding((ConstraintLayout) rootView, btnBack, commit,
                    commitCount, flFolderOverlay, foldName, galleryTip, line, rlTitleArea,
                    rvFolderList, rvPicList, selectFold, vBg, vFolderMask);
        }
        // getResourceName turns the failed int id into its package:type/entry name, so the message
        // reads, for example, with a final part of id/rv_pic_list instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
