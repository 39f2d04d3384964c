/*
 * Shows one user's 想Show posts as a date-grouped timeline list, paging with the max id of the last
 * page the presenter returned. sendRequestData asks LenovoSayTimeLinePresentImpl for a page, and
 * the presenter answers through showTimeLine or showError, which fill or reset the adapter and the
 * empty layout. SayListAdapter compares each item's creation date with the item above it to decide
 * whether to show year, date or neither, and whether to use the picture layout. A local broadcast
 * removes a deleted post from the list. App bar scroll offsets are passed to the host activity as
 * a three-level state while the fragment is resumed.
 */
package com.lenovo.club.app.page.lenovosay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.IAppBarOffsetStatus;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.core.lenovosay.LenovoSayTimeLineContract;
import com.lenovo.club.app.core.lenovosay.impl.LenovoSayTimeLinePresentImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Product;
import com.lenovo.club.lenovosay.AllSayItems;
import com.lenovo.club.lenovosay.SayDetail;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 用户主页想SHOW时间轴列表视图
 */
public class LenovoSayTimeLineFragment extends LenovoBaseRecyclerFragment<SayDetail> implements AppBarLayout.OnOffsetChangedListener, LenovoSayTimeLineContract.View {

    /**
     * Profile owner's id from the "uid" argument; it stays 0 when no arguments were set. It is
     * sent with every timeline request and decides the tracking page name on click.
     */
    private long mUid;
    private SayListAdapter mAdapter;
    /**
     * Last page returned by the presenter; its max id is the cursor for the next request, and null
     * means the next request starts again from 0.
     */
    private AllSayItems mAllSayItems;

    private LenovoSayTimeLinePresentImpl mSayTimeLinePresentImpl;

