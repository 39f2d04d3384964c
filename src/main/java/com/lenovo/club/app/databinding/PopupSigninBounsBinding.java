/*
 * Holds the views of the popup_signin_bouns layout: a RelativeLayout root with an ImageView, a
 * LinearLayout container and four TextViews. The inflate methods build the tree and pass it to
 * bind, which requires all six children and throws on the first absent one; only after every check
 * passes is the binding built. The root is returned by getRoot and is not itself looked up.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PopupSigninBounsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivSigninTitle;

    public final LinearLayout llContent;

    public final TextView tvBindDevice;

    public final TextView tvBounsDesc;

    public final TextView tvBounsTitle;

    public final TextView tvContent;

    private PopupSigninBounsBinding(RelativeLayout rootView, ImageView ivSigninTitle,
            LinearLayout llContent, TextView tvBindDevice, TextView tvBounsDesc,
            TextView tvBounsTitle, TextView tvContent) {
        this.rootView = rootView;
        this.ivSigninTitle = ivSigninTitle;
        this.llContent = llContent;
        this.tvBindDevice = tvBindDevice;
        this.tvBounsDesc = tvBounsDesc;
        this.tvBounsTitle = tvBounsTitle;
        this.tvContent = tvContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PopupSigninBounsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupSigninBounsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but not attaching gives the root layout parameters from that
        // parent while still returning the root for bind; addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_signin_bouns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupSigninBounsBinding bind(View rootView) {
        int id;
        // Checks run in the order iv_signin_title, ll_content, tv_bind_device, tv_bouns_desc,
        // tv_bouns_title, tv_content; if ll_content and tv_content are both absent, the second
        // check ends the search and only ll_content is reported.
        missingId: {
            ImageView ivSigninTitle = ViewBindings.findChildViewById(rootView, R.id.iv_signin_title);
            if (ivSigninTitle == null) {
                id = R.id.iv_signin_title;
                break missingId;
            }
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
            if (llContent == null) {
                id = R.id.ll_content;
                break missingId;
            }
            TextView tvBindDevice = ViewBindings.findChildViewById(rootView, R.id.tv_bind_device);
            if (tvBindDevice == null) {
                id = R.id.tv_bind_device;
                break missingId;
            }
            TextView tvBounsDesc = ViewBindings.findChildViewById(rootView, R.id.tv_bouns_desc);
            if (tvBounsDesc == null) {
                id = R.id.tv_bouns_desc;
                break missingId;
            }
            TextView tvBounsTitle = ViewBindings.findChildViewById(rootView, R.id.tv_bouns_title);
            if (tvBounsTitle == null) {
                id = R.id.tv_bouns_title;
                break missingId;
            }
            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent == null) {
                id = R.id.tv_content;
                break missingId;
            }

            // The root cast throws ClassCastException when the layout's root is not a
            // RelativeLayout, even after all six children were found.
            return new PopupSigninBounsBinding((RelativeLayout) rootView, ivSigninTitle, llContent, tvBindDevice, tvBounsDesc, tvBounsTitle, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the missing view, its message naming it in full, such as
        // <package>:id/tv_bind_device.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
