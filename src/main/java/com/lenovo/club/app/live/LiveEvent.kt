/*
 * Defines the closed set of live-screen events. Cases with no payload are singleton objects, and
 * cases that carry values are data classes, so a when over LiveEvent can be exhaustive without an
 * else branch.
 */
package com.lenovo.club.app.live

import android.content.res.Configuration

sealed class LiveEvent {
    data class ShareEvent(val data:String):LiveEvent()
    object ChangeLiveScreenRootViewMode : LiveEvent()
    /**
     * newConfig is a nullable var, unlike the other payloads, so it can be reassigned after the
     * event is built, which also changes its equals and hashCode.
     */
    data class OnConfigurationChanged(var newConfig: Configuration?) : LiveEvent()
    /**
     * Both fields have defaults, so AddComment() means an empty comment of type 0 (common).
     */
    data class AddComment(val commentStr: String = "", val commentType: Int = COMMENT_TYPE_COMMON)  : LiveEvent(){
        companion object{
            const val COMMENT_TYPE_COMMON = 0
            const val COMMENT_TYPE_LOTTERY = 1
        }
    }
    object GiveALikeEvent : LiveEvent()

    data class RequestLotteryInfo(val needShowDialog:Boolean) : LiveEvent()

    data class ClickReport(val type:Int,val message: String, val comment: String):LiveEvent()

    data class ShowSecondPage(val type:Int) :LiveEvent()

    object ShowShowLotteryRuleDialogEvent: LiveEvent()

    object ShowLiveErrorFragment : LiveEvent()

    object CompleteLotteryRule : LiveEvent()

    object JoinLottery : LiveEvent()

    /**
     * Carries both the new and the previous state, so a receiver can react to the transition
     * itself.
     */
    data class LiveRootUiSateChangedEvent(val newState:Int,val oldState:Int):LiveEvent()

    object RequestData : LiveEvent()

    object InitMDConfig : LiveEvent()

    object InitEvent : LiveEvent()
    //订阅
    data object RequestSubscribe:LiveEvent()

    object ShowMerchandiseDialogEvent : LiveEvent()

    data object ShowCountdownTimerEvent:LiveEvent()

    //触发查价逻辑
    object TriggerPriceQuery : LiveEvent()

    object ResetAllData : LiveEvent()
}
