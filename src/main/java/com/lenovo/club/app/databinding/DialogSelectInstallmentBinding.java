/*
 * Binds the dialog_select_installment layout: a ConstraintLayout root with a confirm button, a
 * close icon, a RecyclerView, a nested ConstraintLayout and four TextViews. Both inflate overloads
 * inflate the layout unattached, optionally add it to a parent and call bind. bind looks up all
 * eight children by id in declaration order and throws a NullPointerException naming the first one
 * it cannot find. Otherwise it passes them with the root to the private constructor, which sets
 * every final field once.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSelectInstallmentBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button btnConfirm;

	/**
	 * A child ConstraintLayout distinct from the root; bind finds it by id rather than reusing the
	 * root.
	 */
	@NonNull
	public final ConstraintLayout clInstallmentTitleArea;

	@NonNull
	public final ImageView ivDialogClose;

	@NonNull
	public final RecyclerView rvItemList;

	@NonNull
	public final TextView tvTitleCurrentSymbol;

	@NonNull
	public final TextView tvTitleInterest;

	@NonNull
	public final TextView tvTitleLabelLayer;

	@NonNull
	public final TextView tvTitlePrice;

	/**
	 * Private so instances come only from bind, which has checked that each argument is non-null.
	 */
	private DialogSelectInstallmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
			@NonNull ConstraintLayout clInstallmentTitleArea, @NonNull ImageView ivDialogClose,
			@NonNull RecyclerView rvItemList, @NonNull TextView tvTitleCurrentSymbol,
			@NonNull TextView tvTitleInterest, @NonNull TextView tvTitleLabelLayer, @NonNull TextView tvTitlePrice) {
		this.rootView = rootView;
		this.btnConfirm = btnConfirm;
		this.clInstallmentTitleArea = clInstallmentTitleArea;
		this.ivDialogClose = ivDialogClose;
		this.rvItemList = rvItemList;
		this.tvTitleCurrentSymbol = tvTitleCurrentSymbol;
		this.tvTitleInterest = tvTitleInterest;
		this.tvTitleLabelLayer = tvTitleLabelLayer;
		this.tvTitlePrice = tvTitlePrice;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogSelectInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogSelectInstallmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attach false returns the layout root that bind expects. Attaching is done
		// afterwards, and with attachToParent true a null parent throws NullPointerException at
		// addView.
		View root = inflater.inflate(R.layout.dialog_select_installment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogSelectInstallmentBinding bind(@NonNull View rootView) {
		// On the first missing view, break out and report its resource name.
		int id;
		// Each null lookup breaks out with id naming that child and skips the return. For example,
		// if btn_confirm, cl_installment_title_area and iv_dialog_close are found but rv_item_list
		// is not, the message names rv_item_list.
		missingId: {
			id = R.id.btn_confirm;
			Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
			if (btnConfirm == null) {
				break missingId;
			}

			id = R.id.cl_installment_title_area;
			ConstraintLayout clInstallmentTitleArea = ViewBindings.findChildViewById(rootView, id);
			if (clInstallmentTitleArea == null) {
				break missingId;
			}

			id = R.id.iv_dialog_close;
			ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
			if (ivDialogClose == null) {
				break missingId;
			}

			id = R.id.rv_item_list;
			RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
			if (rvItemList == null) {
				break missingId;
			}

			id = R.id.tv_title_current_symbol;
			TextView tvTitleCurrentSymbol = ViewBindings.findChildViewById(rootView, id);
			if (tvTitleCurrentSymbol == null) {
				break missingId;
			}

			id = R.id.tv_title_interest;
			TextView tvTitleInterest = ViewBindings.findChildViewById(rootView, id);
			if (tvTitleInterest == null) {
				break missingId;
			}

			id = R.id.tv_title_label_layer;
			TextView tvTitleLabelLayer = ViewBindings.findChildViewById(rootView, id);
			if (tvTitleLabelLayer == null) {
				break missingId;
			}

			id = R.id.tv_title_price;
			TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
			if (tvTitlePrice == null) {
				break missingId;
			}

			// Reached only when all eight lookups succeed; the root cast throws ClassCastException
			// if it is not a ConstraintLayout.
			return new DialogSelectInstallmentBinding((ConstraintLayout) rootView, btnConfirm, clInstallmentTitleArea,
					ivDialogClose, rvItemList, tvTitleCurrentSymbol, tvTitleInterest, tvTitleLabelLayer, tvTitlePrice);
		}
		// getResourceName gives the full package:type/entry name for the id last tried.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
