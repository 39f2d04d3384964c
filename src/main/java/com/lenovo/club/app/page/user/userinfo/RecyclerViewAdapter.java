/*
 * Adapts a list of strings into RecyclerView rows, each inflated from one item layout with a
 * single text view. When the constructor gets null, it fills in 60 sample labels. addItem and
 * removeItem change the list and then notify the RecyclerView at the same position, so only that
 * row animates. Each bind tags the row's root view with its position, so the one click listener
 * can tell which row was tapped from the view it receives.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Keeps the row root and its text view so that binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public View item;
        public TextView tv;

        public ViewHolder(View v) {
            super(v);
            item = v;
            tv = v.findViewById(R.id.text);
        }
    }

    //数据集
    private List<String> datas;
    //定义子项的点击监听
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public RecyclerViewAdapter(List<String> datas) {
        // With null input the list holds "0  item" through "59  item", 60 entries in all.
        if (null == datas) {
            datas = new ArrayList<>(20);
            for (int i = 0; i < 60; i++) {
                datas.add(i + "  item");
            }
        }
        // The caller's list is stored by reference, so changes made to it outside addItem and
        // removeItem are not announced to the RecyclerView.
        this.datas = datas;
    }

    //设置监听
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 生成每个子项的ViewHolder的方法
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recyclerview_item, parent, false);
        // The click handler is attached once per created row, not on every bind, and the row's tag
        // tells which position was clicked.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener from setOnItemClickListener is called directly, so it is expected
                // to be set before rows can be clicked.
                mOnItemClickListener.onItemClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return new ViewHolder(v);
    }

    /**
     * 对子项View进行操作的回调方法，设置数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is reset on every bind because a recycled row can move to a different position.
        holder.item.setTag(position);
        holder.tv.setText(datas.get(position));
    }

    /**
     * 数据集长度的回调方法
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 数据集插入方法
     */
    public void addItem(String data, int position) {
        // The position must lie between 0 and the current size, or List.add throws
        // IndexOutOfBoundsException.
        datas.add(position, data);
        //插入动画
        notifyItemInserted(position);
    }

    /**
     * 数据集删除方法
     */
    public void removeItem(int position) {
        //执行删除的操作
        datas.remove(position);
        //执行删除的动画
        notifyItemRemoved(position);
    }

    /**
     * 子项的点击监听接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * The view is the clicked row's root, and its tag holds the Integer position set in
         * onBindViewHolder.
         */
        void onItemClick(View view);
    }
}
