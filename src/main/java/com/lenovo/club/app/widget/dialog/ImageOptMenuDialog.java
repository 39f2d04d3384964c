/*
 * Shows a small menu for an image with a save action and, only when the image holds a QR code, a
 * scan action. The caller passes a bitmap and its URL through setQrBitmap, and ZxingHelper checks
 * the bitmap, calling back to reveal the QR row when it finds a code. On Android Q and later,
 * saving goes straight through ImageUtils. On older versions the URL is downloaded to a
 * timestamped PNG, and this dialog acts as the download view that reports the result. Dismissing
 * hides the QR row again.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.AppConfig;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.upload.FilesDownLoadConstract;
import com.lenovo.club.app.core.upload.impl.FileDownLoadImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ZxingHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 *图片操作菜单
 */
public class ImageOptMenuDialog extends Dialog implements View.OnClickListener,
        DialogInterface.OnDismissListener, DialogInterface.OnShowListener, FilesDownLoadConstract.FilesDownLoadView {
    private Context mContext;
    private View inflate;
    private TextView mTvSave,mTvQr;
    private  View mLine;
    private ZxingHelper zxingHelper;
    private String imageUrl;
    public ImageOptMenuDialog(Context context) {
        super(context);
        mContext= context;
        // The helper is created in the constructor so setQrBitmap can be called before the dialog
        // is first shown.
        initZxing();
    }

    public ImageOptMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext= context;
        initZxing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

    }
    /**
     * The layout is inflated only in onCreate, so the view fields stay null until the first show.
     */
    private void initWindow() {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_menu, null);
        setContentView(inflate);
        initView();
        initData();
    }

    private void initZxing() {
        zxingHelper =new ZxingHelper(mContext, new ZxingHelper.OnScanListener() {
            @Override
            public void showScanQR() {
                showQr(true);
            }
            });
    }

    private void initView() {
        mTvSave= inflate.findViewById(R.id.tvSave);
        mTvQr= inflate.findViewById(R.id.tvQr);
        mLine= inflate.findViewById(R.id.line);
        // The QR row starts hidden; only the helper's scan callback reveals it.
        showQr(false);
        setOnShowListener(this);
        setOnDismissListener(this);
        // The root view is clickable too, so a tap anywhere outside the two items reaches the
        // default branch and closes the menu.
        inflate.setOnClickListener(this);
        mTvQr.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    private void initData() {

    }

    private void showQr(boolean show) {
        if(show){
            mLine.setVisibility(View.VISIBLE);
            mTvQr.setVisibility(View.VISIBLE);
        }else{
            mLine.setVisibility(View.GONE);
            mTvQr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvQr:
                Logger.debug("EventClick =====tvQr=====");
                zxingHelper.onResultHandler();
                dismiss();
                break;
            case R.id.tvSave:
                Logger.debug("EventClick =====tvSave=====");
                saveImageAction();
                dismiss();
                break;
            default:
                dismiss();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * The URL is stored even when the bitmap is null, and a null bitmap skips the QR check, so
     * saving still works while the QR row stays hidden.
     */
    public void setQrBitmap(Bitmap bitmap,String url) {
        this.imageUrl=url;
       if(bitmap!=null){
           zxingHelper.isQR(bitmap);
       }
    }

    /**
     * Hides the QR row so the next showing starts without it until a new check succeeds.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        showQr(false);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showDownLoadResult(String s) {
        // A non-empty path means the file was written; the media-scanner broadcast with a file URI
        // asks the system to index the new image.
        if (!TextUtils.isEmpty(s)) {
            AppContext.showToastShort(getWindow().getDecorView(), "图片保存成功!");
            AppContext.context().sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + s)));
        } else {
            AppContext.showToastShort(getWindow().getDecorView(), "图片保存失败!");
        }
    }
    private void saveImageAction() {
        // Without a network neither save route is tried.
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(getWindow().getDecorView(), "网络不可用!");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageUtils.saveImage(getContext(), imageUrl);
            AppContext.showToastShort(getWindow().getDecorView(), "图片保存成功!");
        } else {
            // The file name is the current time in milliseconds, so each save writes a new file
            // under the default image path.
            String filePath = AppConfig.DEFAULT_SAVE_IMAGE_PATH + System.currentTimeMillis() + ".png";
            FileDownLoadImpl fileDownLoad = new FileDownLoadImpl(this);
            fileDownLoad.downLoadFiles(imageUrl, filePath);
        }
    }
    @Override
    public void showLoadFailMsg(ClubError e, int requestId) {
        AppContext.showToastShort(getWindow().getDecorView(), "图片保存失败!");
    }
}
