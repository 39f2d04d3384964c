/*
 * Shows a bottom-anchored, screen-wide wheel for picking a page. The constructor reads the page
 * count (DATA_KEY) and the starting zero-based index (CURRENT_KEY) from the Bundle and builds one
 * labelled TypeBean per page. It feeds them to the WheelView through the inner ArrayWheelAdapter
 * and keeps a current-of-total label in step with the wheel. Buttons jump to the first or last
 * page, close, or submit. Submit dismisses and hands the wheel's zero-based index to the
 * OnWheelViewClick callback, which must be set through setOnWheelViewClick before submit is
 * tapped. An empty helper view re-applies the screen width on configuration changes.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class PickerDialog extends CommonDialog implements View.OnClickListener {

    public static final String DATA_KEY = "DATA_KEY";
    public static final String CURRENT_KEY = "CURRENT_KEY";

    private Context context;
    private Bundle bundle;

    private View pickerView;

    private TextView tv_first;
    private TextView tv_current;
    private TextView tv_last;

    private TextView btn_close;
    private TextView tv_sumit;

    private WheelView wv_option;

    private OnWheelViewClick onClick;

    private ArrayList<TypeBean> data;

    /**
     * pageNum is the total number of wheel entries; currentPageNum is the zero-based index
     * selected when the dialog opens.
     */
    private int pageNum;
    private int currentPageNum;

    public PickerDialog(Context context, Bundle bundle) {
        this(context, R.style.dialog_phone, bundle);
    }

    private PickerDialog(Context context, int themeResId, Bundle bundle) {
        super(context, themeResId);
        this.context = context;
        this.bundle = bundle;
        initView();
        setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setDialogParams();
    }

    private void setDialogParams() {
        float screenWidth = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) screenWidth;
        getWindow().setAttributes(params);
    }

    private void initView() {
        pageNum = bundle.getInt(DATA_KEY);
        currentPageNum = bundle.getInt(CURRENT_KEY);
        data = new ArrayList<>();
        // Entry i is built from i and a label formatted with i + 1, so a pageNum of 3 gives labels
        // for 1, 2 and 3. A missing key reads as 0 through getInt and leaves the wheel empty.
        for (int i = 0; i < pageNum; i++) {
            data.add(new TypeBean(i, getContext().getResources().getString(R.string.tv_wheel_item, i + 1)));
        }

        pickerView = getLayoutInflater().inflate(R.layout.view_bottom_wheel_option, null);

        tv_first = pickerView.findViewById(R.id.tv_first);
        tv_current = pickerView.findViewById(R.id.tv_current);
        tv_last = pickerView.findViewById(R.id.tv_last);

        btn_close = pickerView.findViewById(R.id.btn_close);
        tv_sumit = pickerView.findViewById(R.id.tv_sumit);

        wv_option = pickerView.findViewById(R.id.wv_option);
        wv_option.setAdapter(new ArrayWheelAdapter<>(data));
        wv_option.setCyclic(false);
        wv_option.setTextSize(16);
        // The total here is the adapter's live item count, while setCurrentItem uses pageNum; both
        // equal data.size().
        wv_option.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                tv_current.setText(context.getResources().getString(R.string.tv_current_wheel
                        , position + 1, wv_option.getItemsCount()));
            }
        });

        // Runs only after the wheel has its adapter and tv_current has been found, because it
        // updates both.
        setCurrentItem(currentPageNum);

        setContent(pickerView, 0);

        FrameLayout container = pickerView.findViewById(R.id.dialog_view_container);
        // This empty view only exists to receive configuration changes and recompute the window
        // width.
        container.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });

    }

    @Override
    public void show() {
        super.show();
    }

    private void setListener() {
        btn_close.setOnClickListener(this);
        tv_first.setOnClickListener(this);
        tv_last.setOnClickListener(this);
        tv_sumit.setOnClickListener(this);
    }

    public void setOnWheelViewClick(OnWheelViewClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.tv_first:
                setCurrentItem(0);
                break;
            case R.id.tv_last:
                // The last index is the count minus one; with 10 entries the wheel moves to index
                // 9 and the label shows 10 of 10.
                setCurrentItem(wv_option.getItemsCount() - 1);
                break;
            case R.id.tv_sumit:
                // Dismisses before the callback runs, and passes the zero-based index, so choosing
                // the third page reports 2.
                dismiss();
                onClick.onClick(v, wv_option.getCurrentItem());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setCurrentItem(int pos) {
        // Formats tv_current_wheel with pos + 1 and pageNum; for example, pos 0 with 10 pages
        // passes 1 and 10.
        wv_option.setCurrentItem(pos);
        tv_current.setText(context.getResources().getString(R.string.tv_current_wheel
                , pos + 1, pageNum));
    }

    public void setVisibility(int ids, int visibility) {
        pickerView.findViewById(ids).setVisibility(visibility);
    }

    /**
     * Exposes the TypeBean list to the WheelView by index, count and lookup.
     */
    class ArrayWheelAdapter<T> implements WheelAdapter {
        // 数据
        private ArrayList<T> items;
        // 内容的字符串最大长度
        public static final int DEFAULT_LENGTH = 4;
        // 内容的字符串最大长度
        private int length;

        public ArrayWheelAdapter(ArrayList<T> items, int length) {
            this.items = items;
            this.length = length;
        }

        public ArrayWheelAdapter(ArrayList<T> items) {
            this(items, DEFAULT_LENGTH);
        }

        @Override
        public Object getItem(int index) {
            // An index outside the list returns an empty string instead of throwing an
            // IndexOutOfBoundsException.
            if (index >= 0 && index < items.size()) {
                return items.get(index);
            }
            return "";
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public int indexOf(Object o) {
            return items.indexOf(o);
        }

    }

    /**
     * Receives the submit button view and the zero-based index of the selected page.
     */
    public interface OnWheelViewClick {
        void onClick(View view, int position);
    }

}
