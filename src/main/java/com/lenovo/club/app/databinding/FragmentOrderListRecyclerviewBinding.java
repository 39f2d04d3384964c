/*
 * Holds typed references to the views of the order-list screen, whose root is a RelativeLayout.
 * Callers can use either inflate method or pass an already inflated view to bind. Both inflate
 * methods end in bind, which looks up all six child views by id before it calls the private
 * constructor, so each public field is set once and is never null. If any child is absent, bind
 * throws instead of returning a partly filled object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentOrderListRecyclerviewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; all public fields below are views found
     * under it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final LinearLayout llLoadingBar;

    @NonNull
    public final LinearLayout orderListErrorLayout;

    @NonNull
    public final TextView orderListErrorTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    private FragmentOrderListRecyclerviewBinding(@NonNull RelativeLayout rootView,
            @NonNull EmptyLayout errorLayout, @NonNull LinearLayout llLoadingBar,
            @NonNull LinearLayout orderListErrorLayout, @NonNull TextView orderListErrorTv,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.llLoadingBar = llLoadingBar;
        this.orderListErrorLayout = orderListErrorLayout;
        this.orderListErrorTv = orderListErrorTv;
        this.recyclerView = recyclerView;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it; attaching is
        // always left false here and done by the addView below, so attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_order_list_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderListRecyclerviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so when a break leaves this block, id holds
        // the first missing view; for example, with error_layout found but ll_loadingBar absent,
        // the search stops at step two and the message names ll_loadingBar.
        missingId: {
            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.ll_loadingBar;
            LinearLayout llLoadingBar = ViewBindings.findChildViewById(rootView, id);
            if (llLoadingBar == null) {
                break missingId;
            }

            id = R.id.order_list_error_layout;
            LinearLayout orderListErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderListErrorLayout == null) {
                break missingId;
            }

            id = R.id.order_list_error_tv;
            TextView orderListErrorTv = ViewBindings.findChildViewById(rootView, id);
            if (orderListErrorTv == null) {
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

            // Reached only after all six lookups succeed; the cast requires the bound view to be a
            // RelativeLayout and throws ClassCastException otherwise.
            return new FragmentOrderListRecyclerviewBinding((RelativeLayout) rootView, errorLayout,
                    llLoadingBar, orderListErrorLayout, orderListErrorTv, recyclerView,
                    swiperefreshlayout);
        }
        // Converts the numeric id into its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
