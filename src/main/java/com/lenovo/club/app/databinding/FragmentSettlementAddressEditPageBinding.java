/*
 * Binds the fragment_settlement_address_edit_page layout: a RelativeLayout root holding a
 * ScrollView, three EditTexts, an ImageView, a CheckBox, several RelativeLayouts and TextViews,
 * and a LoadingBar. inflate creates the tree and passes it to bind. bind finds all thirteen
 * children by id in one fixed order and constructs the binding only when every lookup succeeds.
 * The first lookup that returns null stops bind, which then throws with that view's resource name.
 * All references are final and non-null once the binding exists, so callers can read them without
 * null checks.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class FragmentSettlementAddressEditPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is set once by the constructor from a bind lookup and is never
     * null.
     */
    @NonNull
    public final ScrollView container;

    @NonNull
    public final EditText editSettlementAddressDetail;

    @NonNull
    public final EditText editSettlementAddressName;

    @NonNull
    public final EditText editSettlementAddressPhone;

    @NonNull
    public final ImageView ivSettlementAddressAreaNext;

    @NonNull
    public final LoadingBar loadingBar;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final RelativeLayout settlementAddressAreaLayout;

    @NonNull
    public final CheckBox settlementAddressDefaultCheckbox;

    @NonNull
    public final RelativeLayout settlementAddressDefaultLayout;

    @NonNull
    public final TextView settlementAddressSave;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView tvSettlementAddressArea;

    /**
     * Private with fourteen parameters in the same order as the fields. Only bind calls it, after
     * each child has been found.
     */
    private FragmentSettlementAddressEditPageBinding(@NonNull RelativeLayout rootView,
            @NonNull ScrollView container, @NonNull EditText editSettlementAddressDetail,
            @NonNull EditText editSettlementAddressName,
            @NonNull EditText editSettlementAddressPhone,
            @NonNull ImageView ivSettlementAddressAreaNext, @NonNull LoadingBar loadingBar,
            @NonNull RelativeLayout loadingLayout,
            @NonNull RelativeLayout settlementAddressAreaLayout,
            @NonNull CheckBox settlementAddressDefaultCheckbox,
            @NonNull RelativeLayout settlementAddressDefaultLayout,
            @NonNull TextView settlementAddressSave, @NonNull TextView textView6,
            @NonNull TextView tvSettlementAddressArea) {
        this.rootView = rootView;
        this.container = container;
        this.editSettlementAddressDetail = editSettlementAddressDetail;
        this.editSettlementAddressName = editSettlementAddressName;
        this.editSettlementAddressPhone = editSettlementAddressPhone;
        this.ivSettlementAddressAreaNext = ivSettlementAddressAreaNext;
        this.loadingBar = loadingBar;
        this.loadingLayout = loadingLayout;
        this.settlementAddressAreaLayout = settlementAddressAreaLayout;
        this.settlementAddressDefaultCheckbox = settlementAddressDefaultCheckbox;
        this.settlementAddressDefaultLayout = settlementAddressDefaultLayout;
        this.settlementAddressSave = settlementAddressSave;
        this.textView6 = textView6;
        this.tvSettlementAddressArea = tvSettlementAddressArea;
    }

    /**
     * Declared to return RelativeLayout rather than View, so callers get the concrete root type
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettlementAddressEditPageBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with no attaching, so layout_* attributes on the layout's
        // root are left without params to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettlementAddressEditPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params. Attaching, if asked for, happens
        // through addView below, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_settlement_address_edit_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any required id missing from the inflated layout makes bind throw here, so a layout
        // change surfaces as soon as it is inflated.
        return bind(root);
    }

    @NonNull
    public static FragmentSettlementAddressEditPageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The checks run from container down to tvSettlementAddressArea, and the first null breaks
        // out with id still set. For example, if loadingBar and textView6 are both absent, only
        // loadingBar's id is named in the exception.
        missingId: {
            id = R.id.container;
            ScrollView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.edit_settlement_address_detail;
            EditText editSettlementAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (editSettlementAddressDetail == null) {
                break missingId;
            }

            id = R.id.edit_settlement_address_name;
            EditText editSettlementAddressName = ViewBindings.findChildViewById(rootView, id);
            if (editSettlementAddressName == null) {
                break missingId;
            }

            id = R.id.edit_settlement_address_phone;
            EditText editSettlementAddressPhone = ViewBindings.findChildViewById(rootView, id);
            if (editSettlementAddressPhone == null) {
                break missingId;
            }

            id = R.id.iv_settlement_address_area_next;
            ImageView ivSettlementAddressAreaNext = ViewBindings.findChildViewById(rootView, id);
            if (ivSettlementAddressAreaNext == null) {
                break missingId;
            }

            // loadingBar and loading_layout are separate lookups, and each must be present.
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

            id = R.id.settlement_address_area_layout;
            RelativeLayout settlementAddressAreaLayout = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressAreaLayout == null) {
                break missingId;
            }

            // Typed as CheckBox; if the view found under this id is another type, the assignment
            // fails with ClassCastException rather than returning null.
            id = R.id.settlement_address_default_checkbox;
            CheckBox settlementAddressDefaultCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressDefaultCheckbox == null) {
                break missingId;
            }

            id = R.id.settlement_address_default_layout;
            RelativeLayout settlementAddressDefaultLayout = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressDefaultLayout == null) {
                break missingId;
            }

            id = R.id.settlement_address_save;
            TextView settlementAddressSave = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressSave == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.tv_settlement_address_area;
            TextView tvSettlementAddressArea = ViewBindings.findChildViewById(rootView, id);
            if (tvSettlementAddressArea == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a non-RelativeLayout root with every child
            // present throws ClassCastException here.
            return new FragmentSettlementAddressEditPageBinding((RelativeLayout) rootView, container,
                    editSettlementAddressDetail, editSettlementAddressName, editSettlementAddressPhone,
                    ivSettlementAddressAreaNext, loadingBar, loadingLayout,
                    settlementAddressAreaLayout, settlementAddressDefaultCheckbox,
                    settlementAddressDefaultLayout, settlementAddressSave, textView6,
                    tvSettlementAddressArea);
        }
        // Reached only by a break. getResourceName gives a name of the form package:id/entry, for
        // example ending in id/textView6.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
