/*
 * Binds the item_live_mix_tip layout by inflating it straight into a required parent, so the
 * binding's root is that parent rather than a new view, and tv_mix_tip is then found inside it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemLiveMixTipBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvMixTip;

    private ItemLiveMixTipBinding(@NonNull View rootView, @NonNull TextView tvMixTip) {
        this.rootView = rootView;
        this.tvMixTip = tvMixTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLiveMixTipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Turns a null parent into a NullPointerException with the message "parent" before
        // anything is inflated.
        if (parent != null) {
            // The two-argument inflate attaches the layout's views to parent, which is why bind is
            // then run on parent itself.
            inflater.inflate(R.layout.item_live_mix_tip, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ItemLiveMixTipBinding bind(@NonNull View rootView) {
        // rootView is stored as a plain View with no cast, so any view type can serve as the root
        // here.
        TextView tvMixTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mix_tip);
        if (tvMixTip != null) {
            return new ItemLiveMixTipBinding(rootView, tvMixTip);
        }
        String missingId = rootView.getResources().getResourceName(R.id.tv_mix_tip);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
