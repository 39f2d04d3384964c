/*
 * A bottom-sheet dialog that lets the user pick a date on a wheel picker and reports it through a
 * listener. The constructor inflates the layout, builds a WheelTimeBirthday over the picker view
 * with a starting selection, sets the content and sizes the sheet. onStart then makes the sheet
 * non-hideable once it is laid out. Submit parses the wheel's text with WheelTime.dateFormat and
 * passes the Date on before dismissing; cancel only dismisses.
 */
package com.lenovo.club.app.page.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 生日选择
 */
public class UserBirthdayDialog extends BottomSheetDialog implements View.OnClickListener {

    private final static String TAG = "ShopCartCouponDialog";
    WheelTimeBirthday wheelTime;
    private TextView btnSubmit, btnCancel;
    private OnTimeSelectListener timeSelectListener;
    private View contentView;
    protected Context mContext;

    /**
     * Everything is built in the constructor, so the wheel and buttons exist before the caller
     * sets a listener or shows the dialog.
     */
    public UserBirthdayDialog(Context context, TimePickerView.Type type) {
        super(context, R.style.dialog_phone);
        this.mContext = context;
        initContentView(type);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted so that it runs after the sheet's container is attached and laid out.
        // setHideable(false) stops a downward drag from hiding the dialog.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) contentView.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setHideable(false);
            }
        });
    }

    private void initContentView(TimePickerView.Type type) {
        contentView = getLayoutInflater().inflate(R.layout.user_birthday_layout, null);
        if (contentView == null) return;
        btnSubmit = (TextView) contentView.findViewById(R.id.tv_submit);
        btnCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        View timePickerView = contentView.findViewById(R.id.timepicker);
        wheelTime = new WheelTimeBirthday(timePickerView, type);

        //默认选中当年1月1日及当前时分
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so 0 selects January.
        int month = 0;
        int date = 1;
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, month, date, hours, minute);
        //弹出框视图控件绑定
        setContentView(contentView);
        initView(contentView);
        initData();
        setBottomSheetBehavior();
    }

    /**
     * 设置悬浮窗大小
     */
    protected void setBottomSheetBehavior() {
        int peekHeight = getPeekHeight();
        contentView.getLayoutParams().height = peekHeight;
        // Fixes the content height and the collapsed height to the same value, so the sheet opens
        // at its full size.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight(peekHeight);
    }

    /**
     * 悬浮窗默认大小 ：屏幕高度减去屏幕高度的1/1.8
     */
    protected int getPeekHeight() {
        double screenHeight = TDevice.getScreenHeight(getContext());
        // On a 1800 px screen this gives 1800 − 1000 = 800 px, about 44% of the height; the cast
        // truncates any fraction.
        return (int) (screenHeight - screenHeight / 1.8);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow--->");
    }

    @Override
    public void onClick(View v) {
        // A null view is only tracked and ignored.
        if (v == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v );
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            UserBirthdayDialog.this.dismiss();
        }else if(id == R.id.tv_submit) {
            // Without a listener, submit just dismisses. If parsing the wheel text fails, the
            // error is printed, the listener is not called, and the dialog still dismisses.
            if (timeSelectListener != null) {
                try {
                    Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                    timeSelectListener.onTimeSelect(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            UserBirthdayDialog.this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v );
    }

    /**
     * Can be set any time before submit; passing null turns off reporting.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
    /**
     * Empty hooks called after setContentView; initView is protected so a subclass can work with
     * the inflated view.
     */
    private void initData() {}
    protected void initView(View view) {}


}
