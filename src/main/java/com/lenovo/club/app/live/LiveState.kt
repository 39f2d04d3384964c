/*
 * Defines every state or event a live room can report, from network failures and share data to
 * counters, comments, product explain popups, lottery results and report dialogs. Cases without
 * data are singleton objects. Cases with data are data classes that carry what the receiver needs.
 * Because the type is sealed, a `when` over it can be checked for exhaustiveness.
 */
package com.lenovo.club.app.live

import android.content.res.Configuration
import com.lenovo.club.app.service.live.model.DressItemInfo
import com.lenovo.club.live.bean.LiveInfo
import com.lenovo.club.live.bean.LiveMessage
import com.lenovo.club.live.bean.LiveProduct
import com.lenovo.club.live.bean.PopOpt

/**
 * Data-class cases get structural equality, so UpdateViews(5) equals another UpdateViews(5).
 * Object cases are compared as single shared instances.
 */
sealed class LiveState {

    /**
     * 网络请求失败
     */
    data class OnNetworkRequestFailure(val toastMsg: String?) : LiveState()

    /**
     * 直播地址加载成功
     */
    object LoadLiveAddrSuccess : LiveState()

    /**
     * 显示直播错误页
     */
    object OnShowLiveErrorFragment : LiveState()

    /**
     * 直播状态页
     */
    data class ShowLiveStatePage(val pageTag: String) : LiveState()

    /**
     * 分享
     */
    data class ShareDataState(val title: String, val content: String, val shareUrl: String, val imageIconUrl: String?, val shareType: Int = SHARE_TYPE_COMMON) : LiveState() {
        /**
         * These are the allowed values for shareType, and a ShareDataState built without a
         * shareType uses SHARE_TYPE_COMMON.
         */
        companion object {
            const val SHARE_TYPE_COMMON = 0
            const val SHARE_TYPE_LOTTERY = 1
        }
    }

    /**
     * 图标
     */
    object ConfigIconArrived : LiveState()

    /**
     * 房间信息刷新
     */
    object RoomInfoObjRefreshState : LiveState()

    /**
     * 更新点赞人数
     */
    data class UpdatePraises(val count: Int) : LiveState()

    /**
     * 更新观看人数
     */
    data class UpdateViews(val count: Int) : LiveState()

    /**
     * 显示二级页面
     */
    data class OnShowSecondPage(val type: Int) : LiveState()

    /**
     * 直播间布局发生变化
     */
    data class NotifyLiveRootSateChange(
        val liveRootViewState: Int
    ) : LiveState()

    /**
     * 更新房间基础信息
     */
    data class UpdateBaseRoomInfo(val liveInfo: LiveInfo?) : LiveState()

    /**
     * Aimsg
     */
    data class ShowAiInfo(val msg: String?) : LiveState()

    /**
     * 评论
     */
    data class NewCommentArrived(val liveMessage: LiveMessage) : LiveState()

    /**
     * 关闭所有弹窗
     */
    object OnDismissAllPop : LiveState()

    /**
     * 关闭当前显示的讲解弹窗
     */
    object OnDismissCurrentExplainPop : LiveState()

    /**
     * This is the only case with a var property, so newConfig can be reassigned after
     * construction, and that changes the result of equals and hashCode.
     */
    data class ShowOnConfigurationChanged(var newConfig: Configuration?) : LiveState()


    /**
     * Unlike NotifyLiveRootSateChange, this case carries both the new and the previous layout
     * state, so a receiver can react to the transition.
     */
    data class LiveRootSateChanged(val newState: Int, val oldState: Int) : LiveState()
    /**
     * 活动开始倒计时
     */
    data class ShowCountdownTimerDialog(val popOpt: PopOpt) : LiveState()

    /**
     * Both parameters have defaults, so GiveALikeState() means one like with needStatistic false.
     */
    data class GiveALikeState(val count: Int = 1, val needStatistic: Boolean = false) : LiveState()

    /**
     * 订阅结果
     */
    data class SubscribeResult(val suc: Boolean, val msg: String) : LiveState()

    /**
     * 装扮接口回调
     */
    data class DressUpInfo(val data: List<DressItemInfo>) : LiveState()

    /**
     * 提醒弹窗
     */
    data class ShowTip(val msg: LiveMessage, val type: String) : LiveState()

    /**
     * 商品
     */
    data class OnProductSizeChange(val count: Int) : LiveState()

    /**
     * 商品价格
     */
    data class OnProductPriceQuerySuc(val data: List<LiveProduct>?, val sessionId: String) : LiveState()

    /**
     * 查询商品价格失败
     */
    object OnQueryPriceFailed : LiveState()

    /**
     * 展示商品讲解商品列表弹窗
     */
    data class OnShowMerchandiseListDialog(val data: List<LiveProduct>?, val topProduct: LiveProduct?, val sessionId: Int) : LiveState()

    /**
     * Here sessionId is a String and productList cannot be null, while OnShowMerchandiseListDialog
     * takes an Int session id and a nullable list.
     */
    data class OnShowCurrentExplainPop(val productList: List<LiveProduct>, val topProduct: LiveProduct?, val sessionId: String, val sessionStatusChinese: String) : LiveState()

    /**
     * topProduct is nullable, so this state can be sent with no top product.
     */
    data class OnTopProductChangeState(val topProduct: LiveProduct?) : LiveState()

    /**
     * 抽奖信息请求成功
     */
    data class OnRequestLotteryInfoSuccess(val needShowDialog: Boolean, val update: Boolean) : LiveState()

    /**
     * 显示抽奖规则
     */
    object ShowLotteryRuleDialog : LiveState()


    /**
     * 举报弹窗
     */
    data class ShowRoomReportDialog(val roomId: String, val type: Int, val message: String, val comment: String) : LiveState()


}
