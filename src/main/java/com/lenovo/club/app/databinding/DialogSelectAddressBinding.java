/*
 * Binds the dialog_select_address layout: a LinearLayout root with a FrameLayout container and a
 * child typed only as View. inflate inflates the layout unattached and passes it to bind. bind
 * looks up both children by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSelectAddressBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final FrameLayout flContainer;

	/**
	 * Typed as plain View, so any view class carrying the top_line id satisfies bind.
	 */
	@NonNull
	public final View topLine;

	private DialogSelectAddressBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
			@NonNull View topLine) {
		this.rootView = rootView;
		this.flContainer = flContainer;
		this.topLine = topLine;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.dialog_select_address, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogSelectAddressBinding bind(@NonNull View rootView) {
		// On the first missing view, break out and report its resource name.
		int id;
		// A null lookup breaks out with id still naming that child. For example, if fl_container
		// is found but top_line is not, the thrown message names top_line.
		missingId: {
			id = R.id.fl_container;
			FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
			if (flContainer == null) {
				break missingId;
			}

			id = R.id.top_line;
			View topLine = ViewBindings.findChildViewById(rootView, id);
			if (topLine == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a LinearLayout.
			return new DialogSelectAddressBinding((LinearLayout) rootView, flContainer, topLine);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
