/*
 * Binds the hotsell_viewpage_child_layout, a LinearLayout root with an ImageView, a RelativeLayout
 * and two TextViews that must all be present. bind walks the four IDs in a fixed order, keeping
 * the current ID in i. It either returns a binding holding every view or throws for the first one
 * missing. Both inflate overloads go through bind, so views built either way get the same checks.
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

public final class HotsellViewpageChildLayoutBinding implements ViewBinding {
    public final ImageView hotsellIndexOne;
    /**
     * A child RelativeLayout found by hotsell_index_one_layout, distinct from the LinearLayout
     * root.
     */
    public final RelativeLayout hotsellIndexOneLayout;
    public final TextView hotsellIndexOneName;
    public final TextView hotsellIndexOneTag;
    private final LinearLayout rootView;

    private HotsellViewpageChildLayoutBinding(LinearLayout rootView, ImageView hotsellIndexOne, RelativeLayout hotsellIndexOneLayout, TextView hotsellIndexOneName, TextView hotsellIndexOneTag) {
        this.rootView = rootView;
        this.hotsellIndexOne = hotsellIndexOne;
        this.hotsellIndexOneLayout = hotsellIndexOneLayout;
        this.hotsellIndexOneName = hotsellIndexOneName;
        this.hotsellIndexOneTag = hotsellIndexOneTag;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HotsellViewpageChildLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When root is true, the view is added to viewGroup with the params the inflater generated
     * from it; a null viewGroup then makes addView throw NullPointerException.
     */
    public static HotsellViewpageChildLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        View inflate = layoutInflater.inflate(R.layout.hotsell_viewpage_child_layout, viewGroup, false);
        if (root) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HotsellViewpageChildLayoutBinding bind(View view) {
        int i = R.id.hotsell_index_one;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.hotsell_index_one_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (relativeLayout != null) {
                i = R.id.hotsell_index_one_name;
                // The nested checks stop the lookups at the first null, and later IDs are not
                // searched.
                TextView nameView = (TextView) ViewBindings.findChildViewById(view, i);
                if (nameView != null) {
                    i = R.id.hotsell_index_one_tag;
                    TextView tagView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tagView != null) {
                        return new HotsellViewpageChildLayoutBinding((LinearLayout) view, imageView, relativeLayout, nameView, tagView);
                    }
                }
            }
        }
        // Example: with the image, layout and name found but no hotsell_index_one_tag, i equals
        // that tag ID and the exception text gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
