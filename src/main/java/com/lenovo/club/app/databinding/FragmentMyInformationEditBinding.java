/*
 * Binds the fragment_my_information_edit layout, whose FrameLayout root must hold four children: a
 * LinearLayout, a Button, a TextView and an EditText. inflate creates the tree and passes its root
 * to bind, which looks each ID up in order and then either builds the binding or throws, naming
 * the first absent ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentMyInformationEditBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout nickLl;

    @NonNull
    public final Button nickSaveBtn;

    @NonNull
    public final TextView nickTitle;

    /**
     * Typed EditText, so the view under tv_nickname must be an EditText or a subclass; otherwise
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText tvNickname;

    private FragmentMyInformationEditBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout nickLl, @NonNull Button nickSaveBtn, @NonNull TextView nickTitle,
            @NonNull EditText tvNickname) {
        this.rootView = rootView;
        this.nickLl = nickLl;
        this.nickSaveBtn = nickSaveBtn;
        this.nickTitle = nickTitle;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyInformationEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyInformationEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root. Attaching, when
        // requested, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_information_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyInformationEditBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        missingId: {
            // If nick_ll is present but nick_save_btn is absent, the break leaves id at
            // nick_save_btn, and the exception names that ID.
            id = R.id.nick_ll;
            LinearLayout nickLl = ViewBindings.findChildViewById(rootView, id);
            if (nickLl == null) {
                break missingId;
            }

            id = R.id.nick_save_btn;
            Button nickSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (nickSaveBtn == null) {
                break missingId;
            }

            id = R.id.nick_title;
            TextView nickTitle = ViewBindings.findChildViewById(rootView, id);
            if (nickTitle == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            EditText tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // The FrameLayout cast runs only once all four lookups have succeeded.
            return new FragmentMyInformationEditBinding((FrameLayout) rootView, nickLl,
                    nickSaveBtn, nickTitle, tvNickname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to the package:type/entry name of the first
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
