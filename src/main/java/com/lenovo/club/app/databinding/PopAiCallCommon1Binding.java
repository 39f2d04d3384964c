/*
 * Gives typed access to the pop_ai_call_common_1 layout views: a calling icon and label, a close
 * icon, a time row with its text, a main number text and a RecyclerView for content. The inflate
 * overloads inflate the layout and pass its root to bind. bind first takes the root as the inner
 * ConstraintLayout, then looks up seven children in order and builds the binding only when all are
 * present. A missing child ends in a NullPointerException that names its id. A root of the wrong
 * type fails with ClassCastException before any child is looked up.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PopAiCallCommon1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind sets this to the root view, so it is the same ConstraintLayout
     * that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout clChildRoot;

    @NonNull
    public final ImageView ivCallingIcon;

    @NonNull
    public final ImageView ivTopClose;

    @NonNull
    public final LinearLayout llTimeLayout;

    @NonNull
    public final RecyclerView rlContent;

    @NonNull
    public final TextView tvCalling;

    @NonNull
    public final TextView tvMainNumText;

    @NonNull
    public final TextView tvTimeText;

    /**
     * Private, so every instance comes from bind, where rootView and clChildRoot are the same
     * object and the other seven views have each been checked for null.
     */
    private PopAiCallCommon1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clChildRoot, @NonNull ImageView ivCallingIcon,
            @NonNull ImageView ivTopClose, @NonNull LinearLayout llTimeLayout,
            @NonNull RecyclerView rlContent, @NonNull TextView tvCalling,
            @NonNull TextView tvMainNumText, @NonNull TextView tvTimeText) {
        this.rootView = rootView;
        this.clChildRoot = clChildRoot;
        this.ivCallingIcon = ivCallingIcon;
        this.ivTopClose = ivTopClose;
        this.llTimeLayout = llTimeLayout;
        this.rlContent = rlContent;
        this.tvCalling = tvCalling;
        this.tvMainNumText = tvMainNumText;
        this.tvTimeText = tvTimeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAiCallCommon1Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is inflated without layout params from a container, so its
        // layout_ attributes have no effect until params are set.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAiCallCommon1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is always the layout root that
        // bind expects. Attaching is left to addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.pop_ai_call_common_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAiCallCommon1Binding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            // This cast comes first, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child lookup and never produces the missing-view
            // message.
            ConstraintLayout clChildRoot = (ConstraintLayout) rootView;

            id = R.id.iv_calling_icon;
            ImageView ivCallingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCallingIcon == null) {
                break missingId;
            }

            id = R.id.iv_top_close;
            ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTopClose == null) {
                break missingId;
            }

            id = R.id.ll_time_layout;
            LinearLayout llTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTimeLayout == null) {
                break missingId;
            }

            // rl_content must resolve to a RecyclerView. If the view under this id has another
            // class, the assignment throws ClassCastException instead of breaking to the
            // missing-id path.
            id = R.id.rl_content;
            RecyclerView rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_calling;
            TextView tvCalling = ViewBindings.findChildViewById(rootView, id);
            if (tvCalling == null) {
                break missingId;
            }

            id = R.id.tv_main_num_text;
            TextView tvMainNumText = ViewBindings.findChildViewById(rootView, id);
            if (tvMainNumText == null) {
                break missingId;
            }

            id = R.id.tv_time_text;
            TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeText == null) {
                break missingId;
            }

            // The first argument repeats the cast already done for clChildRoot, so both fields
            // hold one object.
            return new PopAiCallCommon1Binding((ConstraintLayout) rootView, clChildRoot,
                    ivCallingIcon, ivTopClose, llTimeLayout, rlContent, tvCalling, tvMainNumText,
                    tvTimeText);
        }
        // id holds whichever lookup failed first. If tv_calling and tv_time_text are both absent,
        // only tv_calling is named, since it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
