/*
 * Builds a paged emoji keyboard for one custom emoji set. newInstance looks the set up in the
 * CustomEmojiManager singleton by folder name and passes it through the fragment arguments.
 * onViewCreated slices the set into pages of 20, with one seven-column GridView per page and a row
 * of radio-button dots that follows the ViewPager. Short pages are padded with blank emojis so
 * every grid has the same shape. Taps come back to onItemClick, which forwards real emojis to the
 * listener found in onAttach and to the recents store, so onAttach must succeed before any click
 * arrives.
 */
package com.rockerhieu.emojicon.customemoji;

import android.app.Activity;
import android.os.Bundle;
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
import com.rockerhieu.emojicon.customemoji.service.CustomEmojiManager;
import com.rockerhieu.emojicon.defaultemoji.bean.Emojicon;
import com.rockerhieu.emojicon.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the item-click listener itself, so every page grid shares one handler.
 */
public class CustomEmojiconViewPagerFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    protected ViewPager mPagerFace;
    protected LinearLayout pagePointLayout;

    /**
     * Argument keys written by newInstance and read back in onViewCreated; the two must stay in
     * step.
     */
    protected static final String EMOJICONS_KEY = "CustomEmojicons";
    protected static final String EMOJICONS_FOLDER_PATH = "CustomEmojiconsFolderPath";
    protected static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";
    protected String title;
    /**
     * 每页现存20个emoji表情
     */
    protected static final int ITEM_PAGE_COUNT = 20;

    /**
     * view列表
     */
    protected GridView[] allPageViews;
    /**
     * 表情图标数组
     */
    protected ArrayList<AbsEmojicon> customEmojicons;
    protected PagerAdapter facePagerAdapter;

    /**
     * Resolved in onAttach from the activity or else the parent fragment, and cleared in onDetach.
     */
    protected IOnEmojiconClickedListener mOnCustomEmojiconClickedListener;
    /**
     * Set only by newInstance and kept outside the arguments bundle; onItemClick skips recording
     * when it is null.
     */
    protected IEmojiconRecents mRecents;
    protected boolean mUseSystemDefault = false;

    /**
     * One dot per page, indexed like allPageViews so onPageSelected can check the dot for the page
     * shown.
     */
    protected RadioButton[] pointViews;

    /**
     * Overload that leaves the system-default flag off.
     */
    public static CustomEmojiconViewPagerFragment newInstance(String emojiconFolderPath, IEmojiconRecents recents) {
        return newInstance(emojiconFolderPath, recents, false);
    }

    public static CustomEmojiconViewPagerFragment newInstance(String emojiconFolderPath, IEmojiconRecents recents,
                                                              boolean useSystemDefault) {
        // A null or empty path becomes "" so new File(...) below never receives null.
        if (StringUtils.isEmpty(emojiconFolderPath)) emojiconFolderPath = "";
        Bundle args = new Bundle();
        // Keeps only the last path segment, so "/data/emoji/cats" keys the manager as "cats"; the
        // same name is stored as the folder key and used to look up the title.
        String folderPath = new File(emojiconFolderPath).getName();
        // Null when no set was stored under this name; onViewCreated then builds zero pages.
        ArrayList<AbsEmojicon> emotionSet = CustomEmojiManager.getInstance().getEmojiList(folderPath);
        CustomEmojiconViewPagerFragment custom_fragment = new CustomEmojiconViewPagerFragment();
        args.putParcelableArrayList(EMOJICONS_KEY, emotionSet);
        args.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        args.putString(EMOJICONS_FOLDER_PATH, folderPath);
        custom_fragment.setArguments(args);
        custom_fragment.setRecents(recents);
        // The manager returns the folder name itself when no name mapping is set, and null when a
        // mapping exists but lacks this name.
        custom_fragment.setTitle(CustomEmojiManager.getInstance().getMappingName(folderPath));
        return custom_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 载入chat_frag_face作为表情页面
        return inflater.inflate(R.layout.chat_frag_face, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 解析传过来的表情数据,同时生成GridView
        Bundle data = getArguments();
        // Without arguments no emoji list is read, so the pager gets no pages.
        if (data == null) {
            mUseSystemDefault = false;
        } else {
            // Replaces the title set in newInstance with the raw folder name.
            title = data.getString(EMOJICONS_FOLDER_PATH);
            customEmojicons = data.getParcelableArrayList(EMOJICONS_KEY);
            mUseSystemDefault = data.getBoolean(USE_SYSTEM_DEFAULT_KEY);
        }
        mPagerFace = (ViewPager) view.findViewById(R.id.frag_pager_face);
        pagePointLayout = (LinearLayout) view.findViewById(R.id.frag_point);
        int dataSize = customEmojicons != null ? customEmojicons.size() : 0;
        // 计算一页放20条，总共可以分几页
        int pageCount = dataSize / ITEM_PAGE_COUNT + (dataSize % ITEM_PAGE_COUNT == 0 ? 0 : 1);
        allPageViews = new GridView[pageCount];
        pointViews = new RadioButton[pageCount];
        for (int i = 0; i < pageCount; i++) {
            int startIndex = i * ITEM_PAGE_COUNT;
            // Clamps the last page: with 45 emojis, page 2 covers indices 40 to 45, so 5 items.
            int endIndex = startIndex + ITEM_PAGE_COUNT > dataSize ? dataSize : startIndex + ITEM_PAGE_COUNT;
            // 每页情况
            ArrayList<AbsEmojicon> subList = new ArrayList<>(customEmojicons.subList(startIndex, endIndex));
            // Pads the page to 20 entries; the 5-item last page gets 15 blanks, so each grid fills
            // the same three rows of seven.
            fillDataByNull(subList);
            GridView gv_face = new GridView(getActivity());
            EmojiAdapter gvFaceAdapter = new EmojiAdapter(gv_face.getContext(), subList, mUseSystemDefault);
            // 改变个性化配置
            gv_face.setNumColumns(7);
            gv_face.setHorizontalSpacing(1);
            gv_face.setVerticalSpacing(0);
            // 设置GridView的点击背景颜色为透明
            gv_face.setPadding(16, 16, 16, 16);
            gv_face.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gv_face.setCacheColorHint(0);
            gv_face.setBackgroundResource(android.R.color.transparent);
            gv_face.setSelector(android.R.color.transparent);
            gv_face.setVerticalScrollBarEnabled(false);
            gv_face.setGravity(Gravity.CENTER);

            ViewGroup.LayoutParams lp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            gv_face.setLayoutParams(lp);
            // 给GridView设置adapter
            gv_face.setAdapter(gvFaceAdapter);
            // All pages share this fragment as their click handler.
            gv_face.setOnItemClickListener(this);
            allPageViews[i] = gv_face;

            //添加分页
            RadioButton radioButton = new RadioButton(getActivity());
            radioButton.setBackgroundResource(R.drawable.selector_bg_tip);
            // Dots are 8 by 8 and spaced 10 apart, in raw pixels rather than dp.
            RadioGroup.LayoutParams rP = new RadioGroup.LayoutParams(8,8);
            rP.leftMargin = 10;
            pagePointLayout.addView(radioButton, rP);
            // Page 0 is shown first, so its dot starts checked.
            if (i ==0){
                radioButton.setChecked(true);
            }
            pointViews[i] = radioButton;
        }
        // Pages are built up front; the adapter only attaches and detaches these existing grids.
        facePagerAdapter = new FacePagerAdapter(allPageViews);
        // 将表情数据设置给ViewPager
        mPagerFace.setAdapter(facePagerAdapter);
        mPagerFace.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Indexes line up because dots and grids were made in the same loop.
                pointViews[position].setChecked(true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * 如果表情下不够，填充空表情
     * @param subList
     */
    protected void fillDataByNull(List<AbsEmojicon> subList){
        // Number of blanks needed; zero for a full page, so the loop adds nothing.
        int size = ITEM_PAGE_COUNT - subList.size();
        for (int i = 0; i < size; i++) {
            // Blank entries carry an empty code, which onItemClick ignores.
            subList.add(new Emojicon(""));
        }
    }

    @Override
    public void changeCurrentItem(boolean isGif, boolean isCustom) {
        if (isGif){
            // Jumps without animation; an index equal to the page count is past the end, and
            // ViewPager clamps it to the last page.
            if (mPagerFace != null && facePagerAdapter != null && mPagerFace.getCurrentItem() != facePagerAdapter.getCount()){
                mPagerFace.setCurrentItem(facePagerAdapter.getCount(), false);
            }
        }
        // Checked after the gif branch, so when both flags are set the pager ends on page 0.
        if (isCustom){
            if (mPagerFace != null && mPagerFace.getCurrentItem() != 0){
                mPagerFace.setCurrentItem(0, false);
            }
        }
    }

    @Override
    public void setCurrentItem(int pos) {
        // Returns to the first page whatever pos is.
        if (mPagerFace != null && mPagerFace.getCurrentItem() != 0){
            mPagerFace.setCurrentItem(0, false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key the arguments use.
        outState.putParcelableArrayList(EMOJICONS_KEY, customEmojicons);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 强制必须实现IOnEmojiconClickedListener
        if (activity instanceof IOnEmojiconClickedListener) {
            mOnCustomEmojiconClickedListener = (IOnEmojiconClickedListener)activity;
        } else if (getParentFragment() instanceof IOnEmojiconClickedListener) {
            mOnCustomEmojiconClickedListener = (IOnEmojiconClickedListener)getParentFragment();
        } else {
            throw new IllegalArgumentException(activity + " must implement interface IOnEmojiconClickedListener");
        }
    }

    @Override
    public void onDetach() {
        // Drops the host reference once the fragment leaves it.
        mOnCustomEmojiconClickedListener = null;
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        final AbsEmojicon emojicon = (AbsEmojicon)parent.getItemAtPosition(position);
        // Skips the blank padding cells added by fillDataByNull.
        if (!"".equals(emojicon.getEmoji())){ //防止空点击
            // Delete emojis go to their own callback and are not added to recents.
            if (StringUtils.isDeleteEmojicon(emojicon)){
                mOnCustomEmojiconClickedListener.onDeleteEmojiconClicked(emojicon);
            } else {
                if (mOnCustomEmojiconClickedListener != null) {
                    mOnCustomEmojiconClickedListener.onEmojiconClicked(emojicon);
                }
                // Only real emojis are recorded as recent.
                if (mRecents != null) {
                    mRecents.addRecentEmoji(view.getContext(), emojicon);
                }
            }
        }
        // Runs for every tap, blank cells included, so analytics sees each click.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    private void setRecents(IEmojiconRecents recents) {
        mRecents = recents;
    }

    /**
     * Serves the prebuilt grids; the key object for each page is the GridView itself.
     */
    public class FacePagerAdapter extends PagerAdapter {

        /** 界面列表 */
        private final GridView[] mValues;

        public FacePagerAdapter(GridView[] datas) {
            this.mValues = datas;
        }

        @Override
        public int getCount() {
            // Equals the page count computed in onViewCreated.
            return mValues.length;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Removes the same grid instance that instantiateItem added.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager)container).removeView(mValues[position]);
        }

        /**
         * Adds the existing grid for the page instead of inflating a new one, and returns it as
         * the page key.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager)container).addView(mValues[position]);
            return mValues[position];
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // An identity check is enough because instantiateItem returns the view as its key.
            return arg0 == arg1;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