    /**
     * The uid travels in the arguments Bundle, so onCreate can read it back after the fragment is
     * recreated.
     */
    public static Fragment newInstance(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        LenovoSayTimeLineFragment fragment = new LenovoSayTimeLineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUid = bundle.getLong("uid");
        }
    }

    /**
     * Registration here and removal in onPause keep the listener active only while the fragment is
     * resumed, and only when the host activity implements IAppBarOffsetStatus.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof IAppBarOffsetStatus) {
            ((IAppBarOffsetStatus) activity).getAppBarLayout().addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onPause() {
        if (getActivity() instanceof IAppBarOffsetStatus) {
            ((IAppBarOffsetStatus) getActivity()).getAppBarLayout().removeOnOffsetChangedListener(this);
        }
        super.onPause();
    }

    /**
     * The presenter is created once and kept across view recreations; it is attached here and
     * detached in onDestroyView, ahead of the base-class setup.
     */
    @Override
    public void initView(final View view) {
        if (mSayTimeLinePresentImpl == null) {
            mSayTimeLinePresentImpl = new LenovoSayTimeLinePresentImpl();
        }
        mSayTimeLinePresentImpl.attachView(this);
        super.initView(view);

        // Runs once after the first layout pass, when the view has a real on-screen position for
        // offsetErrorLayout, then removes itself so later layouts don't shift the error view
        // again.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                offsetErrorLayout();
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("INTENT_ACTION_SAY_TIMELINE_REFRESH");
        // Registered per view and unregistered in onDestroyView, so a recreated view does not
        // leave a second receiver behind.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);

    }

    /**
     * On the refresh action, the post whose id matches the "id" extra is removed from the adapter
     * without reloading from the server.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (TextUtils.equals(intent.getAction(), "INTENT_ACTION_SAY_TIMELINE_REFRESH"))
                mAdapter.notifyChangeAfterDel(intent.getStringExtra("id"));
        }
    };

    /**
     * Paging cursor: 0 for the first page, otherwise the max id of the previous page; showTimeLine
     * relies on max_id <= 0 to know it holds a first page.
     */
    @Override
    protected void sendRequestData(boolean isConnectionNetwork) {
        if (mAllSayItems == null)
            max_id = 0;
        else
            max_id = mAllSayItems.getMaxId();
        mSayTimeLinePresentImpl.getSayTimeLine(mUid, 0, max_id, getPageSize());
    }

    /**
     * Dropping the last page here makes the next sendRequestData send max_id 0, so showTimeLine
     * clears the old rows instead of appending.
     */
    @Override
    public void onRefresh() {
        mAllSayItems = null;
        super.onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSayTimeLinePresentImpl != null) {
            mSayTimeLinePresentImpl.detachView();
        }
        if (mReceiver != null && getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    protected BaseRecyclerAdapter<SayDetail> getListAdapter() {
        // The adapter is kept in mAdapter so the broadcast receiver, showTimeLine and showError
        // can reach it.
        return mAdapter = new SayListAdapter();
    }

    /**
     * Moves the error view up by half the fragment's on-screen top, e.g. a view at y = 600 shifts
     * it by -300; with no view the location stays 0 and nothing moves.
     */
    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] location = new int[2];
        View view = getView();
        if (view != null)
            view.getLocationOnScreen(location);
        mErrorLayout.offsetExceptionView(0f,
                -location[1] / 2,
                0f, 0f);
    }

    @Override
    protected void setNoDataErrorLayout() {
        mErrorLayout.setNoDataContent(R.string.error_lenovosay_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_article);
    }


    /**
     * Maps the app bar offset to a state: 0 when fully expanded, 1 when scrolled at least 85% of
     * the range, else 2. With a range of 400, offset -340 gives 1, -200 gives 2.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int state = 0;
        if (i == 0) {
            state = 0;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange() * 0.85) {
            state = 1;
        } else {
            state = 2;
        }

        if (getActivity() instanceof IAppBarOffsetStatus)
            ((IAppBarOffsetStatus) getActivity()).onOffsetAppBar(state);
    }

    /**
     * The page is saved first so the following request reads its max id.
     */
    @Override
    public void showTimeLine(AllSayItems allSayItems) {
        mAllSayItems = allSayItems;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A first page replaces the list, and an empty first page shows the no-data layout; later
        // pages are only appended.
        if (max_id <= 0) {
            mAdapter.clear();
            if (allSayItems.getSayList() == null || allSayItems.getSayList().size() == 0)
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
        mAdapter.addData(allSayItems.getSayList());
        adapterState(allSayItems.getTotalNumber());
        executeOnLoadFinish();
    }

    /**
     * When the adapter exists and mState is 2, the list keeps its rows and the adapter gets state
     * 5; in any other case the whole screen shows the network error. The message is logged and
     * shown as a toast either way.
     */
    @Override
    public void showError(ClubError clubError, int requestCode) {
        if (mAdapter != null && mState == 2) {
            executeOnLoadFinish();
            mAdapter.setState(5);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        Logger.debug(TAG, "错误码为：" + clubError.getErrorCode() + "; 错误消息：" + clubError.getErrorMessage());
        AppContext.showToast(clubError.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }


    /**
     * 想Show列表视图适配器
     */
    class SayListAdapter extends BaseRecyclerAdapter<SayDetail> {
        /**
         * Six distinct view-type values; the three without a picture share one layout in
         * getViewHolder, the others the picture layout.
         */
        static final int TYPE_YEAR_DATE_PIC_TEXT = 0xE;//1110
        static final int TYPE_YEAR_DATE_TEXT = 0x1C;//11100
        static final int TYPE_DATE_PIC_TEXT = 0x38;//111000
        static final int TYPE_DATE_TEXT = 0x70;//1110000
        static final int TYPE_PIC_TEXT = 0xE0;//11100000
        static final int TYPE_TEXT = 0x1C0;//111000000


        /**
         * Resolved once when the adapter is built, which calls getResources and so needs the
         * fragment attached. Rows with a year use the smallest top gap, date-only rows a larger
         * one, rows without a date a medium one.
         */
        final int MARGIN_YEAR_DATE = getResources().getDimensionPixelOffset(R.dimen.space_19);
        final int MARGIN_DATE = getResources().getDimensionPixelOffset(R.dimen.space_30);
        final int MARGIN_NO_DATE = getResources().getDimensionPixelOffset(R.dimen.space_16);
        final int MARGIN_TOP_BOTTOM = getResources().getDimensionPixelOffset(R.dimen.space_15);


        /**
         * The type depends on the item and the one above it: the first item and any change of year
         * show year and date, same year but another day shows the date, and the same day shows
         * neither. A position below 0 returns 0, which matches none of the types.
         */
        @Override
        public int getViewType(final int position) {
            if (position < 0)
                return 0;
            boolean hasPic = false;
            // getPicIds must not be null here; any non-empty array selects a picture type.
            if (mDatas.get(position).getPicIds().length > 0) {
                hasPic = true;
            }

            if (position == 0) {//第一个条目总是带年份与日期
                return hasPic ? TYPE_YEAR_DATE_PIC_TEXT : TYPE_YEAR_DATE_TEXT;
            } else {
                Calendar calendarBeforeDate = Calendar.getInstance();
                calendarBeforeDate.setTime(mDatas.get(position - 1).getCreateAtTime());
                Calendar currentDate = Calendar.getInstance();
                currentDate.setTime(mDatas.get(position).getCreateAtTime());

                final int year = calendarBeforeDate.get(Calendar.YEAR);
                final int month = calendarBeforeDate.get(Calendar.MONTH);
                final int day = calendarBeforeDate.get(Calendar.DAY_OF_MONTH);

                // Example: previous post and current post on the same day give TYPE_PIC_TEXT or
                // TYPE_TEXT; same year but different days give a DATE type.
                if (year == currentDate.get(Calendar.YEAR)) {
                    if (month == currentDate.get(Calendar.MONTH) && day == currentDate.get(Calendar.DAY_OF_MONTH)) {
                        //同一日，只存在图片，文字的之分
                        return hasPic ? TYPE_PIC_TEXT : TYPE_TEXT;
                    }
                    //同一年，只存在 日期，图片，文字的之分
                    return hasPic ? TYPE_DATE_PIC_TEXT : TYPE_DATE_TEXT;
                } else {
                    //年份不同，那必然要显示 年，日期等信息
                    return hasPic ? TYPE_YEAR_DATE_PIC_TEXT : TYPE_YEAR_DATE_TEXT;
                }
            }

        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(ViewGroup viewGroup, int i) {
            switch (i) {
                case TYPE_DATE_TEXT:
                case TYPE_TEXT:
                case TYPE_YEAR_DATE_TEXT:
                    return SuperViewHolder.create(getContext(), R.layout.item_year_date_text, viewGroup);
            }
            return SuperViewHolder.create(getContext(), R.layout.item_year_date_pic_text, viewGroup);
        }


        /**
         * The type is recomputed from the position, so each row is bound with the same rule that
         * picked its layout.
         */
        @Override
        public void onBindViewData(RecyclerView.ViewHolder viewHolder, final int position) {
            final SuperViewHolder holder = (SuperViewHolder) viewHolder;
            switch (getViewType(position)) {
                case TYPE_YEAR_DATE_PIC_TEXT:
                    bindYDPT(holder, position);
                    break;
                case TYPE_YEAR_DATE_TEXT:
                    bindYDT(holder, position);
                    break;
                case TYPE_DATE_PIC_TEXT:
                    bindDPT(holder, position);
                    break;
                case TYPE_DATE_TEXT:
                    bindDT(holder, position);
                    break;
                case TYPE_PIC_TEXT:
                    bindPT(holder, position);
                    break;
                case TYPE_TEXT:
                    bindT(holder, position);
                    break;
            }

            // A tap opens the post's detail page and sends an "SQContentClick" tracking event
            // describing the post and where it sits in the list.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SayDetail sayDetail = mDatas.get(position);
                    UIHelper.openSayDetail(getContext(), String.valueOf(sayDetail.getId()), false);


                    /** 神策点击事件 */
                    HashMap<String, Object> properties = new HashMap<>();
                    // Own profile is tracked as 我的想Show; anyone else's as 他人页 with the 想Show tab.
                    if (AppContext.getInstance().getLoginUid().equals(mUid))
                        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.我的想Show.name());
                    else{
                        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.他人页.name());
                        properties.put("belong_tab1", PropertyID.VALUE_PAGE_NAME.想Show.name());
                    }
                    properties.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
                    List<Product> products = sayDetail.getProducts();
                    // Product ids and names go out as two lists in the same order; a post without
                    // products sends two empty lists, not missing keys.
                    if (products != null && products.size() > 0) {
                        int number = products.size();
                        Product product;
                        String[] relateds = new String[number];
                        String[] relatedsName = new String[number];
                        for (int i = 0; i < relateds.length; i++) {
                            product = products.get(i);
                            relateds[i] = String.valueOf(product.getId());
                            relatedsName[i] = product.getSubject();
                        }
                        properties.put("related_goods_id", Arrays.asList(relateds));
                        properties.put("related_goods_name", Arrays.asList(relatedsName));
                    } else {
                        properties.put("related_goods_id", new ArrayList<>());
                        properties.put("related_goods_name", new ArrayList<>());
                    }
                    properties.put("content_name", sayDetail.getContent());
                    properties.put("send_person", sayDetail.getUser().getNickname());
                    properties.put("send_person_level", sayDetail.getUser().getGroup());
                    properties.put("view_number", Integer.valueOf(0));
                    properties.put("like_number", sayDetail.getLikeCount());
                    properties.put("comment_number", sayDetail.getCommentCount());
                    properties.put("click_position", String.valueOf(position));
                    properties.put("content_id", String.valueOf(sayDetail.getId()));
                    properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show.name());
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());

                    ShenCeHelper.track("SQContentClick", properties);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

        }

        //年、日期、有图、有内容
        private void bindYDPT(SuperViewHolder holder, int position) {
            holder.getView(R.id.tv_year).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            SayDetail sayDetail = mDatas.get(position);
            String[] mm_dd = getDateArray(sayDetail.getCreateAtTime());
            holder.setText(R.id.tv_content, sayDetail.getContent());
            holder.setText(R.id.tv_year, mm_dd[0]);
            holder.setText(R.id.tv_date, mm_dd[1]);
            String[] picIds = sayDetail.getPicIds();
            // picIds[0] exists because this binder only runs for types chosen when the array is
            // non-empty; a second or later picture only adds the count label.
            ImageLoaderUtils.displayLocalImage(getRealPicUrl(picIds[0]), ((ImageView) holder.getView(R.id.iv_previous_pic)), R.drawable.color_img_default);
            if (picIds.length > 1) {
                holder.getView(R.id.tv_pic_num_desc).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_pic_num_desc, String.format(getString(R.string.lenovosay_timeline_pic_count), picIds.length));
            } else {
                holder.getView(R.id.tv_pic_num_desc).setVisibility(View.GONE);
            }
            // The first row gets MARGIN_TOP_BOTTOM above instead of this margin; see
            // setItemLayoutMargin.
            setItemLayoutMargin(holder, MARGIN_YEAR_DATE, position);
        }

        //年、日期、只有内容
        private void bindYDT(SuperViewHolder holder, int position) {
            holder.getView(R.id.tv_year).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            SayDetail sayDetail = mDatas.get(position);
            String[] mm_dd = getDateArray(sayDetail.getCreateAtTime());
            holder.setText(R.id.tv_content, sayDetail.getContent());
            holder.setText(R.id.tv_year, mm_dd[0]);
            holder.setText(R.id.tv_date, mm_dd[1]);
            setItemLayoutMargin(holder, MARGIN_YEAR_DATE, position);
        }

        //日期、带图、带文字
        private void bindDPT(SuperViewHolder holder, int position) {
            holder.getView(R.id.tv_year).setVisibility(View.GONE);
            holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            SayDetail sayDetail = mDatas.get(position);
            String[] mm_dd = getDateArray(sayDetail.getCreateAtTime());
            holder.setText(R.id.tv_content, sayDetail.getContent());
            holder.setText(R.id.tv_date, mm_dd[1]);
            String[] picIds = sayDetail.getPicIds();
            ImageLoaderUtils.displayLocalImage(getRealPicUrl(picIds[0]), (ImageView) holder.getView(R.id.iv_previous_pic), R.drawable.color_img_default);
            if (picIds.length > 1) {
                holder.getView(R.id.tv_pic_num_desc).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_pic_num_desc, String.format(getString(R.string.lenovosay_timeline_pic_count), picIds.length));
            } else {
                holder.getView(R.id.tv_pic_num_desc).setVisibility(View.GONE);
            }

            setItemLayoutMargin(holder, MARGIN_DATE, position);
        }

        //日期、只有内容
        private void bindDT(SuperViewHolder holder, int position) {
            holder.getView(R.id.tv_year).setVisibility(View.GONE);
            holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            SayDetail sayDetail = mDatas.get(position);
            String[] mm_dd = getDateArray(sayDetail.getCreateAtTime());
            holder.setText(R.id.tv_content, sayDetail.getContent());
            holder.setText(R.id.tv_date, mm_dd[1]);
            setItemLayoutMargin(holder, MARGIN_DATE, position);
        }

        //带图、文字
        private void bindPT(SuperViewHolder holder, int position) {

            holder.getView(R.id.tv_year).setVisibility(View.GONE);
            // The date stays INVISIBLE rather than GONE, so it keeps its space in the layout while
            // the text is still set.
            holder.getView(R.id.tv_date).setVisibility(View.INVISIBLE);
            SayDetail sayDetail = mDatas.get(position);
            Date createDate = sayDetail.getCreateAtTime();
            holder.setText(R.id.tv_content, sayDetail.getContent());

            String[] mm_dd = getDateArray(createDate);
            holder.setText(R.id.tv_date, mm_dd[1]);

            String[] picIds = sayDetail.getPicIds();
            ImageLoaderUtils.displayLocalImage(getRealPicUrl(picIds[0]), ((ImageView) holder.getView(R.id.iv_previous_pic)), R.drawable.color_img_default);
            if (picIds.length > 1) {
                holder.getView(R.id.tv_pic_num_desc).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_pic_num_desc, String.format(getString(R.string.lenovosay_timeline_pic_count), picIds.length));
            } else {
                holder.getView(R.id.tv_pic_num_desc).setVisibility(View.GONE);
            }
            setItemLayoutMargin(holder, MARGIN_NO_DATE, position);
        }

        //文字
        private void bindT(SuperViewHolder holder, int position) {
            holder.getView(R.id.tv_year).setVisibility(View.GONE);
            holder.getView(R.id.tv_date).setVisibility(View.INVISIBLE);
            SayDetail sayDetail = mDatas.get(position);
            String[] mm_dd = getDateArray(sayDetail.getCreateAtTime());
            holder.setText(R.id.tv_content, sayDetail.getContent());
            holder.setText(R.id.tv_date, mm_dd[1]);
            setItemLayoutMargin(holder, MARGIN_NO_DATE, position);
        }

        /**
         * Removes the first post whose id, as a string, equals the given id, then refreshes the
         * whole list; an id that matches nothing only triggers the refresh.
         */
        public void notifyChangeAfterDel(String id) {
            for (SayDetail sayDetail : mDatas) {
                if (TextUtils.equals(String.valueOf(sayDetail.getId()), id)) {
                    mDatas.remove(sayDetail);
                    // Stopping right after the removal keeps the for-each loop from stepping on
                    // after the list was changed.
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Top margin is MARGIN_TOP_BOTTOM for the first row and the given margin otherwise; the
         * bottom margin is MARGIN_TOP_BOTTOM for the last row and 0 otherwise, so a single-row
         * list gets both.
         */
        private void setItemLayoutMargin(SuperViewHolder holder, int margin, int position) {
            RelativeLayout rlContent = (RelativeLayout) holder.getView(R.id.rl_content);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
            lp.setMargins(0, (position == 0) ? MARGIN_TOP_BOTTOM : margin, 0, (position == mDatas.size() - 1) ? MARGIN_TOP_BOTTOM : 0);
            rlContent.setLayoutParams(lp);
        }

        /**
         * A non-empty value that does not start with "http" is resolved through ImageUtils as a
         * picture path; full URLs, null and empty values are returned unchanged.
         */
        protected String getRealPicUrl(String picUrl) {
            if (!TextUtils.isEmpty(picUrl) && !picUrl.startsWith("http")) {
                return ImageUtils.getImagePath(0, picUrl, ImageUtils.ImageSize.PICTURE0);
            }
            return picUrl;
        }

        /**
         * Returns two parts split at "-": [0] is the year with 年, [1] is month with 月 followed by
         * the day, used for tv_year and tv_date.
         */
        private String[] getDateArray(Date date) {
            return new SimpleDateFormat("yyyy年-MM月dd", Locale.getDefault()).format(date).split("-");
        }
    }
}
