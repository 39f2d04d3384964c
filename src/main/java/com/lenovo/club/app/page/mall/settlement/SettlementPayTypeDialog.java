/*
 * Shows the usable payment methods in a grid inside a full-width dialog pinned to the bottom of
 * the screen, and reports the chosen one to a listener when the user saves. The constructor builds
 * the content and adapter, and onCreate then sets the window's gravity and width. A grid tap marks
 * one item as default and stores it in nowItem. The save button reads nowItem, passes it to the
 * listener if both are set, and closes the dialog.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.adapter.SettlementPaytypeAdapter;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.dialog.CommonDialog;
import com.lenovo.club.mall.beans.settlement.UsablePayTypes;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SettlementPayTypeDialog extends CommonDialog implements View.OnClickListener,AdapterView.OnItemClickListener{
    private Context context;
    private View contentView;
    private MyGridView mGv;
    private List<UsablePayTypes> list;
    private SettlementPaytypeAdapter adapter;
    private onPayTypeSelectListener listener;
    /**
     * Set only by onItemClick, so it stays null until the user taps a grid item; saving before
     * that closes the dialog without notifying the listener.
     */
    private UsablePayTypes nowItem;

    public interface onPayTypeSelectListener{
        void onPayTypeSelect(UsablePayTypes item);
    }

    /**
     * initView runs here rather than in onCreate, so the content view, grid and adapter exist as
     * soon as the dialog is constructed.
     */
    private SettlementPayTypeDialog(Context context, int themeResId,
                                    List<UsablePayTypes> list) {
        super(context, themeResId);
        this.context = context;
        this.list = list;
        initView();
    }

    public SettlementPayTypeDialog(Context context,List<UsablePayTypes> list) {
        this(context, R.style.dialog_phone,list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        setDialogParams();
    }

    /**
     * Stretches the window to the screen width from TDevice. It runs from onCreate and again on
     * each configuration change, such as a rotation, so the width follows the new screen.
     */
    private void setDialogParams() {
        WindowManager wm = getWindow().getWindowManager();
        float width = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = (int) width;
        getWindow().setAttributes(wl);
        setCanceledOnTouchOutside(true);
    }


    private void initView() {
        contentView = getLayoutInflater().inflate(R.layout.settlement_paytype_select_layout, null);
        contentView.findViewById(R.id.settlement_paytype_select_close).setOnClickListener(this);
        contentView.findViewById(R.id.settlement_paytype_save).setOnClickListener(this);
        mGv = (MyGridView) contentView.findViewById(R.id.settlement_paytype_gv);
        initData();
        setContent(contentView, 0);
        // 在标题中加入一个视图，屏幕配置变化时重新设置dialog宽度
        RelativeLayout dialog_title = (RelativeLayout) contentView.findViewById(R.id.dialog_title);
        // This empty child only exists to receive onConfigurationChanged callbacks, which then
        // resize the dialog.
        dialog_title.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    private void initData() {
        // With a null or empty list no adapter or item listener is attached, so the grid stays
        // empty and onItemClick cannot fire.
        if(list!=null&&list.size()>0){
            adapter = new SettlementPaytypeAdapter(list);
            mGv.setAdapter(adapter);
            mGv.setOnItemClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.settlement_paytype_select_close:
                this.dismiss();
                break;
            case R.id.settlement_paytype_save:
                if(nowItem!=null&&listener!=null){
                    listener.onPayTypeSelect(nowItem);
                }
                this.dismiss();
                break;
        }
        // Click tracking runs for every click, whichever view id it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnPayTypeSelectListener(onPayTypeSelectListener listener){
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every flag is cleared before the tapped one is set, so exactly one item is marked. For
        // example, tapping position 2 of three items leaves the flags as 0, 0, 1, and
        // notifyDataSetChanged redraws the grid.
        if(list!=null){
            for(int i=0;i<list.size();i++){
                UsablePayTypes item = list.get(i);
                item.setIsdefault(0);
            }
            UsablePayTypes item = list.get(position);
            item.setIsdefault(1);
            nowItem = item;
            adapter.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
