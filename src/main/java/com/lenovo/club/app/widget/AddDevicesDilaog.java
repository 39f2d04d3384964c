/*
 * A dialog in which the user picks a PC or phone device type and types an id, then reports that
 * choice to a listener. onCreate inflates the layout, injects the views and wires the buttons and
 * the radio group. From then on, type follows the checked radio button and the id label switches
 * with it. With no listener set, both buttons only dismiss. With a listener set, they never
 * dismiss, so the listener must close the dialog itself. Views are re-injected on attach and
 * cleared on detach.
 */
package com.lenovo.club.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.R;

public class AddDevicesDilaog extends Dialog implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{
	
	@InjectView(R.id.rb_pc)
	RadioButton rbPc;
	@InjectView(R.id.rb_phone)
	RadioButton rbPhone;
	@InjectView(R.id.rg_addDeviceType)
	RadioGroup rgAddDeviceType;
	@InjectView(R.id.et_devcieId)
	EditText etDeviceId;
	@InjectView(R.id.btn_ok_ok)
	Button btnOk;
	@InjectView(R.id.btn_cancle)
	Button btnCancle;

	@InjectView(R.id.tv_id_type_desc)
	TextView tv_id_type_desc;
	
	public static final int DEVICE_TYPE_PC=0;
	public static final int DEVICE_TYPE_PHONE=1;
	/**
	 * Stays at PC until the radio group reports a check change, because nothing reads the initial
	 * checked state.
	 */
	private int type=DEVICE_TYPE_PC;
	
	private Context mContext;

	private String deviceId;
	private OnAdddeviceDialogClickListener mListener;
	
	public interface OnAdddeviceDialogClickListener{
		void onCancle();
		void onOk(int type,String deviceId);
	}
	
	
	public AddDevicesDilaog(Context context) {
		super(context);
		this.mContext=context;
	}

	public AddDevicesDilaog(Context context, int theme) {
		super(context, theme);
		this.mContext=context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_adddevice_layout);
		// Injection must come before initView, which dereferences the bound buttons and radio
		// group.
		ButterKnife.inject(this);
		initView();
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Binds the fields again on each attach, because onDetachedFromWindow nulls them.
		ButterKnife.inject(this);
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		ButterKnife.reset(this);
	}
	
	
	private void initView(){
		btnOk.setOnClickListener(this);
		btnCancle.setOnClickListener(this);
		rgAddDeviceType.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancle:
			onCancle();
			break;
		case R.id.btn_ok_ok:
			onOkClick();
			break;
		}
	}
	
	/**
	 * When a listener is set, the dialog stays open and onCancle is the listener's to handle.
	 */
	private void onCancle(){
		if(mListener == null){
			dismiss();
		}else{
			mListener.onCancle();
		}
	}
	
	/**
	 * An empty field ("") shows a short toast, leaves the dialog open and skips the listener.
	 * Whitespace such as " " is not empty to TextUtils.isEmpty, so it is passed to onOk unchanged.
	 */
	private void onOkClick(){
		if(mListener == null){
			dismiss();
		}else{
			deviceId=etDeviceId.getText().toString();
			if(TextUtils.isEmpty(deviceId)){
				Toast.makeText(mContext, "设备号不能为空", Toast.LENGTH_SHORT).show();
			}else{
				mListener.onOk(this.type, deviceId);
			}
		}
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id, including -1 when the group is cleared, leaves type and the label
		// as they were.
		if(checkedId==R.id.rb_pc){
			type=DEVICE_TYPE_PC;
			tv_id_type_desc.setText("SN");
		}
		
		if(checkedId==R.id.rb_phone){
			type=DEVICE_TYPE_PHONE;
			tv_id_type_desc.setText("IMEI");
		}
		
	}
	
	/**
	 * Returns this so the call can be chained after construction, before show().
	 */
	public AddDevicesDilaog setOnAddClickListener(OnAdddeviceDialogClickListener listener){
		mListener = listener;
		return this;
	}
	
	
}
