/*
 * Holds typed references to the views of the fragment_my_information_detail layout, so callers can
 * reach each row without repeated ID lookups. inflate builds the view tree from the layout and
 * hands its root to bind. bind finds each required child by ID, throws on the first one that is
 * absent, and only then passes all of them to the private constructor. The resulting object keeps
 * the root FrameLayout for getRoot and exposes every child as a final public field, so the set of
 * views is fixed once bind returns.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * Implements ViewBinding, so code written against that interface can obtain the root through
 * getRoot without knowing this concrete type.
 */
public final class FragmentMyInformationDetailBinding implements ViewBinding {
    /**
     * The outermost view of the layout, reached only through getRoot. Its FrameLayout type matches
     * the cast made in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field from here on is final and filled once by the constructor from the views
     * bind located, so a held binding keeps pointing at the same views.
     */
    @NonNull
    public final ImageView avatarArrowTv;

    @NonNull
    public final AvatarView avatarIv;

    @NonNull
    public final RelativeLayout avatarRl;

    @NonNull
    public final ImageView birthdayArrowTv;

    @NonNull
    public final RelativeLayout birthdayRl;

    @NonNull
    public final TextView birthdayTv;

    /**
     * Looked up as strictly as the row views, so the layout must contain error_layout even when
     * nothing in it is shown; without it bind throws.
     */
    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final RelativeLayout mallAddressRl;

    @NonNull
    public final ImageView memberEnterpriseArrowTv;

    @NonNull
    public final RelativeLayout memberEnterpriseRl;

    @NonNull
    public final ImageView nickArrowTv;

    @NonNull
    public final RelativeLayout nickRl;

    @NonNull
    public final TextView nickTv;

    @NonNull
    public final RelativeLayout regtimeRl;

    @NonNull
    public final TextView regtimeTitle;

    @NonNull
    public final TextView regtimeTv;

    @NonNull
    public final ImageView residenceArrowTv;

    @NonNull
    public final RelativeLayout residenceRl;

    @NonNull
    public final TextView residenceTitle;

    @NonNull
    public final TextView residenceTv;

    @NonNull
    public final TextView tvMemberEnterprise;

    @NonNull
    public final RelativeLayout uidRl;

    @NonNull
    public final TextView uidTitle;

    @NonNull
    public final TextView uidTv;

