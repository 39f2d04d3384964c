/*
 * Opens search with the keyword, coupon id and gift-coupon id taken from the URI query, and always
 * reports the link as handled.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.util.UIHelper;

public class Search extends AbsEvent {

    private static final String PARAM_KEY = "key";
    private static final String PARAM_COUPON_ID = "couponId";
    private static final String PARAM_GIFT_COUPON_ID = "giftCouponId";

    @Override
    public boolean doEvent(Context context, View parent, Uri uri, Object data, String sourceActionLog) {
        String searchKeyword = uri.getQueryParameter(PARAM_KEY);
        String searchCoupon = uri.getQueryParameter(PARAM_COUPON_ID);
        String searchCouponId = uri.getQueryParameter(PARAM_GIFT_COUPON_ID);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SEARCH_KEYWORD", searchKeyword);
        bundle.putString("KEY_SEARCH_COUPON", searchCoupon);
        bundle.putString("KEY_SEARCH_GIFT_COUPON_ID", searchCouponId);
        // The flag is true when any of the three values is non-empty; for example, couponId=7
        // alone still gives true. A link with no parameters gives false and puts three null
        // entries in the bundle.
        UIHelper.openSearch(context, !TextUtils.isEmpty(searchKeyword)
                || !TextUtils.isEmpty(searchCoupon) || !TextUtils.isEmpty(searchCouponId), bundle);
        return true;
    }
}
