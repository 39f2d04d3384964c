package com.lenovo.club.app.util;

import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;
import com.lenovo.club.app.R;

public class UnreadMsgUtils {

  public static void show(MsgView view, int num) {
    if (view == null) {
      return;
    }
    int space3Dp = view.getContext().getResources().getDimensionPixelOffset(R.dimen.space_3);
    int space5Dp = view.getContext().getResources().getDimensionPixelOffset(R.dimen.space_3);
    int space13Dp = view.getContext().getResources().getDimensionPixelOffset(R.dimen.space_13);
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
    float density = view.getResources().getDisplayMetrics().density;
    view.setVisibility(View.VISIBLE);
    if (num <= 0) {//圆点,设置默认宽高
      view.setStrokeWidth(0);
      view.setText("");
      lp.width = space5Dp;
      lp.height = space5Dp;
      view.setLayoutParams(lp);
      view.setVisibility(View.GONE);
    } else {
      lp.height = space13Dp;
      if (num > 0 && num < 10) {//一位数
        lp.width = space13Dp;
        view.setText(num + "");
      } else if (num > 9 && num < 100) {//两位数
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        view.setPadding(space5Dp, 0, space5Dp, 0);
        view.setText(num + "");
      } else {//超过99
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        view.setPadding(space3Dp, 0, space3Dp, 0);
        view.setText("99+");
      }
      view.setLayoutParams(lp);
    }
  }
  public static void setSize(MsgView view, int size) {
    if (view == null) {
      return;
    }
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
    params.width = size;
    params.height = size;
    view.setLayoutParams(params);
  }
}
