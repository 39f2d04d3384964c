/*
 * Wraps the views of the dialog_ai_student_ins_period layout in one object, so callers reach four
 * child views through final fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind finds each required child by id, casts the root to
 * ConstraintLayout and passes everything to the private constructor. A binding therefore exists
 * only when all four children were found; otherwise bind throws before any object is built.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogAiStudentInsPeriodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivInsV;

    @NonNull
    public final ImageView ivTopClose;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    private DialogAiStudentInsPeriodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivInsV,
            @NonNull ImageView ivTopClose, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivInsV = ivInsV;
        this.ivTopClose = ivTopClose;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiStudentInsPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiStudentInsPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params. Attaching
        // is done by the next step, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ai_student_ins_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiStudentInsPeriodBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_ins_v;
            ImageView ivInsV = ViewBindings.findChildViewById(rootView, id);
            if (ivInsV == null) {
                break missingId;
            }

            id = R.id.iv_top_close;
            ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTopClose == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
            return new DialogAiStudentInsPeriodBinding((ConstraintLayout) rootView, ivInsV, ivTopClose, tvInfo,
                    tvTitle);
        }
        // Example: if tv_info is absent, id still holds R.id.tv_info here, and the message ends
        // with its full resource name in the form package:id/tv_info. tv_title is never checked in
        // that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
