/*
 * Binds the list_cell_search_mall_second_type layout: a LinearLayout root holding a MyGridView, a
 * title TextView and a plain View. Every instance comes from bind, reached directly or through
 * either inflate overload. bind looks up the three ids in order and either throws on the first
 * missing one or passes all three views to the private constructor.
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
import com.lenovo.club.app.widget.MyGridView;

public final class ListCellSearchMallSecondTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyGridView gvThirdType;

    @NonNull
    public final TextView tvSecondTypeTitle;

    /**
     * Declared as plain View, so bind accepts whatever view class carries the v_line id without a
     * type mismatch.
     */
    @NonNull
    public final View vLine;

    /**
     * Private, and reached only once all three lookups in bind have returned non-null views.
     */
    private ListCellSearchMallSecondTypeBinding(@NonNull LinearLayout rootView,
            @NonNull MyGridView gvThirdType, @NonNull TextView tvSecondTypeTitle,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.gvThirdType = gvThirdType;
        this.tvSecondTypeTitle = tvSecondTypeTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCellSearchMallSecondTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes are not turned into LayoutParams at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCellSearchMallSecondTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; the parent only supplies LayoutParams. addView
        // below attaches it only when asked, and it throws if the parent is null.
        View root = inflater.inflate(R.layout.list_cell_search_mall_second_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCellSearchMallSecondTypeBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run in the order gv_third_type, tv_second_type_title, v_line, and the first
            // null decides which id the error reports.
            id = R.id.gv_third_type;
            MyGridView gvThirdType = ViewBindings.findChildViewById(rootView, id);
            if (gvThirdType == null) {
                break missingId;
            }

            id = R.id.tv_second_type_title;
            TextView tvSecondTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTypeTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            // A plain View result needs no narrowing, so this lookup can fail only when the id is
            // absent, never on type.
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout and is reached only after all three
            // children are present.
            return new ListCellSearchMallSecondTypeBinding((LinearLayout) rootView, gvThirdType,
                    tvSecondTypeTitle, vLine);
        }
        // For example, with only v_line absent, the first two lookups pass, id ends as
        // R.id.v_line, and its full resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
