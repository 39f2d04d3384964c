/*
 * Renders each UserYanBao record as one row with an HTML title, where the reason and the day count
 * are drawn in a highlight color, and a creation time split over two lines. Records come from
 * mDatas in BaseListAdapter. Rows are inflated once and reused through a holder kept as the view's
 * tag, whose fields ButterKnife fills.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.general.UserYanBao;

import java.util.Date;

/**
 * 延保券记录适配器
 */

public class ExtendedWarrantyRecordsAdapter extends BaseListAdapter<UserYanBao> {
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The tag is checked too, so a reused view that carries no holder is replaced by a fresh
        // inflation instead of being cast from null.
        if (convertView == null || convertView.getTag() == null) {
            View view = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_extended_warranty_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            convertView = view;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final UserYanBao item = mDatas.get(position);
        // The font tags become colored spans after Html.fromHtml; for a reason R and a score of 1
        // the text reads "您通过 R 获得 1天 延保券" with R and "1天" highlighted.
        String str = "您通过 " + "<font color='#e4716c'>" + item.getReasonDesc() + "</font>" + " 获得 " + "<font color='#e4716c'>" + item.getScore() + "天" + "</font>" + " 延保券";
        viewHolder.extendedWarrantyTitle.setText(Html.fromHtml(str));
        // A time of zero or less clears the time view, so a recycled row shows no earlier text.
        if (item.getCreateTime() > 0) {
            String date = StringUtils.getDateString3(new Date(item.getCreateTime()));
            // Puts the first ten characters of the formatted time on one line and the rest on the
            // next; a string shorter than ten characters makes substring throw.
            viewHolder.extendedWarrantyTime.setText(date.substring(0, 10) + "\n" + date.substring(10));
        } else {
            viewHolder.extendedWarrantyTime.setText("");
        }
        return convertView;
    }

    /**
     * Its two fields are filled by ButterKnife.inject through the generated injector.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_extended_warranty_create_time)
        TextView extendedWarrantyTime;
        @InjectView(R.id.tv_extended_warranty_title)
        TextView extendedWarrantyTitle;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
