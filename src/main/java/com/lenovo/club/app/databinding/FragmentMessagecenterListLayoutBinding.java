/*
 * Holds typed references to the views of the message center list layout, which has a LinearLayout
 * root. It covers a swipe-to-refresh container with a list, a header view, an empty-state block
 * with image and text, a loading overlay and bar, and an error layout. Both inflate overloads
 * funnel into bind, which resolves each of the nine child views by id in a fixed order and throws
 * on the first one that is absent. The object keeps no state beyond these final references.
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
import com.lenovo.club.app.page.article.BetterRecyclerView;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;
import com.lenovo.club.app.page.messagecenter.MessageCenterHomeHeaderView;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentMessagecenterListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final ImageView emptyLayoutImage;

    @NonNull
    public final TextView emptyLayoutTv;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final LoadingBar loadingBar;

    @NonNull
    public final RelativeLayout messageCenterLoading;

    /**
     * Custom header type. The lookup's result is cast to this class, so a view of another type
     * under this id throws ClassCastException.
     */
    @NonNull
    public final MessageCenterHomeHeaderView messageHeaderView;

    @NonNull
    public final BetterRecyclerView recyclerView;

    @NonNull
    public final VerticalSwipeRefreshLayout swiperefreshlayout;

    /**
     * Private so that instances are only built by bind after every view has been found.
     */
    private FragmentMessagecenterListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout emptyLayout, @NonNull ImageView emptyLayoutImage,
            @NonNull TextView emptyLayoutTv, @NonNull EmptyLayout errorLayout,
            @NonNull LoadingBar loadingBar, @NonNull RelativeLayout messageCenterLoading,
            @NonNull MessageCenterHomeHeaderView messageHeaderView,
            @NonNull BetterRecyclerView recyclerView,
            @NonNull VerticalSwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.emptyLayoutImage = emptyLayoutImage;
        this.emptyLayoutTv = emptyLayoutTv;
        this.errorLayout = errorLayout;
        this.loadingBar = loadingBar;
        this.messageCenterLoading = messageCenterLoading;
        this.messageHeaderView = messageHeaderView;
        this.recyclerView = recyclerView;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessagecenterListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessagecenterListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the manual addView below does, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_messagecenter_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessagecenterListLayoutBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required view is missing.
        int id;
        // Lookups run in the order of the fields, and id is reassigned before each one. If both
        // empty_layout_tv and recyclerView were absent, the message would name only
        // empty_layout_tv.
        missingId: {
            id = R.id.empty_layout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.empty_layout_image;
            ImageView emptyLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutImage == null) {
                break missingId;
            }

            id = R.id.empty_layout_tv;
            TextView emptyLayoutTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutTv == null) {
                break missingId;
            }

            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            // This layout uses the camel-case id loadingBar, unlike the loading_bar id in the
            // message recycler layout, so the two ids are not interchangeable.
            id = R.id.loadingBar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.message_center_loading;
            RelativeLayout messageCenterLoading = ViewBindings.findChildViewById(rootView, id);
            if (messageCenterLoading == null) {
                break missingId;
            }

            id = R.id.message_header_view;
            MessageCenterHomeHeaderView messageHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (messageHeaderView == null) {
                break missingId;
            }

            // Uses the same recyclerView id as the message recycler layout, but here the found
            // view must be a BetterRecyclerView.
            id = R.id.recyclerView;
            BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            VerticalSwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentMessagecenterListLayoutBinding((LinearLayout) rootView, emptyLayout,
                    emptyLayoutImage, emptyLayoutTv, errorLayout, loadingBar, messageCenterLoading,
                    messageHeaderView, recyclerView, swiperefreshlayout);
        }
        // Converts the id left by the failed lookup into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
