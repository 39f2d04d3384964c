/*
 * Runs one live-stream room screen: LiveEvent inputs go through handleUiEvent, and results go out
 * as LiveState values through dispatchUiStateOut. Loading follows a callback chain: a nickname
 * lookup when a login uid exists, then the full room fetch, then assignment to liveInfo, whose
 * setter seeds comments, starts a price query, copies lottery ids and rebuilds config icons.
 * Socket.IO pushes arrive on the socket's thread, are posted to a main-looper Handler, and are
 * routed by their "type" field to updaters that change liveInfo in place and emit states. The
 * comment cache, lottery fields and price-query flags are shared between these paths. resetAllData
 * tears down the socket, handler and comment-library objects and restores the initial flags.
 */
package com.lenovo.club.app.live

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.live.configicon.ConfigIconAdapter
import com.lenovo.club.app.live.ext.getLiveStatueChineseInfo
import com.lenovo.club.app.live.like.LikeDataHelper
import com.lenovo.club.app.live.smallwindow.LiveSmallWindowHelper
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.live.LiveInfoApiService
import com.lenovo.club.app.service.live.LivePublishCommentService
import com.lenovo.club.app.service.live.LiveQueryPriceService
import com.lenovo.club.app.service.live.model.DressItemInfo
import com.lenovo.club.app.service.live.model.LiveLotteryInfo
import com.lenovo.club.app.service.live.repository.LiveRepository
import com.lenovo.club.app.service.user.UserNickNameApiService
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.FixedSizeList
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.isNotNullOrEmpty
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.util.JsonWrapper
import com.lenovo.club.live.bean.LiveCommonResult
import com.lenovo.club.live.bean.LiveInfo
import com.lenovo.club.live.bean.LiveMessage
import com.lenovo.club.live.bean.LivePost
import com.lenovo.club.live.bean.LiveProduct
import com.lenovo.club.user.ObtainNickName
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.codehaus.jackson.map.JsonNode
import tv.ixtavik.commentlib.Commenter
import tv.ixtavik.commentlib.MDActivityManager
import tv.ixtavik.commentlib.MDConfig
import tv.ixtavik.commentlib.entity.LiveEntity
import tv.ixtavik.commentlib.listener.LiveAddressCallback

/**
 * Holds all mutable room state for the screen. Most requests finish in callbacks or coroutines
 * that write back into these fields, so call order matters: socket URLs, price queries and config
 * icons all read whatever liveInfo holds at that moment.
 */
class LiveViewModel : BaseViewModel<LiveEvent, LiveState>() {

    //直播间页面状态
    val liveState get() = dispatchStateOut

    //在主线程收集页面状态
    suspend fun collectOnThread(collector: FlowCollector<LiveState>) {
        // Dispatchers.Main.immediate runs the collector on the main thread and does not
        // re-dispatch when the caller is already there, so states can be applied to views
        // directly.
        withContext(Dispatchers.Main.immediate) {
            liveState.collect(collector)
        }
    }

    //直播间ID
    var roomId: String? = null

    //用户的名称
    var userName: String? = null

    //登录用户uid
    var lenovoId: String = ""
        get() = field.takeIf { it.isNotEmpty() } ?: run { AppContext.getInstance().loginUid }

