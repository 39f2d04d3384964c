/*
 * Reuses ViewfinderView unchanged for serial-number barcode scanning; both constructors only
 * delegate, so framing, colors and drawing are inherited.
 */
package com.lenovo.club.app.zxing.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 扫描设备序列号（SN 条码）用的取景框，与二维码取景框相同
 */
public class ViewSNView extends ViewfinderView {

    public ViewSNView(Context context) {
        super(context);
    }

    public ViewSNView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
