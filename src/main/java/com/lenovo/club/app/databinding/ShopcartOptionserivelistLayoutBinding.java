/*
 * Gives typed access to the views of the shopcart_optionserivelist_layout resource, whose root is
 * a RelativeLayout. inflate builds the tree, optionally appends it to a parent, and passes the
 * root to bind. bind resolves eight child ids in a fixed order and constructs the binding only
 * when every one is found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ShopcartOptionserivelistLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a plain View, so any widget class under bottom_view satisfies the binding;
     * callers get only View methods without a cast.
     */
    @NonNull
    public final View bottomView;

    /**
     * Must be a ListView or subclass, because bind assigns the lookup for dailog_lv to this type.
     */
    @NonNull
    public final ListView dailogLv;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final ImageView shopcartServicedailogCancel;

    @NonNull
    public final TextView shopcartServicedailogConfirm;

    @NonNull
    public final TextView shopcartServicedailogDesc;

    /**
     * Like bottomView, typed only as View, so the binding places no class requirement on the view
     * with id view.
     */
    @NonNull
    public final View view;

    /**
     * Stores the resolved views without checks. bottomView and view are both plain View, so their
     * positions in the call from bind must not be swapped.
     */
    private ShopcartOptionserivelistLayoutBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull View bottomView, @NonNull ListView dailogLv,
                                                  @NonNull LinearLayout linearLayout,
                                                  @NonNull RelativeLayout relativeLayout4,
                                                  @NonNull ImageView shopcartServicedailogCancel,
                                                  @NonNull TextView shopcartServicedailogConfirm,
                                                  @NonNull TextView shopcartServicedailogDesc,
                                                  @NonNull View view) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.dailogLv = dailogLv;
        this.linearLayout = linearLayout;
        this.relativeLayout4 = relativeLayout4;
        this.shopcartServicedailogCancel = shopcartServicedailogCancel;
        this.shopcartServicedailogConfirm = shopcartServicedailogConfirm;
        this.shopcartServicedailogDesc = shopcartServicedailogDesc;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The RelativeLayout cast in bind has already fixed this type, so callers get
        // RelativeLayout methods without their own cast.
        return rootView;
    }

    @NonNull
    public static ShopcartOptionserivelistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false. The root's layout_ attributes are then
        // dropped and the caller attaches the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopcartOptionserivelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. attachToParent true needs a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.shopcart_optionserivelist_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child throws only once the root is already
        // inside parent.
        return bind(root);
    }

    /**
     * Can also wrap a root the caller inflated separately, as long as it is a RelativeLayout
     * holding all eight ids below it.
     */
    @NonNull
    public static ShopcartOptionserivelistLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as an early exit. The first lookup that returns null breaks out, and
        // later ids are never checked. If both dailog_lv and view were absent, only dailog_lv
        // would be reported.
        missingId: {
            id = R.id.bottom_view;
            // findChildViewById searches below rootView, excluding rootView itself, and yields
            // null when no descendant has this id.
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.dailog_lv;
            ListView dailogLv = ViewBindings.findChildViewById(rootView, id);
            if (dailogLv == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.relativeLayout4;
            RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }

            id = R.id.shopcart_servicedailog_cancel;
            ImageView shopcartServicedailogCancel = ViewBindings.findChildViewById(rootView, id);
            if (shopcartServicedailogCancel == null) {
                break missingId;
            }

            id = R.id.shopcart_servicedailog_confirm;
            TextView shopcartServicedailogConfirm = ViewBindings.findChildViewById(rootView, id);
            if (shopcartServicedailogConfirm == null) {
                break missingId;
            }

            id = R.id.shopcart_servicedailog_desc;
            TextView shopcartServicedailogDesc = ViewBindings.findChildViewById(rootView, id);
            if (shopcartServicedailogDesc == null) {
                break missingId;
            }

            id = R.id.view;
            // The id here is literally named view. Because the variable is a plain View, this step
            // fails only when the id is absent, never on the view's class.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ShopcartOptionserivelistLayoutBinding((RelativeLayout) rootView, bottomView, dailogLv,
                    linearLayout, relativeLayout4, shopcartServicedailogCancel, shopcartServicedailogConfirm,
                    shopcartServicedailogDesc, view);
        }
        // id still holds the lookup that failed. getResourceName turns it into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