    //登录用户的账号
    var userId: String = ""
        get() = field.takeIf { it.isNotEmpty() } ?: run { AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "") }

    //当前直播间
    var liveInfo: LiveInfo? = null
        set(value) {
            // Every assignment runs all of these side effects, including the null assignment in
            // resetAllData. With a null value, field?.sessionId.toString() gives the string
            // "null", because Kotlin's toString on a null receiver returns "null".
            field = value
            LikeDataHelper.getInstance().setNetParams(roomId, field?.sessionId.toString())
            // History and announcements are seeded only into an empty cache. A later RequestData
            // refresh therefore adds nothing twice, and only resetAllData, which clears
            // commentList first, lets a new room seed again.
            if (commentList.isEmpty()) {
                appendHistoryCommentMsg(field?.messageList)
                field?.postList?.let {
                    // The range is fixed before the loop starts. appendCommentMsg adds each parsed
                    // post back into this same postList, and those new entries are not visited
                    // again.
                    for (i in 0 until it.size) {
                        // Each post is serialized with Gson and re-read as a JSON node. This lets
                        // it go through the same announcement parser that socket messages use.
                        val rootNode = JsonWrapper(Gson().toJson(it[i])).rootNode
                        appendCommentMsg(rootNode, "announcement")
                    }
                }
            }
            // Clearing the success flag makes the next merchandise dialog query prices again, even
            // if the query started here fails or is still running.
            isQueryPriceSucBeforeChange = false
            onlyBeginQueryPrice()

            // The lottery ids are overwritten only when isNotNullOrEmpty yields a value. Ids set
            // earlier by a startLottery socket message stay when a refreshed room lacks them.
            field?.lotteryActivityId?.isNotNullOrEmpty()?.let { lotteryActivityId = it }
            field?.lotteryDataId?.isNotNullOrEmpty()?.let { lotteryDataId = it }
            field?.lotteryActivityStatus?.let { lotteryActivityStatus = it }
            // checkConfigIcon does nothing unless sessionStatus is 1, so icons are rebuilt only
            // for a room that is live.
            checkConfigIcon()
            dispatchUiStateOut(LiveState.RoomInfoObjRefreshState)//刷新直播间信息
        }
    /**
     * Holds the previous fetch result, which requestLiveInfo compares against to set
     * sessionStatusChanged. updateSessionStatus and resetAllData null it so that the next
     * comparison reports a change.
     */
    var oldLiveInfo: LiveInfo? = null //老的liveInfo对象

    /**
     * Bounded by the capacity given here. Announcements, socket comments and history are all
     * added, and the list is emptied only by resetAllData.
     */
    val commentList = FixedSizeList<LiveMessage>(2000)//（评论、公告）缓存池

    /**
     * Only one socket is kept. initSocketIO always disconnects the old one before assigning a new
     * one.
     */
    private var mSocket: Socket? = null
    /**
     * Created lazily by the first socket message and nulled by resetAllData after its pending
     * posts are removed. A message after a reset therefore creates a fresh Handler.
     */
    private var mHandler: Handler? = null

    /**
     * Written only by mute and unmute socket messages.
     */
    var userCommentStatus = 0//用户评论状态 0：正常 1：禁言

    /**
     * publishComment clears this right after starting the request for a typed comment, whether or
     * not the server accepts it.
     */
    var inputContent: String = ""//当前输入框内容
    private val mUserNickNameApiService by lazy { UserNickNameApiService() }//获取用户昵称apiService
    private val mLiveInfoApiService by lazy { LiveInfoApiService() }//全量直播间信息apiService
    private val mPublishCommentService by lazy { LivePublishCommentService() }//发布评论apiService
    private val mLiveQueryPriceService by lazy { LiveQueryPriceService() }//直播间查询商品价格apiService
    var commenter: Commenter? = null  //弹幕控制器
    var liveAddress: String? = null  //直播地址

    /**
     * Gates the layout switch in handleLiveRoomStateByData. It starts true, and resetAllData sets
     * it true again, so the first load always builds a layout.
     */
    var sessionStatusChanged = true // 直播状态是否变更，变更时才刷新页面布局
    /**
     * Once a subscribe succeeds, subscribeLive returns early, so the request is not repeated for
     * the same view model until resetAllData.
     */
    var mHasSubscribeSuc = false
    /**
     * Allows the explaining-product popup to open automatically only once. Both product methods
     * set it false after their first run.
     */
    private var isFirstShowMerchandiseInfo = true
    /**
     * Set only while a query with a non-empty product list runs. It stops
     * handleMerchandiseListShowLogic from starting a second query alongside it.
     */
    private var isQueryingPrice = false //当前是否处于查询中
    private var isQueryPriceSucBeforeChange = false //变更前是否查询成功

    /**
     * Mirrors the root UI state sent in LiveRootUiSateChangedEvent. It starts at -1, the value
     * handleLiveRoomStateByData also uses for an unknown status.
     */
    var mLiveViewRootState = -1//直播根页面状态UI

    //装扮信息
    val mDressItemMap = mutableMapOf<Int, DressItemInfo>()
    /**
     * Holds the same entries as mDressItemMap but in list order. The map keeps only the last entry
     * for each type, and checkConfigIcon reads type 3 from it.
     */
    val mDressList = mutableListOf<DressItemInfo>()

    //直播间配置小头像
    var configIcons: ArrayList<ConfigIconAdapter.IconDescribe> = ArrayList()

    //直播间抽奖相关
    var lotteryActivityId: String = ""//直播间抽奖活动Id
    /**
     * Together with lotteryActivityId, this must be non-empty before requestLotteryInfo runs or a
     * lottery icon is shown.
     */
    var lotteryDataId: String = ""//直播间抽奖数据Id
    /**
     * A value of 2 means ended. It is set by endLottery, by liveInfo and by each lottery response,
     * and checkConfigIcon maps it to icon 5 or 2.
     */
    var lotteryActivityStatus = 1//直播间抽奖状态（缺省为进行中）
    /**
     * Set in requestLotteryInfo when the fetched info differs from the stored one by equals. It is
     * reported once and then cleared.
     */
    private var lotteryUpdate = false//直播间抽奖信息是否更新
    var lotteryInfo: LiveLotteryInfo? = null//直播间抽奖信息
    /**
     * Captured together with lotteryElapseTime in requestLotteryInfo, from the same response. The
     * monotonic clock reading records when that server time was received. Both are -1 when no
     * lottery data is held.
     */
    var lotteryServerTime = -1L //服务器时间
    var lotteryElapseTime = -1L//SystemClock.elapsedRealtime()

    /**
     * The listeners are stored as fields so that disConnectSocketIO can pass these exact instances
     * to off().
     */
    private val PING = Emitter.Listener {
        Logger.debug(TAG, "Socket.EVENT_PING")
    }

    private val PONG = Emitter.Listener {
        Logger.debug(TAG, "Socket.EVENT_PONG")
    }

    private val CONNECT = Emitter.Listener {
        Logger.debug(TAG, "Socket.EVENT_CONNECT")
    }

    /**
     * Runs on the socket client's thread. It filters and validates the payload there and hands
     * only well-formed JSON strings to the main thread.
     */
    private val MessageEvent = Emitter.Listener {
        // Only a String first argument is handled. Any other payload type, or a missing cast,
        // drops the event.
        val params = it[0] as? String ?: return@Listener
        if (StringUtils.isEmpty(params)) {
            return@Listener
        }
        Logger.debug(TAG, "messageevent=>params=$params")
        // This is the socket.io reason text for a disconnect made by the server. Reconnecting on
        // the same socket keeps the registered listeners.
        if ("io server disconnect" == params) {
            mSocket?.connect()
            return@Listener
        }
        try {
            // The parse only checks validity and its result is discarded. handleMessageEvent
            // parses the string again on the main thread.
            JsonWrapper(params)
        } catch (e: Exception) {
            return@Listener
        }
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
        // Posting moves all state changes from socket messages onto the main thread, the same
        // thread that handles UI events.
        mHandler?.post {
            handleMessageEvent(params)
        }
    }

    /**
     * A disconnect started by the client, such as the one in disConnectSocketIO, is only logged.
     * The socket reconnects only when the server ended the connection.
     */
    private val Disconnect = Emitter.Listener {
        Logger.debug(TAG, "Socket.EVENT_DISCONNECT")
        val params = it[0] as? String ?: return@Listener
        if (StringUtils.isEmpty(params)) {
            return@Listener
        }
        Logger.debug(TAG, "Socket.EVENT_DISCONNECT=>params=$params")
        if ("io server disconnect" == params) {
            mSocket?.connect()
        }
    }

    /**
     * Maps each UI event to a request, a state change or a direct state dispatch. Several handlers
     * feed back into this method through dispatchEventIn.
     */
    override fun handleUiEvent(event: LiveEvent) {
        when (event) {
            is LiveEvent.InitEvent -> {
                // The layout is chosen from whatever liveInfo holds before any fetch. If it is
                // still null and sessionStatusChanged is true, the else branch sends root state
                // -1.
                handleLiveRoomStateByData(liveInfo) //初始化根据状态区分布局
                // A logged-in user's nickname is fetched first so that the socket URL can carry
                // the encoded username. Without a uid, the socket connects at once with an empty
                // username.
                if (!StringUtils.isEmpty(lenovoId)) {
                    getUserInfo(true)
                } else {
                    initSocketIO()
                }
                getDressInfo()
            }
            is LiveEvent.GiveALikeEvent -> {
                dispatchUiStateOut(LiveState.GiveALikeState(1))
            }
            is LiveEvent.ShowSecondPage -> {
                dispatchUiStateOut(LiveState.OnShowSecondPage(event.type))
            }
            is LiveEvent.AddComment -> {
                // The default type 0 publishes inputContent. Lottery comments go through
                // joinLottery instead.
                publishComment()
            }
            is LiveEvent.ShareEvent -> {
                val state = LiveState.ShareDataState(
                    liveInfo?.title ?: "",
                    liveInfo?.roomName ?: "",
                    liveInfo?.shareUrl ?: "",
                    StringUtils.getImgUrl(liveInfo?.avatar)
                )
                dispatchUiStateOut(state)
            }
            is LiveEvent.ShowMerchandiseDialogEvent -> {
                handleMerchandiseListShowLogic()
            }
            is LiveEvent.ShowLiveErrorFragment -> {
                dispatchUiStateOut(LiveState.OnShowLiveErrorFragment)
            }
            is LiveEvent.ResetAllData -> {
                resetAllData()
            }
            is LiveEvent.RequestData -> {
                // Starts the refresh chain. With a uid, getUserInfo(false) calls requestLiveInfo
                // on both success and failure, so the room is always re-fetched.
                if (!StringUtils.isEmpty(lenovoId)) {
                    getUserInfo()
                } else {
                    requestLiveInfo()
                }
            }
            is LiveEvent.InitMDConfig -> {
                initMDConfig()
            }
            is LiveEvent.ChangeLiveScreenRootViewMode -> {
                // Status 1 moves the root to state 1 and status 3 to state 3; other statuses leave
                // it unchanged. Products are then shown with isFromWss false, so the popup opens
                // automatically only if it has not opened before.
                handLiveVideoLoadingFinish()
            }
            is LiveEvent.OnConfigurationChanged -> {
                dispatchUiStateOut(LiveState.ShowOnConfigurationChanged(event.newConfig))
            }
            is LiveEvent.ClickReport -> {
                dispatchUiStateOut(
                    LiveState.ShowRoomReportDialog(
                        roomId.valueOrEmpty(),
                        event.type,
                        event.message,
                        event.comment
                    )
                )
            }
            is LiveEvent.TriggerPriceQuery -> {
                onlyBeginQueryPrice()
            }
            is LiveEvent.LiveRootUiSateChangedEvent -> {
                mLiveViewRootState = event.newState
                dispatchUiStateOut(
                    LiveState.LiveRootSateChanged(
                        event.newState,
                        event.oldState
                    )
                )
            }
            is LiveEvent.ShowShowLotteryRuleDialogEvent -> {
                dispatchUiStateOut(LiveState.ShowLotteryRuleDialog)
            }
            is LiveEvent.RequestLotteryInfo -> {
                requestLotteryInfo(event.needShowDialog)
            }
            is LiveEvent.JoinLottery -> {
                joinLottery()
            }
            is LiveEvent.CompleteLotteryRule -> {
                completeLotteryRule()
            }
            is LiveEvent.RequestSubscribe -> {
                subscribeLive()
            }
            is LiveEvent.ShowCountdownTimerEvent -> {
                // The countdown dialog is dispatched only when the room carries popOpt data.
                liveInfo?.popOpt?.let {
                    dispatchUiStateOut(LiveState.ShowCountdownTimerDialog(it))
                }
            }
        }
    }

    /**
     * 按直播状态通知根页面刷新显示层级，并刷新直播间商品信息
     */
    private fun handLiveVideoLoadingFinish() {
        if (liveInfo?.sessionStatus == 1) {
            dispatchUiStateOut(LiveState.NotifyLiveRootSateChange(1))
        } else if (liveInfo?.sessionStatus == 3) {
            dispatchUiStateOut(LiveState.NotifyLiveRootSateChange(3))
        }
        showLiveProduceListInfoIfChange(false)
    }

    private fun initMDConfig() {
        // Must run after liveInfo is set, because the activity id comes from it. The chain is
        // loginCommenter, then loadLiveAddress on login success, then LoadLiveAddrSuccess or the
        // error fragment.
        MDConfig.setAccountKey("YOUR_MUDU_ACCOUNT_KEY") // 前台直播使用此标识
        MDConfig.setActivityId(liveInfo?.muduActid) //后台提供
        loginCommenter()
    }

    private fun loadLiveAddress() {
        // Either callback can deliver the address. Every empty result and every error turns into
        // ShowLiveErrorFragment instead of a partial state.
        MDActivityManager.getInstance().getLiveAddress(object : LiveAddressCallback {
            override fun onListLiveAddress(address: String?) {
                if (StringUtils.isEmpty(address)) {
                    dispatchEventIn(LiveEvent.ShowLiveErrorFragment)
                    return
                }
                liveAddress = address
                dispatchUiStateOut(LiveState.LoadLiveAddrSuccess)
            }

            override fun onLiveAddress(list: MutableList<LiveEntity>?) {
                if (list.isNullOrEmpty()) {
                    dispatchEventIn(LiveEvent.ShowLiveErrorFragment)
                    return
                }
                if (list[0].resolutions.isNullOrEmpty()) {
                    dispatchEventIn(LiveEvent.ShowLiveErrorFragment)
                    return
                }
                // Only the first resolution of the first entry is used. With entries
                // [A(res1,res2), B], liveAddress becomes res1's pull address.
                val address = list[0].resolutions[0].pullAddress
                if (StringUtils.isEmpty(address)) {
                    dispatchEventIn(LiveEvent.ShowLiveErrorFragment)
                    return
                }
                liveAddress = address
                dispatchUiStateOut(LiveState.LoadLiveAddrSuccess)
            }

            override fun onError(e: Exception?) {
                dispatchEventIn(LiveEvent.ShowLiveErrorFragment)
            }
        })
    }

    private fun destroyCommenter() {
        commenter?.destroy()
        commenter = null
    }

    private fun loginCommenter() {
        // Destroying first means only one Commenter is held, even when InitMDConfig is sent again.
        destroyCommenter()
        commenter = Commenter(AppContext.context() as Context)
        commenter?.login("", "", object : Commenter.LoginCallback {
            override fun onLoginSuccess(sign: String?) {
                loadLiveAddress()
            }

            override fun onLoginFailed(e: Exception?) {
                dispatchEventIn(LiveEvent.ShowLiveErrorFragment)
            }
        })
    }

    /**
     * A failed lookup does not stop loading. userName keeps its previous value, and both paths
     * continue to the same next step.
     */
    private fun getUserInfo(isFirstInit: Boolean = false) {
        mUserNickNameApiService.buildRequestParams(lenovoId).executeNetForCoroutine(
            viewModelScope,
            object : ActionCallbackListner<ObtainNickName> {
                override fun onSuccess(data: ObtainNickName?, requestTag: Int) {
                    userName = data?.lenovoNickimg?.nickName
                    // isFirstInit chooses between the init path, which only connects the socket
                    // because InitEvent has already laid out the page, and the refresh path, which
                    // fetches the room.
                    if (isFirstInit) {
                        initSocketIO()
                    } else {
                        requestLiveInfo()
                    }
                }

                override fun onFailure(error: ClubError?) {
                    if (isFirstInit) {
                        initSocketIO()
                    } else {
                        requestLiveInfo()
                    }
                }
            })
    }

    /**
     * Fills in prices, stores the room, decides whether the layout must change, then reconnects
     * the socket and updates the page. On failure only the socket reconnects, using the existing
     * liveInfo.
     */
    private fun requestLiveInfo() {
        mLiveInfoApiService.buildParams(roomId).executeNetForCoroutine(
            viewModelScope,
            object : ActionCallbackListner<LiveInfo> {
                override fun onSuccess(data: LiveInfo?, requestTag: Int) {
                    data!!.let {
                        // An empty price falls back to productPresentPrice as text. For example,
                        // price "" with productPresentPrice 5999 becomes "5999".
                        it.productList.let {
                            val iterator = it.iterator()
                            while (iterator.hasNext()) {
                                val liveProduct = iterator.next()
                                var price = liveProduct?.price
                                if (StringUtils.isEmpty(price)) {
                                    price = liveProduct?.productPresentPrice.toString()
                                }
                                liveProduct.price = price
                            }
                        }
                        // The setter runs first, so comments, price query, lottery ids and icons
                        // are updated before the session comparison below. Changed means: no old
                        // info; or, when the old status was 3, a different playback URL; otherwise
                        // a different sessionStatus. For example, old 1 to new 2 gives true, and
                        // old 3 to new 3 with the same URL gives false. A status push clears
                        // oldLiveInfo when the status differs, which forces true.
                        liveInfo = it
                        //判断是否session状态切换
                        sessionStatusChanged =
                            (oldLiveInfo == null) || if (oldLiveInfo!!.sessionStatus == 3) oldLiveInfo?.playbackVideourl != liveInfo?.playbackVideourl else oldLiveInfo?.sessionStatus != liveInfo?.sessionStatus
                        // Remembers this room for the next comparison.
                        oldLiveInfo = liveInfo
                        // Reconnecting is needed because the socket URL includes the current
                        // sessionId and username.
                        initSocketIO()
                        handleLiveRoomStateByData(liveInfo)
                    }
                }

                override fun onFailure(error: ClubError?) {
                    initSocketIO()
                }
            })
    }

    /**
     * Skipped without a roomId. The map is rebuilt keyed by item type, so a later item of the same
     * type replaces an earlier one. When the request completes, onComplete rebuilds the config
     * icons so a type 3 dress item can appear.
     */
    private fun getDressInfo() {
        if (roomId.isNullOrEmpty()) return
        launch(onComplete = {
            checkConfigIcon()
        }, onRequest = {
            val result = LiveRepository.getInstance().getDressUpInfo(roomId!!)
            mDressItemMap.clear()
            for (it in result.result) {
                mDressItemMap[it.type] = it
            }
            mDressList.clear()
            mDressList.addAll(result.result)
            dispatchUiStateOut(LiveState.DressUpInfo(result.result))
        })
    }

    /**
     * A user who is not logged in is stopped by the login check. It also returns when there is no
     * room or a subscribe has already succeeded. Success requires both a completed request and
     * status 200, and the server's message is passed to the UI either way.
     */
    private fun subscribeLive() {
        if (LoginUtils.checkInterceptUnLogin(
                PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                PropertyID.VALUE_PAGE_NAME.直播.name
            )
        ) {
            return
        }
        if (roomId.isNullOrEmpty() || mHasSubscribeSuc) {
            return
        }
        var message = ""
        var isSubSuc = false
        launch(onComplete = {
            mHasSubscribeSuc = it && isSubSuc
            dispatchUiStateOut(LiveState.SubscribeResult(mHasSubscribeSuc, message))
        }, onRequest = {
            val data = LiveRepository.getInstance().subscribeLive(roomId!!, liveInfo?.sessionId.toString())
            message = data.msg
            isSubSuc = data.status == 200
        })
    }

    /**
     * 根据状态变更页面
     */
    private fun handleLiveRoomStateByData(liveInfo: LiveInfo?) {
        if (liveInfo?.sessionStatus != 0 && liveInfo?.sessionStatus != 2) {
            dispatchUiStateOut(LiveState.UpdateBaseRoomInfo(liveInfo))
        }
        if (!sessionStatusChanged) return

        LiveSmallWindowHelper.getInstance().setVideoInfo(
            roomId.valueOrEmpty(),
            liveInfo?.flowImgurl,
            liveInfo?.avatar
        )
        when (liveInfo?.sessionStatus) {
            /** 0:未开播*/
            0 -> {
                dispatchUiStateOut(LiveState.ShowLiveStatePage("previewNoticeFragment"))
                dispatchUiStateOut(LiveState.NotifyLiveRootSateChange(0))
                dispatchUiStateOut(LiveState.OnDismissAllPop)
            }
            /** 1:正在直播*/
            1 -> {
                dispatchUiStateOut(LiveState.ShowLiveStatePage("liveFragment"))
                dispatchUiStateOut(LiveState.NotifyLiveRootSateChange(4))
            }
            /** 2:直播结束*/
            2 -> {
                dispatchUiStateOut(LiveState.ShowLiveStatePage("liveFinishFragment"))
                dispatchUiStateOut(LiveState.NotifyLiveRootSateChange(2))
                dispatchUiStateOut(LiveState.OnDismissAllPop)
            }
            /** 3:回放*/
            3 -> {
                if (StringUtils.isEmpty(liveInfo?.playbackVideourl)) {
                    dispatchUiStateOut(LiveState.ShowLiveStatePage("liveFinishFragment"))
                    dispatchUiStateOut(LiveState.NotifyLiveRootSateChange(2))
                    dispatchUiStateOut(LiveState.OnDismissAllPop)
                } else {
                    dispatchUiStateOut(LiveState.ShowLiveStatePage("liveFragment"))
                    dispatchUiStateOut(LiveState.NotifyLiveRootSateChange(4))
                    dispatchUiStateOut(LiveState.OnDismissAllPop)
                }
            }
            else -> {
                dispatchUiStateOut(LiveState.NotifyLiveRootSateChange(-1))
                dispatchUiStateOut(LiveState.OnDismissAllPop)
            }
        }
    }

    /**
     * 初始化socket连接
     */
    private fun initSocketIO() {
        // The old socket is torn down first so that only one connection delivers messages. A null
        // liveInfo puts "sessionId=null" in the URL through string concatenation. The username is
        // URL-encoded, so "a b" is sent as "a+b". Only the websocket transport is allowed. Any
        // exception is logged and leaves mSocket null or unconnected.
        try {
            disConnectSocketIO()
            val namespace =
                AppContext.getInstance().wssUrl + "?sessionId=" + liveInfo?.sessionId + "&lenovoId=" + lenovoId + "&username=" + (if (!StringUtils.isEmpty(userName)) URLEncoder.encode(userName ?: "", "UTF-8") else "")
            val options = IO.Options()
            options.transports = arrayOf("websocket")
            mSocket = IO.socket(namespace, options)
            mSocket?.on("connect", CONNECT)
            mSocket?.on("disconnect", Disconnect)
            mSocket?.on("messageevent", MessageEvent)
            mSocket?.on("ping", PING)
            mSocket?.on("pong", PONG)
            mSocket?.connect()
        } catch (e: Exception) {
            Logger.error(TAG, "initSocketIO=>e=${e.message}")
            e.printStackTrace()
        }
    }

    private fun disConnectSocketIO() {
        // Removes the same listener instances that initSocketIO registered, then disconnects. That
        // client-side disconnect does not trigger the reconnect in the Disconnect listener.
        mSocket?.let {
            it.off("connect", CONNECT)
            it.off("disconnect", Disconnect)
            it.off("messageevent", MessageEvent)
            it.off("ping", PING)
            it.off("pong", PONG)
            it.disconnect()
        }
        mSocket = null
    }

    /**
     * 处理wss消息
     */
    private fun handleMessageEvent(data: String?) {
        // Expects an envelope with a "type" string and a "body" object. Unknown types are ignored,
        // and any exception, including one from the handlers below, is printed and dropped.
        try {
            val jsonWrapper = JsonWrapper(data)
            val type = jsonWrapper.getString("type")
            val body = JsonWrapper(jsonWrapper.getJsonNode("body"))
            when (type) {
                "message", "announcement" -> appendCommentMsg(body.rootNode, type)
                "praise" -> updatePraises(body)
                "views" -> updateViews(body)
                "sessionStatus" -> updateSessionStatus(body)
                "notice", "rank", "orderBuy" -> appendTipMsg(body, type)
                "productList" -> updateProductList(body)
                "liveTopProduct" -> updateTopProduct(body)
                "mute", "unmute" -> userCommentStatus = if (type == "unmute") 0 else 1 //禁言(0取消禁言，1禁言)
                "liveAiNotice" -> processAiTip(body)
                "couponList", "startLottery", "endLottery" -> handleConfigIcon(type, body)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //直播间商品变更
    private fun showLiveProduceListInfoIfChange(isFromWss: Boolean) {
        viewModelScope.launch {
            val list = liveInfo?.productList
            val sessionId = liveInfo?.sessionId ?: 0
            dispatchUiStateOut(LiveState.OnProductSizeChange(if (list.isNullOrEmpty()) 0 else list.size))
            queryTotalProductsPrice(list)
            if (!list.isNullOrEmpty()
                && (liveInfo!!.sessionStatus == 1
                        || liveInfo!!.sessionStatus == 3)
            ) {
                if (isFromWss || isFirstShowMerchandiseInfo) {//直播间商品变更时需要更新商品信息
                    val topProduct = liveInfo?.topProduct
                    (topProduct ?: list[0])?.let {
                        dispatchUiStateOut(
                            LiveState.OnShowCurrentExplainPop(
                                list,
                                topProduct,
                                sessionId.toString(),
                                liveInfo?.let { info -> info.getLiveStatueChineseInfo() }
                                    ?: ""
                            )
                        )
                    }
                }
            }
            //直播讲解浮层仅首次进入时自动展示
            isFirstShowMerchandiseInfo = false
        }
    }

    //直播间top商品变更
    private fun handleTopProductChange() {
        // Unlike showLiveProduceListInfoIfChange, this opens the popup on every top-product push,
        // with no first-showing gate. It then always sends the new top product, even when the list
        // is empty.
        viewModelScope.launch {
            val list = liveInfo?.productList
            val sessionId = liveInfo?.sessionId ?: 0
            if (!list.isNullOrEmpty()
                && (liveInfo!!.sessionStatus == 1
                        || liveInfo!!.sessionStatus == 3)
            ) {
                val topProduct = liveInfo?.topProduct
                (topProduct ?: list[0])?.let {
                    dispatchUiStateOut(
                        LiveState.OnShowCurrentExplainPop(
                            list,
                            topProduct,
                            sessionId.toString(),
                            liveInfo?.let { info -> info.getLiveStatueChineseInfo() } ?: ""
                        )
                    )
                }
            }
            //直播讲解浮层仅首次进入时自动展示
            isFirstShowMerchandiseInfo = false
            dispatchUiStateOut(LiveState.OnTopProductChangeState(liveInfo?.topProduct))
        }
    }

    //AI小助手提示
    private fun processAiTip(body: JsonWrapper) {
        val message = body.getString("message")
        dispatchUiStateOut(LiveState.ShowAiInfo(message))
    }

    //直播间置顶商品变更
    private fun updateTopProduct(body: JsonWrapper) {
        // A parse failure is logged and treated as no top product.
        var liveProduct = body.getNode("liveTopProduct")?.run {
            try {
                LiveProduct.format(this.rootNode)
            } catch (e: Exception) {
                Logger.debug(e.message)
                null
            }
        }
        liveProduct?.run {
            // A product without a code clears the top product. Otherwise an empty price falls back
            // to productPresentPrice.
            if (productCode.isNullOrEmpty()) {
                liveProduct = null
            } else if (price.isNullOrEmpty()) {
                price = productPresentPrice.toString()
            }
        }
        liveInfo?.topProduct = liveProduct
        handleTopProductChange()
    }

    //变更直播商品信息
    private fun updateProductList(body: JsonWrapper) {
        // Each array element is read as an object, and every field value in it is formatted as a
        // product. For example, [{"a":p1,"b":p2},{"c":p3}] gives [p1,p2,p3]. An empty array gives
        // an empty list.
        val productList = body.getJsonNode("productList")
        val elements = productList.elements
        if (!elements.hasNext()) {
            liveInfo?.productList = ArrayList()
        } else {
            val list = ArrayList<LiveProduct>()
            while (elements.hasNext()) {
                val product = elements.next()
                val iterator = product.fieldNames
                while (iterator.hasNext()) {
                    product.getFieldValue(iterator.next())?.let {
                        list.add(LiveProduct.format(it))
                    }
                }
            }
            list.iterator().let {
                while (it.hasNext()) {
                    val liveProduct = it.next()
                    var price = liveProduct?.price
                    if (StringUtils.isEmpty(price)) {
                        price = liveProduct?.productPresentPrice.toString()
                    }
                    liveProduct.price = price
                }
            }
            liveInfo?.productList = list
        }
        // The list is new, so a previous successful price query no longer counts. The dialog
        // re-queries, and the popup is shown as a socket-driven change.
        isQueryPriceSucBeforeChange = false
        showLiveProduceListInfoIfChange(true)
    }

    //变更提示信息
    private fun appendTipMsg(body: JsonWrapper, type: String) {
        // Rank messages are dropped. Notice and orderBuy messages become tips with only message
        // and honor set.
        if (type == "rank") return
        val livePointMessage = LiveMessage()
        livePointMessage.message = body.getString("message")
        livePointMessage.honor = body.getString("honor")
        dispatchUiStateOut(LiveState.ShowTip(livePointMessage, type))
    }

    /**
     * Coupons and lottery pushes only change state here. The icon list is rebuilt once at the end
     * for all three types.
     */
    private fun handleConfigIcon(type: String, body: JsonWrapper) {
        when (type) {
            "couponList" -> {
                val couponList = ArrayList<String>()
                val elements = body.getJsonNode("couponList").elements
                if (elements != null) {
                    while (elements.hasNext()) {
                        couponList.add(elements.next().textValue)
                    }
                }
                liveInfo?.couponList = couponList
            }
            "endLottery" -> {
                // Clearing the ids hides the lottery icon in checkConfigIcon, because both ids
                // must be non-empty.
                lotteryActivityId = ""
                lotteryDataId = ""
                lotteryActivityStatus = 2
                lotteryInfo = null
                lotteryServerTime = -1L
                lotteryElapseTime = -1L
            }
            "startLottery" -> {
                // Ids missing from the push keep their old values. requestLotteryInfo(false)
                // fetches details without asking for a dialog.
                body.getString("activityId")?.isNotNullOrEmpty()?.let { lotteryActivityId = it }
                body.getString("dataId")?.isNotNullOrEmpty()?.let { lotteryDataId = it }
                lotteryActivityStatus = 1
                requestLotteryInfo(false)
            }
        }
        checkConfigIcon()
    }

    /**
     * When the room is not live, configIcons keeps its old contents and no state is sent. The
     * order is coupon (4), then lottery (5 if ended, else 2), then dress type 3 (6). For example,
     * coupons, both ids set with status 2, and a type 3 dress item give [4, 5, 6].
     */
    private fun checkConfigIcon() {//需要优先级
        if (liveInfo?.sessionStatus != 1) return
        configIcons.clear()
        if (!liveInfo?.couponList.isNullOrEmpty()) {
            configIcons.add(ConfigIconAdapter.IconDescribe(4, true))
        }
        if (lotteryActivityId.isNotEmpty() && lotteryDataId.isNotEmpty()) {
            configIcons.add(ConfigIconAdapter.IconDescribe(if (lotteryActivityStatus == 2) 5 else 2, true))
        }
        mDressItemMap[3]?.let {
            configIcons.add(ConfigIconAdapter.IconDescribe(6, false).apply {
                dressItemInfo = it
            })
        }
        Logger.debug(TAG, "checkConfigIcon, configIcons=$configIcons")
        dispatchUiStateOut(LiveState.ConfigIconArrived)
    }

    /**
     * Takes at most the first 30 non-null entries and reverses them, so with 40 entries, entry 30
     * is added first and entry 1 last. The defaulted messageType is set on the same objects
     * already added to commentList.
     */
    private fun appendHistoryCommentMsg(messageList: List<LiveMessage?>?) {
        if (!messageList.isNullOrEmpty()) {
            val msgList = messageList.filterNotNull()
            if (msgList.isNotEmpty()) {
                msgList.take(30).reversed().apply {
                    commentList.addAll(this)
                    this.forEach {
                        if (it.messageType.isNullOrEmpty()) {
                            it.messageType = "0"
                        }
                        dispatchUiStateOut(LiveState.NewCommentArrived(it))
                    }
                }
            }
        }
    }

    /**
     * 收到评论消息or系统公告则进行添加
     * @param type type="message"：评论消息   type="announcement"：系统公告
     */
    private fun appendCommentMsg(node: JsonNode, type: String) {
        Logger.debug(TAG, "appendMsg, node=$node, type=$type")
        var livePointMessage: LiveMessage? = null
        try {
            if (type == "announcement") {
                var post: LivePost? = LivePost.format(node)
                post?.takeIf {
                    !it.content.isNullOrEmpty()
                } ?: run { post = null }
                post?.let {
                    liveInfo?.postList?.add(it)
                    livePointMessage = LiveMessage()
                    livePointMessage?.message = it.content
                }
            } else {
                var liveMessage: LiveMessage? = LiveMessage.format(node)
                liveMessage?.takeIf {
                    !it.message.isNullOrEmpty()
                } ?: run { liveMessage = null }
                liveMessage?.let {
                    liveInfo?.messageList?.add(it)
                    livePointMessage = it
                }
            }
        } catch (e: MatrixException) {
            Logger.debug(TAG, "评论消息或公告解析失败！")
        }
        // Rejected or unparsable input leaves livePointMessage null, so nothing is cached or sent.
        if (livePointMessage != null) {
            commentList.add(livePointMessage!!)
            dispatchUiStateOut(LiveState.NewCommentArrived(livePointMessage!!))
        }
    }

    //变更点赞数
    private fun updatePraises(body: JsonWrapper) {
        // The pushed total replaces the stored count rather than being added to it.
        val totalCount = body.getInt("totalCount")
        liveInfo?.praise = totalCount
        dispatchUiStateOut(LiveState.UpdatePraises(totalCount))
    }

    //更新直播间播放量
    private fun updateViews(body: JsonWrapper) {
        // Also a replacement: the pushed total overwrites liveInfo.view.
        val totalCount = body.getInt("totalCount")
        liveInfo?.view = totalCount
        dispatchUiStateOut(LiveState.UpdateViews(totalCount))
    }

    //变更直播间状态
    private fun updateSessionStatus(body: JsonWrapper) {
        val status = body.getInt("status")
        // Clearing oldLiveInfo makes the next requestLiveInfo treat the session as changed, so the
        // page layout is rebuilt for the new status.
        if (liveInfo?.sessionStatus != status) oldLiveInfo = null
        // The page is refreshed by re-fetching the whole room instead of applying the pushed
        // status locally. With a login uid this goes through the nickname lookup first.
        dispatchEventIn(LiveEvent.RequestData)
    }

    /**
     * Releases the socket, handler, comment-library objects and cached data when the view model is
     * destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        resetAllData()
    }

    /**
     * commentList is cleared before liveInfo is nulled, so the setter's seeding step finds nothing
     * to add. roomId is nulled first, so the like helper gets a null room. Setting lenovoId and
     * userId to "" makes their getters fall back to the stored login values again.
     */
    private fun resetAllData() {
        commentList.clear()
        configIcons.clear()
        roomId = null
        userName = null
        liveInfo = null
        oldLiveInfo = null
        liveAddress = null
        sessionStatusChanged = true
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        inputContent = ""
        lenovoId = ""
        userId = ""
        userCommentStatus = 0
        mHasSubscribeSuc = false
        isFirstShowMerchandiseInfo = true
        MDConfig.destroy()
        disConnectSocketIO()
        destroyCommenter()
        LikeDataHelper.getInstance().resetData()
    }

    //发布评论 type:0：输入评论 1:发布一键中奖评论
    private fun publishComment(type: Int = 0) {
        (if (type == 0) inputContent else lotteryInfo?.comment.valueOrEmpty()).isNotNullOrEmpty()?.run {
            mPublishCommentService.buildParams(
                this,
                liveInfo?.sessionId?.toString().valueOrEmpty(),
                "0"
            ).executeNetForCoroutine(
                viewModelScope,
                object : ActionCallbackListner<LiveCommonResult> {
                    override fun onSuccess(data: LiveCommonResult, requestTag: Int) {
                        if (data.isSuccess) {
                            Logger.debug(TAG, "发布评论成功！")
                            if (type == 1) {
                                ClubMonitor.getMonitorInstance().eventAction(
                                    "collectOneKeyLottery",
                                    EventType.COLLECTION,
                                    "直播",
                                    true
                                )
                                dispatchEventIn(LiveEvent.CompleteLotteryRule)
                            }
                        } else {
                            dispatchUiStateOut(LiveState.OnNetworkRequestFailure(data.msg))
                        }

                    }

                    override fun onFailure(error: ClubError?) {
                        dispatchUiStateOut(
                            LiveState.OnNetworkRequestFailure(
                                error?.errorMessage ?: "网络异常，请稍后再试..."
                            )
                        )
                    }
                })
        }
        // The input is cleared as soon as the request starts, before any response arrives.
        if (type == 0) {
            inputContent = ""
        }
    }

    /**
     * The dialog opens at once with the current data. A new price query starts only when none is
     * running and the last one did not succeed.
     */
    private fun handleMerchandiseListShowLogic() {
        viewModelScope.launch {
            dispatchUiStateOut(
                LiveState.OnShowMerchandiseListDialog(
                    liveInfo?.productList,
                    liveInfo?.topProduct,
                    liveInfo?.sessionId ?: 0
                )
            )
            if (isQueryingPrice.not()) { //当前没有在查询
                if (isQueryPriceSucBeforeChange) { //已经查询成功，无需再第二次查询
                    return@launch
                }
                queryTotalProductsPrice(liveInfo?.productList)
            }
        }
    }

    private fun onlyBeginQueryPrice() {
        viewModelScope.launch {
            queryTotalProductsPrice(liveInfo?.productList)
        }
    }

    //商品直播间查询价格
    private suspend fun queryTotalProductsPrice(productList: List<LiveProduct>?) {
        var isSuccess = true
        if (!productList.isNullOrEmpty()) {
            isQueryingPrice = true
            val productIdBuilder = StringBuilder()
            val filterList = mutableListOf<LiveProduct>()
            productList.filter {
                it.productType == 1 && it.productCode.isNullOrEmpty().not()
            }.forEach {
                filterList.add(it)
                productIdBuilder.append(it.productCode).append(",")
            }
            if (filterList.isNotEmpty()) {
                isSuccess = singleQueryPrice(productIdBuilder.toString(), filterList)
            }
            isQueryingPrice = false
        }
        isQueryPriceSucBeforeChange = isSuccess
        if (isSuccess) {
            val sessionId = liveInfo?.sessionId ?: 0
            dispatchUiStateOut(
                LiveState.OnProductPriceQuerySuc(
                    productList,
                    sessionId.toString()
                )
            )
        } else {
            dispatchUiStateOut(LiveState.OnQueryPriceFailed)
        }
    }

    /**
     * Turns the callback request into a suspension. SingleQueryPriceCallback receives the filtered
     * products and the continuation, and resuming the continuation supplies the Boolean. Any
     * exception thrown while suspended, including cancellation, becomes false.
     */
    private suspend fun singleQueryPrice(productIds: String, filterList: List<LiveProduct>) =
        try {
            suspendCancellableCoroutine<Boolean> { coroutine ->
                mLiveQueryPriceService.buildParams(productIds).executeNetForCoroutine(
                    viewModelScope,
                    SingleQueryPriceCallback(filterList, coroutine)
                )
            }
        } catch (e: Exception) {
            Logger.debug(e.message)
            false
        }

    //请求直播间抽奖信息
    private fun requestLotteryInfo(needShowDialog: Boolean) {
        if (lotteryActivityId.isEmpty() || lotteryDataId.isEmpty()) return
        Logger.debug(
            TAG,
            "requestLotteryInfo, activityId=$lotteryActivityId, dataId=$lotteryDataId, activityStatus=$lotteryActivityStatus"
        )
        if (StringUtils.isEmpty(lenovoId)) {
            return
        }
        launch(onComplete = {
            dispatchUiStateOut(LiveState.OnRequestLotteryInfoSuccess(needShowDialog, lotteryUpdate))
            lotteryUpdate = false
            checkConfigIcon()
        }, onError = { _, it ->
            Logger.debug(TAG, it.errorMessage)
        }, onRequest = {
            val result =
                LiveRepository.getInstance().getLotteryInfo(roomId!!, lotteryActivityId, lotteryDataId)
            lotteryUpdate = lotteryInfo != result.res
            lotteryInfo = result.res
            lotteryServerTime = result.time
            lotteryElapseTime = SystemClock.elapsedRealtime()
            lotteryActivityStatus = result.res.activityStatus
            Logger.debug(TAG, "requestLotteryInfo, serverTime=$lotteryServerTime, info=$lotteryInfo, update=$lotteryUpdate")
        })
    }

    /** 参加领取抽奖
     * type=1时分享直播间，
     * 其余情况发布抽奖评论
     */
    private fun joinLottery() {
        if (lotteryInfo?.type == 1) {
            val state = LiveState.ShareDataState(
                liveInfo?.title ?: "",
                liveInfo?.roomName ?: "",
                liveInfo?.shareUrl ?: "",
                StringUtils.getImgUrl(liveInfo?.avatar),
                1
            )
            dispatchUiStateOut(state)
        } else {
            publishComment(1)
        }
    }

    /** 一键参与抽奖 */
    private fun completeLotteryRule() {
        // Joins with the current lottery type. A true flag marks lotteryResult as 1; a false flag
        // or a request error shows the server message or the default network text.
        launch(onError = { _, it ->
            dispatchUiStateOut(LiveState.OnNetworkRequestFailure(it.errorMessage ?: "网络异常，请稍后再试..."))
        }, onRequest = {
            val result = LiveRepository.getInstance().joinLottery(lotteryActivityId, roomId!!, lotteryInfo!!.type)
            Logger.debug(TAG, "joinLottery result: ${result.flag}")
            if (result.flag) {
                lotteryInfo?.lotteryResult = 1
            } else {
                dispatchUiStateOut(LiveState.OnNetworkRequestFailure(result.msg))
            }
        })
    }
}
