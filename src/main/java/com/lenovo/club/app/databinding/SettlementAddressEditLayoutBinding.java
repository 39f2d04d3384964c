/*
 * Wraps the settlement_address_edit_layout view tree in an object whose public final fields hold
 * sixteen of its child views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which looks up every required id under the root and builds the instance
 * only when all are present; otherwise it throws. The private constructor sets the fields once and
 * nothing reassigns them, and getRoot returns the root view that bind received. Province, city,
 * county and town each get a matching layout, tag view and text view, next to a dialog tab, title,
 * close icon and a RecyclerView.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class SettlementAddressEditLayoutBinding implements ViewBinding {
    public final LinearLayout dialogTab;
    public final RelativeLayout dialogTitle;
    public final RelativeLayout settlementAddressEditCityLayout;
    /**
     * The four tag fields are typed as plain View, so bind accepts any view class under those ids
     * and needs no cast for them.
     */
    public final View settlementAddressEditCityTag;
    public final TextView settlementAddressEditCityText;
    public final ImageView settlementAddressEditClose;
    public final RelativeLayout settlementAddressEditCountyLayout;
    public final View settlementAddressEditCountyTag;
    public final TextView settlementAddressEditCountyText;
    public final RelativeLayout settlementAddressEditProvinceLayout;
    public final View settlementAddressEditProvinceTag;
    public final TextView settlementAddressEditProvinceText;
    public final RecyclerView settlementAddressEditRv;
    public final RelativeLayout settlementAddressEditTownLayout;
    public final View settlementAddressEditTownTag;
    public final TextView settlementAddressEditTownText;
    /**
     * Root of the layout; bind casts the view it is given to RelativeLayout, so the layout's top
     * element must be a RelativeLayout or bind fails with ClassCastException after all child
     * lookups have passed.
     */
    private final RelativeLayout rootView;

    /**
     * Only bind calls this, and only after checking each child argument for null, so every public
     * field is non-null for the life of the instance.
     */
    private SettlementAddressEditLayoutBinding(RelativeLayout rootView, LinearLayout dialogTab, RelativeLayout dialogTitle, RelativeLayout settlementAddressEditCityLayout, View settlementAddressEditCityTag, TextView settlementAddressEditCityText, ImageView settlementAddressEditClose, RelativeLayout settlementAddressEditCountyLayout, View settlementAddressEditCountyTag, TextView settlementAddressEditCountyText, RelativeLayout settlementAddressEditProvinceLayout, View settlementAddressEditProvinceTag, TextView settlementAddressEditProvinceText, RecyclerView settlementAddressEditRv, RelativeLayout settlementAddressEditTownLayout, View settlementAddressEditTownTag, TextView settlementAddressEditTownText) {
        this.rootView = rootView;
        this.dialogTab = dialogTab;
        this.dialogTitle = dialogTitle;
        this.settlementAddressEditCityLayout = settlementAddressEditCityLayout;
        this.settlementAddressEditCityTag = settlementAddressEditCityTag;
        this.settlementAddressEditCityText = settlementAddressEditCityText;
        this.settlementAddressEditClose = settlementAddressEditClose;
        this.settlementAddressEditCountyLayout = settlementAddressEditCountyLayout;
        this.settlementAddressEditCountyTag = settlementAddressEditCountyTag;
        this.settlementAddressEditCountyText = settlementAddressEditCountyText;
        this.settlementAddressEditProvinceLayout = settlementAddressEditProvinceLayout;
        this.settlementAddressEditProvinceTag = settlementAddressEditProvinceTag;
        this.settlementAddressEditProvinceText = settlementAddressEditProvinceText;
        this.settlementAddressEditRv = settlementAddressEditRv;
        this.settlementAddressEditTownLayout = settlementAddressEditTownLayout;
        this.settlementAddressEditTownTag = settlementAddressEditTownTag;
        this.settlementAddressEditTownText = settlementAddressEditTownText;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, letting callers use RelativeLayout
     * methods on the root without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
     * and stays detached until the caller adds it somewhere.
     */
    public static SettlementAddressEditLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attachToRoot false lets the inflater build layout params from the
     * parent while leaving attachment to this method; when z is true the view is added afterward,
     * so viewGroup must then be non-null or addView cannot be called on it.
     */
    public static SettlementAddressEditLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.settlement_address_edit_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // Binding runs after any attach, so the returned object wraps the same view that now sits
        // in viewGroup.
        return bind(view);
    }

    public static SettlementAddressEditLayoutBinding bind(View view) {
        // i is set to each id just before that id is looked up, so when a lookup returns null the
        // throw at the end can name exactly the view that was missing; the checks run in this
        // fixed order and stop at the first miss.
        int i = R.id.dialog_tab;
        LinearLayout dialogTab = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dialog_tab);
        if (dialogTab != null) {
            i = R.id.dialog_title;
            RelativeLayout dialogTitle = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.dialog_title);
            if (dialogTitle != null) {
                i = R.id.settlement_address_edit_city_layout;
                RelativeLayout cityLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.settlement_address_edit_city_layout);
                if (cityLayout != null) {
                    i = R.id.settlement_address_edit_city_tag;
                    View cityTag = ViewBindings.findChildViewById(view, R.id.settlement_address_edit_city_tag);
                    if (cityTag != null) {
                        i = R.id.settlement_address_edit_city_text;
                        TextView cityText = (TextView) ViewBindings.findChildViewById(view, R.id.settlement_address_edit_city_text);
                        if (cityText != null) {
                            i = R.id.settlement_address_edit_close;
                            ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.settlement_address_edit_close);
                            if (close != null) {
                                i = R.id.settlement_address_edit_county_layout;
                                RelativeLayout countyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.settlement_address_edit_county_layout);
                                if (countyLayout != null) {
                                    i = R.id.settlement_address_edit_county_tag;
                                    View countyTag = ViewBindings.findChildViewById(view, R.id.settlement_address_edit_county_tag);
                                    if (countyTag != null) {
                                        i = R.id.settlement_address_edit_county_text;
                                        TextView countyText = (TextView) ViewBindings.findChildViewById(view, R.id.settlement_address_edit_county_text);
                                        if (countyText != null) {
                                            i = R.id.settlement_address_edit_province_layout;
                                            RelativeLayout provinceLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.settlement_address_edit_province_layout);
                                            if (provinceLayout != null) {
                                                i = R.id.settlement_address_edit_province_tag;
                                                View provinceTag = ViewBindings.findChildViewById(view, R.id.settlement_address_edit_province_tag);
                                                if (provinceTag != null) {
                                                    i = R.id.settlement_address_edit_province_text;
                                                    TextView provinceText = (TextView) ViewBindings.findChildViewById(view, R.id.settlement_address_edit_province_text);
                                                    if (provinceText != null) {
                                                        // The RecyclerView is looked up like any other
                                                        // child; bind sets no adapter or layout manager on
                                                        // it, so whoever uses the binding has to supply
                                                        // them.
                                                        i = R.id.settlement_address_edit_rv;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.settlement_address_edit_rv);
                                                        if (recyclerView != null) {
                                                            i = R.id.settlement_address_edit_town_layout;
                                                            RelativeLayout townLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.settlement_address_edit_town_layout);
                                                            if (townLayout != null) {
                                                                i = R.id.settlement_address_edit_town_tag;
                                                                View townTag = ViewBindings.findChildViewById(view, R.id.settlement_address_edit_town_tag);
                                                                if (townTag != null) {
                                                                    i = R.id.settlement_address_edit_town_text;
                                                                    TextView townText = (TextView) ViewBindings.findChildViewById(view, R.id.settlement_address_edit_town_text);
                                                                    if (townText != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null; the root itself is not looked up but
                                                                        // cast from the view passed in.
                                                                        return new SettlementAddressEditLayoutBinding((RelativeLayout) view, dialogTab, dialogTitle, cityLayout, cityTag, cityText, close, countyLayout, countyTag, countyText, provinceLayout, provinceTag, provinceText, recyclerView, townLayout, townTag, townText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a missing view: for example, if the layout lacked
        // settlement_address_edit_county_tag, i would hold that id from the assignment just before
        // its lookup, and getResourceName would give a name ending in
        // id/settlement_address_edit_county_tag, appended to the message. Throwing rather than
        // returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
