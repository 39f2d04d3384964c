/*
 * Binds the invite_bottom_layout, exposing only its RelativeLayout root; no child views are bound,
 * so bind reduces to a null check and a cast.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class InviteBottomLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private InviteBottomLayoutBinding(RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static InviteBottomLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static InviteBottomLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        // attachToRoot is always false here. With root true, the manual addView needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.invite_bottom_layout, viewGroup, false);
        if (root) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static InviteBottomLayoutBinding bind(View view) {
        // Needed because a null reference passes the cast silently, and getRoot would then return
        // null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new InviteBottomLayoutBinding((RelativeLayout) view);
    }
}
