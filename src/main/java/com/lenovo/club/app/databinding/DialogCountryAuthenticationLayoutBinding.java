/*
 * Binds the dialog_country_authentication_layout layout, a LinearLayout root holding two
 * TextViews. Both inflate overloads funnel into bind, which looks up dialog_title and then
 * dialog_yes under the root. It returns a binding only when both are found, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class DialogCountryAuthenticationLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView dialogYes;

    private DialogCountryAuthenticationLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogTitle, @NonNull TextView dialogYes) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.dialogYes = dialogYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCountryAuthenticationLayoutBinding
            inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, leaving the inflated root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCountryAuthenticationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, because it would then return the parent
        // instead of the root that bind needs. When attachToParent is true, a non-null parent is
        // required for the addView call that follows.
        View root = inflater.inflate(R.layout.dialog_country_authentication_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCountryAuthenticationLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            // dialog_title is checked first, so if both views are absent the error names
            // dialog_title.
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.dialog_yes;
            TextView dialogYes = ViewBindings.findChildViewById(rootView, id);
            if (dialogYes == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout, or this cast throws
            // ClassCastException.
            return new DialogCountryAuthenticationLayoutBinding((LinearLayout) rootView, dialogTitle,
                    dialogYes);
        }
        // The id still holds the lookup that failed, and it is converted to its resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
