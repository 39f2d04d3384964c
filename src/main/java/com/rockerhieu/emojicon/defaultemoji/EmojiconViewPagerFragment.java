/*
 * Shows a set of emojis as swipeable pages, each a 7-column grid of exactly 20 cells, with one
 * radio-button indicator per page. Emojis come from the arguments written by newInstance, or from
 * People.DATA when there are none. onViewCreated slices them into pages, pads short pages and
 * hands the prebuilt grids to FacePagerAdapter. onAttach must find a click listener on the host
 * activity or parent fragment, or it throws. Cell clicks go to that listener, and ordinary emojis
 * are also pushed to an optional recents store.
 */
package com.rockerhieu.emojicon.defaultemoji;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rockerhieu.emojicon.IEmojiconRecents;
import com.rockerhieu.emojicon.IOnEmojiconClickedListener;
import com.rockerhieu.emojicon.R;
import com.rockerhieu.emojicon.commom.AbsEmojicon;
import com.rockerhieu.emojicon.commom.BaseFragment;
import com.rockerhieu.emojicon.commom.EmojiAdapter;
import com.rockerhieu.emojicon.defaultemoji.bean.Emojicon;
import com.rockerhieu.emojicon.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmojiconViewPagerFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Full emoji set for this fragment, filled in onViewCreated.
     */
    protected AbsEmojicon[] mData;
    /**
     * pointViews and allPageViews are parallel arrays indexed by page number.
     */
    protected RadioButton[] pointViews;
    protected GridView[] allPageViews;
    protected LinearLayout pagePointLayout;
    protected ViewPager mPagerFace;
    protected IOnEmojiconClickedListener mOnEmojiconClickedListener;
    protected PagerAdapter facePagerAdapter;
    /**
     * Set only through newInstance and not kept in the arguments, so it stays null when the
     * fragment is created any other way.
     */
    protected IEmojiconRecents mRecents;

    //每页item个数
    protected static final int ITEM_PAGE_COUNT = 20;

    /**
     * Argument keys, also reused by onSaveInstanceState and by the recents subclass.
     */
    protected static final String EMOJICONS_KEY = "emojicons";
    protected static final String EMOJICONS_ICON = "emojiconsIcon";
    protected static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";
    protected boolean mUseSystemDefault = false;
    protected String title = "";

    public EmojiconViewPagerFragment() {
    }


    public static EmojiconViewPagerFragment newInstance(AbsEmojicon[] emojicons, IEmojiconRecents recents, String title) {
        return newInstance(emojicons, recents, title, false);
    }

    /**
     * Emojis, flag and title go into the arguments. The recents store is set directly on the
     * instance instead.
     */
    public static EmojiconViewPagerFragment newInstance(AbsEmojicon[] emojicons, IEmojiconRecents recents, String title, boolean useSystemDefault) {
        EmojiconViewPagerFragment fragment = new EmojiconViewPagerFragment();
        Bundle args = new Bundle();
        args.putParcelableArray(EMOJICONS_KEY, emojicons);
        args.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        args.putString(EMOJICONS_ICON, title);
        fragment.setArguments(args);
        fragment.setRecents(recents);
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chat_frag_face, container, false);
    }

    /**
     * Precondition: when arguments exist, they must hold an array under EMOJICONS_KEY whose every
     * element is an Emojicon, since each one is cast. Example: 45 emojis give 45 / 20 = 2, plus 1
     * for the remainder 5, so three pages. The third page takes items 40 to 44 and gets 15 padding
     * cells.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            mData = People.DATA;
            mUseSystemDefault = false;// 默认使用自己的资源
        } else {
            title = bundle.getString(EMOJICONS_ICON);
            Parcelable[] p = bundle.getParcelableArray(EMOJICONS_KEY);
            mData = new Emojicon[p.length];
            for (int i = 0; i < p.length; i++) {
                mData[i] = (Emojicon) p[i];
            }
            mUseSystemDefault = bundle.getBoolean(USE_SYSTEM_DEFAULT_KEY);
        }
        mPagerFace = (ViewPager) view.findViewById(R.id.frag_pager_face);
        pagePointLayout = (LinearLayout) view.findViewById(R.id.frag_point);
        int length = mData.length;
        int i = length / ITEM_PAGE_COUNT + (length % ITEM_PAGE_COUNT == 0 ? 0 : 1);// 计算所需页数
        allPageViews = new GridView[i];
        pointViews = new RadioButton[i];
        // subList below returns views into this ArrayList. Each view is copied again, so padding
        // never writes back into this list.
        List<AbsEmojicon> data = new ArrayList<>(Arrays.asList(mData));
        for (int j = 0; j < i; j++) {
            int start = j * ITEM_PAGE_COUNT;
            int end = start + ITEM_PAGE_COUNT;
            if (end > length) {
                end = length;
            }
            List<AbsEmojicon> pageList = new ArrayList<AbsEmojicon>(data.subList(start, end));
            // Brings every page to exactly 20 cells, so each grid has the same three-row shape of
            // 7, 7 and 6.
            fillDataByNull(pageList);
            GridView gridView = new GridView(getActivity());

            EmojiAdapter adapter = new EmojiAdapter(gridView.getContext(), pageList, mUseSystemDefault);
            gridView.setNumColumns(7);
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(0);
            gridView.setPadding(16, 16, 16, 16);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setBackgroundResource(android.R.color.transparent);
            gridView.setSelector(android.R.color.transparent);
            gridView.setVerticalScrollBarEnabled(false);
            gridView.setGravity(Gravity.CENTER);
            gridView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            gridView.setAdapter(adapter);
            // Every grid routes its clicks to this fragment's onItemClick.
            gridView.setOnItemClickListener(this);
            allPageViews[j] = gridView;
            RadioButton rbtn = new RadioButton(getActivity());
            rbtn.setBackgroundResource(R.drawable.selector_bg_tip);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(8, 8);//指示器的宽高
            layoutParams.leftMargin = 10;//指示器的左间隔
            pagePointLayout.addView(rbtn, layoutParams);//将指示器添加添加到布局文件
            // Only the first indicator starts checked, matching the pager's initial page 0.
            if (j == 0) {//初始化设置第一个页面为选中状态
                rbtn.setChecked(true);
            }
            pointViews[j] = rbtn;
        }
        facePagerAdapter = new FacePagerAdapter(allPageViews);
        mPagerFace.setAdapter(facePagerAdapter);
        //页面改变
        mPagerFace.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pointViews[i].setChecked(true);//ViewPager滑到第几个页面，第几个radiobutton就选中
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    /**
     * Appends Emojicon("") entries until the list reaches ITEM_PAGE_COUNT. A list already at or
     * over 20 gets none, because the count j is zero or negative.
     */
    protected void fillDataByNull(List<AbsEmojicon> pageList) {
        int length = pageList.size();
        int j = ITEM_PAGE_COUNT - length;
        for (int k = 0; k < j; k++) {
            pageList.add(new Emojicon(""));
        }
    }

    /**
     * Serves the grids built in onViewCreated. Each page's view is also the key object returned
     * from instantiateItem, which is why isViewFromObject compares by identity.
     */
    public class FacePagerAdapter extends PagerAdapter {

        private final GridView[] gridViewList;

        public FacePagerAdapter(GridView[] gridViewList) {
            super();
            this.gridViewList = gridViewList;
        }


        @Override
        public int getCount() {
            return gridViewList.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Adds the prebuilt grid for this position; no view is created here.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(gridViewList[position]);
            return gridViewList[position];
        }

        /**
         * The default returns POSITION_UNCHANGED, so notifyDataSetChanged keeps existing pages in
         * place rather than rebuilding them.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Only detaches the grid. It stays in gridViewList and is added again when the page comes
         * back.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(gridViewList[position]);
        }
    }


    /**
     * isUp jumps to the end and isDown to the first page, both without animation. When both are
     * set, the later jump to page 0 wins. Passing getCount() goes one past the last index, which
     * ViewPager clamps to the last page.
     */
    @Override
    public void changeCurrentItem(boolean isUp, boolean isDown) {
        if (isUp) {
            if (mPagerFace != null && facePagerAdapter != null) {
                if (mPagerFace.getCurrentItem() != facePagerAdapter.getCount()) {
                    mPagerFace.setCurrentItem(facePagerAdapter.getCount(), false);
                }
            }
        }
        if (isDown) {
            if (mPagerFace != null) {
                if (mPagerFace.getCurrentItem() != 0) {
                    mPagerFace.setCurrentItem(0, false);
                }
            }
        }
    }

    /**
     * Moves to the first page whatever position is passed.
     */
    @Override
    public void setCurrentItem(int position) {
        if (mPagerFace != null) {
            if (mPagerFace.getCurrentItem() != 0) {
                mPagerFace.setCurrentItem(0, false);
            }
        }
    }

    /**
     * Saves the emoji set and title under the same keys the arguments use.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArray(EMOJICONS_KEY, mData);
        outState.putString(EMOJICONS_ICON, title);
    }

    /**
     * Checks the host activity first, then the parent fragment. If neither implements the
     * listener, attaching throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IOnEmojiconClickedListener) {
            mOnEmojiconClickedListener = (IOnEmojiconClickedListener) activity;
        } else if (getParentFragment() instanceof IOnEmojiconClickedListener) {
            mOnEmojiconClickedListener = (IOnEmojiconClickedListener) getParentFragment();
        } else {
            throw new IllegalArgumentException(activity + " must implement interface IOnEmojiconClickedListener");
        }
    }

    /**
     * The listener is dropped on detach; onAttach sets it again on the next attach.
     */
    @Override
    public void onDetach() {
        mOnEmojiconClickedListener = null;
        super.onDetach();

    }

    /**
     * Ordinary emojis reach the listener and then the recents store. A delete entry, recognised by
     * StringUtils.isDeleteEmojicon, goes only to onDeleteEmojiconClicked and is not added to
     * recents. Cells whose emoji equals the empty string, the value padding cells are built with,
     * do nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        final AbsEmojicon item = (AbsEmojicon) adapterView.getItemAtPosition(i);
        if (!"".equals(item.getEmoji())) {// 如果是补充的空格就不处理
            if (StringUtils.isDeleteEmojicon(item)) {//再次确定是不是点击了删除按钮
                mOnEmojiconClickedListener.onDeleteEmojiconClicked(item);
            } else {
                if (mOnEmojiconClickedListener != null) {
                    mOnEmojiconClickedListener.onEmojiconClicked(item);
                }
                if (mRecents != null) {
                    mRecents.addRecentEmoji(view.getContext(), item);
                }
            }
        }
        // Runs for every click, padding cells included.
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }


    private void setRecents(IEmojiconRecents recents) {
        mRecents = recents;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
