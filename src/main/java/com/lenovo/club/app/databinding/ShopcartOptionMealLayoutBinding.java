/*
 * Gives typed access to the shopcart_option_meal_layout resource: a LinearLayout root holding a
 * nested LinearLayout, a MyListView and a TextView. The inflate variants create the view tree and
 * hand its root to bind. bind finds the three children by id and returns a binding only when all
 * exist. Otherwise it throws a NullPointerException carrying the name of the first missing id.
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

public final class ShopcartOptionMealLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout availableOptionMealLayout;

    /**
     * Typed as the app's MyListView, so the layout must declare that class or a subclass under
     * available_option_meal_lv.
     */
    @NonNull
    public final MyListView availableOptionMealLv;

    @NonNull
    public final TextView availableOptionMealTv;

    /**
     * Reached only through bind, which has already checked every argument for null.
     */
    private ShopcartOptionMealLayoutBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout availableOptionMealLayout,
                                            @NonNull MyListView availableOptionMealLv,
                                            @NonNull TextView availableOptionMealTv) {
        this.rootView = rootView;
        this.availableOptionMealLayout = availableOptionMealLayout;
        this.availableOptionMealLv = availableOptionMealLv;
        this.availableOptionMealTv = availableOptionMealTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopcartOptionMealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes produce no LayoutParams and the
        // view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopcartOptionMealLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view as the layout root
        // while still giving it parent-appropriate LayoutParams.
        View root = inflater.inflate(R.layout.shopcart_option_meal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopcartOptionMealLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null result. Each id is stored before its lookup so the throw
        // below can name the view that was missing.
        missingId: {
            id = R.id.available_option_meal_layout;
            LinearLayout availableOptionMealLayout = ViewBindings.findChildViewById(rootView, id);
            if (availableOptionMealLayout == null) {
                break missingId;
            }

            id = R.id.available_option_meal_lv;
            MyListView availableOptionMealLv = ViewBindings.findChildViewById(rootView, id);
            if (availableOptionMealLv == null) {
                break missingId;
            }

            id = R.id.available_option_meal_tv;
            TextView availableOptionMealTv = ViewBindings.findChildViewById(rootView, id);
            if (availableOptionMealTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ShopcartOptionMealLayoutBinding((LinearLayout) rootView, availableOptionMealLayout,
                    availableOptionMealLv, availableOptionMealTv);
        }
        // The resource name goes into the exception message in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
