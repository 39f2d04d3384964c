/*
 * Binds a layout whose root is itself a ViewPager and has no child lookups. The single view is
 * exposed both through getRoot and as viewPager. inflate builds the view, attaches it to parent
 * only when asked, and then calls bind. bind only checks for null and casts the root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;

public final class ItemHomeTabViewpagerBinding implements ViewBinding {
    @NonNull
    private final ViewPager rootView;

    @NonNull
    public final ViewPager viewPager;

    private ItemHomeTabViewpagerBinding(@NonNull ViewPager rootView, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTabViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTabViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_tab_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTabViewpagerBinding bind(@NonNull View rootView) {
        // With no child lookup, nothing else would reject null: casting null succeeds, so without
        // this check a binding holding null would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ViewPager fails here with ClassCastException.
        ViewPager viewPager = (ViewPager) rootView;
        return new ItemHomeTabViewpagerBinding((ViewPager) rootView, viewPager);
    }
}
