/*
 * Bottom-anchored dialog that takes a text comment for one image and submits it. The constructor
 * adds a text watcher to the input. The watcher removes an emoji typed before the cursor and shows
 * how many of 300 characters remain. The send button passes the id from setImageId and the typed
 * text to CameraCommentActionImpl. This dialog is that action's view, so loading, success and
 * failure come back through the callbacks at the end. Every click dismisses the dialog. A failure
 * shows it again, and a success clears the input and posts the Comment on EventBus.
 */
package com.lenovo.club.app.page.tagphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.camera.CameraCommentContract;
import com.lenovo.club.app.core.camera.impl.CameraCommentActionImpl;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.dialog.CommonDialog;
import com.lenovo.club.camera.Comment;

import de.greenrobot.event.EventBus;

import play.club.clubtag.base.dialog.DialogHelper;

public class AddCommentDialog extends CommonDialog implements View.OnClickListener, CameraCommentContract.CameraCommentView{

	private ImageView bgImage;
	private String imageId;
	private View shareView;
	private Activity context;
	private DialogHelper mDialogHelper;
	TextView mTvTextNum;
	EditText etContent;

	@SuppressLint("InflateParams")
	private AddCommentDialog(Activity context, int themeResId) {
		super(context, themeResId);
		this.context = context;
		shareView = getLayoutInflater().inflate(R.layout.dialog_add_image_comment, null);
		shareView.findViewById(R.id.btnAddComment).setOnClickListener(this);
		shareView.findViewById(R.id.ivCancle).setOnClickListener(this);
		mTvTextNum = (TextView) shareView.findViewById(R.id.tvTextNum);

		etContent = (EditText) shareView.findViewById(R.id.et_add_content);

		etContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// After a character is typed, the cursor sits just past it. So index points at the
				// new character: typing at position 3 gives selectionStart 4 and index 3.
				int index = etContent.getSelectionStart() - 1; //取光标前一个字符的位置

				//删除输入的表情字符
				if (index >= 0) {
					if(StringUtils.isEmojiCharacter(s.charAt(index))){
						// The delete edits the text again, so this watcher runs once more and the
						// counter below is computed from the text without the emoji.
						etContent.getText().delete(index, index + 1);
					}
				}

				// Shows remaining characters out of 300: for example, 12 characters typed shows
				// 288.
				mTvTextNum.setText("" + (300 - etContent.getText().toString().length()));
			}

		});

		setContent(shareView, 0);
	}

	public AddCommentDialog(Activity context){
		this(context, R.style.dialog_bottom);
		// mDialogHelper is only assigned here, after the private constructor, so the loading and
		// message methods rely on the dialog having been built through this constructor.
		mDialogHelper = new DialogHelper(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);

		@SuppressWarnings("deprecation")
		Display display = this.getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// Full display width with a fixed 180dp height converted to pixels, placed at the bottom
		// of the screen.
		lp.width = display.getWidth();                      //设置宽度
		lp.height = (int) (TDevice.dpToPixel(180));     //设置高度
		this.getWindow().setAttributes(lp);

		setSoftInputAction();
	}

	private void setSoftInputAction() {

		// The keyboard opens on the input when the dialog appears and is hidden on both dismiss
		// and cancel.
		this.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				TDevice.showSoftKeyboard(etContent);
			}
		});

		this.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				TDevice.hideSoftKeyboard(etContent);
			}
		});

		this.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				TDevice.hideSoftKeyboard(etContent);
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnAddComment: // 添加评论
				addComment();
				break;
			case R.id.ivCancle:
				TDevice.hideSoftKeyboard(etContent);
				dismiss();
				break;

		}
		// Runs after every click, including send, so the dialog closes while the request is in
		// flight.
		dismiss();
	}

	public void setImageId(String id){
		this.imageId = id;
	}

	private void addComment(){
		// Offline, nothing is sent, but onClick still dismisses the dialog afterwards.
		if(!TDevice.hasInternet()){
			mDialogHelper.showMessage("网络不可用 !",1000);
			return;
		}

		TDevice.hideSoftKeyboard(etContent);

		CameraCommentActionImpl mCameraCommentAction = new CameraCommentActionImpl(this);
		mCameraCommentAction.cameraComment(imageId,etContent.getText().toString(),null,0L); //评论图片
	}

	@Override
	public void cammeraCommentResult(Comment result) {
		// Clearing the input means the next opening starts empty; subscribers receive the new
		// Comment through EventBus.
		etContent.setText("");
		EventBus.getDefault().post(result);
	}

	@Override
	public void showWaitDailog() {
		mDialogHelper.showLoading("静听花开花落");
	}

	@Override
	public void hideWaitDailog() {
		mDialogHelper.hideLoading();
	}

	@Override
	public void showLoadFailMsg(String msg, int code) {
		// The dialog was already dismissed by onClick, so it is shown again with the typed text
		// kept for a retry.
		this.show();
		mDialogHelper.showMessage(msg, 1000);
	}
}
