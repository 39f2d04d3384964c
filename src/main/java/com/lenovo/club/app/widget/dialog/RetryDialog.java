/*
 * A two-button prompt whose title, message, message size and button labels the caller sets after
 * construction. The constructor inflates dialog_retry and wires both buttons. Either button
 * dismisses the dialog first and then tells the optional listener which side was pressed. onCreate
 * only centers the window and leaves the cancel settings unchanged.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 *
 *  一个重试的dialog
 */
public class RetryDialog extends CommonDialog implements View.OnClickListener {
  /**
   * 上下文
   */
  private Context context;
  /**
   * 布局
   */
  private View contentView;

  /**
   * 额外传的dialog数据
   */
  private Bundle bundle;

  /**
   * 控件
   */
  private TextView tv_title;
  private TextView tv_msg;

  private Button btn_left;
  private Button btn_right;

  /**
   * OnListener
   */
  private OnListener listener;

  /**
   * 构造方法
   */
  private RetryDialog(Context context, int themeResId, Bundle bundle) {
    // initView must come before setListener, because setListener uses the buttons that initView
    // finds.
    super(context, themeResId);
    this.context = context;
    this.bundle = bundle;
    //初始化
    initView();
    //设置监听器
    setListener();
  }

  /**
   * 调用当前dialog构造函数
   */
  public RetryDialog(Context context) {
    this(context, R.style.AwakenDialog, null);
  }

  /**
   * 调用当前dialog构造函数
   */
  public RetryDialog(Context context, Bundle bundle) {
    this(context, R.style.AwakenDialog, bundle);
  }

  /**
   * 设置窗口属性
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //设置window
    getWindow().setGravity(Gravity.CENTER);
  }

  /**
   * 初始化参数
   */
  private void initView() {
    //创建View
    contentView = getLayoutInflater().inflate(R.layout.dialog_retry, null);

    //初始化控件
    tv_title = (TextView) contentView.findViewById(R.id.tv_title);
    tv_msg = (TextView) contentView.findViewById(R.id.tv_msg);

    btn_left = (Button) contentView.findViewById(R.id.btn_left);
    btn_right = (Button) contentView.findViewById(R.id.btn_right);

    //设置根布局
    setContent(contentView, 0);
  }

  /**
   * 设置隐藏View
   */
  public void setVisibility(int id, int visibility) {
    // A missing id yields null here, and setVisibility then throws a NullPointerException.
    contentView.findViewById(id).setVisibility(visibility);
  }

  /**
   * 设置监听器
   */
  private void setListener() {
    btn_left.setOnClickListener(this);
    btn_right.setOnClickListener(this);
  }

  /**
   * 设置标题
   */
  @Override
  public void setTitle(int resId) {
    // Routes the title into the layout's tv_title view; the String overload below writes to the
    // same view.
    tv_title.setText(resId);
  }

  /**
   * 扩充：设置标题
   */
  public void setTitle(String text) {
    tv_title.setText(text);
  }

  /**
   * 设置信息
   */
  @Override
  public void setMessage(int resId) {
    // Both setMessage variants write to tv_msg, so whichever is called last wins.
    tv_msg.setText(resId);
  }

  /**
   * 扩充设置信息
   */
  @Override
  public void setMessage(String text) {
    tv_msg.setText(text);
  }

  /**
   * 设置信息的字体大小
   */
  public void setMessageSize(float size){
    // TextView.setTextSize(float) reads the size in sp units.
    tv_msg.setTextSize(size);
  }

  /**
   * 设置左侧按钮文字
   */
  public void setLeftButton(int resId) {
    btn_left.setText(resId);
  }

  /**
   * 直接输入文字
   */
  public void setLeftButton(String text) {
    btn_left.setText(text);
  }

  /**
   * 设置右侧按钮文字
   */
  public void setRightButton(int resId) {
    btn_right.setText(resId);
  }

  /**
   * 扩充
   */
  public void setRightButton(String text) {
    btn_right.setText(text);
  }

  /**
   * setOnListener
   */
  public void setOnListener(OnListener listener) {
    // Can be set at any time before a click. With a null listener, both buttons only dismiss.
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_left:
        dismiss();
        if (listener != null) listener.onLeftClick(v);
        break;
      case R.id.btn_right:
        dismiss();
        if (listener != null) listener.onRightClick(v);
        break;
      // Any other view id reaches only the analytics call below.
      default:
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  public interface OnListener {
    void onLeftClick(View view);

    void onRightClick(View view);
  }
}
