/*
 * A single top tab: a title TextView and an underline view, inflated from a layout. setData sets
 * the title, and setStatus switches between selected and unselected styling.
 */
package com.lenovo.club.app.page.mallweb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mallweb.bean.NaviTypeTopTab;

public class NaviTypeTopTabItem  extends FrameLayout {

    private final String TAG = this.getClass().getSimpleName();
    private TextView mTextView;
    private Context mContext;
    /**
     * Starts false, matching the unselected state the layout is assumed to show.
     */
    private boolean currentStatus = false;
    private View mLineView;



    public NaviTypeTopTabItem(Context context) {
        super(context);
        initView(context);
    }

    public NaviTypeTopTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NaviTypeTopTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        inflate(context, R.layout.item_detail_top_tab, this);
        mTextView = (TextView) findViewById(R.id.tv_tab_title);
        mLineView = findViewById(R.id.red_Line);
    }

    public void setData(NaviTypeTopTab naviTypeTopTab){
        mTextView.setText(naviTypeTopTab.getName());
    }

    public void setStatus(boolean nextStatus){
        // The XOR restyles only when the state changes, so repeated calls with the same value do
        // nothing. On a new item, setStatus(false) leaves the layout's own styling unchanged.
        if(currentStatus ^ nextStatus){
            // Selected uses black text at space_16, bold, with the underline shown. Unselected
            // uses the grey colour at space_13, with no bold and the underline gone.
            mTextView.setTextColor(mContext.getResources().getColor(nextStatus ? R.color.black : R.color.webview_detail_top_unselected_color));
            // The dimension is already in pixels, so the size is applied with COMPLEX_UNIT_PX to
            // avoid scaling it again.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(nextStatus ? R.dimen.space_16:R.dimen.space_13));
            mTextView.getPaint().setFakeBoldText(nextStatus);
            mLineView.setVisibility(nextStatus?View.VISIBLE:View.GONE);
        }
        currentStatus = nextStatus;
    }
}
