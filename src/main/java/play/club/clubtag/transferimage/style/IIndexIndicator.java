package play.club.clubtag.transferimage.style;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows which picture of a preview pager is on screen.
 */
public interface IIndexIndicator {

    /** Adds the indicator's view to the parent. */
    void attach(FrameLayout parent);

    /** Shows the indicator and follows the pager's pages. */
    void onShow(ViewPager viewPager);

    /** Takes the indicator's view away again. */
    void onRemove();
}