    /**
     * Private, so an instance exists only through bind, which has already checked that every
     * argument is non-null before this runs.
     */
    private FragmentMyInformationDetailBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView avatarArrowTv, @NonNull AvatarView avatarIv,
            @NonNull RelativeLayout avatarRl, @NonNull ImageView birthdayArrowTv,
            @NonNull RelativeLayout birthdayRl, @NonNull TextView birthdayTv,
            @NonNull EmptyLayout errorLayout, @NonNull RelativeLayout mallAddressRl,
            @NonNull ImageView memberEnterpriseArrowTv, @NonNull RelativeLayout memberEnterpriseRl,
            @NonNull ImageView nickArrowTv, @NonNull RelativeLayout nickRl, @NonNull TextView nickTv,
            @NonNull RelativeLayout regtimeRl, @NonNull TextView regtimeTitle,
            @NonNull TextView regtimeTv, @NonNull ImageView residenceArrowTv,
            @NonNull RelativeLayout residenceRl, @NonNull TextView residenceTitle,
            @NonNull TextView residenceTv, @NonNull TextView tvMemberEnterprise,
            @NonNull RelativeLayout uidRl, @NonNull TextView uidTitle, @NonNull TextView uidTv) {
        this.rootView = rootView;
        this.avatarArrowTv = avatarArrowTv;
        this.avatarIv = avatarIv;
        this.avatarRl = avatarRl;
        this.birthdayArrowTv = birthdayArrowTv;
        this.birthdayRl = birthdayRl;
        this.birthdayTv = birthdayTv;
        this.errorLayout = errorLayout;
        this.mallAddressRl = mallAddressRl;
        this.memberEnterpriseArrowTv = memberEnterpriseArrowTv;
        this.memberEnterpriseRl = memberEnterpriseRl;
        this.nickArrowTv = nickArrowTv;
        this.nickRl = nickRl;
        this.nickTv = nickTv;
        this.regtimeRl = regtimeRl;
        this.regtimeTitle = regtimeTitle;
        this.regtimeTv = regtimeTv;
        this.residenceArrowTv = residenceArrowTv;
        this.residenceRl = residenceRl;
        this.residenceTitle = residenceTitle;
        this.residenceTv = residenceTv;
        this.tvMemberEnterprise = tvMemberEnterprise;
        this.uidRl = uidRl;
        this.uidTitle = uidTitle;
        this.uidTv = uidTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same root instance that bind received, not a copy, so changes made through
        // it show in the live view tree.
        return rootView;
    }

    @NonNull
    public static FragmentMyInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so the returned root belongs to no
        // container until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given. The parent then only supplies
        // LayoutParams for the root, and inflate returns the layout's own root rather than the
        // parent, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_my_information_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if bind throws, the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Also usable on a root obtained elsewhere, as long as that root is a FrameLayout holding
     * every required ID.
     */
    @NonNull
    public static FragmentMyInformationDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        // Leaving this block with break skips the return. Reaching the code after it therefore
        // always means a lookup failed, and id holds the ID of the missing view.
        missingId: {
            // Lookups run in the order written. If avatar_iv and uid_tv were both absent, only
            // avatar_iv would be reported, because the break happens at the first null.
            id = R.id.avatar_arrow_tv;
            // findChildViewById searches below rootView and returns null when no view has this ID.
            // The ImageView type comes from the assignment target, so a view of another class
            // under this ID fails with a ClassCastException instead of a null.
            ImageView avatarArrowTv = ViewBindings.findChildViewById(rootView, id);
            if (avatarArrowTv == null) {
                break missingId;
            }

            id = R.id.avatar_iv;
            AvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.avatar_rl;
            RelativeLayout avatarRl = ViewBindings.findChildViewById(rootView, id);
            if (avatarRl == null) {
                break missingId;
            }

            id = R.id.birthday_arrow_tv;
            ImageView birthdayArrowTv = ViewBindings.findChildViewById(rootView, id);
            if (birthdayArrowTv == null) {
                break missingId;
            }

            id = R.id.birthday_rl;
            RelativeLayout birthdayRl = ViewBindings.findChildViewById(rootView, id);
            if (birthdayRl == null) {
                break missingId;
            }

            id = R.id.birthday_tv;
            TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
            if (birthdayTv == null) {
                break missingId;
            }

            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.mall_address_rl;
            RelativeLayout mallAddressRl = ViewBindings.findChildViewById(rootView, id);
            if (mallAddressRl == null) {
                break missingId;
            }

            id = R.id.member_enterprise_arrow_tv;
            ImageView memberEnterpriseArrowTv = ViewBindings.findChildViewById(rootView, id);
            if (memberEnterpriseArrowTv == null) {
                break missingId;
            }

            id = R.id.member_enterprise_rl;
            RelativeLayout memberEnterpriseRl = ViewBindings.findChildViewById(rootView, id);
            if (memberEnterpriseRl == null) {
                break missingId;
            }

            id = R.id.nick_arrow_tv;
            ImageView nickArrowTv = ViewBindings.findChildViewById(rootView, id);
            if (nickArrowTv == null) {
                break missingId;
            }

            id = R.id.nick_rl;
            RelativeLayout nickRl = ViewBindings.findChildViewById(rootView, id);
            if (nickRl == null) {
                break missingId;
            }

            id = R.id.nick_tv;
            TextView nickTv = ViewBindings.findChildViewById(rootView, id);
            if (nickTv == null) {
                break missingId;
            }

            id = R.id.regtime_rl;
            RelativeLayout regtimeRl = ViewBindings.findChildViewById(rootView, id);
            if (regtimeRl == null) {
                break missingId;
            }

            id = R.id.regtime_title;
            TextView regtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (regtimeTitle == null) {
                break missingId;
            }

            id = R.id.regtime_tv;
            TextView regtimeTv = ViewBindings.findChildViewById(rootView, id);
            if (regtimeTv == null) {
                break missingId;
            }

            id = R.id.residence_arrow_tv;
            ImageView residenceArrowTv = ViewBindings.findChildViewById(rootView, id);
            if (residenceArrowTv == null) {
                break missingId;
            }

            id = R.id.residence_rl;
            RelativeLayout residenceRl = ViewBindings.findChildViewById(rootView, id);
            if (residenceRl == null) {
                break missingId;
            }

            id = R.id.residence_title;
            TextView residenceTitle = ViewBindings.findChildViewById(rootView, id);
            if (residenceTitle == null) {
                break missingId;
            }

            id = R.id.residence_tv;
            TextView residenceTv = ViewBindings.findChildViewById(rootView, id);
            if (residenceTv == null) {
                break missingId;
            }

            id = R.id.tv_member_enterprise;
            TextView tvMemberEnterprise = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberEnterprise == null) {
                break missingId;
            }

            id = R.id.uid_rl;
            RelativeLayout uidRl = ViewBindings.findChildViewById(rootView, id);
            if (uidRl == null) {
                break missingId;
            }

            id = R.id.uid_title;
            TextView uidTitle = ViewBindings.findChildViewById(rootView, id);
            if (uidTitle == null) {
                break missingId;
            }

            id = R.id.uid_tv;
            TextView uidTv = ViewBindings.findChildViewById(rootView, id);
            if (uidTv == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all 24 lookups pass, so a missing child is
            // reported before a root of the wrong type could raise a ClassCastException.
            return new FragmentMyInformationDetailBinding((FrameLayout) rootView, avatarArrowTv,
                    avatarIv, avatarRl, birthdayArrowTv, birthdayRl, birthdayTv, errorLayout,
                    mallAddressRl, memberEnterpriseArrowTv, memberEnterpriseRl, nickArrowTv, nickRl,
                    nickTv, regtimeRl, regtimeTitle, regtimeTv, residenceArrowTv, residenceRl,
                    residenceTitle, residenceTv, tvMemberEnterprise, uidRl, uidTitle, uidTv);
        }
        // getResourceName turns the numeric ID into its package:type/entry form. For example, a
        // missing uid_tv yields a name ending in id/uid_tv. This String can share the label's name
        // because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with an absent
        // field. The message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
