/*
 * Defines a closed set of states that code in this package can create and match on. Each state is
 * either a singleton with no payload or a data class carrying values. Most variants wrap one bean
 * from the ai.bean package. Many also carry a jsFuncName string together with an optional payload
 * that defaults to null. Because the hierarchy is sealed, a when over AiWapState with no else
 * branch must list every variant below, so adding a variant stops each such when from compiling
 * until it handles the new case.
 */
package com.lenovo.club.app.ai.fragment.vm

import com.lenovo.club.app.ai.bean.ChargePhoneJsData
import com.lenovo.club.app.ai.bean.CommonJsData
import com.lenovo.club.app.ai.bean.ConfigCompareJsData
import com.lenovo.club.app.ai.bean.DialogJsData
import com.lenovo.club.app.ai.bean.EduDialogJsData
import com.lenovo.club.app.ai.bean.FixOrderJsData
import com.lenovo.club.app.ai.bean.GiftGoodsDialogJsData
import com.lenovo.club.app.ai.bean.GoodsConfigJsData
import com.lenovo.club.app.ai.bean.GoodsMatchJsData
import com.lenovo.club.app.ai.bean.LeAiDriveAllJsData
import com.lenovo.club.app.ai.bean.LeAiDriveInstallDescJsData
import com.lenovo.club.app.ai.bean.MoreGoodsDialogJsData
import com.lenovo.club.app.ai.bean.OrderDetailJsData
import com.lenovo.club.app.ai.bean.OrderListJsData
import com.lenovo.club.app.ai.bean.OrderLogisticsDialogJsData
import com.lenovo.club.app.ai.bean.RemindDialogJsData
import com.lenovo.club.app.ai.bean.SampleGoodsDialogJsData
import com.lenovo.club.app.ai.bean.ShareDialogJsData
import com.lenovo.club.app.ai.bean.VipProFitCouponData
import com.lenovo.club.app.ai.bean.VipProFitJsData
import com.lenovo.club.app.service.agent.model.AiQuickBubbles
import com.lenovo.club.app.service.agent.model.ToolbarDataWrapper

/**
 * Data objects here are equal only to themselves and print their own name. Data classes compare by
 * every constructor field, so two emissions with identical fields are equal and share a hashCode.
 */
sealed class AiWapState {

    //扫码SN
    data object InputToolScanSNState : AiWapState()

    //识别上传拍照图片
    data object InputToolPhotoState : AiWapState()

    //话费充值（手机）
    data class ShowPhoneFeeChargeDialogState(
        val data: ChargePhoneJsData
    ) : AiWapState()

    //反馈弹窗
    data class ShowFeedbackDialogState(
        val moreGoodsJsData: MoreGoodsDialogJsData
    ) : AiWapState()

    //设置内容商品列表(商品系列)
    data class ShowGoodsListDialogState2(
        val moreGoodsJsData: MoreGoodsDialogJsData
    ) :AiWapState()

    //设置内容商品列表
    data class ShowMoreGoodsListDialogState(
       val moreGoodsJsData: MoreGoodsDialogJsData
    ) : AiWapState()

    //赠品详情
    data class ShowGiftDetailState(
        val jsFuncName: String,
        val data: GiftGoodsDialogJsData? = null
    ) : AiWapState()

    //样品详情
    data class ShowSampleGoodsDetailState(
        val jsFuncName: String,
        val data: SampleGoodsDialogJsData? = null
    ) : AiWapState()

    /**
     * Carries the same MoreGoodsDialogJsData type as the feedback and goods-list variants, so a
     * receiver tells these dialogs apart only by the subclass, not by the payload.
     */
    data class ShowMoreLeDouBuyDialogState(
        val moreGoodsJsData: MoreGoodsDialogJsData
    ) : AiWapState()

    //显示个人信息插件
    data class ShowUserProfileDialogState(
        val jsFuncName: String,
        val data: DialogJsData? = null
    ) : AiWapState()

    //企业会员活跃度查询
    data class ShowEnterpriseDaysDialogState(
        val sessionId: String?,
        val dialogId: String?
    ) : AiWapState()

    //设备绑定
    data class ShowBindDeviceDialogState(
        val data: DialogJsData? = null
    ) : AiWapState()

    //商品配置
    data class ShowGoodsAllConfigState(
        val data: GoodsConfigJsData
    ) : AiWapState()

    //维修单
    data class FixOrderDetailState(
        val jsFuncName: String,
        val data: FixOrderJsData? = null
    ) : AiWapState()

    // 商品匹配 匹配到多个商品，列表弹窗展示
    data class ShowGoodsMatchDialogState(
        val moreGoodsJsData: GoodsMatchJsData
    ) : AiWapState()
    //RiThink 开关结果
    data class SwitchRiThinkResult(val suc: Boolean, val msg: String, val enable: Boolean) :
        AiWapState()

    /**
     * Has the same shape as ShowUserProfileDialogState: a required jsFuncName plus a DialogJsData
     * that stays null when only the name is passed.
     */
    data class ShowEnterpriseProfileDialogState(
        val jsFuncName: String,
        val data: DialogJsData? = null
    ) : AiWapState()
    /**
     * type is a plain Int with no declared range or default, so every creation must supply it.
     */
    data class ShowQueryAccountDialogState(
        val type: Int,
        val data: DialogJsData? = null
    ) : AiWapState()

