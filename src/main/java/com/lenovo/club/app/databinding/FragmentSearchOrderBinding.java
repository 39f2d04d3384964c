/*
 * Gives typed access to the views of the fragment_search_order layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and hand the root to bind; bind can also
 * wrap a root inflated elsewhere. bind looks up eight required children by id in declaration
 * order. The first one missing stops the lookup and raises a NullPointerException with that id's
 * resource name, so a returned binding has no null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.ClearEditText;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentSearchOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ClearEditText etTitleSearch;

    @NonNull
    public final ImageView ivTitleBarImageRight;

    @NonNull
    public final ImageView ivTitleBarSearchLeft;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    /**
     * Typed as a plain RelativeLayout, not the TitleBar widget used by other bindings. Code using
     * it must treat it as a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout tbTitleBar;

    @NonNull
    public final TextView tvNum;

    private FragmentSearchOrderBinding(@NonNull LinearLayout rootView,
                                       @NonNull EmptyLayout errorLayout,
                                       @NonNull ClearEditText etTitleSearch,
                                       @NonNull ImageView ivTitleBarImageRight,
                                       @NonNull ImageView ivTitleBarSearchLeft,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull SwipeRefreshLayout swiperefreshlayout,
                                       @NonNull RelativeLayout tbTitleBar,
                                       @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.etTitleSearch = etTitleSearch;
        this.ivTitleBarImageRight = ivTitleBarImageRight;
        this.ivTitleBarSearchLeft = ivTitleBarSearchLeft;
        this.recyclerView = recyclerView;
        this.swiperefreshlayout = swiperefreshlayout;
        this.tbTitleBar = tbTitleBar;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the inflated root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflation never attaches here, so a null parent is allowed when attachToParent is false.
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_search_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.et_title_search;
            ClearEditText etTitleSearch = ViewBindings.findChildViewById(rootView, id);
            if (etTitleSearch == null) {
                break missingId;
            }

            id = R.id.iv_titleBar_image_right;
            ImageView ivTitleBarImageRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBarImageRight == null) {
                break missingId;
            }

            id = R.id.iv_titleBar_search_left;
            ImageView ivTitleBarSearchLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBarSearchLeft == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            id = R.id.tb_titleBar;
            // Looked up with the tb_titleBar id, but the result is assigned as a RelativeLayout. A
            // view with that id that is not a RelativeLayout fails with ClassCastException rather
            // than the missing-view error.
            RelativeLayout tbTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tbTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Several of them share a
            // type, such as the two ImageViews, so a swapped pair would still compile.
            return new FragmentSearchOrderBinding((LinearLayout) rootView, errorLayout, etTitleSearch,
                    ivTitleBarImageRight, ivTitleBarSearchLeft, recyclerView, swiperefreshlayout,
                    tbTitleBar, tvNum);
        }
        // Only reached through a break. getResourceName turns the stored numeric id into the
        // readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
