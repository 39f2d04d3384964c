/*
 * Loads the user's notification categories for display, lets the user switch each one, and keeps
 * the JPush tag set in line with the loaded statuses. Converting the list fills two tag sets and,
 * on the first load, asks JPush for all current tags. The reply in onMessage either marks the tags
 * as synced or sends a corrected tag set, and a failed reply within the expiry window closes the
 * page. Switch changes go through the repository and reset the item's switch on any failure.
 */
package com.lenovo.club.app.page.user.viewmodel

import android.content.Context

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.jpush.util.TagAliasOperatorHelper
import com.lenovo.club.app.page.user.model.NotificationSettingBean
import com.lenovo.club.app.service.user.model.NotificationSettingItem
import com.lenovo.club.app.service.user.repository.UserRepository
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class NotificationSettingViewModel : BaseViewModel<SettingEvent, SettingState>(),
    TagAliasOperatorHelper.MsgListener {

    /**
     * Set once the tags are found in sync or a setTags reply succeeds; it is never reset, so later
     * failure replies are ignored.
     */
    private var mFinished : Boolean = false

    /**
     * Sequence numbers passed to JPush so onMessage can tell the getAllTags reply from the setTags
     * reply.
     */
    private var mTagQueryNumber: Int = 10001
    private var mTagSetHandleNumber: Int = 10002

    /**
     * Milliseconds after mLastRequestTime during which a failed JPush reply still closes the page;
     * mLastRequestTime is stamped before each JPush call.
     */
    private var mExpireTime: Int = 10000
    private var mLastRequestTime: Long = -1

    /**
     * Filled by convertDisplayData: tags of items whose status is not "1" go into mSetNeedAdded,
     * and tags of items with status "1" go into mSetNeedDelete.
     */
    private val mSetNeedAdded: MutableSet<String> = mutableSetOf()
    private val mSetNeedDelete: MutableSet<String> = mutableSetOf()
    /**
     * Stays true until the first getAllTags reply is handled, so later loads do not query the tags
     * again.
     */
    private var mFirstInitQueryTag: Boolean = true


    /**
     * Registers for JPush tag callbacks; onCleared removes the same listener.
     */
    init {
        TagAliasOperatorHelper.getInstance().registerListener(this)
    }

    override fun handleUiEvent(event: SettingEvent) {
        when (event) {
            SettingEvent.LoadInitData -> {
                getUserNotificationSettingList()
            }
            is SettingEvent.StatueSettingEvent -> {
                setNotificationStatue(event)
            }
        }
    }

    override fun onCleared() {
        TagAliasOperatorHelper.getInstance().removeListener(this)
    }

    override fun onMessage(context: Context?, pushMessage: JPushMessage?) {
        if (pushMessage != null && pushMessage.errorCode == 0) {
            if (mTagQueryNumber == pushMessage.sequence && mFirstInitQueryTag) {
                mFirstInitQueryTag = false
                val temp =
                    pushMessage.tags?.toMutableSet()
                //当前已经有的与删除需要求差，目标包含需要添加的，且数量相等则表示已经同步
                if (temp != null && temp.isNotEmpty()) {
                    // other keeps temp's size only if temp shares no tag with mSetNeedDelete. For
                    // example, with current {a,b}, delete {b} and add {c}, other is {a} and the
                    // sizes differ, so the tags are rewritten to {a,c}.
                    val other = temp.subtract(mSetNeedDelete)
                    val isSync: Boolean = temp.containsAll(mSetNeedAdded)
                        && other.size == temp.size
                    if (isSync) {
                        mSetNeedAdded.clear()
                        mSetNeedDelete.clear()
                        mFinished = true
                    } else {
                        //将当前的删除，添加入最新需要添加的
                        temp.removeAll(mSetNeedDelete)
                        temp.addAll(mSetNeedAdded)
                        mLastRequestTime = System.currentTimeMillis()
                        JPushInterface.setTags(context, mTagSetHandleNumber, temp)

                    }
                } else {
                    // With no tags on the device, the add set alone becomes the target; if it is
                    // empty there is nothing to change.
                    if (mSetNeedAdded.isNotEmpty()) {
                        val temp2: Set<String> = mSetNeedAdded.toSet()
                        mLastRequestTime = System.currentTimeMillis()
                        JPushInterface.setTags(context, mTagSetHandleNumber, temp2)
                    } else {
                        mSetNeedAdded.clear()
                        mSetNeedDelete.clear()
                        mFinished = true
                    }
                }

            } else if (mTagSetHandleNumber == pushMessage.sequence) {
               // A successful setTags reply completes the sync, and the sets are cleared because
               // no work is pending.
               if(!mFinished){
                   mSetNeedAdded.clear()
                   mSetNeedDelete.clear()
                   mFinished = true
               }
            }
        } else {
            // A failure is acted on only before the sync finishes and within mExpireTime of the
            // last JPush request. A failed first query or a failed setTags closes the page, and a
            // null message changes nothing.
            if(!mFinished && System.currentTimeMillis() - mLastRequestTime < mExpireTime) {
                if (pushMessage != null && mTagQueryNumber == pushMessage.sequence && mFirstInitQueryTag) {
                    mFirstInitQueryTag = false
                    dispatchUiStateOut(SettingState.ClosePageState)
                } else if (pushMessage != null && mTagSetHandleNumber == pushMessage.sequence) {
                    mSetNeedAdded.clear()
                    mSetNeedDelete.clear()
                    dispatchUiStateOut(SettingState.ClosePageState)
                }
            }
        }

    }

    private fun getUserNotificationSettingList() {
        launch(
            onRequest = {
                val repository =
                    UserRepository.getInstance().getUserNotificationSettingList()

                dispatchUiStateOut(
                    SettingState.InitDataSucState(
                        convertDisplayData(
                            repository.result
                        )
                    )
                )
            },
            onError = { _, e ->
                dispatchUiStateOut(SettingState.InitDataErrorState)
            }
        )
    }

    /**
     * Without network the request is skipped: the switch goes back to its previous value and
     * SetItemState(false) is emitted for event.index.
     */
    private fun setNotificationStatue(event: SettingEvent.StatueSettingEvent) {
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet)
            event.data.isSwitch = !event.targetState
            dispatchUiStateOut(
                SettingState.SetItemState(
                    false
                ).let {
                    it.position = event.index
                    it
                }
            )
            return
        }
        // The repository receives "1" to turn a category on and "0" to turn it off. A false result
        // or an error undoes the local switch change and emits SetItemState(false).
        launch(
            onRequest = {
                val itemCode = event.data.categoryCode
                val state = if (event.targetState) "1" else "0"

                val result = UserRepository.getInstance()
                    .setUserNotificationItemStatue(itemCode, state)

                if (result) {
                    dispatchUiStateOut(
                        SettingState.SetItemState(true).let {
                            it.position = event.index
                            it
                        }
                    )
                } else {
                    event.data.isSwitch = !event.targetState
                    dispatchUiStateOut(
                        SettingState.SetItemState(false).let {
                            it.position = event.index
                            it
                        }
                    )
                }
            },
            onError = { _, _ ->
                event.data.isSwitch = !event.targetState
                dispatchUiStateOut(
                    SettingState.SetItemState(false).let {
                        it.position = event.index
                        it
                    }
                )
            }
        )

    }

    /**
     * Rebuilds both tag sets on each call; a null or empty list yields an empty display list and
     * leaves both sets empty.
     */
    private fun convertDisplayData(oriList: List<NotificationSettingItem>?): List<NotificationSettingBean> {
        mSetNeedAdded.clear()
        mSetNeedDelete.clear()
        val list = if (!oriList.isNullOrEmpty()) {
            oriList.map {
                val isOpen = it.status == "1"
                if (isOpen) {
                    mSetNeedDelete.add(it.tag)
                } else {
                    mSetNeedAdded.add(it.tag)
                }

                NotificationSettingBean(
                    it.categoryName,
                    it.desc,
                    isOpen,
                    it.categoryCode,
                    it.tag
                )
            }
        } else {
            emptyList()
        }
        // Only loads made before the first tag reply query JPush; that reply is handled in
        // onMessage under mTagQueryNumber.
        if (mFirstInitQueryTag) {
            mLastRequestTime = System.currentTimeMillis()
            JPushInterface.getAllTags(AppContext.context(), mTagQueryNumber)
        }
        return list

    }

}
