/*
 * Gives typed access to the personal_count_view_layout views: a RecyclerView list, a LinearLayout
 * and a plain View. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up the three children in order and builds the binding only when all three exist, with the root
 * cast to ConstraintLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PersonalCountViewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llScrollProcess;

    @NonNull
    public final RecyclerView rlCountList;

    @NonNull
    public final View vProcess;

    /**
     * Private, so the non-null guarantee on these fields rests on the checks in bind.
     */
    private PersonalCountViewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llScrollProcess, @NonNull RecyclerView rlCountList,
            @NonNull View vProcess) {
        this.rootView = rootView;
        this.llScrollProcess = llScrollProcess;
        this.rlCountList = rlCountList;
        this.vProcess = vProcess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalCountViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null here, so the root's layout_ attributes are ignored and the caller
        // must set layout params before adding the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalCountViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the call always returns the inflated
        // root. The addView below then attaches it, which requires a non-null parent when the flag
        // is true.
        View root = inflater.inflate(R.layout.personal_count_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalCountViewLayoutBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.ll_scroll_process;
            LinearLayout llScrollProcess = ViewBindings.findChildViewById(rootView, id);
            if (llScrollProcess == null) {
                break missingId;
            }

            id = R.id.rl_count_list;
            RecyclerView rlCountList = ViewBindings.findChildViewById(rootView, id);
            if (rlCountList == null) {
                break missingId;
            }

            id = R.id.v_process;
            // The field is typed as a plain View, so any view class under v_process passes this
            // check; only its absence triggers the break.
            View vProcess = ViewBindings.findChildViewById(rootView, id);
            if (vProcess == null) {
                break missingId;
            }

            // A missing child is reported before the ConstraintLayout cast is reached, so a wrong
            // root type only shows once all three lookups succeed.
            return new PersonalCountViewLayoutBinding((ConstraintLayout) rootView, llScrollProcess,
                    rlCountList, vProcess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
