/*
 * Wraps the inflated dialog_notice_layout tree so callers reach its ten required child views
 * through typed final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind finds every child by id and calls the private constructor
 * only when all of them are found, so an instance holds non-null references for its whole life. A
 * missing child ends bind with a NullPointerException naming the first absent id, and getRoot
 * returns the RelativeLayout that holds the whole tree.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogNoticeLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgHomeNotice;

    @NonNull
    public final ImageView imgHomeNoticeClose;

    @NonNull
    public final CheckBox noticeDialogFallbackCheckbox;

    @NonNull
    public final RelativeLayout rlNoticeDialogCheckbox;

    @NonNull
    public final RelativeLayout rlNoticeHome;

    @NonNull
    public final TextView tvHomeNoticeContentOne;

    @NonNull
    public final TextView tvHomeNoticeContentThree;

    @NonNull
    public final TextView tvHomeNoticeContentTwo;

    @NonNull
    public final TextView tvHomeNoticeTitle;

    @NonNull
    public final TextView tvHomeNoticeUp;

    /**
     * Private so that bind is the only way to build an instance, which means every argument
     * arriving here has already been checked as non-null.
     */
    private DialogNoticeLayoutBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageView imgHomeNotice, @NonNull ImageView imgHomeNoticeClose,
                                      @NonNull CheckBox noticeDialogFallbackCheckbox,
                                      @NonNull RelativeLayout rlNoticeDialogCheckbox,
                                      @NonNull RelativeLayout rlNoticeHome, @NonNull TextView tvHomeNoticeContentOne,
                                      @NonNull TextView tvHomeNoticeContentThree,
                                      @NonNull TextView tvHomeNoticeContentTwo, @NonNull TextView tvHomeNoticeTitle,
                                      @NonNull TextView tvHomeNoticeUp) {
        this.rootView = rootView;
        this.imgHomeNotice = imgHomeNotice;
        this.imgHomeNoticeClose = imgHomeNoticeClose;
        this.noticeDialogFallbackCheckbox = noticeDialogFallbackCheckbox;
        this.rlNoticeDialogCheckbox = rlNoticeDialogCheckbox;
        this.rlNoticeHome = rlNoticeHome;
        this.tvHomeNoticeContentOne = tvHomeNoticeContentOne;
        this.tvHomeNoticeContentThree = tvHomeNoticeContentThree;
        this.tvHomeNoticeContentTwo = tvHomeNoticeContentTwo;
        this.tvHomeNoticeTitle = tvHomeNoticeTitle;
        this.tvHomeNoticeUp = tvHomeNoticeUp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves LayoutInflater with no parent to build layout params from,
        // so the root's layout_width and layout_height attributes are not applied until the view
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // parent, which bind needs; parent is still passed so the root gets layout params suited
        // to it.
        View root = inflater.inflate(R.layout.dialog_notice_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoticeLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; each step assigns it before searching, so when a lookup
        // fails and the block is left, id names exactly that failed child.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so if img_home_notice is
            // present but img_home_notice_close and tv_home_notice_up are both absent, only
            // img_home_notice_close is reported.
            id = R.id.img_home_notice;
            // findChildViewById searches the views beneath rootView, not rootView itself, and its
            // result is cast to the declared type, so an id that matches a view of another class
            // throws ClassCastException instead of the missing-view error.
            ImageView imgHomeNotice = ViewBindings.findChildViewById(rootView, id);
            if (imgHomeNotice == null) {
                break missingId;
            }

            id = R.id.img_home_notice_close;
            ImageView imgHomeNoticeClose = ViewBindings.findChildViewById(rootView, id);
            if (imgHomeNoticeClose == null) {
                break missingId;
            }

            id = R.id.notice_dialog_fallback_checkbox;
            CheckBox noticeDialogFallbackCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (noticeDialogFallbackCheckbox == null) {
                break missingId;
            }

            id = R.id.rl_notice_dialog_checkbox;
            RelativeLayout rlNoticeDialogCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (rlNoticeDialogCheckbox == null) {
                break missingId;
            }

            id = R.id.rl_notice_home;
            RelativeLayout rlNoticeHome = ViewBindings.findChildViewById(rootView, id);
            if (rlNoticeHome == null) {
                break missingId;
            }

            id = R.id.tv_home_notice_content_one;
            TextView tvHomeNoticeContentOne = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeNoticeContentOne == null) {
                break missingId;
            }

            id = R.id.tv_home_notice_content_three;
            TextView tvHomeNoticeContentThree = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeNoticeContentThree == null) {
                break missingId;
            }

            id = R.id.tv_home_notice_content_two;
            TextView tvHomeNoticeContentTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeNoticeContentTwo == null) {
                break missingId;
            }

            id = R.id.tv_home_notice_title;
            TextView tvHomeNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeNoticeTitle == null) {
                break missingId;
            }

            id = R.id.tv_home_notice_up;
            TextView tvHomeNoticeUp = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeNoticeUp == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; the cast requires the layout's
            // root to be a RelativeLayout.
            return new DialogNoticeLayoutBinding((RelativeLayout) rootView, imgHomeNotice,
                    imgHomeNoticeClose, noticeDialogFallbackCheckbox, rlNoticeDialogCheckbox,
                    rlNoticeHome, tvHomeNoticeContentOne, tvHomeNoticeContentThree,
                    tvHomeNoticeContentTwo, tvHomeNoticeTitle, tvHomeNoticeUp);
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example one
        // ending in id/tv_home_notice_title, so the error shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
