/*
 * Backs an Android list of DuiBaGood entries. updateAdapterList copies a new list into the
 * adapter's own list. getView inflates or reuses a row, and doData fills it with the image, the
 * title and a colored credit price. Tapping a row opens the good's URL through
 * UIHelper.openMallWeb, logs a collection event to ClubMonitor and records an analytics click.
 * Goods whose credits are zero or negative show an empty price.
 */
package com.lenovo.club.app.page.article.signin;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.R2;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.duiba.DuiBaGood;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class DuiBaProductAdapter extends BaseAdapter {
    /**
     * The adapter's own copy of the data. updateAdapterList fills it by clearing and copying, so
     * later changes to the caller's list do not reach it until the next update.
     */
    private List<DuiBaGood> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DuiBaGood getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id identifies a row, not a good, and changes when
        // the list is replaced.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a brand-new row is inflated and given a ViewHolder. A recycled row reuses the
        // holder stored in its tag, so every field must be set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sigin_product, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        doData(parent.getContext(), holder, position);
        return convertView;
    }

    private void doData(final Context context, ViewHolder holder, int position) {
        DuiBaGood duiBaGood = getItem(position);
        ImageLoaderUtils.displayLocalImageFitCenter(duiBaGood.getSmall_image(), holder.mDbProImg, R.drawable.color_img_default);
        holder.mDbProName.setText(duiBaGood.getTitle());
        // credits stays null unless credits are above zero. getPrice then returns null and the
        // price view is set to "", so a recycled row never keeps an old price or shows "0".
        String credits = null;
        if (duiBaGood.getCredits() > 0) {
            credits = String.valueOf(duiBaGood.getCredits());
        }
        SpannableString strPrice = getPrice(context, credits);
        holder.mDbProPrice.setText(TextUtils.isEmpty(strPrice) ? "" : strPrice);
        // The listener is replaced on every bind, so a recycled row always opens the good at its
        // current position.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.openMallWeb(context, duiBaGood.getUrl());
                ClubMonitor.getMonitorInstance().eventAction("collectDuiBaProduct",
                        EventType.COLLECTION, duiBaGood.getTitle(), true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private SpannableString getPrice(Context context, String price) {
        String realPrice = null;
        // The two-character points suffix is appended, and only the number is colored. For price
        // "150", realPrice is "150积分" (length 5), so the span covers indexes 0 to 3, which are the
        // digits.
        if (!TextUtils.isEmpty(price)) {
            realPrice = price + "积分";
        }
        if (!TextUtils.isEmpty(realPrice)) {
            SpannableString spannableString = new SpannableString(realPrice);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7A00")),
                    0, realPrice.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            return null;
        }
    }

    public void updateAdapterList(List<DuiBaGood> list) {
        // A null list keeps the current data, but the list is still told to redraw.
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder {
        View view;
        @BindView(R2.id.itemds_db_pro_img)
        ImageView mDbProImg;
        @BindView(R2.id.itemds_db_pro_name)
        TextView mDbProName;
        @BindView(R2.id.itemds_db_pro_price)
        TextView mDbProPrice;

        /**
         * ButterKnife fills the annotated views from this row; view is kept so doData can attach
         * the row click listener.
         */
        ViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

    }
}
