/*
 * Wraps the dialog_personal_cancel layout: a LinearLayout root holding title and content texts and
 * left and right button texts. inflate builds the tree and passes it to bind. bind needs all four
 * text views before it calls the private constructor; if one is missing it throws a
 * NullPointerException naming that view's ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogPersonalCancelBinding implements ViewBinding {

    @NonNull
    public final TextView tvBtnLeft;

    @NonNull
    public final TextView tvBtnRight;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Root view of the layout; returned by getRoot and cast from the view given to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    private DialogPersonalCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtnLeft, @NonNull TextView tvBtnRight, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvBtnLeft = tvBtnLeft;
        this.tvBtnRight = tvBtnRight;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPersonalCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPersonalCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching, when requested, uses addView below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_personal_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPersonalCancelBinding bind(@NonNull View rootView) {
        // Order is tv_btn_left, tv_btn_right, tv_content, tv_title. id tracks the current lookup,
        // so with tv_btn_left and tv_content both absent the error names only tv_btn_left, since
        // checking stops at the first null.
        int id = R.id.tv_btn_left;
        TextView tvBtnLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_btn_left);
        if (tvBtnLeft != null) {
            id = R.id.tv_btn_right;
            TextView tvBtnRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_btn_right);
            if (tvBtnRight != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
                if (tvContent != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        // The root cast comes last, so a root that is not a LinearLayout gives
                        // ClassCastException only after all four children are found.
                        return new DialogPersonalCancelBinding((LinearLayout) rootView, tvBtnLeft, tvBtnRight, tvContent, tvTitle);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
