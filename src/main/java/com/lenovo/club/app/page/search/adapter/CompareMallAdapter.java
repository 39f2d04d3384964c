/*
 * Lays out a product comparison table in a RecyclerView, where each Config becomes either a group
 * title row or a config row with a horizontal strip of fixed-width cells, one per param. Every
 * created holder's strip and shadow image are kept in two lists, so outside code can scroll all
 * strips together. setFixX records the current horizontal offset, so that holders created later
 * start at the same scroll and show the shadow only when the offset is above zero. Each bind
 * clears and refills the strip, and title rows get the same cell count as config rows so the
 * columns line up.
 */
package com.lenovo.club.app.page.search.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.search.Config;

import java.util.ArrayList;
import java.util.List;

public class CompareMallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CompareMallAdapter";

    /**
     * View type codes returned by getItemViewType. onCreateViewHolder treats any value other than
     * TYPE_CONFIG as a title row.
     */
    private static final int TYPE_TITLE = 1001;
    private static final int TYPE_CONFIG = 1002;
    /**
     * 用此字段记录View
     */
    private ArrayList<View> mMoveViewList = new ArrayList<>();
    /**
     * 常量
     */
    private static final int MAX_VALUE = 10;
    /**
     * The constructor copies the caller's elements into this list, so later adds or removes on the
     * caller's list do not change the rows.
     */
    protected List<Config> mDatas;

    /**
     * Horizontal scroll offset in pixels that is applied to the strips of holders created after
     * setFixX. Holders that already exist are not touched.
     */
    private int mFixX;

    /**
     * Grows by one shadow view for every created holder and is never cleared here, in step with
     * mMoveViewList.
     */
    private ArrayList<View> mShadowViewList = new ArrayList<>();

    /**
     * configList must not be null, because addAll on null throws NullPointerException.
     */
    public CompareMallAdapter(List<Config> configList) {
        mDatas = new ArrayList<>();
        mDatas.addAll(configList);
    }

    @Override
    public int getItemViewType(int position) {
        if (mDatas.get(position).isGroup()) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONFIG;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CommonViewHolder.
        doAddData(holder.itemView.getContext(), (CommonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row layouts must contain id_move_layout and id_iv_shadow, since both branches cast
        // and register those views the same way.
        if (viewType == TYPE_CONFIG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_cell_compare_mall, parent, false);
            CommonViewHolder holder = new CommonViewHolder(view);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.id_move_layout);
            // Starts a new row at the shared offset so it lines up with rows already scrolled. For
            // example, after setFixX(200) the new strip is scrolled 200 px and its shadow is
            // visible, and with 0 the shadow is GONE.
            linearLayout.scrollTo(mFixX, 0);
            mMoveViewList.add(linearLayout);
            ImageView imageView = (ImageView) holder.getView(R.id.id_iv_shadow);
            imageView.setVisibility(mFixX > 0 ? View.VISIBLE : View.GONE);
            mShadowViewList.add(imageView);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_cell_compare_mall_title, parent, false);
            CommonViewHolder holder = new CommonViewHolder(view);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.id_move_layout);
            linearLayout.scrollTo(mFixX, 0);
            mMoveViewList.add(linearLayout);
            ImageView imageView = (ImageView) holder.getView(R.id.id_iv_shadow);
            imageView.setVisibility(mFixX > 0 ? View.VISIBLE : View.GONE);
            mShadowViewList.add(imageView);
            return holder;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Returns the live list, not a copy. Callers scroll every row by iterating it.
     */
    public ArrayList<View> getMoveViewList() {
        return mMoveViewList;
    }

    public ArrayList<View> getShadowViewList() {
        return mShadowViewList;
    }

    /**
     * Affects only holders created afterwards. Existing strips have to be scrolled through
     * getMoveViewList and getShadowViewList.
     */
    public void setFixX(int fixX) {
        mFixX = fixX;
    }

    /**
     * Caches child view lookups by id so that repeated binds do not search the view tree again.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> viewSparseArray = new SparseArray<>();

        public CommonViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 方便调用
         * 避免直接调用findViewById的耗时操作
         *
         * @param id
         * @param <T>
         * @return
         */
        public <T extends View> T getView(int id) {
            View view = viewSparseArray.get(id);
            // A missing id stores null, so the lookup is repeated on the next call for that id.
            if (view == null) {
                view = itemView.findViewById(id);
                viewSparseArray.put(id, view);
            }
            // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
            // caller's assignment.
            return (T) view;
        }

        /**
         * 设置文本
         *
         * @param viewId id
         * @param text   内容
         * @return this
         */
        public CommonViewHolder setText(int viewId, CharSequence text) {
            View view = getView(viewId);
            ((TextView) view).setText(text);
            return this;
        }

        public CommonViewHolder setViewVisibility(int viewId, int visible) {
            View view = getView(viewId);
            view.setVisibility(visible);
            return this;
        }

        public CommonViewHolder setImageResource(int viewId, int resId) {
            View view = getView(viewId);
            ((ImageView) view).setImageResource(resId);
            return this;
        }
    }

    private void doAddData(Context context, CommonViewHolder holder, int position) {
        Config compareConfig = mDatas.get(position);
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(compareConfig.getName());
        LinearLayout linearLayout = holder.getView(R.id.id_move_layout);
        // A recycled holder still holds the cells of its previous position, so the strip is
        // emptied before it is refilled.
        linearLayout.removeAllViews();
        if (getItemViewType(position) == TYPE_CONFIG) {
            for (int i = 0; i < compareConfig.getParams().size(); i++) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_tv_compare_mall,
                        linearLayout, false);
                // isSame selects the white background and otherwise the cf4faff color, giving
                // every cell in the row the same shade.
                if (compareConfig.isSame())
                    itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                else itemView.setBackgroundColor(context.getResources().getColor(R.color.cf4faff));
                TextView textView = itemView.findViewById(R.id.tv_config);
                String value = compareConfig.getParams().get(i);
                // A value that StringUtils.isEmpty reports as empty is shown as a dash placeholder
                // instead of a blank cell.
                if (StringUtils.isEmpty(value)) {
                    textView.setText("——");
                } else {
                    textView.setText(value);
                }
                textView.setGravity(Gravity.CENTER);
                // Every cell is space_113 wide and full height, so the cells in config rows and
                // title rows form aligned columns.
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.space_113), ViewGroup.LayoutParams.MATCH_PARENT);
                linearLayout.addView(itemView, layout);
            }
            // Adds one blank trailing cell when there are fewer than MAX_VALUE params. For
            // example, 3 params give 4 cells, while 10 or more give exactly that many cells.
            if (compareConfig.getParams().size() < MAX_VALUE) {
                View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_tv_compare_mall_empty,
                        linearLayout, false);
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.space_113), ViewGroup.LayoutParams.MATCH_PARENT);
                linearLayout.addView(emptyView, layout);
            }
        } else {
            // Uses the same count rule as config rows so the title row is as wide as the config
            // rows. For example, 3 params give 4 title cells and 12 params give 12.
            int count = 0;
            if (compareConfig.getParams().size() < MAX_VALUE) {
                count = compareConfig.getParams().size() + 1;
            } else {
                count = compareConfig.getParams().size();
            }
            for (int j = 0; j < count; j++) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tv_compare_mall_title,
                        linearLayout, false);
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.space_113), ViewGroup.LayoutParams.MATCH_PARENT);
                linearLayout.addView(view, layout);
            }
        }
    }
}
