/*
 * Binds a layout with one required card view. inflate adds the layout's views to a mandatory
 * parent and binds that parent, which becomes the root; bind finds the card among the root's
 * descendants or throws naming its resource.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewAiVoleCallSmallWindowBinding implements ViewBinding {

    private final View rootView;

    public final CardView viewDisplayCard;

    private ViewAiVoleCallSmallWindowBinding(final View rootView, final CardView viewDisplayCard) {
        this.rootView = rootView;
        this.viewDisplayCard = viewDisplayCard;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws for a null parent before inflating, since the layout is attached to it and the parent
     * is then used as the binding root.
     */
    public static ViewAiVoleCallSmallWindowBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_ai_vole_call_small_window, parent);
        return bind(parent);
    }

    public static ViewAiVoleCallSmallWindowBinding bind(final View rootView) {
        int id;

        // A missing card leaves the block with id still set to view_display_card, and the throw
        // below reports it by resource name.
        missingId:
        {
            id = R.id.view_display_card;
            CardView viewDisplayCard = ViewBindings.findChildViewById(rootView, id);
            if (viewDisplayCard != null) {
                return new ViewAiVoleCallSmallWindowBinding(rootView, viewDisplayCard);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
