/*
 * Wraps a list-item view tree whose root is a LinearLayout holding one ImageView, and gives typed,
 * final references to both. Both inflate overloads build the view and then pass it to bind, and a
 * caller with an already inflated view can call bind directly. bind looks up the image child by id
 * and builds the binding only when it is found. If the child is missing, it throws a
 * NullPointerException whose message carries that id's resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemHomeStrokeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgStroke;

    @NonNull
    public final LinearLayout linearLayout;

    private ItemHomeStrokeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStroke,
            @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.imgStroke = imgStroke;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeStrokeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeStrokeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without attaching the view. Attaching happens separately below, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_stroke, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeStrokeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one shared failure exit: any failed lookup breaks out, and
        // everything after the block handles only the missing-view case.
        missingId: {
            id = R.id.img_stroke;
            ImageView imgStroke = ViewBindings.findChildViewById(rootView, id);
            if (imgStroke == null) {
                break missingId;
            }
            LinearLayout linearLayout = (LinearLayout) rootView;

            return new ItemHomeStrokeBinding((LinearLayout) rootView, imgStroke,
                    linearLayout);
        }
        // id was set just before the lookup that failed, so the message names exactly that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
