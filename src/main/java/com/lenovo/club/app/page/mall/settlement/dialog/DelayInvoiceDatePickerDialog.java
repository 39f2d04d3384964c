/*
 * Bottom-anchored dialog that lets the user pick one day between a start and an end date, all
 * given as yyyy-MM-dd strings, and reports the pick back as a string in the same format. The
 * constructor inflates the layout and wires the commit and close buttons. setData then parses the
 * three strings into the shared calendars, builds nested year, month and day label lists, and
 * creates and shows a TimePickerView inside the layout's picker container. On commit, onClick asks
 * the picker to deliver its current value into the date field, formats it, hands it to the
 * registered OnTimeSelectedListener and dismisses.
 */
package com.lenovo.club.app.page.mall.settlement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.TimeDateBean;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.pickerview.builder.TimePickerBuilder;
import com.lenovo.pickerview.view.OptionsPickerView;
import com.lenovo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DelayInvoiceDatePickerDialog extends Dialog implements View.OnClickListener {
    protected Context mContext;
    private View contentView;

    private TimePickerView timePickerView;
    private OptionsPickerView<TimeDateBean> build;
    private Calendar startDataCal;
    private Calendar endDataCal;
    private Calendar selectDataCal;
    /**
     * Pattern used both to parse the three inputs in setData and to format the committed result,
     * so input and output share one format.
     */
    private String timeFormat = "yyyy-MM-dd";
    /**
     * Written only by the picker's select callback set up in setData; null until that callback has
     * run.
     */
    private Date date;
    private OnTimeSelectedListener listener;
    private RelativeLayout mPickerLayout;
    /**
     * Filled by setData with one entry per year; mMonthList and mDayList hold that year's months
     * and each month's days at matching indexes. Each call appends and never clears.
     */
    List<TimeDateBean> mYearList = new ArrayList();
    List<List<TimeDateBean>> mMonthList = new ArrayList();
    List<List<List<TimeDateBean>>> mDayList = new ArrayList();

    public DelayInvoiceDatePickerDialog(Context context) {
        super(context, R.style.dialog_phone);
        this.mContext = context;
        // Inflating in the constructor means the picker container and calendars exist before a
        // caller invokes setData, which can happen before show().
        initContentView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        //设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width and the height from getPeekHeight, anchored to the bottom edge;
        // applied in onCreate, when the window attributes are available.
        lp.width = (int) TDevice.getScreenWidth(getContext());
        lp.height = getPeekHeight();
        lp.gravity = Gravity.BOTTOM;

        dialogWindow.setAttributes(lp);
    }

    private void initContentView() {
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        // When inflation gives nothing, initView is skipped and the calendars stay null, so a
        // later setData would fail on them.
        if (contentView == null) {
            return;
        }
        initView(contentView);
        setContentView(contentView);
    }

    protected int getPeekHeight() {
        // Height is 367/812 of the screen height; for a 1624-pixel screen, 1624 * 367 = 596008,
        // and dividing by 812 gives 734 pixels.
        return (int) (TDevice.getScreenHeight(getContext()) * 367 / 812);
    }

    private void initView(View convertView) {
        startDataCal = Calendar.getInstance();
        endDataCal = Calendar.getInstance();
        selectDataCal = Calendar.getInstance();

        mPickerLayout = convertView.findViewById(R.id.delay_invoice_picker);
        convertView.findViewById(R.id.delay_invoice_picker_commit).setOnClickListener(this);
        convertView.findViewById(R.id.delay_invoice_picker_close).setOnClickListener(this);
    }

    /**
     * 设置可选日期范围与默认选中日期，并创建、显示选择器
     */
    public void setData(String startDate, String endDate, String selectData) {
        Date start_date = TimeToolUtil.stringToDate(startDate, timeFormat);
        Date end_date = TimeToolUtil.stringToDate(endDate, timeFormat);
        // A missing or unparseable start or end falls back to the current moment; if both fail,
        // the range shrinks to the current day only.
        if (start_date == null) {
            start_date = Calendar.getInstance().getTime();
        }
        if (end_date == null) {
            end_date = Calendar.getInstance().getTime();
        }
        Date select_date = Calendar.getInstance().getTime();
        // The selected day defaults to now when the string is empty, when parsing throws, or when
        // parsing returns null.
        if (TextUtils.isEmpty(selectData)) {
            select_date = Calendar.getInstance().getTime();
        } else {
            try {
                select_date = TimeToolUtil.stringToDate(selectData, timeFormat);
            } catch (Exception e) {
                select_date = Calendar.getInstance().getTime();
            }
            if (select_date == null) {
                select_date = Calendar.getInstance().getTime();
            }
        }
        startDataCal.setTimeInMillis(start_date.getTime());
        endDataCal.setTimeInMillis(end_date.getTime());
        selectDataCal.setTimeInMillis(select_date.getTime());

        int minYear = startDataCal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get the 1 to 12 value used in the
        // labels and the loop bounds.
        int minMonth = startDataCal.get(Calendar.MONTH) + 1;
        int minDay = startDataCal.get(Calendar.DAY_OF_MONTH);
        int maxYear = endDataCal.get(Calendar.YEAR);
        int maxMonth = endDataCal.get(Calendar.MONTH) + 1;
        int maxDay = endDataCal.get(Calendar.DAY_OF_MONTH);

        // A reversed range returns before any list or picker is built, so this call shows nothing.
        if (endDataCal.before(startDataCal)) {
            return;
        }

        Calendar tempCal = Calendar.getInstance();

        // Example: a start in month 11 of year Y on day 28 and an end in month 2 of Y+1 on day 3
        // give months 11 and 12 for Y, and months 1 and 2 for Y+1. Month 11 runs from day 28 to
        // its end, and month 2 runs from day 1 to day 3.
        for (int year_number = minYear; year_number <= maxYear; year_number++) {
            TimeDateBean bean = new TimeDateBean();
            bean.setTimeStr(year_number + "年");
            tempCal.set(Calendar.YEAR, year_number);

            List<TimeDateBean> monthList = new ArrayList<>();
            List<List<TimeDateBean>> dayList = new ArrayList<>();
            // Only the last year stops at maxMonth and only the first starts at minMonth; years in
            // between run through all twelve months.
            int year_max = (year_number == maxYear ? maxMonth : 12);
            int month_start = (year_number == minYear ? minMonth : 1);
            for (int month_number = month_start; month_number <= year_max; month_number++) {
                TimeDateBean bean1 = new TimeDateBean();
                bean1.setTimeStr(month_number + "月");
                tempCal.set(Calendar.MONTH, month_number - 1);

                List<TimeDateBean> dayList1 = new ArrayList<>();
                int day_start = (year_number == minYear && month_number == minMonth ? minDay : 1);
                // Full months end at the real length of the month. getActualMaximum reads it from
                // tempCal after YEAR and MONTH are set above, for example 29 for February in a
                // leap year.
                int day_max = (year_number == maxYear && month_number == maxMonth ? maxDay : tempCal.getActualMaximum(Calendar.DAY_OF_MONTH));
                for (int day_number = day_start; day_number <= day_max; day_number++) {
                    TimeDateBean bean2 = new TimeDateBean();
                    bean2.setTimeStr(day_number + "日");
                    dayList1.add(bean2);
                }
                monthList.add(bean1);
                dayList.add(dayList1);
            }
            mYearList.add(bean);
            mMonthList.add(monthList);
            mDayList.add(dayList);
        }

        // The select callback only stores the picked Date; the listener is not told until the
        // commit button is pressed.
        timePickerView = new TimePickerBuilder(getContext(), (timeDate, v) -> date = timeDate)
                .setBgColor(getContext().getResources().getColor(R.color.white))
                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .setOutSideColor(getContext().getResources().getColor(R.color.white))
                .setDecorView(mPickerLayout)
                .setRangDate(startDataCal, endDataCal)
                .setDate(selectDataCal)
                .build();
        timePickerView.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delay_invoice_picker_commit:
                if (timePickerView != null) {
                    // returnData fires the select callback, so date is set before the next line
                    // formats it; swapping the two would format an old or null value.
                    timePickerView.returnData();
                    String time = new SimpleDateFormat(timeFormat).format(date.getTime());
                    if (listener != null) {
                        listener.onTimeSelected(time);
                    }
                }
            // The commit case has no break and falls through here, so after reporting it also
            // dismisses; close only dismisses.
            case R.id.delay_invoice_picker_close:
                dismiss();
                break;
            default:
        }
        // Click tracking runs for every click, after any dismiss.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen day already formatted with timeFormat.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(String timeStr);
    }

    protected int getLayoutId() {
        return R.layout.dialog_delay_invoice_layout;
    }
}
