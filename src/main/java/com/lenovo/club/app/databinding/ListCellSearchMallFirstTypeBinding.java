/*
 * Binds the list_cell_search_mall_first_type layout, whose LinearLayout root holds a TextView and
 * a MyListView. Both inflate overloads hand the inflated root to bind. bind resolves the
 * MyListView first and then the TextView, throws with the first missing id, and otherwise builds
 * an instance whose two public fields and root never change afterwards.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyListView;

public final class ListCellSearchMallFirstTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyListView lsMallSecondType;

    @NonNull
    public final TextView tvMallFirstType;

    /**
     * Only bind calls this constructor, after both lookups have returned non-null views.
     */
    private ListCellSearchMallFirstTypeBinding(@NonNull LinearLayout rootView,
            @NonNull MyListView lsMallSecondType, @NonNull TextView tvMallFirstType) {
        this.rootView = rootView;
        this.lsMallSecondType = lsMallSecondType;
        this.tvMallFirstType = tvMallFirstType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCellSearchMallFirstTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams until
        // the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCellSearchMallFirstTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens only through addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_cell_search_mall_first_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCellSearchMallFirstTypeBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The MyListView is checked first, so if both children are absent the error names
            // ls_mall_second_type rather than tv_mall_first_type.
            id = R.id.ls_mall_second_type;
            MyListView lsMallSecondType = ViewBindings.findChildViewById(rootView, id);
            if (lsMallSecondType == null) {
                break missingId;
            }

            id = R.id.tv_mall_first_type;
            TextView tvMallFirstType = ViewBindings.findChildViewById(rootView, id);
            if (tvMallFirstType == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both children are found; a different root
            // type throws ClassCastException at this point.
            return new ListCellSearchMallFirstTypeBinding((LinearLayout) rootView, lsMallSecondType,
                    tvMallFirstType);
        }
        // getResourceName turns the failing int id into its package:type/entry name, so the
        // message identifies the child by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
