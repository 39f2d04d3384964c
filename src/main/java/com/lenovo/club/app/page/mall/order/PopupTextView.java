/*
 * A clickable text view that serves as one action button on a mall order, built and styled through
 * the nested Builder from an OrderBtn and its MallOrder. When clicked with both set, it first
 * reports a monitor event whose name comes from the button type and the source page. It then
 * either opens a popup of the order's extra buttons (type 17) or passes the button to
 * OrderClickHandler. The source set through setSource only affects the monitor name and is read at
 * click time, so it may be set before or after setData.
 */
package com.lenovo.club.app.page.mall.order;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.lenovo.club.mall.beans.order.Presell;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class PopupTextView extends AppCompatTextView implements View.OnClickListener {
    private OrderBtn btn;
    private MallOrder order;
    private OrderActionPopupView view;
    private List<OrderBtn> moreBtnList;
    /**
     * Defaults to 0, which matches none of the SOURCE constants, so the monitor name stays null
     * until setSource is called.
     */
    private int source;
    private Context mContext;
    private String TAG = getClass().getSimpleName().toString();
    /**
     * Reused buffer that getLocationOnScreen fills with the view's screen x and y each time the
     * popup is shown.
     */
    private int[] location = new int[2];
    private int x,y;

    public static final int SOURCE_ORDER_LIST = 1;
    public static final int SOURCE_ORDER_DETAIL = 2;
    public static final int SOURCE_ORDER_SEARCH = 3;

    public PopupTextView( Context context) {
        super(context);
        this.mContext=context;
    }

    public PopupTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
    }

    public PopupTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
    }

    public void setMoreBtnList(List<OrderBtn> btnList) {
        moreBtnList = btnList;
    }

    private void setBtnInfo(OrderBtn btn) {
        this.btn = btn;
        setText(btn.getDesc());
    }

    public int getBtnType(){
        // Returns -1 when no button has been set, for example when Builder.setData was skipped
        // because of a null argument.
        return btn!=null?btn.getType():-1;
    }

    public void setOnClickEnable(boolean enable) {
        // Passing false does not remove an earlier listener; it only skips adding one, so a button
        // built as disabled never reacts to clicks.
        if (enable) {
            setOnClickListener(this);
        }
    }

    private void setMallOrder(MallOrder order){
        this.order=order;
        // Copies the order's extra buttons, so the order must be set before the popup can have
        // anything to show.
        setMoreBtnList(order.getMoreButtons());
    }


    @Override
    public void onClick(View v) {
        // Without an order or button the click does nothing except the analytics tracking call at
        // the end, which runs on every click.
        if(order!=null&&btn!=null){
            // The event text is the order_monitor_data string resource formatted with the button's
            // description and the order code.
            ClubMonitor.getMonitorInstance().eventAction(getMonitorName(),EventType.COLLECTION,
                    mContext.getResources().getString(R.string.order_monitor_data,btn.getDesc(),order.getOrderCode()),true);
            if (btn.getType()==17){
                // A type 17 button with a null or empty extra list does nothing beyond logging the
                // monitor event.
                if(moreBtnList!=null&&moreBtnList.size()>0)
                    showMoreBtnListView(v);
            }else{
                new OrderClickHandler(mContext).onEvent(btn,order,this);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Maps the button type and the source page to a monitor event name
    private String getMonitorName(){
        // Stays null when the type has no case or the source has no branch for it; for example,
        // type 23 from the detail page, or any type while source is still 0.
        String result=null;
        switch (btn.getType()){
            case 23:
                if(source==SOURCE_ORDER_LIST){
                    result="collectOrderListWarranty";
                }
                break;
            case 20:
                // The search page reuses the list page's event name here and for type 18.
                if(source==SOURCE_ORDER_LIST||source==SOURCE_ORDER_SEARCH){
                    result="OrderListPayBalanceForDeposit";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailPayBalanceForDeposit";
                }
                break;
            case 11:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListToPay";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchToPay";
                }
                break;
            case 16:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListCancelOrder";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchCancelOrder";
                }
                break;
            case 15:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListChangeAddress";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchChangeAddress";
                }
                break;
            case 14:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListViewInvoice";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchViewInvoice";
                }
                break;
            case 13:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListViewLogistics";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchViewLogistics";
                }
                break;
            case 12:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListRefundDetail";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchRefundDetail";
                }
                break;
            case 6:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListRequestService";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailRequestService";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchRequestService";
                }
                break;
            case 5:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListRetrieveWarranty";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailRetrieveWarranty";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchRetrieveWarranty";
                }
                break;
            case 7:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListDeleteOrder";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailDeleteOrder";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchDeleteOrder";
                }
                break;
            case 10:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListConfirmReceive";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailConfirmReceive";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchConfirmReceive";
                }
                break;
            case 4:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListPurchaseAgain";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailPurchaseAgain";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchPurchaseAgain";
                }
                break;
            case 9:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListIncreaseComment";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailIncreaseComment";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchIncreaseComment";
                }
                break;
            case 8:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListCommentShow";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailCommentShow";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchCommentShow";
                }
                break;
            case 3:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListRequestRefund";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailRequestRefund";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchRequestRefund";
                }
                break;
            case 2:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListPayBalance";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailPayBalance";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchPayBalance";
                }
                break;
            case 1:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListPayDeposit";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailPayDeposit";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchPayDeposit";
                }
                break;
            case 18:
                if(source==SOURCE_ORDER_LIST||source==SOURCE_ORDER_SEARCH){
                    result="OrderListContinuePay";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailContinuePay";
                }
                break;
            case 0:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListDirectPay";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailDirectPay";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchDirectPay";
                }
                break;
            case 17:
                if(source==SOURCE_ORDER_LIST){
                    result="OrderListMore";
                }else if(source==SOURCE_ORDER_DETAIL){
                    result="OrderDetailMore";
                }else if(source==SOURCE_ORDER_SEARCH){
                    result="OrderSearchMore";
                }
                break;
        }
        return result;
    }


    private void showMoreBtnListView(View v) {
        // The popup is built once and reused; the button list and listener are attached only at
        // that first build, so a later setMoreBtnList call does not reach an existing popup.
        if(view==null){
            view=new OrderActionPopupView(mContext);
            view.setData(moreBtnList);
            view.setOnOrderActionClickListener(new OrderActionPopupView.OnOrderActionClickListener() {
                @Override
                public void onClick(OrderBtn btn) {
                    // Actions picked in the popup are handled for this view's order, using the
                    // anchor view from the first call.
                    new OrderClickHandler(mContext).onEvent(btn,order,v);
                }
            });
        }

        // Dismissing first lets a repeated tap reopen the popup instead of showing it twice.
        if(view.isShowing()){
            view.dismiss();
        }
        // Posting defers the measurement until after pending layout, so the screen position and
        // getHeight reflect the laid-out view.
        post(() -> {
            getLocationOnScreen(location);
            Logger.debug(TAG,"x="+location[0]+"  y="+location[1]);
            // The popup's top left corner sits just under this view's bottom left; a view at
            // screen (40, 900) with height 60 puts the popup at (40, 960).
            view.showAtLocation(v, Gravity.LEFT|Gravity.TOP,
                    location[0],
                    location[1]+getHeight());
        });
    }

    public void setSource(int source){
        this.source=source;
    }

    public int getSource(){
        return source;
    }

    /**
     * Creates the view once in its constructor; every setter changes that same instance and build
     * returns it, so each Builder yields exactly one view.
     */
    public static class Builder{
        private Context context;
        private String TAG="PopupTextView";
        PopupTextView textView;
        public Builder(Context context){
            this.context=context;
            textView=new PopupTextView(context);
        }

        public Builder setData(OrderBtn btn,MallOrder order,boolean isSolid){
            // Null input leaves the view with no text, no style and no click listener.
            if(btn==null||order==null)return this;

            // Only types 2 and 20 can be disabled, based on the order's status and presell; every
            // other type is always clickable.
            boolean enable=btn.getType()==2||btn.getType()==20?isEnable(order):true;
            // Must precede setBtnInfo only in the sense that both are needed before a click;
            // setMallOrder also loads the extra buttons for the type 17 popup.
            textView.setMallOrder(order);
            textView.setBtnInfo(btn);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.space_12));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setOnClickEnable(enable);
            // The type 17 button gets only grey text and keeps no custom background, and the
            // isSolid flag is ignored for it.
            if(btn.getType()==17){
                textView.setTextColor(context.getResources().getColor(R.color.c979797));
                return this;
            }
            if(isSolid) {
                // Solid red when enabled and a lighter red when disabled; this background is kept
                // only for the payment types checked next.
                textView.setBackground(enable?context.getResources()
                        .getDrawable(R.drawable.bg_corner_20_solid_ff2f2f): context.getResources()
                        .getDrawable(R.drawable.bg_corner_20_solid_ff9f9f));
                // Types 0, 1, 2, 11, 18 and 20 keep the filled background with white text.
                if(btn.getType()==0||btn.getType()==1||
                        btn.getType()==2||btn.getType()==11||
                        btn.getType()==20||btn.getType()==18){
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                }else {
                    textView.setTextColor(context.getResources().getColor(R.color.ff2f2f));
                    // Every other type replaces the filled background with a white one with a red
                    // outline, so the enabled state no longer changes its look.
                    textView.setBackground(context.getResources()
                            .getDrawable(R.drawable.bg_corner_20_solid_white_stroke_ff2f2f));
                }
            }else{
                // Outlined buttons look the same whether enabled or not; only the click listener
                // differs.
                textView.setBackground(context.getResources()
                        .getDrawable(R.drawable.bg_corner_20_solid_white_stroke_979797));
                textView.setTextColor(context.getResources().getColor(R.color.c454545));
            }
            return this;
        }

        public Builder setSource(int source){
            textView.setSource(source);
            return this;
        }


        // Disabled only when the order status is 4 and its presell cannot be paid
        private boolean isEnable(MallOrder order){
            Logger.debug(TAG,"order=>"+order.getStatusCode()+"  "+String.valueOf(order.getPresell()));
            // Example: status 4 with a presell whose canPay is -1 gives false; status 4 with no
            // presell, or any other status, gives true.
            int type=order.getStatusCode();
            boolean enable=true;
            if(type==4){
                Presell presell=order.getPresell();
                if(presell!=null){
                    enable=presell.getCanPay()!=-1;
                }
            }
            return enable;
        }

        public Builder setGravity(int gravity) {
            // Applied to the view directly, so it can be called before or after setData without
            // being overwritten.
            textView.setGravity(gravity);
            return this;
        }

        public PopupTextView build(){
            return textView;
        }
    }




}
