/*
 * One editable option row for a vote form. Each constructor inflates the row into this view,
 * caches the text field and delete icon, and routes delete taps to a listener that receives this
 * row, so the owner can remove it. Text is read trimmed and checked against a 50-character limit.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class VoteAddOptionView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private EditText et_title;
    private ImageView iv_delete;

    private OnDeleteClickListener onDeleteClickListener;


    public VoteAddOptionView(Context context) {
        super(context);
        initView(context);
    }

    public VoteAddOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteAddOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    public void onClick(View v) {
          // Only the delete icon has this view as its listener; any other id falls through to the
          // analytics call, which runs for every click.
          switch (v.getId()){
              case R.id.iv_delete:
                  if(onDeleteClickListener != null){
                      // Passes the row itself, not the icon, so the owner can remove it from its
                      // parent; with no listener set, the tap does nothing.
                      onDeleteClickListener.onDelete(this);
                  }
                  break;
          }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private void initView(Context context) {
        this.context = context;
        // Attaches to this view, so findViewById on the row finds the children; findViews must run
        // after this.
        LayoutInflater.from(context).inflate(R.layout.view_add_option_vote, this, true);
        findViews();
    }

    private void findViews() {
        et_title = (EditText) findViewById(R.id.et_title);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        setListener();
    }


    public interface OnDeleteClickListener {
        void onDelete(View view);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public void setDeleteVisisbale(int visisbaleVisiblity){
        iv_delete.setVisibility(visisbaleVisiblity);
    }


    public void setEt_title(String text){
        et_title.setText(text);
    }

    public boolean isContentOk(){
          // Counts trimmed characters, so 50 passes and 51 fails, while empty or all-space text
          // passes.
          if(et_title.getText().toString().trim().length() > 50){
              return false;
          }else{
              return true;
          }
    }

    public String getEt_title() {
        // Trimmed, so surrounding spaces are dropped, matching the length check in isContentOk.
        return et_title.getText().toString().trim();
    }

    private void setListener() {
        iv_delete.setOnClickListener(this);
    }
}
