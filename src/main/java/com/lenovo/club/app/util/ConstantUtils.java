package com.lenovo.club.app.util;

/**
 * Intent action, category and extra key that reopen the order detail page after a customization.
 */
public class ConstantUtils {
    public static final String CUSTOMIZE_ACTION = "com.lenovo.club.action.CUSTOMIZE";
    public static final String CUSTOMIZE_CATEGORY = "android.intent.category.DEFAULT";
    public static final String CUSTOMIZE_ORDER_INFO = "customize_order_info";
}
