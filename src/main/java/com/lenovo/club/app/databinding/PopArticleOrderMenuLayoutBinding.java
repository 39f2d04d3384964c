/*
 * Holds the views of the pop_article_order_menu_layout layout: a RelativeLayout root with five
 * buttons and two LinearLayout containers. Inflation builds the tree and passes it to bind, which
 * checks each required child in a fixed order and throws on the first absent one, so a returned
 * binding has every field set. The parent field is the root itself, not the ViewGroup given to
 * inflate.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PopArticleOrderMenuLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnAddFirst;

    public final Button btnCancel;

    public final Button btnDigest;

    public final Button btnHot;

    public final Button btnReplyFirst;

    public final LinearLayout llBox;

    public final LinearLayout llMenuBox;

    /**
     * Same object that getRoot returns; it is not looked up by id, so it can never be reported
     * missing.
     */
    public final RelativeLayout parent;

    private PopArticleOrderMenuLayoutBinding(RelativeLayout rootView, Button btnAddFirst,
            Button btnCancel, Button btnDigest, Button btnHot, Button btnReplyFirst,
            LinearLayout llBox, LinearLayout llMenuBox, RelativeLayout parent) {
        this.rootView = rootView;
        this.btnAddFirst = btnAddFirst;
        this.btnCancel = btnCancel;
        this.btnDigest = btnDigest;
        this.btnHot = btnHot;
        this.btnReplyFirst = btnReplyFirst;
        this.llBox = llBox;
        this.llMenuBox = llMenuBox;
        this.parent = parent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PopArticleOrderMenuLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopArticleOrderMenuLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attaching later gives the root layout parameters from that
        // parent, yet still returns the root itself, which bind needs.
        View root = inflater.inflate(R.layout.pop_article_order_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopArticleOrderMenuLayoutBinding bind(View rootView) {
        int id;
        // The labeled block gives one exit for every failed lookup: each check stores the absent
        // id and breaks out, skipping the constructor. Lookups run in field order, so if both
        // btnHot and llBox are absent, only btnHot is reported.
        missingId: {
            Button btnAddFirst = ViewBindings.findChildViewById(rootView, R.id.btnAddFirst);
            if (btnAddFirst == null) {
                id = R.id.btnAddFirst;
                break missingId;
            }
            Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
            if (btnCancel == null) {
                id = R.id.btnCancel;
                break missingId;
            }
            Button btnDigest = ViewBindings.findChildViewById(rootView, R.id.btnDigest);
            if (btnDigest == null) {
                id = R.id.btnDigest;
                break missingId;
            }
            Button btnHot = ViewBindings.findChildViewById(rootView, R.id.btnHot);
            if (btnHot == null) {
                id = R.id.btnHot;
                break missingId;
            }
            Button btnReplyFirst = ViewBindings.findChildViewById(rootView, R.id.btnReplyFirst);
            if (btnReplyFirst == null) {
                id = R.id.btnReplyFirst;
                break missingId;
            }
            LinearLayout llBox = ViewBindings.findChildViewById(rootView, R.id.llBox);
            if (llBox == null) {
                id = R.id.llBox;
                break missingId;
            }
            LinearLayout llMenuBox = ViewBindings.findChildViewById(rootView, R.id.llMenuBox);
            if (llMenuBox == null) {
                id = R.id.llMenuBox;
                break missingId;
            }
            // Reuses the root instead of searching for it; this cast, like the one on the next
            // line, throws ClassCastException if the layout's root is not a RelativeLayout.
            RelativeLayout parent = (RelativeLayout) rootView;

            return new PopArticleOrderMenuLayoutBinding((RelativeLayout) rootView, btnAddFirst, btnCancel, btnDigest, btnHot, btnReplyFirst, llBox, llMenuBox, parent);
        }
        // Turns the stored id into its full resource name, such as <package>:id/btnHot, so the
        // exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
