/*
 * Shows a three-tab pager for the user's posts, favorites and replies, with titles taken from one
 * string array. The same titles are used for the tab strip and for the pages. initTabData builds
 * the tab entries, onAdapterData lists the three page fragments, and getBundle passes each page
 * its tab title under MyArticleDynamicFragment.KEY_TAB_TAG.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseCommonTabViewPagerFragment;
import com.lenovo.club.app.common.ViewPageInfo;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class MyArticleFragment extends BaseCommonTabViewPagerFragment {
  /**
   * There is one icon id per tab and all of them are 0. The tab loop indexes these arrays by title
   * position, so the title array must not have more than three entries.
   */
  private int[] mIconUnselectIds = {
      0,
      0,
      0
  };
  private int[] mIconSelectIds = {
      0,
      0,
      0
  };
  @Override
  protected void setScreenPageLimit() {
    // A limit of 3 keeps all three pages alive while the user switches tabs.
    mViewPager.setOffscreenPageLimit(3);
  }

  @Override
  protected void initTabData(CommonTabLayout tabLayout) {
    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    String[] tabsTitle = getResources().getStringArray(R.array.array_article_options);
    // Each tab pairs a title with the selected and unselected icon at the same index.
    for (int i = 0; i < tabsTitle.length; i++) {
      mTabEntities.add(new TabEntity(tabsTitle[i], mIconSelectIds[i], mIconUnselectIds[i]));
    }
    tabLayout.setTabData(mTabEntities);
  }

  @Override
  protected ArrayList<ViewPageInfo> onAdapterData() {
    // Pages read the titles at fixed indexes 0 to 2, so the array also needs at least three
    // titles; together with the icon arrays, that means exactly three.
    String[] tabsTitle = getResources().getStringArray(R.array.array_article_options);

    ArrayList<ViewPageInfo> mPageInfoList = new ArrayList<>();
    mPageInfoList.add(new ViewPageInfo(tabsTitle[0], "my_theme", MyPostsFragment.class, getBundle(0)));
    mPageInfoList.add(new ViewPageInfo(tabsTitle[1], "my_favorites", MyFavoritesFragment.class, getBundle(1)));
    mPageInfoList.add(new ViewPageInfo(tabsTitle[2], "my_replys", MyReplysFragment.class, getBundle(2)));

    return mPageInfoList;
  }

  private Bundle getBundle(int index) {
    String[] tabsTitle = getResources().getStringArray(R.array.array_article_options);
    Bundle arguments = new Bundle();
    // Each index from 0 to 2 stores its own title, and any other index returns an empty Bundle.
    switch (index) {
      case 0:
        arguments.putString(MyArticleDynamicFragment.KEY_TAB_TAG, tabsTitle[index]);
        break;
      case 1:
        arguments.putString(MyArticleDynamicFragment.KEY_TAB_TAG, tabsTitle[index]);
        break;
      case 2:
        arguments.putString(MyArticleDynamicFragment.KEY_TAB_TAG, tabsTitle[index]);
        break;
      default:
        break;
    }
    return arguments;
  }

  @Override
  public void onClick(View v) {
    // Only records the click for analytics, without calling super.onClick.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }


  @Override
  public void initView(View view) {
    super.initView(view);


  }

  @Override
  public void initData() {
    super.initData();
  }
}
