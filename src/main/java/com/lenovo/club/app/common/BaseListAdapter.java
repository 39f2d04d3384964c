/*
 * A generic list adapter that holds its rows in an ArrayList and adds one footer row whose content
 * depends on a paging state. Callers change the state with setState and the rows with setData,
 * addData, addItem, removeItem or clear, and each of these calls notifyDataSetChanged so the list
 * asks again for getCount and getView. getCount adds the footer slot in the load-more, no-more,
 * empty-item and network-error states when hasFooterView allows it. getView builds the footer for
 * the last position in those states and hands every other position to getRealView, which
 * subclasses override. The footer helper methods act on the footer view kept from the latest
 * getView call.
 */
package com.lenovo.club.app.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.LoadingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类Adapter，封装了页脚友情提示的实现 <br>
 * <br>
 * 
 * @param <T>
 *            实体类
 */
public class BaseListAdapter<T> extends BaseAdapter {
    @SuppressWarnings("unused")
    private String TAG = this.getClass().getSimpleName();

    protected int mScreenWidth;

    private LinearLayout mFooterView;

    /** 状态：空数据项 */
    public final static int STATE_EMPTY_ITEM = 0;
    /** 状态：加载更多 */
    public final static int STATE_LOAD_MORE = 1;
    /** 状态：没有更多项加载 */
    public final static int STATE_NO_MORE = 2;
    /** 状态：没有数据 */
    public final static int STATE_NO_DATA = 3;
    /** 状态：小于一页 */
    public final static int STATE_LESS_ONE_PAGE = 4;
    /** 状态：网络错误*/
    public final static int STATE_NETWORK_ERROR = 5;
    /** 状态：其他 */
    public final static int STATE_OTHER = 6;
    
    /**
     * Starts at less-than-one-page, so until setState is called getCount reports only the data
     * rows and no footer slot.
     */
    protected int state = STATE_LESS_ONE_PAGE;

    /**
     * Read by getCount, getItem and getView; setData assigns the caller's list rather than copying
     * it, so later changes to that list show up here.
     */
    protected ArrayList<T> mDatas = new ArrayList<T>();
    protected int _loadmoreText = R.string.loading;
    protected int _loadFinishText = R.string.loading_no_more;
    protected int _noDateText = R.string.error_view_no_data;

    private LayoutInflater mInflater;

