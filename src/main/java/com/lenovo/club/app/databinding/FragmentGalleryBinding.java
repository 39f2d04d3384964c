/*
 * Gives typed access to the seven required child views of the fragment_gallery layout, with a
 * RelativeLayout as the root. Both inflate overloads pass the new view to bind. bind checks each
 * id in a fixed order and either returns a fully populated object or throws a NullPointerException
 * naming the first id that was absent. Callers read the public final fields directly, and getRoot
 * hands back the root for attaching to a fragment or container.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

public final class FragmentGalleryBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ViewPager contentViewpager;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final BannerView headerBanner;

    @NonNull
    public final RelativeLayout rlAddGallery;

    @NonNull
    public final RelativeLayout rlScrollTop;

    @NonNull
    public final CommonTabLayout tablayout;

    /**
     * Reachable only from bind, so every field holds a view that was found under the same root.
     */
    private FragmentGalleryBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
                                   @NonNull ViewPager contentViewpager, @NonNull EmptyLayout errorLayout,
                                   @NonNull BannerView headerBanner, @NonNull RelativeLayout rlAddGallery,
                                   @NonNull RelativeLayout rlScrollTop, @NonNull CommonTabLayout tablayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentViewpager = contentViewpager;
        this.errorLayout = errorLayout;
        this.headerBanner = headerBanner;
        this.rlAddGallery = rlAddGallery;
        this.rlScrollTop = rlScrollTop;
        this.tablayout = tablayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately from inflation. When attachToParent is true, parent must be
        // non-null, and the returned binding's root is already a child of parent.
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        // findChildViewById searches the root's descendants, not the root itself. Checks follow
        // the order app_bar, content_viewpager, error_layout, headerBanner, rl_add_gallery,
        // rl_scroll_top, tablayout. For example, if only tablayout is absent, the first six
        // lookups succeed and the exception names tablayout.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.content_viewpager;
            ViewPager contentViewpager = ViewBindings.findChildViewById(rootView, id);
            if (contentViewpager == null) {
                break missingId;
            }

            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.headerBanner;
            BannerView headerBanner = ViewBindings.findChildViewById(rootView, id);
            if (headerBanner == null) {
                break missingId;
            }

            id = R.id.rl_add_gallery;
            RelativeLayout rlAddGallery = ViewBindings.findChildViewById(rootView, id);
            if (rlAddGallery == null) {
                break missingId;
            }

            id = R.id.rl_scroll_top;
            RelativeLayout rlScrollTop = ViewBindings.findChildViewById(rootView, id);
            if (rlScrollTop == null) {
                break missingId;
            }

            id = R.id.tablayout;
            CommonTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout. Binding any other
            // root throws ClassCastException here rather than the missing-view exception.
            return new FragmentGalleryBinding((RelativeLayout) rootView, appBar, contentViewpager,
                    errorLayout, headerBanner, rlAddGallery, rlScrollTop, tablayout);
        }
        // getResourceName turns the numeric id into its full package:type/entry form, so the
        // message is readable. The id still holds the value from the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
