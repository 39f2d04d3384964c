/*
 * Shows the settlement coupon picker as two tabs, available and unavailable, and each tab is a
 * CouponListFragment. initTabData reads the coupon lists, the chosen coupon ids and the discount
 * from the fragment arguments into fields, and it labels each tab with the size of its list.
 * onAdapterData then hands those fields to the two pages, so initTabData must have run first.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseCommonTabViewPagerFragment;
import com.lenovo.club.app.common.ViewPageInfo;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.mall.beans.settlement.CouponLists;

import java.util.ArrayList;
import java.util.List;

public class CouponAreaFragment extends BaseCommonTabViewPagerFragment {

    /**
     * Filled from the "couponLists" argument. Both pages receive this same object and are told
     * apart only by their "flag" string.
     */
    public CouponLists mCouponLists;

    @Override
    protected void initTabData(CommonTabLayout tabLayout) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCouponLists = (CouponLists) bundle.getSerializable("couponLists");
            mCouponIds = bundle.getString("couponIds");
            couponDiscount = bundle.getString("couponDiscount");
            ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
            List<String> mTitles = new ArrayList<>();
            // Each tab title includes its list's count. For example, three available coupons give
            // the available title formatted with "3".
            mTitles.add(String.format(getString(R.string.settlement_coupon_available), String.valueOf(mCouponLists.getAvailableList().size())));
            mTitles.add(String.format(getString(R.string.settlement_coupon_unavailable), String.valueOf(mCouponLists.getUnAvailableList().size())));
            for (int i = 0; i < mTitles.size(); i++) {
                // Index i must stay inside the two-element icon arrays, so adding a title also
                // needs a matching icon entry in each array.
                mTabEntities.add(new TabEntity(mTitles.get(i), mIconSelectIds[i], mIconUnselectIds[i]));
            }
            tabLayout.setTabData(mTabEntities);
        }
    }

    public static final String AVAILABLE = "available";

    public static final String UNAVAILABLE = "unAvailable";

    private int[] mIconUnselectIds = {
            0, 0
    };
    private int[] mIconSelectIds = {
            0, 0
    };
    private String mCouponIds, couponDiscount;

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new CouponAreaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected ArrayList<ViewPageInfo> onAdapterData() {
        String[] titles = getResources().getStringArray(R.array.array_search_options);
        ArrayList<ViewPageInfo> infos = new ArrayList<>();
        Bundle b;
        b = new Bundle();
        b.putSerializable("couponLists", mCouponLists);
        b.putString("couponIds", mCouponIds);
        b.putString("couponDiscount", couponDiscount);
        b.putString("flag", AVAILABLE);
        infos.add(new ViewPageInfo(titles[0], AVAILABLE, CouponListFragment.class, b));

        // The unavailable page gets only the list and its flag, with no coupon ids or discount.
        // Rows in that tab get no check mark or click handler in CouponListAdapter.
        b = new Bundle();
        b.putSerializable("couponLists", mCouponLists);
        b.putString("flag", UNAVAILABLE);
        infos.add(new ViewPageInfo(titles[1], UNAVAILABLE, CouponListFragment.class, b));
        return infos;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_content;
    }
}
