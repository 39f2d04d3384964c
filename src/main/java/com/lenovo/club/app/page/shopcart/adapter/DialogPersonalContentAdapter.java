/*
 * Shows personalization pictures as selectable cards, each with a name, an image and a tag that is
 * shown only on the checked card. The checked state comes from each item's isChecked; the adapter
 * never changes it, so a click on an unchecked card only hands that item to the listener. The card
 * shows the new selection only after the owner updates the items and rebinds, for example through
 * setData.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.cart.PersonalizationPicItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class DialogPersonalContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<PersonalizationPicItem> mList;
    /**
     * Receives the tapped item; it is read at bind time, so a listener set later reaches only rows
     * bound after that.
     */
    private OnSelectPersonalizationListener listener;

    public DialogPersonalContentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public DialogPersonalContentAdapter(Context mContext, List<PersonalizationPicItem> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ContentViewHolder) holder).doData(mContext, mList, position, listener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<PersonalizationPicItem> list) {
        // A null or empty list is ignored and the previous cards remain on screen.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnSelectPersonalizationListener(OnSelectPersonalizationListener listener) {
        this.listener = listener;
    }

    /**
     * Raised only for cards whose item was unchecked when they were bound.
     */
    public interface OnSelectPersonalizationListener {
        void onSelectPersonalization(PersonalizationPicItem item);
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView mContentTag, mContentImg;
        private TextView mContentTv;
        private RelativeLayout mContainer;

        public ContentViewHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_shopcart_personal_content_item_layout, viewGroup, false));
            this.mContainer = itemView.findViewById(R.id.item_personal_content_container);
            this.mContentTag = itemView.findViewById(R.id.item_personal_content_tag);
            this.mContentTv = itemView.findViewById(R.id.item_personal_content_tv);
            this.mContentImg = itemView.findViewById(R.id.item_personal_content_img);
        }

        @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
        void doData(Context mContext, List<PersonalizationPicItem> list, int position, OnSelectPersonalizationListener listener) {
            // The holder gets the whole list plus the position and does the lookup itself.
            PersonalizationPicItem item = list.get(position);
            // A null entry keeps the view as it was last bound, but takes no clicks.
            if (item == null) {
                itemView.setOnClickListener(null);
                return;
            }
            boolean checked = item.isChecked();
            // The checked flag decides the card background, the tag visibility and whether the
            // card takes clicks, all from one value.
            mContainer.setBackground(checked ? mContext.getResources().getDrawable(R.drawable.bg_corner_12_solid_white_stroke_ff2f2f) :
                    mContext.getResources().getDrawable(R.drawable.bg_corner_12_solid_white_stroke_gray));
            mContentTag.setVisibility(checked ? View.VISIBLE : View.GONE);
            mContentTv.setText(item.getName());
            ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(item.getPath()), mContentImg, R.drawable.color_img_default);
            // A checked card takes no clicks, so tapping the current choice never raises the
            // callback again.
            if (!checked) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The log line names the item before it is passed on.
                            Logger.debug("ShopCartPersonalizationTypeADialogV2", "item-->" + item);
                            listener.onSelectPersonalization(item);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                // Clearing is needed because holders are recycled; a card that was unchecked in an
                // earlier bind would otherwise keep its old click handler.
                itemView.setOnClickListener(null);
            }
        }
    }
}
