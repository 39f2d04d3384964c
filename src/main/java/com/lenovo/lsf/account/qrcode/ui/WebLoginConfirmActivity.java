/*
 * A confirmation screen reached with a scanned QR value. Its confirm button starts a WebLoginTask
 * and its cancel text starts a WebCancelTask, both carrying the current user name; the back view
 * just closes the screen. One click handler serves all three views and drops repeated clicks
 * within a second.
 */
package com.lenovo.lsf.account.qrcode.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.common.ResourceUtil;
import com.lenovo.lsf.lenovoid.ui.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class WebLoginConfirmActivity extends BaseActivity implements View.OnClickListener{
	private Button confirmButton;
	private TextView cancelView;
	private TextView backView;
	String qrCodeValue;
	private long lastClickTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		// The scanned value arrives in the qrcode_value extra and is stored before the layout is
		// set.
		qrCodeValue = intent.getStringExtra("qrcode_value");
		setContentView(ResourceUtil.getResourceId(this, "layout", "activity_weblogin_confirm"));
		confirmButton = (Button)findViewById(ResourceUtil.getViewId(this, "id", "btn_weblogin_confirm"));
		cancelView = (TextView)findViewById(ResourceUtil.getViewId(this, "id", "tv_weblogin_cancel"));
		backView = (TextView)findViewById(ResourceUtil.getViewId(this, "id", "iv_qrocde_back"));
		
		confirmButton.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		backView.setOnClickListener(this);
    }
	@Override
	public void onClick(View v) {
		long currentTime=System.currentTimeMillis();
		// Ignore clicks within one second of the last accepted one
		boolean flag=(Math.abs(currentTime-lastClickTime)<1000)?true:false;
		if(!flag) {
			lastClickTime=currentTime;
		}
		if(flag) {
			// Dropped clicks are still reported to analytics before returning.
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		int id = v.getId();
		// Views are matched by resource id looked up at click time, since ids are resolved by name
		// through ResourceUtil.
		if(id == ResourceUtil.getViewId(this, "id", "btn_weblogin_confirm")){
			String str= LenovoIDApi.getUserName(this);
			new WebLoginTask(this,str).execute();
		}else if(id == ResourceUtil.getViewId(this, "id", "tv_weblogin_cancel")){
			String str= LenovoIDApi.getUserName(this);
			new WebCancelTask(this,str).execute();
		}else if(id == ResourceUtil.getViewId(this, "id", "iv_qrocde_back")){
			finish();	
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	
}
