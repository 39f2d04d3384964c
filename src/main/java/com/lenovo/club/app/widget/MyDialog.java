/*
 * Dialog that shows a given view, centered, with its window sized to four-fifths of the screen
 * width.
 */
package com.lenovo.club.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lenovo.club.app.util.TDevice;

public class MyDialog extends Dialog {

    private static int dimensionPixelOffset;
    private static int default_width;
    private static int default_height = 120;

    public MyDialog(Context context, View layout, int style) {
        this(context,default_width, default_height, layout, style);
    }
    public MyDialog(Context context, int layout_width, int layout_height, View layout, int style) {
        super(context, style);
        //width is 4/5 of the screen width
        default_width = (int) (TDevice.getScreenWidth(context)*4/5f);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params =
                window.getAttributes();
        // A 1080px screen gives 864px; only the width is overridden, so the window keeps its own
        // height.
        params.width = default_width;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
