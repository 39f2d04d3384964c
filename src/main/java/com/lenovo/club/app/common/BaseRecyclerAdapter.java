/*
 * Base adapter that holds a list of items plus an optional trailing footer row whose look follows
 * a paging state. getRealItemCount adds one row for the footer in the empty, no-data,
 * network-error, load-more and no-more states, and getItemRealViewType gives the last real row the
 * type BASE_ITEM_TYPE_LOADING in those states. Creating and binding split on that type: the footer
 * is built and styled here, and every other row goes to the subclass through getViewHolder and
 * onBindViewData. Each state change or data mutation calls notifyDataSetChanged, so callers set
 * state and data and let the adapter rebind. In placeholder mode the count is a fixed number of
 * rows and item clicks are ignored.
 */
package com.lenovo.club.app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ViewHolder;
import com.lenovo.club.app.util.WrapperUtils;
import com.lenovo.club.app.widget.LoadingBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends HeaderAndFooterWrapper {

    /**
     * States are consecutive ints from 0 to 6; getRealItemCount, getItemRealViewType and the
     * footer binding switch on them to decide whether a footer row exists and what it shows.
     */
    public static final int STATE_EMPTY_ITEM = 0;
    public static final int STATE_LOAD_MORE = STATE_EMPTY_ITEM + 1;
    public static final int STATE_NO_MORE = STATE_LOAD_MORE + 1;
    public static final int STATE_NO_DATA = STATE_NO_MORE + 1;
    public static final int STATE_LESS_ONE_PAGE = STATE_NO_DATA + 1;
    public static final int STATE_NETWORK_ERROR = STATE_LESS_ONE_PAGE + 1;
    public static final int STATE_OTHER = STATE_NETWORK_ERROR + 1;
    /**
     * View type of the footer row, 300000; a subclass type from getViewType with this value would
     * be created and bound as a footer.
     */
    public static final int BASE_ITEM_TYPE_LOADING = 100000 * 3;
    /**
     * Starts at STATE_LESS_ONE_PAGE, which falls to the default branches, so a fresh adapter shows
     * only data rows and no footer.
     */
    protected int state = STATE_LESS_ONE_PAGE;
    protected OnItemClickListener<T> onItemClickListener;
    /**
     * Set each time a footer holder is inflated; setFooterViewLoading does nothing while it is
     * null.
     */
    private LinearLayout mFooterView;
    /**
     * When true, getRealItemCount returns PLACE_HOLDER_COUNT whatever the data, and click
     * callbacks are suppressed; setData, addData and addItem turn it off.
     */
    private boolean isPlaceHolder = false;

    public void setNeedPlaceHolder(boolean isPlaceHolder) {
        this.isPlaceHolder = isPlaceHolder;
        notifyDataSetChanged();
    }

    /**
     * Row count used in placeholder mode; setPlaceHoderCount keeps the old value for zero or
     * negative input.
     */
    private int PLACE_HOLDER_COUNT = 4;

    public void setPlaceHoderCount(int count) {
        if (count > 0)
            PLACE_HOLDER_COUNT = count;
    }

    public boolean isPlaceHolder() {
        return isPlaceHolder;
    }

    private OnItemLongClickListener<T> onItemLongClickListener;
    /**
     * String resource ids shown in the footer; subclasses can assign other ids.
     */
    protected int _loadmoreText = R.string.loading;
    protected int _noMoreText = R.string.loading_no_more;
    protected int _noDateText = R.string.error_view_no_data;
    protected int _textcolor;
    /**
     * setData assigns the caller's list directly, so later changes to that list show up here after
     * the next notify.
     */
    protected ArrayList<T> mDatas = new ArrayList<>();

    /**
     * Rebinds everything because the state changes both the item count and the footer contents.
     */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    public int getState() {
        return this.state;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case BASE_ITEM_TYPE_LOADING:
                Logger.error("BaseRecycleAdapter", "BASE_ITEM_TYPE_LOADING     === BASE_ITEM_TYPE_LOADING  1");
                // The footer is kept in mFooterView so setFooterViewLoading can update it outside
                // binding; the root of getFootViewLayout must be a LinearLayout or the cast fails.
                mFooterView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(getFootViewLayout(), parent, false);
                return ViewHolder.createViewHolder(parent.getContext(), mFooterView);
            default:
                return getViewHolder(parent, viewType);
        }

    }

    public abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    protected int getFootViewLayout() {
        return R.layout.list_cell_footer;
    }

    /**
     * @Desc : 可以覆写此方法，在绑定footer前调用
     */
    protected boolean loadMoreHasBg() {
        return true;
    }

    /**
     * Footer rows are styled from the current state; every other row gets click and long-click
     * handlers and is then bound by the subclass.
     */
    @Override
    public void onBindRealViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemRealViewType(position)) {
            case BASE_ITEM_TYPE_LOADING:
                // Taps on the footer do nothing; any listener set on its view is cleared.
                holder.itemView.setOnClickListener(null);
                // Only these four states restyle the footer views here.
                if (getState() == this.STATE_LOAD_MORE || getState() == this.STATE_NO_MORE || this.state == STATE_EMPTY_ITEM || getState() == STATE_NETWORK_ERROR) {
                    loadMoreHasBg();
                    LoadingBar bar = (LoadingBar) holder.itemView.findViewById(R.id.loadingBar);
                    TextView text = (TextView) holder.itemView.findViewById(R.id.text);
                    switch (getState()) {
                        case STATE_LOAD_MORE:
                            // Shows the spinner in mFooterView, the most recently inflated footer,
                            // using the default loading text.
                            setFooterViewLoading();
                            break;
                        case STATE_NO_MORE:
                            holder.itemView.setVisibility(View.VISIBLE);
                            bar.setVisibility(View.GONE);
                            text.setVisibility(View.VISIBLE);
                            text.setText(_noMoreText);
                            break;
                        case STATE_EMPTY_ITEM:
                            bar.setVisibility(View.GONE);
                            holder.itemView.setVisibility(View.VISIBLE);
                            text.setVisibility(View.VISIBLE);
                            text.setText(_noDateText);
                            break;
                        case STATE_NETWORK_ERROR:
                            holder.itemView.setVisibility(View.VISIBLE);
                            bar.setVisibility(View.GONE);
                            text.setVisibility(View.VISIBLE);
                            // The message depends on connectivity at bind time: one text for a
                            // loading error with a connection, another when no network is
                            // available.
                            if (TDevice.hasInternet()) {
                                text.setText("加载出错了");
                            } else {
                                text.setText("没有可用的网络");
                            }
                            break;
                        default:
                            bar.setVisibility(View.GONE);
                            holder.itemView.setVisibility(View.GONE);
                            text.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            default:
                // The handler captures the bound position; the size check skips the callback if
                // the list is now shorter than that position, and the analytics tracking call runs
                // on every tap, even when no callback fires.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null && !isPlaceHolder() && mDatas.size() > position) {
                            onItemClickListener.onItemClick(holder.itemView, position, mDatas.get(position));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Consumes the long press whenever a listener is set outside placeholder mode,
                // even if the position is out of range and no callback fires.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemLongClickListener != null && !isPlaceHolder()) {
                            if (mDatas.size() > position) {
                                onItemLongClickListener.onItemLongClick(holder.itemView, position, mDatas.get(position));
                            }
                            return true;
                        }
                        return false;
                    }
                });
                // The subclass fills the row's views for this position.
                onBindViewData(holder, position);
                break;
        }

    }

    public abstract void onBindViewData(RecyclerView.ViewHolder holder, int position);

    /**
     * Example: with 10 items and hasFooterView true, STATE_LOAD_MORE gives 11 rows and
     * STATE_LESS_ONE_PAGE gives 10; placeholder mode gives PLACE_HOLDER_COUNT whatever the data
     * size.
     */
    @Override
    public int getRealItemCount() {
        if (isPlaceHolder) return PLACE_HOLDER_COUNT;
        switch (getState()) {
            case STATE_EMPTY_ITEM:
            case STATE_NO_DATA:
                return getDataSizePlus1();

            case STATE_NETWORK_ERROR:
            case STATE_LOAD_MORE:
                return getDataSizePlus1();
            case STATE_NO_MORE:
                return getDataSizePlus1();
            default:
                return getDataSize();
        }
    }

    /**
     * The footer is the last row: with 10 items in STATE_NO_MORE, position 10 equals 11 - 1 and
     * gets BASE_ITEM_TYPE_LOADING; in placeholder mode with a footer state, the last placeholder
     * row is typed as footer too.
     */
    @Override
    public int getItemRealViewType(int position) {
        switch (getState()) {
            case STATE_EMPTY_ITEM:
            case STATE_NETWORK_ERROR:
            case STATE_NO_DATA:
            case STATE_LOAD_MORE:
            case STATE_NO_MORE:
                if (position == getRealItemCount() - 1 && hasFooterView()) {
                    return BASE_ITEM_TYPE_LOADING;
                }
                break;
            case STATE_OTHER:
                break;
            default:
                break;
        }
        return getViewType(position);
    }

    /**
     * Subclasses override this to give data rows distinct types; the default 0 makes every data
     * row one type.
     */
    public int getViewType(int position) {
        return 0;
    }

    /**
     * Returning false removes the footer row from both the count and the view types in every
     * state.
     */
    protected boolean hasFooterView() {
        return true;
    }

    public int getDataSizePlus1() {
        return hasFooterView() ? getDataSize() + 1 : getDataSize();
    }

    public int getDataSize() {
        return mDatas.size();
    }

    /**
     * Ids equal positions, so an item's id changes when rows are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Shows only the spinner and hides the text, but still sets it to the given string, or to
     * _loadmoreText when StringUtils.isEmpty reports it empty.
     */
    public void setFooterViewLoading(String loading) {

        if (mFooterView == null) {
            return;
        }
        LoadingBar bar = (LoadingBar) mFooterView.findViewById(R.id.loadingBar);
        TextView text = (TextView) mFooterView.findViewById(R.id.text);
        mFooterView.setVisibility(View.VISIBLE);
        bar.setVisibility(View.VISIBLE);
        text.setVisibility(View.GONE);
        if (StringUtils.isEmpty(loading)) {
            text.setText(_loadmoreText);

        } else {
            text.setText(loading);
        }
    }

    public void setFooterViewLoading() {
        setFooterViewLoading("");
    }

    /**
     * Also leaves placeholder mode, so the real count is used from now on.
     */
    public void setData(ArrayList<T> data) {
        isPlaceHolder = false;
        mDatas = data;
        notifyDataSetChanged();
    }

    /**
     * Replaces a null list, which setData(null) can leave behind, so callers get a non-null list.
     */
    public ArrayList<T> getData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }

    /**
     * Null or empty input adds nothing, but placeholder mode is still cleared and the list
     * rebound, so an empty page also ends the placeholder.
     */
    public void addData(List<T> data) {
        if (mDatas != null && data != null && !data.isEmpty()) {
            mDatas.addAll(data);
        }
        isPlaceHolder = false;
        notifyDataSetChanged();
    }

    public void addItem(T data) {
        if (mDatas != null) mDatas.add(data);
        isPlaceHolder = false;
        notifyDataSetChanged();
    }

    /**
     * position must be within 0 to the current size, or ArrayList.add(int, E) throws.
     */
    public void addItem(int position, T data) {
        if (mDatas != null) mDatas.add(position, data);
        isPlaceHolder = false;
        notifyDataSetChanged();
    }

    /**
     * Removes only the first element equal to data, if there is one.
     */
    public void removeItem(Object data) {
        mDatas.remove(data);
        notifyDataSetChanged();
    }

    /**
     * Also resets state to STATE_LESS_ONE_PAGE, so no footer shows until a new state is set.
     */
    public void clear() {
        mDatas.clear();
        state = STATE_LESS_ONE_PAGE;
        notifyDataSetChanged();
    }

    /**
     * @Desc : 清除所有headerView
     */
    public void clearHeaderView() {
        // Drops the header views held by the wrapper and rebinds.
        mHeaderViews.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * On a GridLayoutManager the footer spans every column, for example 3 spans on a 3-column
     * grid; other rows keep the previous lookup's span, or 1 without one.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        WrapperUtils.onAttachedToRecyclerView(this, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                if (getItemViewType(position) == BASE_ITEM_TYPE_LOADING) {
                    return layoutManager.getSpanCount();
                }
                if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    /**
     * Takes an adapter position that counts headers: with 2 headers and 11 real rows, position 12
     * gives 12 - 2 = 10 = 11 - 1, so it is the footer.
     */
    public boolean isRealFooter(int position) {
        return ((position - getHeadersCount()) == getRealItemCount() - 1 && hasFooterView());
    }

    /**
     * Passes the footer holder to WrapperUtils.setFullSpan when it attaches; other rows are left
     * as they are.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        int viewType = getItemViewType(position);
        if (viewType == BASE_ITEM_TYPE_LOADING) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    /**
     * Gets the row view, its position and the item at that index in mDatas.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, int position, T data);
    }
}
