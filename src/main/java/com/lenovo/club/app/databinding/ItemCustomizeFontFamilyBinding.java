/*
 * Binds the item_customize_font_family layout to its two required TextViews. Both inflate
 * overloads build the tree and pass it to bind. bind resolves tv_font_name and then tv_font_sample
 * with nested checks, returns the binding only when both exist, and otherwise throws naming the
 * first one missing.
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

/**
 * Typed references to the font sample and font name of item_customize_font_family; the layout
 * root must be a LinearLayout.
 */
public final class ItemCustomizeFontFamilyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvFontName;
    @NonNull
    public final TextView tvFontSample;

    /**
     * Private, so instances exist only after bind found both TextViews non-null.
     */
    private ItemCustomizeFontFamilyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFontName,
            @NonNull TextView tvFontSample) {
        this.rootView = rootView;
        this.tvFontName = tvFontName;
        this.tvFontSample = tvFontSample;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCustomizeFontFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomizeFontFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView below runs only when attachToParent is true, and a
        // null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.item_customize_font_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomizeFontFamilyBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up so the thrown message names the first view that is
        // missing.
        int i = R.id.tv_font_name;
        TextView tvFontName = ViewBindings.findChildViewById(rootView, i);
        // Nested checks take the place of a labeled block: a null tvFontName skips the second
        // lookup entirely, so i still names tv_font_name, while a null tvFontSample falls through
        // with i already set to tv_font_sample.
        if (tvFontName != null) {
            i = R.id.tv_font_sample;
            TextView tvFontSample = ViewBindings.findChildViewById(rootView, i);
            if (tvFontSample != null) {
                // The cast requires the root to be a LinearLayout, matching the getRoot type; any
                // other root throws ClassCastException.
                return new ItemCustomizeFontFamilyBinding((LinearLayout) rootView, tvFontName, tvFontSample);
            }
        }
        // getResourceName turns i into its full resource name so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
