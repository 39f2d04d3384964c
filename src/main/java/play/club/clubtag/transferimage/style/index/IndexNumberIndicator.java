/*
 * Shows the pager's position as "current/total" text, e.g. "3/10" on the third of ten pages.
 * attach must run first to create the TextView. onShow then registers a page listener that
 * rewrites the text on each page selection. onRemove unregisters it and takes the text off its
 * parent, after which onShow does nothing until attach runs again.
 */
package play.club.clubtag.transferimage.style.index;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import play.club.clubtag.transferimage.style.IIndexIndicator;

/**
 * "current/total" text at the top centre of the preview, following the pager.
 */
public class IndexNumberIndicator implements IIndexIndicator {

    private TextView mIndexText;
    private ViewPager mViewPager;

    /**
     * Kept in a field so the same instance can be removed in onShow and onRemove.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            update(position);
        }
    };

    @Override
    public void attach(FrameLayout parent) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                parent.getResources().getDisplayMetrics());
        mIndexText = new TextView(parent.getContext());
        mIndexText.setLayoutParams(lp);
        mIndexText.setTextColor(Color.WHITE);
        mIndexText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        parent.addView(mIndexText);
    }

    @Override
    public void onShow(ViewPager viewPager) {
        if (mIndexText == null) {
            return;
        }
        mViewPager = viewPager;
        // Removing before adding keeps a repeated onShow on the same pager from registering the
        // listener twice.
        viewPager.removeOnPageChangeListener(mPageChangeListener);
        viewPager.addOnPageChangeListener(mPageChangeListener);
        update(viewPager.getCurrentItem());
        mIndexText.setVisibility(TextView.VISIBLE);
    }

    @Override
    public void onRemove() {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        if (mIndexText != null && mIndexText.getParent() instanceof ViewGroup) {
            ((ViewGroup) mIndexText.getParent()).removeView(mIndexText);
        }
        mIndexText = null;
    }

    private void update(int position) {
        if (mIndexText == null || mViewPager == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        // A pager without an adapter shows a total of 0; position is zero-based, hence the + 1.
        int count = adapter == null ? 0 : adapter.getCount();
        mIndexText.setText((position + 1) + "/" + count);
    }
}
