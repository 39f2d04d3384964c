/*
 * Binds the recommended goods card layout, a CardView holding two ImageViews and four TextViews.
 * inflate creates the tree and hands it to bind. bind resolves all six children by ID in a fixed
 * order. It builds the binding only when every one is present; otherwise it throws, naming the
 * first ID it could not find. The field names are kept exactly as the IDs spell them, so
 * tvItenDesc and tvItenSource match the R.id entries of the same spelling.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemRecommendGoodsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemHot;

  @NonNull
  public final ImageView ivNewsSrc;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItenDesc;

  @NonNull
  public final TextView tvItenSource;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemRecommendGoodsItemBinding(@NonNull CardView rootView, @NonNull ImageView ivItemHot,
      @NonNull ImageView ivNewsSrc, @NonNull TextView tvItemPrice, @NonNull TextView tvItenDesc,
      @NonNull TextView tvItenSource, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivItemHot = ivItemHot;
    this.ivNewsSrc = ivNewsSrc;
    this.tvItemPrice = tvItemPrice;
    this.tvItenDesc = tvItenDesc;
    this.tvItenSource = tvItenSource;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater; a supplied parent only gives layout params. addView
    // below attaches the view when requested, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id just before its lookup, so a break carries the ID that failed. For
    // example, if only tvItenSource is absent, the first four lookups succeed and the error names
    // tvItenSource.
    missingId: {
      id = R.id.ivItemHot;
      ImageView ivItemHot = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHot == null) {
        break missingId;
      }

      id = R.id.ivNewsSrc;
      ImageView ivNewsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsSrc == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItenDesc;
      TextView tvItenDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItenDesc == null) {
        break missingId;
      }

      id = R.id.tvItenSource;
      TextView tvItenSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItenSource == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // All six children were found; the cast throws ClassCastException if the root is not a
      // CardView.
      return new ItemRecommendGoodsItemBinding((CardView) rootView, ivItemHot, ivNewsSrc,
          tvItemPrice, tvItenDesc, tvItenSource, tvNewsTitle);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
