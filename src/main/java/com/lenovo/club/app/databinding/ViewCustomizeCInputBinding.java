/*
 * Binds the custom input layout, which is inflated directly into a caller-supplied parent so that
 * the parent becomes the binding's root. The binding holds an IconFontEditTextView, a
 * LinearLayout, two RecyclerViews and two text views. inflate adds the views and then hands parent
 * to bind, which looks each child up by id and either builds the binding or throws for the first
 * id it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.IconFontEditTextView;

public final class ViewCustomizeCInputBinding implements ViewBinding {
    /**
     * Set to the view handed to bind, which after inflate is the parent passed by the caller.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final IconFontEditTextView editContent;

    @NonNull
    public final LinearLayout editView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvFontList;

    @NonNull
    public final TextView tvErrorView;

    @NonNull
    public final TextView tvFontTitle;

    private ViewCustomizeCInputBinding(@NonNull View rootView,
            @NonNull IconFontEditTextView editContent, @NonNull LinearLayout editView,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvFontList,
            @NonNull TextView tvErrorView, @NonNull TextView tvFontTitle) {
        this.rootView = rootView;
        this.editContent = editContent;
        this.editView = editView;
        this.recyclerView = recyclerView;
        this.rvFontList = rvFontList;
        this.tvErrorView = tvErrorView;
        this.tvFontTitle = tvFontTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomizeCInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails at once with the argument name when parent is null, since the layout has nothing
        // to be inflated into and bind would have no view to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent; the returned view is ignored and parent is
        // searched instead.
        inflater.inflate(R.layout.view_customize_c_input, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCustomizeCInputBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.edit_content;
            // The view under edit_content must be an IconFontEditTextView or a subclass; any other
            // class makes this assignment throw ClassCastException.
            IconFontEditTextView editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.edit_view;
            LinearLayout editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            // The two RecyclerViews are looked up separately under recyclerView and rv_font_list;
            // they are distinct fields, and either one missing stops the bind.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rv_font_list;
            RecyclerView rvFontList = ViewBindings.findChildViewById(rootView, id);
            if (rvFontList == null) {
                break missingId;
            }

            id = R.id.tv_error_view;
            TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorView == null) {
                break missingId;
            }

            id = R.id.tv_font_title;
            TextView tvFontTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFontTitle == null) {
                break missingId;
            }

            // Built only after all six lookups found a view, with rootView kept uncast.
            return new ViewCustomizeCInputBinding(rootView, editContent, editView, recyclerView,
                    rvFontList, tvErrorView, tvFontTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