    /**
     * Equality compares both fields, so ShowOrderDetailState("f") equals ShowOrderDetailState("f",
     * null) but not a state with the same name and a non-null payload.
     */
    data class ShowOrderDetailState(//跳转订单详情
        val jsFuncName: String,
        val data: OrderDetailJsData? = null
    ) : AiWapState()

    /**
     * Mirrors ShowOrderDetailState, with an OrderListJsData payload instead.
     */
    data class ShowOrderListState(  //调到订单列表
        val jsFuncName: String,
        val data: OrderListJsData? = null
    ) : AiWapState()

    /**
     * data defaults to null, so a receiver must handle a state that arrives with only jsFuncName
     * set.
     */
    data class ShowDriveInstallDesc(
        val jsFuncName: String,
        val data: LeAiDriveInstallDescJsData? = null
    ) : AiWapState()

    data class ShowDriveAllState(
        val jsFuncName: String,
        val data: LeAiDriveAllJsData? = null
    ) : AiWapState()

    /**
     * This and the next two variants share EduDialogJsData and require a non-null payload. The
     * subclass alone decides whether the student, teacher or GaoKao dialog applies.
     */
    data class ShowEduStudentDialogState(
        val data: EduDialogJsData
    ) : AiWapState()

    data class ShowEduTeacherDialogState(
        val data: EduDialogJsData
    ) : AiWapState()

    data class ShowEduGaoKaoStudentDialogState(
        val data: EduDialogJsData
    ) : AiWapState()

    /**
     * isFirstStep has no default, so each creation must state it. Two states with the same
     * shareJsData but different flags are unequal.
     */
    data class ShowShareDialogState(
        val shareJsData: ShareDialogJsData,
        val isFirstStep: Boolean
    ) : AiWapState()

    /**
     * sessionId is non-null here, unlike the nullable sessionId in ShowEnterpriseDaysDialogState
     * and ShowAuthPlusDialogState.
     */
    data class ShowSatisfactionDialogState(
        val sessionId: String
    ) : AiWapState()

    data class OrderLogisticsState(
        val data: OrderLogisticsDialogJsData
    ) : AiWapState()

    data class ShowDriveOtherDeviceState(
        val jsFuncName: String,
        val data: DialogJsData? = null
    ) : AiWapState()

    /**
     * dialogId is declared var, so it can be reassigned after construction. Doing so changes this
     * instance's equals and hashCode results.
     */
    data class ShowAuthPlusDialogState(
        val sessionId:String?,
        var dialogId:String?
    ) : AiWapState()


    /**
     * A singleton with no payload, so every emission of it is the same object.
     */
    data object ShowEnterpriseVipDiamondAuditDialogState : AiWapState()

    data class ShowPriceDetailState(
        val jsFuncName: String,
        val data: CommonJsData? = null
    ) : AiWapState()

    data class ShowGoodsCompareDialog(
        val compareData: ConfigCompareJsData
    ) : AiWapState()

    /**
     * autoHide defaults to false, so LoadingState(true) equals LoadingState(true, false).
     * Combining isShow and autoHide gives four distinct values.
     */
    data class LoadingState(
        val isShow: Boolean,
        val autoHide: Boolean = false,
    ) : AiWapState()

    data class ShowToast(
        val message: String
    ) : AiWapState()

    data object ShowRegisterBusinessVipDialogState : AiWapState()

    data class QuickBubblesState(
        val data: AiQuickBubbles
    ) : AiWapState()

    data class MultiModeToolBarState(
        val data: ToolbarDataWrapper

    ) : AiWapState()

    /**
     * data is nullable but has no default, so a caller must pass null explicitly when there is no
     * content.
     */
    data class ShowOtherContentDialogState(
        val data: String?
    ) : AiWapState()

    data class MultiModeUploadReturn(
        val imgUrl: String
    ) : AiWapState()

    /**
     * Follows the jsFuncName-plus-optional-payload pattern, with a VipProFitJsData payload.
     */
    data class VipProfitDetailState(
        val jsFuncName: String,
        val data: VipProFitJsData? = null
    ) : AiWapState()

    /**
     * Unlike VipProfitDetailState it has no jsFuncName, so VipProfitCouponDetailState() with no
     * arguments is valid and holds a null payload.
     */
    data class VipProfitCouponDetailState(
        val data: VipProFitCouponData? = null
    ) : AiWapState()

    //关闭所有弹窗
    data object HideAllDialogState : AiWapState()

    //卡片 是否一次性提醒
    data class ShowOneTimeAskRemind(val remindDialogJsData: RemindDialogJsData) : AiWapState()


    /**
     * A payload-free singleton like InputToolScanSNState and InputToolPhotoState, matched by
     * identity.
     */
    data object InputToolCaptureState : AiWapState()
    data object InputToolOldCaptureState : AiWapState()
    /**
     * A separate object from InputToolScanSNState, so a when must branch on each of them on its
     * own.
     */
    data object InputToolOldScanSNState : AiWapState()
}
