/*
 * Binds the dialog_selling_point layout, a LinearLayout root with one required ImageView. inflate
 * inflates the layout unattached and hands it to bind. bind looks up iv_advertise_content and
 * throws a NullPointerException naming it if it is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSellingPointBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView ivAdvertiseContent;

	/**
	 * Private; bind calls it only after the image lookup has returned non-null.
	 */
	private DialogSellingPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdvertiseContent) {
		this.rootView = rootView;
		this.ivAdvertiseContent = ivAdvertiseContent;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogSellingPointBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogSellingPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Attach false keeps the returned view the layout root; a true flag with a null parent
		// throws at addView.
		View root = inflater.inflate(R.layout.dialog_selling_point, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogSellingPointBinding bind(@NonNull View rootView) {
		// On a missing view, break out and report its resource name.
		int id;
		missingId: {
			id = R.id.iv_advertise_content;
			ImageView ivAdvertiseContent = ViewBindings.findChildViewById(rootView, id);
			if (ivAdvertiseContent == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a LinearLayout.
			return new DialogSellingPointBinding((LinearLayout) rootView, ivAdvertiseContent);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
