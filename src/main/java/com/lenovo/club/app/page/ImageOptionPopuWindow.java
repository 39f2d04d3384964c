/*
 * Shows a full-width bottom popup for an image with three actions: save, scan a QR code and
 * cancel. The constructor first builds a ZxingHelper whose scan callback reveals the QR row, then
 * initWindow inflates the layout, binds the views and wires the clicks. Callers pass the image to
 * isQR, and the QR row appears only if the helper calls back through showScanQR. Every button
 * dismisses the popup before it acts. Save is handed to the listener set with
 * setOnItemConfirmListner, and scan is handed to the helper's onResultHandler.
 */
package com.lenovo.club.app.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.ZxingHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Timer;
import java.util.TimerTask;

public class ImageOptionPopuWindow extends PopupWindow implements View.OnClickListener {
    @BindView(R.id.item_popupwindows_camera)
    Button mItemPopupwindowsCamera;
    @BindView(R.id.item_popupwindows_Photo)
    Button mItemPopupwindowsPhoto;
    @BindView(R.id.item_popupwindows_cancel)
    Button mItemPopupwindowsCancel;
    @BindView(R.id.ll_popup)
    LinearLayout mLlPopup;
    @BindView(R.id.ll_zxing)
    LinearLayout mLlZxing;
    @BindView(R.id.parent)
    RelativeLayout mParent;
    @BindView(R.id.ll_cancle)
    LinearLayout mLlCancle;

    /**
     * Root of the inflated layout; it is set as the content view and used as the ButterKnife
     * binding source.
     */
    private View mInflate;
    private Context mContext;
    private onItemConfirmListner mListner;
    private ZxingHelper zxingHelper;

    public ImageOptionPopuWindow(Context context) {
        super(context);
        this.mContext = context;
        // The helper calls showScanQR when it detects a QR code, and that reveals the hidden QR
        // row.
        zxingHelper = new ZxingHelper(context, new ZxingHelper.OnScanListener() {
            @Override
            public void showScanQR() {
                showZxingView();
            }
        });
        initWindow();
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a non-null background so that outside touches and the back key can
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Inflated with a null parent because a popup has no parent view group yet.
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.item_popupwindows, null);
        setContentView(mInflate);
        // Binding must come after inflation and before initView, because initView dereferences the
        // bound buttons and layouts.
        ButterKnife.bind(this,mInflate);
        initData();
        initView();
    }

    private void initData() {
    }


    private void initView() {
        // Reuses a general popup layout, so the camera button is relabelled as save and the photo
        // button as QR recognition.
        mItemPopupwindowsCamera.setText("保存图片");
        // The QR row starts hidden and becomes visible only through showZxingView.
        mLlZxing.setVisibility(View.GONE);
        mItemPopupwindowsPhoto.setText("识别二维码");
        mItemPopupwindowsCancel.setText("取消");

        mItemPopupwindowsPhoto.setOnClickListener(this);
        mItemPopupwindowsCancel.setOnClickListener(this);
        mItemPopupwindowsCamera.setOnClickListener(this);
    }

    public void showZxingView() {
        mLlZxing.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The slide-in animation runs on the inner panel, not on the window, and starts just
        // before super shows the window.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in);
        mLlPopup.startAnimation(animation);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void isQR(Bitmap bitmap) {
        zxingHelper.isQR(bitmap);
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses first, so the popup is already gone when the listener or the
        // helper acts.
        switch (v.getId()) {
            case R.id.item_popupwindows_camera:
                dismiss();
                mListner.onConfirm();
                break;
            case R.id.item_popupwindows_Photo:
                dismiss();
                zxingHelper.onResultHandler();
                break;
            case R.id.item_popupwindows_cancel:
                dismiss();
                break;
        }
        // Tracking runs for every click, including ids that no case matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Dismisses after 2 × 1000 = 2000 ms; the TimerTask runs on the Timer's background thread, so
     * it posts a message instead of calling dismiss directly.
     */
    private void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                sendMsgCancle();
            }
        }, 2 * 1000);
    }

    @Override
    public void dismiss() {
        if (mTimer != null) {
             mTimer.cancel();
             mTimer = null;
        }
        if (isShowing()) {
            super.dismiss();
        }
    }

    private Timer mTimer;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the popup, so what ==
     * 1 dismisses on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dismiss();
            }
        }
    };

    private void sendMsgCancle() {
        Message obtain = Message.obtain();
        obtain.what = 1;
        mHandler.sendMessage(obtain);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public ImageOptionPopuWindow setOnItemConfirmListner(onItemConfirmListner listner) {
        this.mListner = listner;
        return this;
    }

    public interface onItemConfirmListner {
        void onConfirm();
    }

}
