/*
 * Shows a list of ServiceProduct records as rows built from dialog_baiying_service_item, each with
 * a name, a colored status, a product code and a count. setData supplies the list and redraws.
 * Until then getItemCount reports zero, so onBindViewHolder, which reads mData without a null
 * check, is never asked for a row.
 */
package com.lenovo.club.app.page.mall.order.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.mall.beans.order.ServiceProduct;

import java.util.List;

public class BaiYingServiceAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    private List<ServiceProduct> mData;
    private Context context;

    public BaiYingServiceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SuperViewHolder.create(context, R.layout.dialog_baiying_service_item, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        // A null entry returns before any view is set, so the row keeps whatever its holder
        // already showed.
        ServiceProduct data = mData.get(position);
        if(data == null) {
            return;
        }
        TextView name = holder.getView(R.id.baiying_service_name);
        TextView status = holder.getView(R.id.baiying_service_status);
        TextView code = holder.getView(R.id.baiying_service_code);
        TextView count = holder.getView(R.id.baiying_service_count);

        name.setText(data.getServiceName());
        status.setText(data.getServiceStatusDesc());
        // Status codes 0 and 1 get the ff2f2f color, and every other code, e.g. 2, gets c979797.
        // Both branches set a color, so a recycled row never keeps the old one.
        if(data.getServiceStatus() == 0 || data.getServiceStatus() == 1) {
            status.setTextColor(this.context.getResources().getColor(R.color.ff2f2f));
        } else {
            status.setTextColor(this.context.getResources().getColor(R.color.c979797));
        }
        code.setText(context.getResources().getString(R.string.baiying_dialog_service_code_text, data.getLenovoProductCode()));
        count.setText(context.getResources().getString(R.string.baiying_dialog_service_count_text, data.getProductNumber()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * A null list is ignored and the previous data stays. A non-null list is kept by reference,
     * not copied.
     */
    public void setData(List<ServiceProduct> list) {
        if(list != null) {
            mData = list;
            notifyDataSetChanged();
        }
    }
}
