/*
 * Shows the emojis held by EmojiconRecentsManager as pages of 20-cell grids, with one radio-button
 * indicator per page. It reuses the layout, padding, click handling and FacePagerAdapter of
 * EmojiconViewPagerFragment. onCreate reads the arguments written by newInstance. onViewCreated
 * then builds every page from the recents list as it stands at that moment. addRecentEmoji pushes
 * a picked emoji into the same manager and asks the pager adapter to refresh when one is held.
 */
package com.rockerhieu.emojicon.defaultemoji;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.rockerhieu.emojicon.IEmojiconRecents;
import com.rockerhieu.emojicon.R;
import com.rockerhieu.emojicon.commom.AbsEmojicon;
import com.rockerhieu.emojicon.commom.EmojiAdapter;
import com.rockerhieu.emojicon.defaultemoji.service.EmojiconRecentsManager;

import java.util.ArrayList;
import java.util.List;

public class EmojiconRecentsViewPagerFragment extends EmojiconViewPagerFragment implements IEmojiconRecents {

    /**
     * Stores the system-default flag and title in the arguments so they survive recreation. No
     * emoji array is stored, because the pages come from the recents manager instead.
     */
    public static EmojiconRecentsViewPagerFragment newInstance(boolean useSystemDefault, String title) {
        EmojiconRecentsViewPagerFragment fragment = new EmojiconRecentsViewPagerFragment();
        Bundle args = new Bundle();
        args.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        args.putString(EMOJICONS_ICON, title);
        fragment.setArguments(args);
        fragment.setTitle(title);
        return fragment;
    }

    public EmojiconRecentsViewPagerFragment() {

    }

    /**
     * With no arguments, the title keeps its current value and the fragment falls back to its own
     * emoji images.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(EMOJICONS_ICON);
            mUseSystemDefault = getArguments().getBoolean(USE_SYSTEM_DEFAULT_KEY);
        } else {
            mUseSystemDefault = false;
        }
    }

    /**
     * Replaces the base onViewCreated without calling it, so the base class never tries to read an
     * emoji array from these arguments. Example: 23 recent emojis give 23 / 20 = 1, plus 1 for the
     * remainder 3, so two pages; the second holds items 20 to 22 and 17 padding cells. An empty
     * recents list gives zero pages and no indicators.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EmojiconRecentsManager emojiRecents = EmojiconRecentsManager.getInstance(view.getContext());
        mPagerFace = (ViewPager) view.findViewById(R.id.frag_pager_face);
        pagePointLayout = (LinearLayout) view.findViewById(R.id.frag_point);
        int size = emojiRecents.size();
        int i =  size / ITEM_PAGE_COUNT + (size % ITEM_PAGE_COUNT == 0 ? 0 : 1);// 计算所需页数
        allPageViews = new GridView[i];
        pointViews = new RadioButton[i];
        for (int j = 0; j < i; j++) {
            int start = j * ITEM_PAGE_COUNT;
            int end = start + ITEM_PAGE_COUNT;
            if (end > size) {
                end = size;
            }
            // Copied into a list of its own before fillDataByNull appends padding, so the padding
            // lands only in this page's list.
            List<AbsEmojicon> pageList = new ArrayList<AbsEmojicon>(emojiRecents.subList(start, end));

            GridView gridView = new GridView(getActivity());
            fillDataByNull(pageList);

            EmojiAdapter adapter = new EmojiAdapter(gridView.getContext(), pageList, mUseSystemDefault);
            // Seven columns over 20 cells lay out as rows of 7, 7 and 6.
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
            gridView.setOnItemClickListener(this);
            allPageViews[j] = gridView;
            RadioButton rbtn = new RadioButton(getActivity());
            rbtn.setBackgroundResource(R.drawable.selector_bg_tip);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(8, 8);//指示器的宽高
            layoutParams.leftMargin = 10;//指示器的左间隔
            pagePointLayout.addView(rbtn, layoutParams);//将指示器添加添加到布局文件
            if (j == 0) {//初始化设置第一个页面为选中状态
                rbtn.setChecked(true);
            }
            pointViews[j] = rbtn;
        }
        EmojiconViewPagerFragment.FacePagerAdapter pagerAdapter = new EmojiconViewPagerFragment.FacePagerAdapter(allPageViews);
        mPagerFace.setAdapter(pagerAdapter);
        mPagerFace.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index also addresses the indicator, because pointViews and allPageViews
                // are filled in the same loop.
                pointViews[i].setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Clearing the adapter reference makes addRecentEmoji skip the refresh once the pages are
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        facePagerAdapter = null;
    }

    /**
     * The push goes to the shared manager obtained from the given context. The next view built
     * from that manager therefore sees the new entry even when no refresh happens here.
     */
    @Override
    public void addRecentEmoji(Context context, AbsEmojicon emojicon) {
        EmojiconRecentsManager recents = EmojiconRecentsManager.getInstance(context);
        recents.push(emojicon);
        // notify change
        if (facePagerAdapter != null) {
            facePagerAdapter.notifyDataSetChanged();
        }
    }
}
