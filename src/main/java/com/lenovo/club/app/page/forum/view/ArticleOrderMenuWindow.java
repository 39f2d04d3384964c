/*
 * Full-screen popup offering four article sort orders; a tap on one of the order buttons reports
 * its index to the listener set through setOnSelectedListner and then closes the window.
 * showAtLocation slides the inner box in from the bottom. dismiss plays an exit animation, and
 * only the end of that animation really closes the window, through close. Tapping the cancel
 * button or the backdrop just closes. ButterKnife binds the view fields after the layout is
 * inflated, so they are null until initWindow has run.
 */
package com.lenovo.club.app.page.forum.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ArticleOrderMenuWindow extends PopupWindow implements View.OnClickListener{

    @BindView(R.id.btnAddFirst)
    Button mBtnAddFirst;
    @BindView(R.id.btnCancel)
    Button mBtnCancel;
    @BindView(R.id.btnDigest)
    Button mBtnDigest;
    @BindView(R.id.btnHot)
    Button mBtnHot;
    @BindView(R.id.btnReplyFirst)
    Button mBtnReplyFirst;
    @BindView(R.id.parent)
    RelativeLayout mParent;
    @BindView(R.id.llMenuBox)
    LinearLayout mLlMenuBox;
    @BindView(R.id.llBox)
    LinearLayout mLlBox;
    private Context mContext;
    private View mInflate;
    private OnSelectedOrderListner mOrderListner;

    public ArticleOrderMenuWindow(Context ctx) {
        super(ctx);
        this.mContext = ctx;
        initWindow();
    }

    private void initWindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with focusable and outside-touchable, a background drawable lets touches
        // outside the content and the back key close the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.pop_article_order_menu_layout, null);
        setContentView(mInflate);

        // Binding has to come before initView, which dereferences every button field.
        ButterKnife.bind(this, mInflate);
        initData();
        initView();
    }

    private void initView() {
        mBtnAddFirst.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnDigest.setOnClickListener(this);
        mBtnHot.setOnClickListener(this);
        mBtnReplyFirst.setOnClickListener(this);
        mParent.setOnClickListener(this);

    }

    private void initData() {
    }

    /**
     * Receives the chosen order as mapped in onClick: btnAddFirst gives 0, btnReplyFirst 1,
     * btnDigest 2, btnHot 3.
     */
    public interface OnSelectedOrderListner{
        void onSelected(int which);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The slide-in animation is started before the window is shown, so it plays as the box
        // first appears.
        showFromBottom();
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     *  实现窗口从底部弹出效果
     */
    private void showFromBottom() {
        mLlBox.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
    }

    @Override
    public void dismiss() {
        // Every call to dismiss runs the exit animation first; the window stays up until
        // onAnimationEnd calls close.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.tran_top_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                close();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mLlBox.startAnimation(animation);
    }

    /**
     * Calls the superclass directly, because calling dismiss here would start the exit animation
     * again instead of closing.
     */
    private void close() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, any click only closes the popup, so the order buttons report
        // nothing.
        if (mOrderListner == null) {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.btnAddFirst:
                mOrderListner.onSelected(0);
                dismiss();
                break;
            case R.id.btnReplyFirst:
                mOrderListner.onSelected(1);
                dismiss();
                break;
            case R.id.btnDigest:
                mOrderListner.onSelected(2);
                dismiss();
                break;
            case R.id.btnHot:
                mOrderListner.onSelected(3);
                dismiss();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.parent:
                dismiss();
                break;
        }
      // Every click that reaches the switch is tracked here, whether or not it matched a case,
      // just as the early-return path tracks its click.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ArticleOrderMenuWindow setOnSelectedListner(OnSelectedOrderListner orderListner) {
        this.mOrderListner = orderListner;
        return this;
    }
}
