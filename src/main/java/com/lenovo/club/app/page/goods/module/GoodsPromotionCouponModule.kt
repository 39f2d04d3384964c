/*
 * Shows the promotion and coupon row on the goods detail page and reacts to taps on it. initView
 * hides the whole row when the model reports it is empty. Otherwise it shows or hides the cash-out
 * text and the button text separately and fills the coupon container from goods.list. When
 * goods.isLayer is set, a tap logs the click and dispatches ShowDiscountDialogEvent with
 * goods.layer. A popup anchored to the button can be shown once on attach; it is dismissed after
 * five seconds or when the module is destroyed.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.lenovo.club.app.databinding.ModuleGoodsPromotionCouponBinding
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsPromotionCoupon
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper

class GoodsPromotionCouponModule(viewGroup: ViewGroup) :
    AbsDecorModule<GoodsPromotionCoupon>(viewGroup) {

    /**
     * Keeps the popup from being shown again when the view re-attaches to the window.
     */
    private var mIconPopupViewShowed = false
    /**
     * Distance in pixels that the popup is lifted above its drop-down position under the
     * get-coupon button.
     */
    private var mIconPopupViewYOff = 0
    private var mIconPopupView: PopupWindow? = null
    /**
     * Created once, so the same instance that postDelayed schedules can be cancelled by
     * removeCallbacks in onDestroy.
     */
    private val mIconPopupViewDismissRunnable by lazy {
        Runnable {
            mIconPopupView?.dismiss()
            mIconPopupView = null
        }
    }
    private var mBinding: ModuleGoodsPromotionCouponBinding? = null
    override fun createView(viewGroup: ViewGroup): View {
        mBinding = ModuleGoodsPromotionCouponBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            true
        )
        // Safe to force here because mBinding was assigned on the line above.
        return mBinding!!.root
    }

    override fun initView(goods: GoodsPromotionCoupon) {
        super.initView(goods)
        // Returns before any listener or content is set, so a hidden row keeps whatever the
        // previous bind left.
        if (goods.isNull()) {
            mBinding?.llPromotionCouponView?.visibility = View.GONE
            return
        }
        mBinding?.let {
            it.llPromotionCouponView.visibility = View.VISIBLE

            // Each text view is hidden on its own when its text is null or empty, so the row can
            // show either text, both, or neither.
            if (goods.cashOutInfo.isNullOrEmpty()) {
                it.tvPromotionCoupon.visibility = View.GONE
            } else {
                it.tvPromotionCoupon.visibility = View.VISIBLE
                it.tvPromotionCoupon.text = goods.cashOutInfo
            }
            if (goods.button.isNullOrEmpty()) {
                it.tvGetCoupon.visibility = View.GONE
            } else {
                it.tvGetCoupon.visibility = View.VISIBLE
                it.tvGetCoupon.text = goods.button
            }
            it.llCouponContainer.addContent(goods.list)
            // The listener is cleared when there is no layer, so a rebound view does not keep a
            // tap handler from earlier data.
            if (goods.isLayer) {
                it.llPromotionCouponView.setOnClickListener {
                    onLlPromotionCouponViewClick(goods)
                }
            } else {
                it.llPromotionCouponView.setOnClickListener(null)
            }
        }
    }

    private fun onLlPromotionCouponViewClick(goods: GoodsPromotionCoupon) {
        // Both the monitor string and element_title read the text currently on tvGetCoupon, not
        // goods.button.
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDetailCoupon",
            EventType.COLLECTION,
            "${goods.goodsCode}_${mBinding?.tvGetCoupon?.text}_${"showType(${goods.parentType}_${goods.type})"}_${"position(${goods.parentFloor}_${goods.floor})"}",
            goods.monitorCode, true
        )
        val map = HashMap<String, String>()
        map["page_type"] =
            PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
        map["goods_id"] = goods.goodsCode
        map["page_name"] =
            PropertyID.VALUE_PAGE_NAME.商品详情页.name
        map["monitor_code"] =
            goods.monitorCode
        map["assembly_name"] =
            PropertyID.VALUE_GOODS_DETAIL_TYPE.优惠说明.name
        map["assembly_type"] =
            "${goods.parentType}_${goods.type}" //"楼层类型ID_楼层ID",
        map["assembly_position"] =
            "${goods.parentFloor}_${goods.floor}" //楼层位置
        map["element_title"] =
            "${mBinding?.tvGetCoupon?.text ?: ""}"
        ShenCeHelper.track(
            "app_ItemAssemblyClick",
            map
        )

        // Dispatched only after both tracking calls have run.
        dispatchEventIn(ModuleEvent.ShowDiscountDialogEvent(goods.layer))
    }

    override fun onViewAttachedToWindow(v: View) {
        super.onViewAttachedToWindow(v)
        // Shows at most once per module and queues the 5000 ms auto-dismiss.
        if (null != mIconPopupView) {
            if (!mIconPopupViewShowed) {
                mIconPopupViewShowed = true
                mIconPopupView?.showAsDropDown(
                    mBinding?.tvGetCoupon,
                    0,
                    -mIconPopupViewYOff
                )
                moduleView.postDelayed(mIconPopupViewDismissRunnable, 5000)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the popup and cancels the pending dismiss, so the runnable cannot fire after
        // destruction.
        if (mIconPopupView != null) {
            mIconPopupView?.dismiss()
            mIconPopupView = null
            moduleView.removeCallbacks(mIconPopupViewDismissRunnable)
        }
    }

}
