/*
 * Wraps the layout_detail_fake_loading view tree in a typed binding: an avatar, an info container
 * and five text views under a LinearLayout root. inflate creates the tree and hands it to bind.
 * bind resolves all seven children by ID one after another and stops at the first one that is
 * absent. A successful bind gives fields that never change, so callers can read them without null
 * checks.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;

public final class LayoutDetailFakeLoadingBinding implements ViewBinding {
    public final AvatarView ivDetailFace;
    public final RelativeLayout llDetailInfo;
    /**
     * The root is private and is exposed only through getRoot, which returns it typed as
     * LinearLayout. That type matches the cast made in bind.
     */
    private final LinearLayout rootView;
    public final TextView tvContent;
    public final TextView tvDetailReadCount;
    public final TextView tvDetailUserName;
    public final TextView tvDetailUserTime;
    public final TextView tvSubject;

    private LayoutDetailFakeLoadingBinding(LinearLayout rootView, AvatarView ivDetailFace, RelativeLayout llDetailInfo, TextView tvContent, TextView tvDetailReadCount, TextView tvDetailUserName, TextView tvDetailUserTime, TextView tvSubject) {
        this.rootView = rootView;
        this.ivDetailFace = ivDetailFace;
        this.llDetailInfo = llDetailInfo;
        this.tvContent = tvContent;
        this.tvDetailReadCount = tvDetailReadCount;
        this.tvDetailUserName = tvDetailUserName;
        this.tvDetailUserTime = tvDetailUserTime;
        this.tvSubject = tvSubject;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutDetailFakeLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDetailFakeLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, as in the single-argument
        // overload. Otherwise addView is called on null.
        View root = inflater.inflate(R.layout.layout_detail_fake_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind works on any view that already has this layout's children, not only on one from
     * inflate. Each child is looked up with findChildViewById, and the casts assume the layout
     * declares each child with the matching widget type.
     */
    public static LayoutDetailFakeLoadingBinding bind(View rootView) {
        // The lookups run in a fixed order: iv_detail_face, ll_detail_info, tv_content,
        // tv_detail_read_count, tv_detail_user_name, tv_detail_user_time, tv_subject. Before each
        // lookup, id is moved to that child's ID. If, say, the first four are found and
        // tv_detail_user_name is missing, id is left at tv_detail_user_name and only that child is
        // reported, even if later ones are absent too.
        int id = R.id.iv_detail_face;
        AvatarView ivDetailFace = (AvatarView) ViewBindings.findChildViewById(rootView, R.id.iv_detail_face);
        if (ivDetailFace != null) {
            id = R.id.ll_detail_info;
            RelativeLayout llDetailInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_detail_info);
            if (llDetailInfo != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
                if (tvContent != null) {
                    id = R.id.tv_detail_read_count;
                    TextView tvDetailReadCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail_read_count);
                    if (tvDetailReadCount != null) {
                        id = R.id.tv_detail_user_name;
                        TextView tvDetailUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail_user_name);
                        if (tvDetailUserName != null) {
                            id = R.id.tv_detail_user_time;
                            TextView tvDetailUserTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail_user_time);
                            if (tvDetailUserTime != null) {
                                id = R.id.tv_subject;
                                TextView tvSubject = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_subject);
                                if (tvSubject != null) {
                                    // Only reached when all seven lookups return non-null. The
                                    // root cast throws ClassCastException if the layout's top
                                    // element is not a LinearLayout.
                                    return new LayoutDetailFakeLoadingBinding((LinearLayout) rootView, ivDetailFace, llDetailInfo, tvContent, tvDetailReadCount, tvDetailUserName, tvDetailUserTime, tvSubject);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any failed lookup, and turns the ID recorded last into a readable resource
        // name for the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
