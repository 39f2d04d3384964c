/*
 * ListView adapter for mall search filters, where each MallFilter row shows a name and a TagGroup
 * of options. The row whose parameter id equals FILTER_PRICE_ID uses a second layout that adds min
 * and max price fields. Tag selection is stored on the tag data objects, while the typed price
 * range lives in the adapter fields mLowPrice and mHighPrice, so both survive row recycling and
 * can be read through the getters. resetFilter clears the selections and prices, and
 * updateAdapterList replaces the rows and clears the prices.
 */
package com.lenovo.club.app.page.search.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.bean.MallFilter;
import com.lenovo.club.app.page.search.bean.MallFilterTag;
import com.lenovo.club.app.widget.TagGroup;

import java.util.ArrayList;
import java.util.List;

public class MallFilterAdapter extends BaseAdapter{

    private static final String TAG = "MallFilterAdapter";

    /**
     * Row type values must lie in 0 to getViewTypeCount() - 1, which is why getViewTypeCount
     * returns 2.
     */
    private static final int TYPE_DEAFULT = 0;
    private static final int TYPE_PRICE = 1;

    /**
     * Goods parameter id that marks the price filter row in getItemViewType.
     */
    public static final int FILTER_PRICE_ID = -10002;
    private List<MallFilter> list = new ArrayList<>();

    /**
     * Shared by the adapter rather than held per row, so recycling the price row keeps the typed
     * range. Both are set to empty by updateAdapterList and resetFilter.
     */
    private String mLowPrice,mHighPrice; // 存储编辑中的价格

    @Override
    public int getItemViewType(int position) {
        // 价格类型
        if (getItem(position).getmMallSearchFilterParam().getGoodsParameterId() == FILTER_PRICE_ID){
            return TYPE_PRICE;
        }
        return TYPE_DEAFULT;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MallFilter getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public List<MallFilter> getAllData(){
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only one of the two holders gets filled, chosen by the row type.
        ViewHolder holder = null;
        ViewPriceHolder priceHolder = null;
        int type = getItemViewType(position);
        if (convertView == null){
            if (type == TYPE_DEAFULT){
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_mall_filter, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_mall_filter_price, parent, false);
                priceHolder = new ViewPriceHolder(convertView);
                convertView.setTag(priceHolder);
            }
        }else {
            // The tag cast is valid because ListView only hands back a convertView that was
            // created for the same item view type.
            if (type == TYPE_DEAFULT)
                holder = (ViewHolder) convertView.getTag();
            else
                priceHolder = (ViewPriceHolder) convertView.getTag();
        }
        if (type == TYPE_DEAFULT) doData(holder, position);
        else doPriceData(priceHolder,position);
        return convertView;
    }


