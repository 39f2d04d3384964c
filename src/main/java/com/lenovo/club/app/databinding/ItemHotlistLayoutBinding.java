/*
 * Binds a hot-list row layout: a LinearLayout root containing an image, a RelativeLayout and two
 * text views. bind fetches the four children by id in a fixed order and stops at the first one
 * that is absent. It then reports that one through a NullPointerException carrying the resource
 * name. The root is cast to LinearLayout and stored twice, as rootView and rlContent. The two
 * inflate overloads differ only in whether a parent supplies layout params and receives the new
 * view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemHotlistLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView hotlistIndexImg;

    @NonNull
    public final RelativeLayout hotlistIndexLayout;

    @NonNull
    public final TextView hotlistIndexName;

    @NonNull
    public final TextView hotlistIndexTag;

    /**
     * Despite its name, this is the LinearLayout root itself, not a separate child view.
     */
    @NonNull
    public final LinearLayout rlContent;

    private ItemHotlistLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView hotlistIndexImg,
            @NonNull RelativeLayout hotlistIndexLayout, @NonNull TextView hotlistIndexName,
            @NonNull TextView hotlistIndexTag, @NonNull LinearLayout rlContent) {
        this.rootView = rootView;
        this.hotlistIndexImg = hotlistIndexImg;
        this.hotlistIndexLayout = hotlistIndexLayout;
        this.hotlistIndexName = hotlistIndexName;
        this.hotlistIndexTag = hotlistIndexTag;
        this.rlContent = rlContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotlistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and the view is added manually afterwards. A true
        // attachToParent therefore needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_hotlist_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotlistLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this block leaves id
        // pointing at the first missing child.
        missingId: {
            // Lookups run in this order: img, layout, name, tag. If both name and tag were absent,
            // only name would be reported.
            id = R.id.hotlist_index_img;
            ImageView hotlistIndexImg = ViewBindings.findChildViewById(rootView, id);
            if (hotlistIndexImg == null) {
                break missingId;
            }
            id = R.id.hotlist_index_layout;
            RelativeLayout hotlistIndexLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotlistIndexLayout == null) {
                break missingId;
            }
            id = R.id.hotlist_index_name;
            TextView hotlistIndexName = ViewBindings.findChildViewById(rootView, id);
            if (hotlistIndexName == null) {
                break missingId;
            }
            id = R.id.hotlist_index_tag;
            TextView hotlistIndexTag = ViewBindings.findChildViewById(rootView, id);
            if (hotlistIndexTag == null) {
                break missingId;
            }
            // The cast runs only after all four children are found, so a wrong root type surfaces
            // as ClassCastException only for otherwise complete layouts.
            LinearLayout linearLayout4 = (LinearLayout) rootView;

            return new ItemHotlistLayoutBinding((LinearLayout) rootView, hotlistIndexImg,
                    hotlistIndexLayout, hotlistIndexName, hotlistIndexTag, linearLayout4);
        }
        // Turns the numeric id into a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
