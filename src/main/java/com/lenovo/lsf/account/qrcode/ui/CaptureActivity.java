/*
 * A QR-code scanning screen. It opens the camera once a preview surface exists and creates a
 * CaptureDecoder that feeds decoded results into handleDecode. The camera is opened in onResume or
 * surfaceCreated, whichever finds the surface ready, and is closed again in onPause after the
 * decoder is stopped. Decoded text with a "scheme:rest" form goes to a DecodeTask together with
 * the current user name. Other content, or text starting with "http:", gets an error dialog.
 */
package com.lenovo.lsf.account.qrcode.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.zxing.Result;
import com.lenovo.lsf.account.qrcode.camera.CameraManager;
import com.lenovo.lsf.account.qrcode.view.ViewfinderView;
import com.lenovo.lsf.account.dialog.CaptureDecoder;
import com.lenovo.lsf.account.dialog.InactivityTimer2;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.common.ResourceUtil;
import com.lenovo.lsf.lenovoid.ui.BaseActivity;
import com.lenovo.lsf.lenovoid.utility.DialogUtil;
import com.lenovo.lsf.lenovoid.utility.LogUtil;

import java.io.IOException;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

	private ViewfinderView viewfinderView;
	/**
	 * Tracks whether the preview surface currently exists; surfaceCreated and surfaceDestroyed
	 * keep it in step, and onResume uses it to choose between opening now or waiting for the
	 * callback.
	 */
	private boolean hasSurface;
	private InactivityTimer2 inactivityTimer;
	/**
	 * Created in initCamera2 and quit and nulled in onPause, so each resume gets a fresh decoder;
	 * null means no decoding is running.
	 */
	CaptureDecoder decoder;
	private boolean vibrate;
	private SurfaceView surfaceView;
	/**
	 * With the value 2, onResume adjusts the status bar icons; lightStatusBar chooses dark icons
	 * (true) or light icons (false).
	 */
	private int statusBarMode = 2;
	private boolean lightStatusBar = false;

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Results 12 or 13 from request 11 close the scanner; other results fall through to the
		// default handling.
		if(requestCode == 11){
			if(resultCode == 12 || resultCode == 13){
			    finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LogUtil.i("CaptureActivity", "onCreate");
		setContentView(ResourceUtil.getResourceId(this, "layout", "scan_main"));
		// The camera manager must be initialized before CameraManager.get() is used in onResume
		// and onPause.
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(ResourceUtil.getViewId(
				CaptureActivity.this, "id", "viewfinder_view"));

		hasSurface = false;
		inactivityTimer = new InactivityTimer2(this);

		View backView = this
				.findViewById(ResourceUtil.getViewId(this, "id", "img_qrocde_back"));
		if (backView != null){
			backView.setOnClickListener(new CaptureBackListener(this));
		}
	}

	/**
	 * Message 2 is cleared in onDestroy and message 1 in onPause.
	 */
	Handler handler = new CaptureHandler(this);

	@Override
	public void onDestroy() {
		inactivityTimer.shutdown();
		if(null != handler){
			handler.removeMessages(2);
		}
		getApplication();
		CameraManager.release();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("CaptureActivity", "onPause");
		long begin = System.currentTimeMillis();
		// Pending messages are dropped and the decoder stopped before the camera driver closes, so
		// decoding does not continue into a closed camera.
		if (null != handler) {
			handler.removeMessages(1);
		}
		Log.d("CaptureActivity", "onPause1");

		if (null != decoder) {
			decoder.quit();
			decoder = null;
		}
		Log.d("CaptureActivity", "onPause2");
		CameraManager.get().closeDriver();
		long end = System.currentTimeMillis();
		LogUtil.v("CaptureActivity", "close camera time used = "
				+ String.valueOf(end - begin));
	}

	@Override
	public void onResume() {
		super.onResume();
		if(statusBarMode ==2){
			Window mWindow = getWindow();
			View root = mWindow.getDecorView();
			if (root != null) {
				// Only the light-status-bar bit is set or cleared; all other visibility flags are
				// kept as they were.
				int vis = root.getSystemUiVisibility();
				if (lightStatusBar) {
					vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				} else {
					vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				}
				root.setSystemUiVisibility(vis);
			}
		}
		Log.d("CaptureActivity", "onResume");
		Log.d("CaptureActivity", "onResume hasSurface = " + hasSurface);
		surfaceView = (SurfaceView) findViewById(ResourceUtil.getViewId(this, "id",
				"preview_view"));
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// After a pause where the surface survived, no surfaceCreated callback will come, so the
		// camera is opened here. Otherwise this activity registers for the callback.
		if (hasSurface) {
			initCamera2(surfaceHolder, surfaceView);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		vibrate = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag stops a second callback from opening the camera twice for the same surface.
		if (!hasSurface) {
			hasSurface = true;
			Log.d("CaptureActivity", "surfaceCreated hasSurface = "
					+ hasSurface);
			initCamera2(holder, surfaceView);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
		Log.d("CaptureActivity", "surfaceDestroyed hasSurface = " + hasSurface);
	}

	/**
	 * Hands out the decoder as this screen's Handler; it returns null while paused or before the
	 * camera has opened.
	 */
	public Handler getHandler() {
		return decoder;
	}

	private void initCamera2(SurfaceHolder surfaceHolder, View preView) {
		if (surfaceHolder == null) {
			return;
		}
		// An already open camera means initialization already happened, so a late surface callback
		// is ignored.
		if (CameraManager.get().isOpen()) {
			Log.w("CaptureActivity",
					"initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		boolean open = true;
		try {
			CameraManager.get().openDriver(surfaceHolder, this, preView);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			open =false;
			Log.i("CaptureActivity", ioe.toString());
		} catch (RuntimeException e) {
			e.printStackTrace();
			open =false;
			Log.i("CaptureActivity", e.toString());
		}
		// If the camera fails to open, either through I/O or a runtime error, a hint toast is
		// shown and the scanner closes, with no decoder created.
		if(!open){
			Toast.makeText(CaptureActivity.this,
					ResourceUtil.getResourceId(this, "string", "qr_scanner_hint_3"),
					Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		if (decoder == null) {
			decoder = new CaptureDecoder(this, null, null);
		}
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	public void handleDecode(Result result, Bitmap bitmap) {		
		String msg = result.getText();
		Log.d("CaptureActivity", "handleDecode... msg is: " + msg);
		inactivityTimer.onActivity();
		this.viewfinderView.drawResultBitmap(bitmap);
		if (vibrate) 
		{
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Gives a 200 ms vibration as feedback; vibrate is set true on every resume.
			vibrator.vibrate(200);  
		}
		String[] sets = msg.split(":");
		if (null == sets || sets.length <=1 || (sets[0].equalsIgnoreCase("http"))) {
			DialogUtil.showDialog(this, null, ResourceUtil.getResourceId(this, "string", "qr_scanner_hint_4"), null,
					ResourceUtil.getResourceId(this, "string", "lenovouser_btn_ok"), -1,
					false, new ResultDialogListener(this), false, true);
		} else {
			// Without a ready account, one is requested and this scan result is not processed;
			// with an account, the raw text and user name go to DecodeTask.
			if(!ResourceUtil.isAccountReady(this)){
				ResourceUtil.requestAccount(this);
			}else{
				String userName = LenovoIDApi.getUserName(this);
				new DecodeTask(this,msg,userName).execute();
			}
		}
	}

}