    public class ViewHolder {
        @BindView(R.id.tv_mall_filter_name)
        TextView mTvMallFilterName;
        @BindView(R.id.tg_option)
        TagGroup mTgOption;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mTgOption.setExpanded(true);
            // Default rows allow any number of selected tags. Each click toggles the view and
            // copies its state onto the data, so recycling and resetFilter see the same state.
            mTgOption.setOnTagClickListener(new TagGroup.OnTagClickListener<TagGroup.BaseTagData>() {
                @Override
                public void onTagClick(View view, int position, TagGroup.BaseTagData data) {
                    view.setSelected(!view.isSelected());
                    data.setSelected(view.isSelected());
                }
            });

        }
    }

    public class ViewPriceHolder{
        @BindView(R.id.tv_mall_filter_name)
        TextView mTvMallFilterName;
        @BindView(R.id.et_filter_min)
        EditText mETMinPrice;
        @BindView(R.id.et_filter_max)
        EditText mETMaxPrice;
        @BindView(R.id.tg_option)
        TagGroup mTgOption;

        ViewPriceHolder(View view){
            ButterKnife.bind(this,view);
            mTgOption.setExpanded(true);
            mTgOption.setOnTagClickListener(new TagGroup.OnTagClickListener<TagGroup.BaseTagData>() {
                @Override
                public void onTagClick(View view, int position, TagGroup.BaseTagData data) {
                    // Price tags are single-select. Clicking an unselected tag resets all tags and
                    // selects it by its text, and clicking the selected one toggles it off.
                    if (!view.isSelected()){
                        mTgOption.resetTags();
                        mTgOption.setSelect(data.text);
                    }else {
                        view.setSelected(!view.isSelected());
                        data.setSelected(view.isSelected());
                    }
                    // After the selection changes, the price fields are filled from the chosen tag
                    // or cleared when nothing is selected.
                    if (data.isSelected()){ // 点选
                        fullEditPrice(ViewPriceHolder.this,(MallFilterTag)data);
                    }else {
                        fullEditPrice(ViewPriceHolder.this,null);
                    }
                }
            });
        }
        /**
         * 通过选择Tag回填输入框
         * @param holder
         * @param mallFilterTag
         */
        private void fullEditPrice(ViewPriceHolder holder,MallFilterTag mallFilterTag) {
            if (mallFilterTag == null){
                holder.mETMinPrice.setText("");
                holder.mETMaxPrice.setText("");
            }else {
                // The tag value is split on "-", so "1000-2000" fills 1000 and 2000. A value with
                // no upper bound leaves the max field empty.
                String tagString = mallFilterTag.getMallSearchTag().getSearchTagValue();
                try{
                    String[] prices = tagString.split("-");
                    holder.mETMinPrice.setText(prices[0]);
                    holder.mETMaxPrice.setText(prices.length > 1 ? prices[1] : "");
                }catch (Exception e){

                }
            }
        }

        /**
         * Attached to both price fields in doPriceData. Every text change, including the setText
         * calls in fullEditPrice, copies both fields into the adapter and marks the tags again.
         */
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshFilterTag(ViewPriceHolder.this);
            }
        };
        /**
         * 刷新Tag
         * @param holder
         */
        private void refreshFilterTag(ViewPriceHolder holder) {
            mLowPrice = holder.mETMinPrice.getText().toString();
            mHighPrice = holder.mETMaxPrice.getText().toString();
            // Joins the two fields with a dash and passes the result to setSelect after resetTags.
            // For example, min "500" and max "" give "500-".
            String editString = mLowPrice +"-"+ mHighPrice;
            holder.mTgOption.resetTags();
            holder.mTgOption.setSelect(editString);
        }
    }

    private void doData(ViewHolder holder,int position){
        MallFilter mallFilter = getItem(position);
        holder.mTvMallFilterName.setText(mallFilter.getmMallSearchFilterParam().getFilterParameterName());
        // The tags are set again on each bind because a recycled holder may have shown a different
        // filter.
        holder.mTgOption.setTags(mallFilter.getMallFilterTagList());
    }

    private void doPriceData(ViewPriceHolder holder,int position){
        MallFilter mallFilter = getItem(position);
        holder.mTvMallFilterName.setText(mallFilter.getmMallSearchFilterParam().getFilterParameterName());
        holder.mTgOption.setTags(mallFilter.getMallFilterTagList());
        // The watcher is detached while the saved prices are written back, so restoring text on
        // bind does not run refreshFilterTag and reset the tag selection. It is attached again
        // afterwards.
        holder.mETMinPrice.removeTextChangedListener(holder.mTextWatcher);
        holder.mETMaxPrice.removeTextChangedListener(holder.mTextWatcher);
        holder.mETMinPrice.setText(mLowPrice);
        holder.mETMaxPrice.setText(mHighPrice);
        holder.mETMinPrice.addTextChangedListener(holder.mTextWatcher);
        holder.mETMaxPrice.addTextChangedListener(holder.mTextWatcher);
    }

    public String getLowPrice(){
        return mLowPrice;
    }

    public String getHighPrice(){
        return mHighPrice;
    }

    /**
     * Clears the selected flag on every tag of every filter and empties both prices. Every
     * filter's tag list must be non-null for the loop.
     */
    public void resetFilter(){
        List<MallFilter> filters = getAllData();
        for (MallFilter mf : filters){
            List<MallFilterTag> tags = mf.getMallFilterTagList();
            for (MallFilterTag mft : tags){
                if (mft.isSelected()){
                    mft.setSelected(false);
                }
            }
        }
        mLowPrice = "";
        mHighPrice = "";
        notifyDataSetChanged();
    }

    public void updateAdapterList(List<MallFilter> mallFilters) {
        // A null list is ignored, and the previous rows and prices are kept.
        if (mallFilters == null) {
            return;
        }
        mLowPrice = "";
        mHighPrice = "";
        list.clear();
        list.addAll(mallFilters);
        notifyDataSetChanged();
    }
}
