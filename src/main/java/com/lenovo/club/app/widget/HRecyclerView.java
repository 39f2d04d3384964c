/*
 * A comparison table widget: a header row with a fixed left cell holding a toggle, then a
 * horizontally scrollable row of product columns plus an optional add column, stacked above a
 * vertical RecyclerView of rows. Callers must call initHeaderListData before setAdapter, which
 * rebuilds every child view and re-applies the previous horizontal offset and list position. A
 * horizontal drag is taken over once it passes the touch slop. Its offset is clamped and applied
 * with scrollTo to the header row and to every view the adapter reports as movable, so the columns
 * stay aligned. The offset carries over between drags in mFixX, and shadow views show whenever it
 * is positive.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.adapter.CompareMallAdapter;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;
import com.lenovo.club.mall.beans.search.MallItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import play.club.clubtag.utils.ImageLoaderUtils;

public class HRecyclerView extends RelativeLayout {

    private Callback mCallback;
    private ToggleButton.OnToggleChanged mOnToggleChanged;
    private static final String TAG = HRecyclerView.class.getSimpleName();
    private ImageView mImgShadow;
    /**
     * X of the latest ACTION_DOWN, recorded in onInterceptTouchEvent; each drag's offset is
     * measured from here.
     */
    private float mStartX = 0;
    private int mMoveOffsetX = 0;   //x轴 移动距离
    private int mMovePostion = 0;   //移动到 哪个item了

    /**
     * Scaled touch slop; horizontal travel beyond it makes onInterceptTouchEvent claim the
     * gesture.
     */
    private int mTriggerMoveDis;

    /**
     * Offset committed when the last drag ended; a new drag adds to it, so scrolling resumes where
     * it stopped instead of jumping back to 0.
     */
    private int mFixX = 0;  //重置 x轴

    /**
     * Visible width of the header's right row, recorded on touch; it stays 0 until the first
     * touch, and resetPostion does nothing while it is 0.
     */
    private int mMaxRightLayoutWidth = 0;   //右侧表头 最大宽度 区别于 mRightTotalWidth 因为最后一个有 添加按钮特殊处理了
    private Context mContext;

    /**
     * 表头 key item的宽度
     * 最左边的长度 为第一个值，依次类推
     */
    private float[] mRightTitleWidthList = null;
    /**
     * With fewer products than this, an add column is appended after the product columns.
     */
    private static final int MAX_VALUE = 10;
    /**
     * 对比的商品数据
     */
    private ArrayList<MallItem> mRightTitleList;
    /**
     * Holds one "add" marker when the add column is shown, else nothing; only its size is used.
     */
    private ArrayList<String> mRightTitleAddList;

    /**
     * Views scrolled in step with the header; replaced by the adapter's own list when the adapter
     * is a CompareMallAdapter.
     */
    private ArrayList<View> mMoveViewList = new ArrayList<>();
    private ArrayList<View> mShadowViewList = new ArrayList<>();
    private LinearLayout mRightTitleLayout;
    private RecyclerView mRecyclerView;

    private RecyclerView.Adapter mAdapter;

    /**
     * Defaults only; initHeaderListData overwrites both with dimension resources.
     */
    private float mLeftViewWidth = TDevice.dpToPixel(80);
    private float mRightItemWidth = TDevice.dpToPixel(113);
    private boolean mOnSwitch;
    /**
     * One-element array holding the width of the left key cell.
     */
    private float []mLeftTextWidthList;

    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTriggerMoveDis = configuration.getScaledTouchSlop();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                return (int) Math.abs(ev.getX() - mStartX) > mTriggerMoveDis;
            case MotionEvent.ACTION_UP:
                // mRightTitleLayout exists only after setAdapter has built the header.
                mMaxRightLayoutWidth = mRightTitleLayout.getWidth();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consumes DOWN only once the header exists, so later MOVE and UP events of the
                // gesture arrive here.
                return mRightTitleLayout != null;
            case MotionEvent.ACTION_MOVE:

                mMoveOffsetX = (int) (mStartX - event.getX() + mFixX);

                if (mMoveOffsetX < 0) {
                    mMoveOffsetX = 0;
                } else {

                    // Caps the offset so scrolled content cannot pass the total column width:
                    // columns totalling 1000 px in a 700 px row give at most 300.
                    if (mRightTitleLayout.getWidth() + mMoveOffsetX > rightTitleTotalWidth()) {
                        mMoveOffsetX = rightTitleTotalWidth() - mRightTitleLayout.getWidth();
                    }

                    // When the columns are narrower than the row, the cap above is negative, so it
                    // is reset to 0.
                    if (mMoveOffsetX < 0) {
                        mMoveOffsetX = 0;
                    }

                    mMaxRightLayoutWidth = mRightTitleLayout.getWidth();
                }

                // Header and rows are scrolled by the same amount, which is what keeps the columns
                // aligned.
                mRightTitleLayout.scrollTo(mMoveOffsetX, 0);

                if (mMoveViewList != null) {
                    for (int i = 0; i < mMoveViewList.size(); i++) {
                        mMoveViewList.get(i).scrollTo(mMoveOffsetX, 0);
                    }
                }
                visible(mMoveOffsetX);
                break;
            case MotionEvent.ACTION_UP:

                // Hands the final offset to a CompareMallAdapter.
                if (mAdapter != null && mAdapter instanceof CompareMallAdapter) {
                    ((CompareMallAdapter) mAdapter).setFixX(mMoveOffsetX);
                }
                // Commits the offset so the next drag continues from it.
                mFixX = mMoveOffsetX;
                mMaxRightLayoutWidth = mRightTitleLayout.getWidth();
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setOnToggleChanged(ToggleButton.OnToggleChanged listener) {
        mOnToggleChanged = listener;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }


    /**
     * Must precede setAdapter. It stores the products and toggle state and gives every column the
     * same width: one per product plus the add column. For example, 3 products give 4 widths,
     * while 10 or more give no add column. A null list throws from size().
     */
    public void initHeaderListData(ArrayList<MallItem> rightTitleList, boolean isCheck) {
        mLeftViewWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_80);
        mRightItemWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_113);
        mRightTitleList = rightTitleList;
        mOnSwitch = isCheck;
        mRightTitleAddList = new ArrayList<>();
        //未达到最大数量时 添加一个 加号
        if (rightTitleList.size() < MAX_VALUE) {
            mRightTitleAddList.add("add");
        }
        mRightTitleWidthList = new float[rightTitleList.size() + mRightTitleAddList.size()];
        for (int i = 0; i < rightTitleList.size() + mRightTitleAddList.size(); i++) { //赋值 中间列 宽度 默认
            mRightTitleWidthList[i] = mRightItemWidth;
        }

        mLeftTextWidthList = new float[]{mLeftViewWidth};

        // Clearing the cached total makes rightTitleTotalWidth sum the new column count.
        mRightTotalWidth = 0;

    }

    /**
     * Throws unless initHeaderListData ran first. It then drops all children, rebuilds header and
     * body, and re-applies the saved offset, so it can be called again after the data changes.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mRightTitleList == null) {
            throw new NullPointerException("未初始化数据，先调用 initHeaderListData() 方法");
        }
        removeAllViews();
        mAdapter = adapter;
        initDataView();
        resetPostion();
    }

    /**
     * Stacks the header above the list or the empty-state view, filling this layout.
     */
    private void initDataView() {
        LinearLayout headerListViewLayout = new LinearLayout(getContext());
        headerListViewLayout.setOrientation(LinearLayout.VERTICAL);
        headerListViewLayout.addView(initHeadLayout());
        headerListViewLayout.addView(initMoveRecyclerView());
        addView(headerListViewLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }


    /**
     * 重置表头 状态
     */
    private void resetPostion() {
        // Before any touch the width is unknown, so the first build keeps the offset untouched.
        if (mMaxRightLayoutWidth == 0) {
            return;
        }
        // Re-clamps because columns may have been removed: offset 300 with a 700 px row and a new
        // total of 800 becomes 100.
        if (mMaxRightLayoutWidth + mMoveOffsetX > rightTitleTotalWidth()) {
            mMoveOffsetX = rightTitleTotalWidth() - mMaxRightLayoutWidth;
            mFixX = mMoveOffsetX;
        }

        // A negative result means the columns fit entirely, so scrolling resets to 0.
        if (mMoveOffsetX < 0) {
            mMoveOffsetX = 0;
            mFixX = 0;
        }

        if (mAdapter != null && mAdapter instanceof CompareMallAdapter) {
            ((CompareMallAdapter) mAdapter).setFixX(mMoveOffsetX);
        }
        mRightTitleLayout.scrollTo(mMoveOffsetX, 0);
        for (int i = 0; i < mMoveViewList.size(); i++) {
            mMoveViewList.get(i).scrollTo(mMoveOffsetX, 0);
        }
        visible(mMoveOffsetX);
        // mMovePostion is the first visible row captured by the scroll listener, so the list
        // returns to it after a rebuild.
        if (mRecyclerView != null) {
            //恢复列表之前的滚动位置
            mRecyclerView.scrollToPosition(mMovePostion);
        }
    }

    /**
     * Builds the left cell of width mLeftViewWidth, then a frame holding the right row of product
     * cells and add cell. The frame also holds a shadow image overlaid at its left edge, hidden
     * until visible() shows it.
     */
    private View initHeadLayout() {
        LinearLayout headerLayout = new LinearLayout(getContext());
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);
        //左侧 key
        LinearLayout leftTitleLayout = new LinearLayout(getContext());
        // A null item makes addListHeaderTextView build the toggle cell instead of a product card.
        addListHeaderTextView(null, (int) mLeftTextWidthList[0], leftTitleLayout, 0);
        headerLayout.addView(leftTitleLayout, 0, new ViewGroup.LayoutParams((int) mLeftViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout mFrameLayout = new FrameLayout(this.getContext());

        //表头右侧 value
        mRightTitleLayout = new LinearLayout(getContext());
        for (int i = 0; i < mRightTitleList.size(); i++) {
            addListHeaderTextView(mRightTitleList.get(i), (int) mRightTitleWidthList[i], mRightTitleLayout, i);
        }
        for (int j = 0; j < mRightTitleAddList.size(); j++) {
            addListHeaderAddView((int) mRightTitleWidthList[j], mRightTitleLayout, j);
        }

        mFrameLayout.addView(mRightTitleLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        mImgShadow = new ImageView(getContext());
        mImgShadow.setImageResource(R.drawable.bg_gradient_compare_shadow);
        mImgShadow.setVisibility(GONE);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(getContext().getResources().getDimensionPixelOffset(R.dimen.space_47), RelativeLayout.LayoutParams.MATCH_PARENT);
        mFrameLayout.addView(mImgShadow, lp);
        headerLayout.addView(mFrameLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return headerLayout;
    }

    /**
     * Calls getItemCount, so mAdapter must be set. With no items it returns the empty-state layout
     * without making a RecyclerView, leaving mRecyclerView as before. The adapter is attached and
     * its move and shadow lists adopted only when it is a CompareMallAdapter.
     */
    private View initMoveRecyclerView() {
        if (mAdapter.getItemCount() > 0) {
            RelativeLayout move = new RelativeLayout(getContext());
            mRecyclerView = new RecyclerView(getContext());

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // Records the first visible row on every scroll-state change so resetPostion
                    // can restore it.
                    mMovePostion = linearLayoutManager.findFirstVisibleItemPosition();
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            if (mAdapter != null && mAdapter instanceof CompareMallAdapter) {
                mRecyclerView.setAdapter(mAdapter);
                mMoveViewList = ((CompareMallAdapter) mAdapter).getMoveViewList();
                mShadowViewList = ((CompareMallAdapter) mAdapter).getShadowViewList();
            }
            move.addView(mRecyclerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            return move;
        } else {
            return LayoutInflater.from(mContext).inflate(R.layout.layout_compare_no_data,this, false);
        }
    }

    /**
     * A null item yields the toggle cell, shown in the mOnSwitch state and forwarding changes to
     * the listener. Otherwise it fills a product card with its delete and buy actions. Every cell
     * gets the given width and the fixed space_238 height.
     */
    private void addListHeaderTextView(final MallItem headerGoods, int width, LinearLayout headerLayout, final int position) {

        View headerView = null;
        if (headerGoods == null) {  //左侧 key
            headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_compare_header_switch, headerLayout, false);
            TextView tv_compare_title = headerView.findViewById(R.id.tv_compare_switch);
            ToggleButton toggleButton = headerView.findViewById(R.id.tbtn_compare_switch);
            toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(ToggleButton toggleButton, boolean on) {
                    // Stored before forwarding so isOnSwitch already returns the new state inside
                    // the listener.
                    mOnSwitch = on;
                    if (null != mOnToggleChanged) {
                        mOnToggleChanged.onToggle(toggleButton,on);
                    }
                }
            });
            if (mOnSwitch) {
                toggleButton.setToggleOn();
            } else {
                toggleButton.setToggleOff();
            }

        } else {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_compare_header_goods, headerLayout, false);
            ImageView mIvPhoto = headerView.findViewById(R.id.iv_goods_photo);
            TextView mTvTitle = headerView.findViewById(R.id.tv_goods_title);
            TextView mTvFavorRate = headerView.findViewById(R.id.tv_degree);
            TextView mTvComment = headerView.findViewById(R.id.tv_comment_num);
            TextView mTvPrice = headerView.findViewById(R.id.tv_price);
            TextView mTvBooking = headerView.findViewById(R.id.tv_pay);
            ImageView mIvDelete = headerView.findViewById(R.id.tv_delete);

            ImageLoaderUtils.displayLocalImage(headerGoods.getPath(), mIvPhoto, R.drawable.color_img_default);
            mTvTitle.setText(Html.fromHtml(headerGoods.getName()).toString());

            // A positive count shows the favor rate, while zero or negative shows 100%. Empty or
            // non-numeric input shows "0条" and 100%: "12" gives "12条" with the rate, and "abc"
            // gives "0条".
            String comment = headerGoods.getComment();
            if (!StringUtils.isEmpty(comment)) {
                try {
                    int value = Integer.valueOf(comment);
                    if (value > 0) {
                        mTvFavorRate.setText(headerGoods.getFavorRate() + "%");
                    } else {
                        mTvFavorRate.setText("100%");
                    }
                    mTvComment.setText(value + "条");
                } catch (NumberFormatException e) {
                    mTvComment.setText("0条");
                    mTvFavorRate.setText("100%");

                }
            } else {
                mTvComment.setText("0条");
                mTvFavorRate.setText("100%");
            }

            // fromHtml followed by toString keeps only the plain text, so markup or entities in
            // the price render as text.
            mTvPrice.setText(Html.fromHtml("￥" + headerGoods.getAppPrice()).toString());

            mTvBooking.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.openMallWeb(v.getContext(), headerGoods.getWapDetailUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

            mIvDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mCallback) {
                        // position is the product's index in the list when the header was built.
                        mCallback.delete(v, headerGoods, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        }


        headerLayout.addView(headerView, width, getContext().getResources().getDimensionPixelOffset(R.dimen.space_238));
    }

    /**
     * Builds the add cell at the same fixed height; tapping its icon calls Callback.add.
     */
    private void addListHeaderAddView(int width, LinearLayout headerLayout, int position) {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_compare_header_add, headerLayout, false);
        ImageView mIvAdd = headerView.findViewById(R.id.iv_add);
        mIvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallback) {
                    mCallback.add(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        headerLayout.addView(headerView, width, getContext().getResources().getDimensionPixelOffset(R.dimen.space_238));
    }


    /**
     * Cached sum of column widths, where 0 means not yet computed; initHeaderListData resets it.
     */
    private int mRightTotalWidth = 0;

    /**
     * Shows the header shadow and the adapter's shadow views when the offset is positive and hides
     * them at 0. The header shadow's state is checked first, so the loop runs only when that state
     * flips.
     */
    private void visible(int moveOffsetX) {
        if (moveOffsetX > 0) {

            if (mImgShadow.getVisibility() != VISIBLE) {
                mImgShadow.setVisibility(VISIBLE);
                for (View itemView : mShadowViewList) {
                    itemView.setVisibility(VISIBLE);
                }
            }
        } else if (moveOffsetX <= 0) {
            if (mImgShadow.getVisibility() == VISIBLE) {
                mImgShadow.setVisibility(GONE);
                for (View itemView : mShadowViewList) {
                    itemView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Sums the widths lazily, truncating each to int before adding: four columns of 339.0 give
     * 1356. A sum of 0 is recomputed on each call.
     */
    private int rightTitleTotalWidth() {
        if (mRightTotalWidth == 0) {
            for (int i = 0; i < mRightTitleWidthList.length; i++) {
                mRightTotalWidth += (int) mRightTitleWidthList[i];
            }
        }
        return mRightTotalWidth;
    }

    /**
     * Header actions reported to the host.
     */
    public interface Callback {

        /**
         * 添加
         */
        void add(View view);

        /**
         * 删除
         */
        void delete(View view, MallItem item, int position);
    }

    /**
     * Initial value comes from initHeaderListData and changes with each toggle.
     */
    public boolean isOnSwitch() {
        return mOnSwitch;
    }
}