    /**
     * Caches the inflater from the first context given; later calls return it and ignore their
     * context argument.
     */
    protected LayoutInflater getLayoutInflater(Context context) {
        if (mInflater == null) {
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    public void setScreenWidth(int screenWidth) {
        this.mScreenWidth = screenWidth;
    }

    /**
     * The refresh makes the list query getCount again, so the footer slot appears or disappears to
     * match the new state.
     */
    public void setState(int state) {
        this.state = state;
        this.notifyDataSetChanged();
    }

    public int getState() {
        return state;
    }

    @Override
    public int getCount() {
        // Example with 10 rows: STATE_LOAD_MORE gives 11 (10 plus the footer), STATE_LESS_ONE_PAGE
        // gives 10, and STATE_NO_DATA gives 1 whatever the data size; STATE_OTHER and unknown
        // values fall back to the data size.
        switch (getState()) {
            case STATE_LESS_ONE_PAGE:
                return getDataSize();
            case STATE_LOAD_MORE:
            case STATE_NETWORK_ERROR:
                return getDataSizePlus1();
            case STATE_NO_MORE:
                return getDataSizePlus1();
            case STATE_EMPTY_ITEM:
                return getDataSizePlus1();
            case STATE_NO_DATA: // 无数据
                return 1;
            default:
                return getDataSize();
        }
    }

    /**
     * Adds the footer slot only when hasFooterView returns true, so subclasses returning false get
     * the plain data size.
     */
    public int getDataSizePlus1() {
        int rtValue = getDataSize();
        if (hasFooterView()) {
            rtValue++;
        }
        return rtValue;
    }

    public int getDataSize() {
        return mDatas.size();
    }

    /**
     * Positions at or past the end of the data, such as the footer slot, return null instead of
     * throwing.
     */
    @Override
    public T getItem(int position) {
        if (mDatas.size() > position)
            return mDatas.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the last position becomes the footer, and only in the four states that counted a
        // footer in getCount; in STATE_NO_DATA the single position 0 goes to getRealView.
        if (position == getCount() - 1 && hasFooterView()
                && (getState() == STATE_LOAD_MORE || getState() == STATE_NO_MORE
                || state == STATE_EMPTY_ITEM || getState() == STATE_NETWORK_ERROR)) {
            // A new footer is inflated on each call instead of reusing convertView, and it is
            // stored so the setFooterViewLoading and setFooterViewText helpers change this latest
            // footer.
            mFooterView = (LinearLayout) LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.list_cell_footer,
                    null);
            loadMoreHasBg();

            LoadingBar loadingBar = (LoadingBar) mFooterView
                    .findViewById(R.id.loadingBar);
            TextView textView = (TextView) mFooterView.findViewById(R.id.text);
            final int tmpState = getState();
            switch (tmpState) {
                case STATE_NO_MORE:
                    mFooterView.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(_loadFinishText);
                    break;
                case STATE_LOAD_MORE:
                    setFooterViewLoading();
                    break;
                case STATE_NETWORK_ERROR:
                    mFooterView.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    // Chooses between two fixed messages depending on whether the device reports a
                    // network connection.
                    if (TDevice.hasInternet()){
                        textView.setText("\u52a0\u8f7d\u51fa\u9519\u4e86");
                    }else{
                        textView.setText("\u6ca1\u6709\u53ef\u7528\u7684\u7f51\u7edc");
                    }
                    break;
                case STATE_EMPTY_ITEM:
                    loadingBar.setVisibility(View.GONE);
                    mFooterView.setVisibility(View.VISIBLE);
                    textView.setText(_noDateText);
                    break;
                default:
                    loadingBar.setVisibility(View.GONE);
                    mFooterView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    break;
            }
            return mFooterView;
        }
        // Negative positions are clamped to 0 before the subclass sees them.
        return getRealView(position < 0 ? 0 : position, convertView, parent);
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Subclasses override this to build the data rows; the base version returns null.
     */
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Overridable hook read by getCount and getView to decide whether the footer slot exists.
     */
    protected boolean hasFooterView() {
        return true;
    }

    protected boolean loadMoreHasBg() {
        return true;
    }

    public void setLoadmoreText(int id) {
        _loadmoreText = id;
    }

    public void setLoadFinishText(int id) {
        _loadFinishText = id;
    }

    public void setNoDataText(int id) {
        _noDateText = id;
    }

    /**
     * 设置数据
     * 
     * @param data
     */
    public void setData(ArrayList<T> data) {
        // If null is passed, getData later replaces it with a new empty list, while addData and
        // addItem skip adding until then.
        this.mDatas = data;
        // 更新数据
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public ArrayList<T> getData() {
        if (mDatas == null) {
            mDatas = new ArrayList<T>();
        }
        return mDatas;
    }

    /**
     * 将数据添加到集合尾部
     * 
     * @param lstDatas
     */
    public void addData(List<T> lstDatas) {
        // Null or empty input adds nothing but still triggers a refresh.
        if (mDatas != null && lstDatas != null && !lstDatas.isEmpty())
            this.mDatas.addAll(lstDatas);
        // 更新数据
        notifyDataSetChanged();
    }

    /**
     * 将数据添加到集合尾部
     *
     * @param t
     */
    public void addItem(T t) {
        if (mDatas != null)
            this.mDatas.add(t);
        // 更新数据
        notifyDataSetChanged();
    }

    /**
     * The index must lie between 0 and the current size, as ArrayList.add with an index requires.
     */
    public void addItem(int index,T t) {
        if (mDatas != null)
            this.mDatas.add(index,t);
        // 更新数据
        notifyDataSetChanged();
    }


    public void removeItem(Object object) {

        // Removes only the first element equal to the argument, as ArrayList.remove(Object) does.
        this.mDatas.remove(object);
        // 更新数据
        notifyDataSetChanged();
    }

    public void clear() {
        this.mDatas.clear();
        notifyDataSetChanged();
    }

    /** 设置页脚为加载中状态 */
    public void setFooterViewLoading(String str) {
        // Uses the footer kept by the latest getView, so it needs getView to have built a footer
        // first.
        LoadingBar loadingBar = (LoadingBar) mFooterView
                .findViewById(R.id.loadingBar);
        TextView textView = (TextView) mFooterView.findViewById(R.id.text);
        mFooterView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        // An empty argument falls back to the _loadmoreText resource, otherwise the given string
        // is used; the text view is hidden just above, so only the loading bar shows.
        if(StringUtils.isEmpty(str))
            textView.setText(_loadmoreText);
        else
            textView.setText(str);
    }

    public void setFooterViewLoading() {
        // Passing an empty string selects the _loadmoreText resource.
        setFooterViewLoading("");
    }

    /** 设置文字 */
    public void setFooterViewText(String text) {
        // Swaps the loading bar for the given text on the footer kept by the latest getView.
        LoadingBar loadingBar = (LoadingBar) mFooterView
                .findViewById(R.id.loadingBar);
        TextView textView = (TextView) mFooterView.findViewById(R.id.text);
        mFooterView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    protected void setText(TextView mTextView, String strText,
            boolean isNeedHide) {
        // Null or empty text keeps the old text unless isNeedHide is set, which hides the view. With
        // isNeedHide set, non-empty text makes the view visible again, so recycled rows show it.
        if (strText != null && !TextUtils.isEmpty(strText)) {
            mTextView.setText(strText);
            if (isNeedHide)
                mTextView.setVisibility(View.VISIBLE);
        } else if (isNeedHide)
            mTextView.setVisibility(View.GONE);
    }

    protected void setText(TextView mTextView, String strText) {
        // Shortcut that never changes visibility, so null or empty text leaves the old text in
        // place.
        setText(mTextView, strText, false);
    }
}
