/*
 * Binds the fragment_settlement_address_page layout, whose RelativeLayout root holds an
 * EmptyLayout, a LoadingBar, a loading layout, a RecyclerView, an add button TextView, an
 * empty-state layout with its text, another RelativeLayout and a SwipeRefreshLayout. The inflate
 * overloads produce the view tree and pass it to bind. bind looks up nine children by id in a
 * fixed order and builds the binding only if none is missing; otherwise it throws, naming the
 * first missing id. Fields are final and filled once by the private constructor.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentSettlementAddressPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is a non-null child reference, guaranteed by the null checks in bind.
     */
    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final LoadingBar loadingBar;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView settlementAddressAdd;

    @NonNull
    public final RelativeLayout settlementAddressEmpty;

    @NonNull
    public final TextView settlementAddressEmptyTv;

    @NonNull
    public final RelativeLayout settlementAddressRl;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    /**
     * Only bind calls this, with arguments in the same order as the fields.
     */
    private FragmentSettlementAddressPageBinding(@NonNull RelativeLayout rootView,
            @NonNull EmptyLayout errorLayout, @NonNull LoadingBar loadingBar,
            @NonNull RelativeLayout loadingLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView settlementAddressAdd,
            @NonNull RelativeLayout settlementAddressEmpty,
            @NonNull TextView settlementAddressEmptyTv,
            @NonNull RelativeLayout settlementAddressRl,
            @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.loadingBar = loadingBar;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.settlementAddressAdd = settlementAddressAdd;
        this.settlementAddressEmpty = settlementAddressEmpty;
        this.settlementAddressEmptyTv = settlementAddressEmptyTv;
        this.settlementAddressRl = settlementAddressRl;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettlementAddressPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no layout params are generated from the layout's root
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettlementAddressPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets bind run on a root without a parent yet; when attachToParent is
        // true, addView then attaches it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settlement_address_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettlementAddressPageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Checks run from error_layout through swiperefreshlayout. The first null breaks out with
        // id unchanged, so with recyclerView and settlement_address_rl both missing, only
        // recyclerView is reported.
        missingId: {
            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.settlement_address_add;
            TextView settlementAddressAdd = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressAdd == null) {
                break missingId;
            }

            // The empty-state layout and its TextView are looked up separately, and each must
            // exist.
            id = R.id.settlement_address_empty;
            RelativeLayout settlementAddressEmpty = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressEmpty == null) {
                break missingId;
            }

            id = R.id.settlement_address_empty_tv;
            TextView settlementAddressEmptyTv = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressEmptyTv == null) {
                break missingId;
            }

            id = R.id.settlement_address_rl;
            RelativeLayout settlementAddressRl = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressRl == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, even after all nine
            // lookups have succeeded.
            return new FragmentSettlementAddressPageBinding((RelativeLayout) rootView, errorLayout,
                    loadingBar, loadingLayout, recyclerView, settlementAddressAdd,
                    settlementAddressEmpty, settlementAddressEmptyTv, settlementAddressRl,
                    swiperefreshlayout);
        }
        // Only a break reaches this point. getResourceName turns the stored id into a name ending
        // in id/ followed by that view's entry, such as id/settlement_address_add.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
