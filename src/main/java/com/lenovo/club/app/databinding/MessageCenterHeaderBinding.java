/*
 * Holds typed references to the fourteen child views of the message_center_header layout and its
 * RelativeLayout root, so callers reach them without repeated id lookups. Both inflate overloads
 * inflate that layout and hand the root to bind. bind looks up each child id in a fixed order and
 * builds the instance only when every lookup succeeds. The first missing id stops the chain, and a
 * NullPointerException naming that id's resource is thrown. All fields are final and set once in
 * the private constructor, and bind is its only caller.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * class.
 */
public final class MessageCenterHeaderBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private so callers only see it through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Club group: icon, count text and label. Like every public view field here it is never null
     * after construction, because bind throws rather than pass a null.
     */
    @NonNull
    public final ImageView messageCenterHeaderClub;

    @NonNull
    public final TextView messageCenterHeaderClubCountTv;

    @NonNull
    public final TextView messageCenterHeaderClubTv;

    /**
     * messageCenterHeaderKefu group, with the same icon, count text and label arrangement as the
     * club group.
     */
    @NonNull
    public final ImageView messageCenterHeaderKefu;

    @NonNull
    public final TextView messageCenterHeaderKefuCountTv;

    @NonNull
    public final TextView messageCenterHeaderKefuTv;

    /**
     * Bound as LinearLayout, so a different widget type under message_center_header_layout fails
     * with ClassCastException inside bind.
     */
    @NonNull
    public final LinearLayout messageCenterHeaderLayout;

    /**
     * Logistics group: icon, count text and label.
     */
    @NonNull
    public final ImageView messageCenterHeaderLogistics;

    @NonNull
    public final TextView messageCenterHeaderLogisticsCountTv;

    @NonNull
    public final TextView messageCenterHeaderLogisticsTv;

    /**
     * Notice group: icon, count text and label.
     */
    @NonNull
    public final ImageView messageCenterHeaderNotice;

    @NonNull
    public final TextView messageCenterHeaderNoticeCountTv;

    @NonNull
    public final TextView messageCenterHeaderNoticeTv;

    /**
     * Typed only as View, so bind applies no cast and any widget type under that id is accepted.
     */
    @NonNull
    public final View messageCenterHeaderSwitchLayoutInner;

    /**
     * Stores each view unchanged. Most parameters share a type, so a swapped argument in bind
     * would still compile; the order here must match bind's call exactly.
     */
    private MessageCenterHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView messageCenterHeaderClub, @NonNull TextView messageCenterHeaderClubCountTv, @NonNull TextView messageCenterHeaderClubTv, @NonNull ImageView messageCenterHeaderKefu, @NonNull TextView messageCenterHeaderKefuCountTv, @NonNull TextView messageCenterHeaderKefuTv, @NonNull LinearLayout messageCenterHeaderLayout, @NonNull ImageView messageCenterHeaderLogistics, @NonNull TextView messageCenterHeaderLogisticsCountTv, @NonNull TextView messageCenterHeaderLogisticsTv, @NonNull ImageView messageCenterHeaderNotice, @NonNull TextView messageCenterHeaderNoticeCountTv, @NonNull TextView messageCenterHeaderNoticeTv, @NonNull View messageCenterHeaderSwitchLayoutInner) {
        this.rootView = rootView;
        this.messageCenterHeaderClub = messageCenterHeaderClub;
        this.messageCenterHeaderClubCountTv = messageCenterHeaderClubCountTv;
        this.messageCenterHeaderClubTv = messageCenterHeaderClubTv;
        this.messageCenterHeaderKefu = messageCenterHeaderKefu;
        this.messageCenterHeaderKefuCountTv = messageCenterHeaderKefuCountTv;
        this.messageCenterHeaderKefuTv = messageCenterHeaderKefuTv;
        this.messageCenterHeaderLayout = messageCenterHeaderLayout;
        this.messageCenterHeaderLogistics = messageCenterHeaderLogistics;
        this.messageCenterHeaderLogisticsCountTv = messageCenterHeaderLogisticsCountTv;
        this.messageCenterHeaderLogisticsTv = messageCenterHeaderLogisticsTv;
        this.messageCenterHeaderNotice = messageCenterHeaderNotice;
        this.messageCenterHeaderNoticeCountTv = messageCenterHeaderNoticeCountTv;
        this.messageCenterHeaderNoticeTv = messageCenterHeaderNoticeTv;
        this.messageCenterHeaderSwitchLayoutInner = messageCenterHeaderSwitchLayoutInner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MessageCenterHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so layout params declared on the XML root are dropped and nothing is
        // attached; the caller must place the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MessageCenterHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. The parent, when given, only lets the inflater build
        // the root's layout params, and attaching is done separately below.
        View root = layoutInflater.inflate(R.layout.message_center_header, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true, since addView is
            // called on it directly.
            viewGroup.addView(root);
        }
        // Binding runs after any attach, so the returned object refers to the same views now held
        // by the parent.
        return bind(root);
    }

    @NonNull
    public static MessageCenterHeaderBinding bind(@NonNull View view) {
        // i is set to each id just before its lookup, so it always holds the id that failed when
        // the chain exits. findChildViewById searches the descendants of view.
        int i = R.id.message_center_header_club;
        ImageView messageCenterHeaderClub = (ImageView) ViewBindings.findChildViewById(view, R.id.message_center_header_club);
        if (messageCenterHeaderClub != null) {
            i = R.id.message_center_header_club_count_tv;
            TextView messageCenterHeaderClubCountTv = (TextView) ViewBindings.findChildViewById(view, R.id.message_center_header_club_count_tv);
            if (messageCenterHeaderClubCountTv != null) {
                i = R.id.message_center_header_club_tv;
                TextView messageCenterHeaderClubTv = (TextView) ViewBindings.findChildViewById(view, R.id.message_center_header_club_tv);
                if (messageCenterHeaderClubTv != null) {
                    i = R.id.message_center_header_kefu;
                    ImageView messageCenterHeaderKefu = (ImageView) ViewBindings.findChildViewById(view, R.id.message_center_header_kefu);
                    if (messageCenterHeaderKefu != null) {
                        i = R.id.message_center_header_kefu_count_tv;
                        TextView messageCenterHeaderKefuCountTv = (TextView) ViewBindings.findChildViewById(view, R.id.message_center_header_kefu_count_tv);
                        if (messageCenterHeaderKefuCountTv != null) {
                            i = R.id.message_center_header_kefu_tv;
                            TextView messageCenterHeaderKefuTv = (TextView) ViewBindings.findChildViewById(view, R.id.message_center_header_kefu_tv);
                            if (messageCenterHeaderKefuTv != null) {
                                i = R.id.message_center_header_layout;
                                LinearLayout messageCenterHeaderLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.message_center_header_layout);
                                if (messageCenterHeaderLayout != null) {
                                    i = R.id.message_center_header_logistics;
                                    ImageView messageCenterHeaderLogistics = (ImageView) ViewBindings.findChildViewById(view, R.id.message_center_header_logistics);
                                    if (messageCenterHeaderLogistics != null) {
                                        i = R.id.message_center_header_logistics_count_tv;
                                        TextView messageCenterHeaderLogisticsCountTv = (TextView) ViewBindings.findChildViewById(view, R.id.message_center_header_logistics_count_tv);
                                        if (messageCenterHeaderLogisticsCountTv != null) {
                                            i = R.id.message_center_header_logistics_tv;
                                            TextView messageCenterHeaderLogisticsTv = (TextView) ViewBindings.findChildViewById(view, R.id.message_center_header_logistics_tv);
                                            if (messageCenterHeaderLogisticsTv != null) {
                                                i = R.id.message_center_header_notice;
                                                ImageView messageCenterHeaderNotice = (ImageView) ViewBindings.findChildViewById(view, R.id.message_center_header_notice);
                                                if (messageCenterHeaderNotice != null) {
                                                    i = R.id.message_center_header_notice_count_tv;
                                                    TextView messageCenterHeaderNoticeCountTv = (TextView) ViewBindings.findChildViewById(view, R.id.message_center_header_notice_count_tv);
                                                    if (messageCenterHeaderNoticeCountTv != null) {
                                                        i = R.id.message_center_header_notice_tv;
                                                        TextView messageCenterHeaderNoticeTv = (TextView) ViewBindings.findChildViewById(view, R.id.message_center_header_notice_tv);
                                                        if (messageCenterHeaderNoticeTv != null) {
                                                            i = R.id.message_center_header_switch_layout_inner;
                                                            View messageCenterHeaderSwitchLayoutInner = ViewBindings.findChildViewById(view, R.id.message_center_header_switch_layout_inner);
                                                            if (messageCenterHeaderSwitchLayoutInner != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The root is cast to RelativeLayout only here, so a
                                                                // root of another type gives ClassCastException, not
                                                                // the missing-view error.
                                                                return new MessageCenterHeaderBinding((RelativeLayout) view, messageCenterHeaderClub, messageCenterHeaderClubCountTv, messageCenterHeaderClubTv, messageCenterHeaderKefu, messageCenterHeaderKefuCountTv, messageCenterHeaderKefuTv, messageCenterHeaderLayout, messageCenterHeaderLogistics, messageCenterHeaderLogisticsCountTv, messageCenterHeaderLogisticsTv, messageCenterHeaderNotice, messageCenterHeaderNoticeCountTv, messageCenterHeaderNoticeTv, messageCenterHeaderSwitchLayoutInner);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if message_center_header_kefu is absent, the three club views are found, i is
        // set to the kefu id, that lookup returns null, and every enclosing if falls through. The
        // message then ends with that id's full package:type/entry resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
