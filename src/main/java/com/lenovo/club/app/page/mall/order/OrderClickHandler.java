/*
 * Maps an order button's numeric type to the OrderBtnClick subclass that carries out that action,
 * then runs its onClick at once. onEvent covers the full button set of the order pages. onMinePay
 * covers a smaller set for the mine section and tags its pay buttons with a "native_mine" source.
 * onCancelReservationForJiuQiu builds its cancel click directly, with a product. The handler keeps
 * only the Context given at construction and passes it to every click object.
 */
package com.lenovo.club.app.page.mall.order;

import android.content.Context;
import android.view.View;

import com.lenovo.club.app.page.mall.order.click.CancelOrderClick;
import com.lenovo.club.app.page.mall.order.click.CancelReservationForJiuQiuClick;
import com.lenovo.club.app.page.mall.order.click.ConfirmOrderClick;
import com.lenovo.club.app.page.mall.order.click.DeleteOrderClick;
import com.lenovo.club.app.page.mall.order.click.InvoiceServiceClick;
import com.lenovo.club.app.page.mall.order.click.OrderBtnClick;
import com.lenovo.club.app.page.mall.order.click.OrderRefundClick;
import com.lenovo.club.app.page.mall.order.click.PurchaseAgainClick;
import com.lenovo.club.app.page.mall.order.click.ToButtonH5Click;
import com.lenovo.club.app.page.mall.order.click.ToH5Click;
import com.lenovo.club.app.page.mall.order.click.ToNativeClick;
import com.lenovo.club.app.page.mall.order.click.ToPayClick;
import com.lenovo.club.app.page.mall.order.click.ToReceiveClick;
import com.lenovo.club.app.page.mall.order.click.VirtualPurchaseAgainClick;
import com.lenovo.club.app.page.mall.order.click.WarrantyClick;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.lenovo.club.mall.beans.order.OrderProduct;

public class OrderClickHandler {
    private Context context;

    public OrderClickHandler(Context context) {
        this.context = context;
    }

    /**
     * 按订单按钮类型分发点击
     */
    public void onEvent(OrderBtn mallOrderBtn, MallOrder mallOrder, View view) {
        // Any null among view, button, order or the button's type ends the call; the view is used
        // only for this check.
        if (view == null || mallOrderBtn == null || mallOrder == null || mallOrderBtn.getType() == null) {
            return;
        }

        // Stays null for types with no case, for example 17, 19 or 27, and then nothing happens.
        OrderBtnClick btnClick = null;
        switch (mallOrderBtn.getType()) {
            // Type 0 builds the same ToPayClick as the pay group below, with its type passed on.
            case 0://带货订单去沟通
                btnClick = new ToPayClick(context, mallOrder, mallOrderBtn.getType());
                break;
            case 1://立即付款
            case 2://继续付款
            case 11://银行转账
            case 18://查看转账说明
                btnClick = new ToPayClick(context, mallOrder, mallOrderBtn.getType());
                break;
            case 20://生产订单
                btnClick = new ToNativeClick(context, mallOrder, mallOrderBtn.getType());
                break;
            case 3://申请售后
                btnClick = new OrderRefundClick(context, mallOrder);
                break;
            case 4://再次购买
                btnClick = new PurchaseAgainClick(context, mallOrder);
                break;
            case 5://质保延保
                btnClick = new WarrantyClick(context, mallOrder);
                break;
            // Five types open through ToH5Click, and the type passed on is the only difference
            // between them.
            case 6://查看物流
            case 8://查看详情
            case 9://物流异常回调方法
            case (24):   //订单催发货
            case (25):
                btnClick = new ToH5Click(context, mallOrder, mallOrderBtn.getType());
                break;
            case 7://删除订单
                btnClick = new DeleteOrderClick(context, mallOrder);
                break;
            case 10://确认收货
                btnClick = new ConfirmOrderClick(context, mallOrder);
                break;
            case 12://填写物流单号
            case 13://作废预约购买
            case 14://支付预约定金
            case 15://支付尾款
                btnClick = new ToNativeClick(context, mallOrder, mallOrderBtn.getType());
                break;
            case 16://取消订单
                btnClick = new CancelOrderClick(context, mallOrder);
                break;
            case 21://开票服务
                btnClick = new InvoiceServiceClick(context, mallOrder);
                break;
            case 22://虚拟商品再次购买
                btnClick = new VirtualPurchaseAgainClick(context, mallOrder);
                break;
            case 23://去收货
                btnClick = new ToReceiveClick(context, mallOrder);
                break;
            case 26://付我的订单尾款按钮逻辑
                btnClick = new ToNativeClick(context, mallOrder, mallOrderBtn.getType());
                break;
            // Types 20, 12 to 15, 26 and 28 all reach ToNativeClick with their type passed on;
            // they are split over several cases but build the same object.
            case 28: //设备检测
                btnClick = new ToNativeClick(context, mallOrder, mallOrderBtn.getType());
                break;
            // Type 29 goes to ToButtonH5Click with the whole button, while type 3, also labelled
            // as after-sales, uses OrderRefundClick with the order only.
            case 29://申请售后
            case 30://修改评价
            case 31: //三方原生跳转
                btnClick = new ToButtonH5Click(context, mallOrder, mallOrderBtn);
                break;
            case 32:    //九球取消预约
                // The product argument is null here; onCancelReservationForJiuQiu passes a product
                // instead.
                btnClick = new CancelReservationForJiuQiuClick(context, mallOrder, mallOrderBtn, null);
                break;
            default:
                break;
        }
        // The chosen click runs at once, and no click object is kept between calls.
        if (btnClick != null) {
            btnClick.onClick();
        }
    }

    /**
     * 我的模块流程控制
     */
    public void onMinePay(OrderBtn mallOrderBtn, MallOrder mallOrder, View view) {
        // Same null checks as onEvent.
        if (view == null || mallOrderBtn == null || mallOrder == null || mallOrderBtn.getType() == null) {
            return;
        }

        OrderBtnClick btnClick = null;
        // Only ten types act here: 0, 1, 2, 11, 18, 20, 24, 25, 26 and 28. Types such as 3 or 7 do
        // nothing in this flow.
        switch (mallOrderBtn.getType()) {
            case 1://立即付款
            case 2://继续付款
            case 11://银行转账
            case 18://查看转账说明
            case 0://带货订单去沟通
                // Differs from onEvent only by the extra "native_mine" argument to ToPayClick.
                btnClick = new ToPayClick(context, mallOrder, mallOrderBtn.getType(), "native_mine");
                break;
            case 20://生产订单
            case 28://设备检测
                btnClick = new ToNativeClick(context, mallOrder, mallOrderBtn.getType());
                break;
            case 24:   //订单催发货
            case 25:
                btnClick = new ToH5Click(context, mallOrder, mallOrderBtn.getType());
                break;
            case 26://付我的订单尾款按钮逻辑
                btnClick = new ToNativeClick(context, mallOrder, mallOrderBtn.getType());
                break;
            default:
                break;
        }
        if (btnClick != null) {
            btnClick.onClick();
        }
    }
    
    /**
     * 九球取消预约
     */
    public void onCancelReservationForJiuQiu(OrderBtn mallOrderBtn, MallOrder mallOrder, OrderProduct order, View view) {
        // Unlike the other two methods, this one has no null check: the arguments go to
        // CancelReservationForJiuQiuClick as given, and view is not used.
        new CancelReservationForJiuQiuClick(context, mallOrder, mallOrderBtn, order).onClick();
    }
    
}
