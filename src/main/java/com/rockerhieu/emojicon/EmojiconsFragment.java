/*
 * Builds the emoji panel in code. A vertical LinearLayout holds a ViewPager that takes the spare
 * height and a row of text tabs below it. The first page shows People.DATA, and each name from
 * CustomEmojiManager adds one more page and tab. Tab clicks move the pager, and page changes move
 * the grey highlight, so both stay in step. The static helpers edit an EditText directly: one
 * inserts or replaces text at the selection, the other sends a delete key event.
 */
package com.rockerhieu.emojicon;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rockerhieu.emojicon.commom.AbsEmojicon;
import com.rockerhieu.emojicon.customemoji.CustomEmojiconViewPagerFragment;
import com.rockerhieu.emojicon.customemoji.service.CustomEmojiManager;
import com.rockerhieu.emojicon.defaultemoji.EmojiconViewPagerFragment;
import com.rockerhieu.emojicon.defaultemoji.People;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：上面是表情页（默认表情和各套自定义表情），下面一排是各套表情的标签。
 * 点选的表情交给 Activity 或父 Fragment 的 IOnEmojiconClickedListener。
 * 静态方法处理表情与输入框之间的操作：插入表情、删除一个字符（或表情）
 */
public class EmojiconsFragment extends Fragment {

    /**
     * Argument key read in onCreateView. Missing arguments mean false.
     */
    private static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";

    /**
     * Kept so a view built later still gets the height set through resetEmojiHeight.
     */
    private int mEmojiHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        EmojiconsFragment fragment = new EmojiconsFragment();
        Bundle args = new Bundle();
        args.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean useSystemDefault = getArguments() != null && getArguments().getBoolean(USE_SYSTEM_DEFAULT_KEY);
        final List<Fragment> pages = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        // The first page's title, and so its tab text, is the first emoji of People.DATA.
        pages.add(EmojiconViewPagerFragment.newInstance(People.DATA, null, People.DATA[0].getEmoji(), useSystemDefault));
        titles.add(People.DATA[0].getEmoji());
        for (String name : CustomEmojiManager.getInstance().getCustomEmojiNames()) {
            CustomEmojiconViewPagerFragment page = CustomEmojiconViewPagerFragment.newInstance(name, null, useSystemDefault);
            pages.add(page);
            // A custom page without a title falls back to its set name for the tab.
            titles.add(page.getTitle() != null ? page.getTitle() : name);
        }

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mEmojiHeight));
        final ViewPager pager = new ViewPager(inflater.getContext());
        // FragmentPagerAdapter adds its page fragments into the pager by view id, so the pager
        // needs an id before the adapter is set.
        pager.setId(View.generateViewId());
        // Zero height with weight 1 lets the pager fill whatever the tab row leaves.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        final LinearLayout tabs = new LinearLayout(inflater.getContext());
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(inflater.getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad * 2, pad, pad * 2, pad);
            // A final copy of the index for the click listener. Tab i opens page i because titles
            // and pages were filled in the same order.
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabs.addView(tab);
        }
        // Pages are child fragments of this one. With this behavior, only the visible page reaches
        // the resumed state. getItem hands back the instances built above rather than new ones.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(tabs, position);
            }
        });
        // The first page is highlighted by hand, because onPageSelected is not called for the
        // starting page.
        selectTab(tabs, 0);
        return root;
    }

    /**
     * Only the tab at position gets the light grey background, and the rest are cleared.
     */
    private static void selectTab(LinearLayout tabs, int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setBackgroundColor(i == position ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }

    /**
     * 设置表情面板的高度（像素）
     */
    public void resetEmojiHeight(int height) {
        // Stored for the next onCreateView, and applied now if the view already exists.
        mEmojiHeight = height;
        View root = getView();
        if (root != null) {
            ViewGroup.LayoutParams params = root.getLayoutParams();
            params.height = height;
            root.setLayoutParams(params);
        }
    }

    /**
     * 在光标处插入表情（有选中文字时替换选中部分）
     */
    public static void input(EditText editText, AbsEmojicon emojicon) {
        // A null field or emoji is ignored. An empty getEmoji() still goes through and inserts
        // nothing.
        if (editText == null || emojicon == null) {
            return;
        }
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative selection start means no cursor, so the emoji is appended to the end.
        if (start < 0) {
            text.append(emojicon.getEmoji());
        } else {
            // min and max put a selection made backwards in order. For example, start 5 and end 2
            // replace characters 2 to 5.
            text.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
    }

    /**
     * 模拟删除键：删掉光标前的一个字符（emoji 按整个字符删）
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        // Sends a single key-down for KEYCODE_DEL, leaving the field's own key handling to delete
        // the character.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        editText.dispatchKeyEvent(event);
    }
}
