/*
 * Binds the layout_ai_recommend_title layout: its LinearLayout root plus one TextView found under
 * the id ll_ai_recommend_title. The inflate overloads create the view tree and hand it to bind,
 * which throws instead of returning a partly filled binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Binding for layout/layout_ai_recommend_title.xml.
 */
public final class LayoutAiRecommendTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final TextView llAiRecommendTitle;

    private LayoutAiRecommendTitleBinding(@NonNull LinearLayout rootView, TextView llAiRecommendTitle) {
        this.rootView = rootView;
        this.llAiRecommendTitle = llAiRecommendTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAiRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAiRecommendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root from the
        // parent's layout params; a true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_ai_recommend_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAiRecommendTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_ai_recommend_title;
            TextView llAiRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (llAiRecommendTitle == null) {
                break missingId;
            }

            // Reached only when the TextView lookup succeeded; the root must be a LinearLayout or
            // the cast throws ClassCastException.
            return new LayoutAiRecommendTitleBinding((LinearLayout) rootView, llAiRecommendTitle);
        }
        // getResourceName turns the int id into its full name, so the message shows the id's
        // package, type and entry instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
