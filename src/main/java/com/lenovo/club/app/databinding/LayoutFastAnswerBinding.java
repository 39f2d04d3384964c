/*
 * Binds the layout_fast_answer view tree: praise and reward icons plus page and reply texts under
 * a RelativeLayout root. Both inflate overloads end in bind, which resolves the four children in
 * declaration order and builds the binding only when each one is found. Otherwise it throws a
 * NullPointerException that names the first child missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutFastAnswerBinding implements ViewBinding {
    public final ImageView ivPraise;
    public final ImageView ivReward;
    /**
     * This field is private and reached only through getRoot. The public fields are the children
     * found inside it.
     */
    private final RelativeLayout rootView;
    public final TextView tvPage;
    public final TextView tvReply;

    private LayoutFastAnswerBinding(RelativeLayout rootView, ImageView ivPraise, ImageView ivReward, TextView tvPage, TextView tvReply) {
        this.rootView = rootView;
        this.ivPraise = ivPraise;
        this.ivReward = ivReward;
        this.tvPage = tvPage;
        this.tvReply = tvReply;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFastAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFastAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that adding it is decided by attachToParent,
        // and a true value with a null parent fails in addView.
        View root = inflater.inflate(R.layout.layout_fast_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFastAnswerBinding bind(View rootView) {
        // id follows the lookup chain iv_praise, iv_reward, tv_page, tv_reply. For example, if
        // iv_praise and iv_reward resolve but tv_page does not, id is left at tv_page and tv_reply
        // is never looked up.
        int id = R.id.iv_praise;
        ImageView ivPraise = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_praise);
        if (ivPraise != null) {
            id = R.id.iv_reward;
            ImageView ivReward = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_reward);
            if (ivReward != null) {
                id = R.id.tv_page;
                TextView tvPage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_page);
                if (tvPage != null) {
                    id = R.id.tv_reply;
                    TextView tvReply = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_reply);
                    if (tvReply != null) {
                        // Only reached when all four children are non-null. A root that is not a
                        // RelativeLayout throws ClassCastException here.
                        return new LayoutFastAnswerBinding((RelativeLayout) rootView, ivPraise, ivReward, tvPage, tvReply);
                    }
                }
            }
        }
        // Every failure path ends here, and the message shows the resource name of the ID stored
        // last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
