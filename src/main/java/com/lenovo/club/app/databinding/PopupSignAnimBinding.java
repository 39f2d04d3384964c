/*
 * Holds the views of the popup_sign_anim layout: a LinearLayout root with six ImageViews, one
 * LinearLayout and three TextViews. Both inflate methods build the tree and hand it to bind, which
 * looks up all ten children in a fixed order and throws on the first absent one, so a returned
 * binding has every field set. The fields are public and final, so callers read them directly and
 * cannot swap a view after binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PopupSignAnimBinding implements ViewBinding {
    /**
     * Kept as the concrete LinearLayout so getRoot can return that type without a cast at the call
     * site.
     */
    private final LinearLayout rootView;

    public final ImageView ivBonusBg2;

    public final ImageView ivBonusGold;

    public final ImageView ivBonusOpen;

    public final ImageView ivBonusOrnament;

    public final ImageView ivBonusPackage;

    public final ImageView ivBonusTop2;

    public final LinearLayout lyLetter;

    public final TextView tvIntergralNum;

    public final TextView tvSignDays;

    public final TextView tvTicketNum;

    private PopupSignAnimBinding(LinearLayout rootView, ImageView ivBonusBg2,
            ImageView ivBonusGold, ImageView ivBonusOpen, ImageView ivBonusOrnament,
            ImageView ivBonusPackage, ImageView ivBonusTop2, LinearLayout lyLetter,
            TextView tvIntergralNum, TextView tvSignDays, TextView tvTicketNum) {
        this.rootView = rootView;
        this.ivBonusBg2 = ivBonusBg2;
        this.ivBonusGold = ivBonusGold;
        this.ivBonusOpen = ivBonusOpen;
        this.ivBonusOrnament = ivBonusOrnament;
        this.ivBonusPackage = ivBonusPackage;
        this.ivBonusTop2 = ivBonusTop2;
        this.lyLetter = lyLetter;
        this.tvIntergralNum = tvIntergralNum;
        this.tvSignDays = tvSignDays;
        this.tvTicketNum = tvTicketNum;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupSignAnimBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the root's own layout attributes are not turned into layout
        // parameters until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    public static PopupSignAnimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is left false even with a parent so inflate returns the layout root, not the
        // parent; the manual addView afterwards requires parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.popup_sign_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupSignAnimBinding bind(View rootView) {
        int id;
        // The labeled block is the single failure exit: a missing view stores its id and breaks
        // out before the constructor runs. With ten checks in order, if iv_bonus_open and
        // tv_ticket_num are both absent, the third check stops the method and only iv_bonus_open
        // is named.
        missingId: {
            ImageView ivBonusBg2 = ViewBindings.findChildViewById(rootView, R.id.iv_bonus_bg2);
            if (ivBonusBg2 == null) {
                id = R.id.iv_bonus_bg2;
                break missingId;
            }
            ImageView ivBonusGold = ViewBindings.findChildViewById(rootView, R.id.iv_bonus_gold);
            if (ivBonusGold == null) {
                id = R.id.iv_bonus_gold;
                break missingId;
            }
            ImageView ivBonusOpen = ViewBindings.findChildViewById(rootView, R.id.iv_bonus_open);
            if (ivBonusOpen == null) {
                id = R.id.iv_bonus_open;
                break missingId;
            }
            ImageView ivBonusOrnament = ViewBindings.findChildViewById(rootView, R.id.iv_bonus_ornament);
            if (ivBonusOrnament == null) {
                id = R.id.iv_bonus_ornament;
                break missingId;
            }
            ImageView ivBonusPackage = ViewBindings.findChildViewById(rootView, R.id.iv_bonus_package);
            if (ivBonusPackage == null) {
                id = R.id.iv_bonus_package;
                break missingId;
            }
            ImageView ivBonusTop2 = ViewBindings.findChildViewById(rootView, R.id.iv_bonus_top2);
            if (ivBonusTop2 == null) {
                id = R.id.iv_bonus_top2;
                break missingId;
            }
            // Assigned to LinearLayout, so a view with this id of another class throws
            // ClassCastException instead of the missing-view error.
            LinearLayout lyLetter = ViewBindings.findChildViewById(rootView, R.id.ly_letter);
            if (lyLetter == null) {
                id = R.id.ly_letter;
                break missingId;
            }
            TextView tvIntergralNum = ViewBindings.findChildViewById(rootView, R.id.tv_intergral_num);
            if (tvIntergralNum == null) {
                id = R.id.tv_intergral_num;
                break missingId;
            }
            TextView tvSignDays = ViewBindings.findChildViewById(rootView, R.id.tv_sign_days);
            if (tvSignDays == null) {
                id = R.id.tv_sign_days;
                break missingId;
            }
            TextView tvTicketNum = ViewBindings.findChildViewById(rootView, R.id.tv_ticket_num);
            if (tvTicketNum == null) {
                id = R.id.tv_ticket_num;
                break missingId;
            }

            return new PopupSignAnimBinding((LinearLayout) rootView, ivBonusBg2, ivBonusGold, ivBonusOpen, ivBonusOrnament, ivBonusPackage, ivBonusTop2, lyLetter, tvIntergralNum, tvSignDays, tvTicketNum);
        }
        // Only reachable by a break, so id is always set; the name has the form
        // <package>:id/iv_bonus_open.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
