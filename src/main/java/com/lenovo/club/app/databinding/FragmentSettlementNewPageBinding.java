/*
 * Binds the fragment_settlement_new_page layout: a RelativeLayout root containing a LoadingBar, a
 * loading layout, an EmptyLayout, a custom bottom submit module, a container layout, a custom
 * LinearLayout, a custom scroll view and two TextViews. Both inflate overloads create the tree and
 * pass it to bind. bind finds nine children by id, in a fixed order, and returns a binding only
 * when each one is present. The first missing id ends bind with an exception naming it. Fields are
 * final and assigned once in the private constructor, so the binding never changes which views it
 * refers to.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.MyScrollView;
import com.lenovo.club.app.page.mall.settlement.SettlementLinearLayout;
import com.lenovo.club.app.page.mall.settlement.SettlementSubmitNewModule;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentSettlementNewPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is a non-null descendant of rootView, as bind guarantees.
     */
    @NonNull
    public final LoadingBar loadingBar;

    @NonNull
    public final SettlementSubmitNewModule settlementBottomview;

    @NonNull
    public final RelativeLayout settlementContainer;

    @NonNull
    public final EmptyLayout settlementEmptylayout;

    @NonNull
    public final RelativeLayout settlementLoading;

    @NonNull
    public final SettlementLinearLayout settlementOrderinfoLayout;

    @NonNull
    public final MyScrollView settlementSv;

    @NonNull
    public final TextView settlementTopview;

    @NonNull
    public final TextView tvSuperCheap;

    /**
     * Private; bind is the only caller, and the arguments follow the field order.
     */
    private FragmentSettlementNewPageBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadingBar loadingBar,
            @NonNull SettlementSubmitNewModule settlementBottomview,
            @NonNull RelativeLayout settlementContainer,
            @NonNull EmptyLayout settlementEmptylayout,
            @NonNull RelativeLayout settlementLoading,
            @NonNull SettlementLinearLayout settlementOrderinfoLayout,
            @NonNull MyScrollView settlementSv, @NonNull TextView settlementTopview,
            @NonNull TextView tvSuperCheap) {
        this.rootView = rootView;
        this.loadingBar = loadingBar;
        this.settlementBottomview = settlementBottomview;
        this.settlementContainer = settlementContainer;
        this.settlementEmptylayout = settlementEmptylayout;
        this.settlementLoading = settlementLoading;
        this.settlementOrderinfoLayout = settlementOrderinfoLayout;
        this.settlementSv = settlementSv;
        this.settlementTopview = settlementTopview;
        this.tvSuperCheap = tvSuperCheap;
    }

    /**
     * Returns the concrete RelativeLayout type, so no cast is needed to reach RelativeLayout
     * methods on the root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettlementNewPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so layout params for the layout's root element are not
        // created.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettlementNewPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the root can be bound before it is added. Attaching is
        // done by addView below, which fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_settlement_new_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws from bind if the inflated layout lacks any of the nine required ids.
        return bind(root);
    }

    @NonNull
    public static FragmentSettlementNewPageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups go from loadingBar to tvSuperCheap. The first null breaks out with id still set,
        // so if settlement_sv and tv_super_cheap are both missing, the message names
        // settlement_sv.
        missingId: {
            id = R.id.loadingBar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.settlement_bottomview;
            // The lookup is cast to SettlementSubmitNewModule; a view of another type under this
            // id throws ClassCastException instead of reaching the null check.
            SettlementSubmitNewModule settlementBottomview = ViewBindings.findChildViewById(rootView, id);
            if (settlementBottomview == null) {
                break missingId;
            }

            id = R.id.settlement_container;
            RelativeLayout settlementContainer = ViewBindings.findChildViewById(rootView, id);
            if (settlementContainer == null) {
                break missingId;
            }

            id = R.id.settlement_emptylayout;
            EmptyLayout settlementEmptylayout = ViewBindings.findChildViewById(rootView, id);
            if (settlementEmptylayout == null) {
                break missingId;
            }

            id = R.id.settlement_loading;
            RelativeLayout settlementLoading = ViewBindings.findChildViewById(rootView, id);
            if (settlementLoading == null) {
                break missingId;
            }

            id = R.id.settlement_orderinfo_layout;
            SettlementLinearLayout settlementOrderinfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (settlementOrderinfoLayout == null) {
                break missingId;
            }

            // Typed as MyScrollView; a plain ScrollView under this id would fail the type
            // conversion rather than be treated as missing.
            id = R.id.settlement_sv;
            MyScrollView settlementSv = ViewBindings.findChildViewById(rootView, id);
            if (settlementSv == null) {
                break missingId;
            }

            id = R.id.settlement_topview;
            TextView settlementTopview = ViewBindings.findChildViewById(rootView, id);
            if (settlementTopview == null) {
                break missingId;
            }

            id = R.id.tv_super_cheap;
            TextView tvSuperCheap = ViewBindings.findChildViewById(rootView, id);
            if (tvSuperCheap == null) {
                break missingId;
            }

            // Casts the root only after all lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new FragmentSettlementNewPageBinding((RelativeLayout) rootView, loadingBar,
                    settlementBottomview, settlementContainer, settlementEmptylayout,
                    settlementLoading, settlementOrderinfoLayout, settlementSv, settlementTopview,
                    tvSuperCheap);
        }
        // Reached only after a break. The message uses the full resource name of the first missing
        // id, of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
