/*
 * Binds the fragment_service_rv layout: a RelativeLayout root containing an image, an EmptyLayout,
 * a RecyclerView, a SwipeRefreshLayout, a custom tab layout and a custom title bar. inflate builds
 * the tree and delegates to bind. bind finds six children by id in a fixed order and takes one
 * further reference, serviceFrame, straight from the root. A binding exists only when all six
 * lookups succeed; the first failed lookup ends bind with an exception naming that id. References
 * are final and set once in the private constructor.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.ServiceTitlebar;
import com.lenovo.club.app.page.home.SlidingDoubleTitleTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentServiceRvBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bottomAdvertImg;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final RecyclerView parentRv;

    /**
     * Same object as rootView, so this field and getRoot return the same layout.
     */
    @NonNull
    public final RelativeLayout serviceFrame;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final SlidingDoubleTitleTabLayout tablayoutTemp;

    @NonNull
    public final ServiceTitlebar toolbar;

    /**
     * Private; only bind calls it, passing views it has already found and null-checked.
     */
    private FragmentServiceRvBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bottomAdvertImg, @NonNull EmptyLayout errorLayout,
            @NonNull RecyclerView parentRv, @NonNull RelativeLayout serviceFrame,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull SlidingDoubleTitleTabLayout tablayoutTemp, @NonNull ServiceTitlebar toolbar) {
        this.rootView = rootView;
        this.bottomAdvertImg = bottomAdvertImg;
        this.errorLayout = errorLayout;
        this.parentRv = parentRv;
        this.serviceFrame = serviceFrame;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tablayoutTemp = tablayoutTemp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServiceRvBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent below, so the layout's root layout_* attributes get no
        // params to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is set, addView below does the
        // attaching, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_service_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceRvBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id keeps the
        // last id tried, so when several views are missing, the first in this order is the one
        // reported.
        missingId: {
            id = R.id.bottom_advert_img;
            ImageView bottomAdvertImg = ViewBindings.findChildViewById(rootView, id);
            if (bottomAdvertImg == null) {
                break missingId;
            }

            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.parent_rv;
            RecyclerView parentRv = ViewBindings.findChildViewById(rootView, id);
            if (parentRv == null) {
                break missingId;
            }

            // Taken from the root itself rather than searched for. findChildViewById looks only
            // beneath the root, so the root would not be found that way. No null check is needed.
            // This cast runs before the later lookups, so a root that is not a RelativeLayout
            // throws ClassCastException even if swipeRefreshLayout is also missing.
            RelativeLayout serviceFrame = (RelativeLayout) rootView;

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tablayoutTemp;
            SlidingDoubleTitleTabLayout tablayoutTemp = ViewBindings.findChildViewById(rootView, id);
            if (tablayoutTemp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ServiceTitlebar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView and serviceFrame are passed as the same object, cast twice.
            return new FragmentServiceRvBinding((RelativeLayout) rootView, bottomAdvertImg,
                    errorLayout, parentRv, serviceFrame, swipeRefreshLayout, tablayoutTemp,
                    toolbar);
        }
        // Runs only after a break. If parentRv is the first missing view, the message ends with
        // id/parent_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
