/*
 * Manages the client side of an event-tracking protocol, keeping the AES key, AES iv, key version,
 * device token and its expiry in AppSharedPreferences, which every method reads or writes through
 * the same singleton. Callers start with init, then initPrivateKey so that ApiSupport holds the
 * local RSA private key, then preAesOrCache to load or fetch the AES key and iv, then
 * intFingerPrint for a device token, and only then track. Network work runs through
 * NetworkUtils.executeRequestWithoutLifecycle: the first lambda builds parameters and calls
 * TrackingRepository, and its result is handed to the second lambda. Failures in the token and
 * tracking requests are dropped without reaching any callback.
 */
package com.lenovo.tracking.point

import android.content.Context
import com.lenovo.club.app.network.codec.Base64
import com.lenovo.club.app.network.utils.StringUtils
import com.lenovo.tracking.point.codec.ApiSupport
import com.lenovo.tracking.point.point.DeviceInfoUtils
import com.lenovo.tracking.point.point.EventType
import com.lenovo.tracking.point.point.PointInfo
import com.lenovo.tracking.point.point.UserBindInfo
import com.lenovo.tracking.point.service.model.AesResult
import com.lenovo.tracking.point.service.model.DeviceToken
import com.lenovo.tracking.point.service.repository.TrackingRepository
import com.lenovo.tracking.point.utils.Logger
import com.lenovo.tracking.point.utils.NetworkUtils
import com.lenovo.tracking.point.utils.ParamsSupport
import com.lenovo.tracking.point.utils.RSACoder
import com.lenovo.tracking.point.utils.RsaCipherHelper
import java.security.KeyPair

/**
 * Lenovo Tracking Point SDK
 * 说明 <br>
 * 1、调用逻辑
 * 1) 首先在自己的APP中新建一个RSA公私钥对，私钥存放在本地，公钥发送给服务端 <br>
 * 2) 在APP启动时调用 [.init] 函数，保存SDK全局变量<br>
 * 3) 接着调用 [.preAesOrCache] 函数获取 AES 加密所需的 key 和 iv 值，并通过调用ApiSupport.refreshKey函数初始化 AES <br>
 * 4) 如果埋点事件中有用户信息调用 [.track]方法进行用户绑定 <br>
 * 5) 在调用 [.intFingerPrint] 函数获取 device token <br>
 * 6) 开始埋点，调用 [.track] 方法进行埋点 <br>
 */
object TrackingPointManager {

    private const val TAG = "TrackingPointManager"

    /**
     * Sent as the "appid" parameter in both the public-key request and the AES-key request.
     */
    const val APPID = "1"

    /**
     * 初始化 SDK 全局变量
     *
     * @param context Context
     */
    fun init(context: Context) {
        // Must run before any other method here, since all of them read or write through
        // AppSharedPreferences.getInstance().
        AppSharedPreferences.getInstance().init(context)
    }

    /**
     * 初始化私钥本地存储及secretkey数据
     *
     * @param context Context
     * @param callback 初始化回调接口
     */
    fun initPrivateKey(context: Context, callback:InitTrackingDataCallback){
        Logger.debug(TAG,"TrackingPointManager: initPrivateKey::")
        // Creates a key pair only when the keystore has none; with an existing pair, the cached
        // AES values are kept and reapplied.
        if(!RsaCipherHelper.isHaveKeyStore()){
            RsaCipherHelper.createKeyAsync(context,object:RsaCipherHelper.KeyCreationCallback{
                override fun onSuccess(keyPair: KeyPair) {
                    // 初始化后，默认清理的数据包含key,iv,version值
                    AppSharedPreferences.getInstance().set("tracking_key_scr_key","")
                    AppSharedPreferences.getInstance().set("tracking_key_scr_iv","")
                    AppSharedPreferences.getInstance().set("tracking_key_scr_version","")
                    initSecretKeyData(context)
                    callback.onSuccess()
                }

                override fun onError(exception: Exception?) {
                    Logger.error(TAG,"RsaCipherHelper createKeyAsync onError: ${exception?.message ?: ""}")
                    // Key creation failed, so ApiSupport is not initialised and the caller only
                    // receives onError.
                    callback.onError()
                }
            })
        }else{
            initSecretKeyData(context)
            callback.onSuccess()
        }
    }

    /**
     * 初始化secretkey
     */
    private fun initSecretKeyData(context: Context) {
        // Needs a private key to exist in RsaCipherHelper; the !! throws if getPrivateKey returns
        // null.
        ApiSupport.getInstance().init(context, RsaCipherHelper.getPrivateKey()!!)
        val pkey= AppSharedPreferences.getInstance().get("tracking_key_scr_key","")
        val iv= AppSharedPreferences.getInstance().get("tracking_key_scr_iv","")
        // The cached pair is applied only when both parts are non-empty; a half-filled cache
        // leaves ApiSupport without an AES key.
        if (!StringUtils.isEmpty(pkey) && !StringUtils.isEmpty(iv)) {
            ApiSupport.getInstance().refreshKey(pkey, iv)
        }
    }

    /**
     * 获取 AES 加密 key 和 iv
     */
    fun preAesOrCache(callback: InitAesCallback) {
        // Uses the cached key and iv whenever both are present.
        preAesOrCache(false, callback)
    }

    /**
     * 获取 AES 加密 key 和 iv
     *
     * @param errorForceRefresh 服务端返回异常时，是否强制重新获取key, iv，true:重新获取，不使用缓存版本数据,其他使用缓存版本数据
     * @param callback 初始化回调接口
     */
    fun preAesOrCache(errorForceRefresh: Boolean, callback: InitAesCallback) {
        Logger.debug(TAG, "TrackingPointManager: preAesOrCache::forceRefresh: $errorForceRefresh")
        // 获取保存在本地的 key, iv 值
        val pkey = AppSharedPreferences.getInstance().get("tracking_key_scr_key", "")
        val iv = AppSharedPreferences.getInstance().get("tracking_key_scr_iv", "")
        // key, iv 存在时直接使用
        if (StringUtils.isEmpty(pkey) || StringUtils.isEmpty(iv) || errorForceRefresh) {
            // 获取公钥 + 使用公钥 + 获取AES key & iv
            NetworkUtils.executeRequestWithoutLifecycle({
                // 1.获取RSA公钥
                val params = ParamsSupport().createParams(mutableMapOf("appid" to APPID))
                val pubKey = TrackingRepository.getInstance().pubKey(params)
                // An empty server key yields an AesResult of five empty strings, which the success
                // lambda treats like a failure.
                if(StringUtils.isEmpty(pubKey)){
                    AesResult("","","","","")
                }else{
                    Logger.debug(TAG,"TrackingPointManager: RsaCipherHelper.getPublicKey():: ${RsaCipherHelper.getPublicKey()}")
                    // 2. 用本地公钥加密服务端返回的公钥
                    val aesKey = RSACoder.encyptionByPublicKey(
                        RsaCipherHelper.getPublicKey(),
                        pubKey
                    )

                    // 3. 获取aes key
                    val aesParams = ParamsSupport().createParams(mutableMapOf("appid" to APPID, "pubKey" to Base64().encodeToString(aesKey)))

                    // Its AesResult becomes aesResult in the next lambda.
                    TrackingRepository.getInstance().aesKey(aesParams)
                }
            }, { aesResult ->
                Logger.debug(TAG, "initAes::aesResult: " + aesResult)
                // Only a non-empty pkey and iv are stored, together with sversion, and applied to
                // ApiSupport; callback.onSuccess fires only on this path.
                if (!StringUtils.isEmpty(aesResult.pkey) && !StringUtils.isEmpty(aesResult.iv)) {
                    //本地缓存pkey, iv
                    AppSharedPreferences.getInstance()
                        .set("tracking_key_scr_key", aesResult.pkey)
                    AppSharedPreferences.getInstance()
                        .set("tracking_key_scr_iv", aesResult.iv)
                    AppSharedPreferences.getInstance()
                        .set("tracking_key_scr_version", aesResult.sversion)
                    //初始化 AES 加密信息
                    ApiSupport.getInstance().refreshKey(aesResult.pkey, aesResult.iv)
                    callback.onSuccess()
                } else {
                    // On an empty result or a request error, ApiSupport's key is reset to empty
                    // strings and the callback is never invoked.
                    ApiSupport.getInstance().refreshKey("", "")
                }
            }, { _, _ -> ApiSupport.getInstance().refreshKey("", "") }, {}, {})
        } else {
            // The cache hit applies the stored values and reports success without any request.
            ApiSupport.getInstance().refreshKey(pkey, iv)
            callback.onSuccess()
        }
    }

    /**
     * 获取 device token
     *
     * @param context Context
     * @param appKey appKey
     * @param scenario 场景
     * @param userId 用户ID
     * @param imei imei
     * @param oaid oaid
     * @param androidID androidID
     * @param forceRefresh 是否忽略本地缓存的 device token
     * @param callback 获取device token回调函数
     */
    fun intFingerPrint(context: Context,
                       appKey:String,
                       scenario: String,
                       userId: String,
                       imei:String,
                       oaid:String,
                       androidID:String,
                       forceRefresh:Boolean = false,
                       callback: DeviceTokenCallback
    ) {
        Logger.debug(TAG, "TrackingPointManager: intFingerPrint::forceRefresh: $forceRefresh")
        // With forceRefresh false, a cached token is reused only if it is non-empty, its expiry is
        // above zero and the current epoch milliseconds are still below it. For example, a stored
        // expiry of 0 always triggers a new fingerprint request.
        if(!forceRefresh){
            // device token 本地缓存数据
            val deviceToken = getToken()
            // device token 失效时间
            val expireTime = getTokenExpireTime()
            if(!StringUtils.isEmpty(deviceToken) && expireTime > 0 && System.currentTimeMillis() < expireTime){
                callback.onCallback(deviceToken)
                return
            }
        }
        NetworkUtils.executeRequestWithoutLifecycle({
            // 获取设备 deviceToken
            val deviceInfo =
                DeviceInfoUtils.createDeviceInfo(context,appKey,scenario,userId,imei,oaid,androidID)
            // Device details from DeviceInfoUtils are wrapped by ParamsSupport before the
            // fingerprint call.
            TrackingRepository.getInstance().fingerprint(ParamsSupport().createParams(deviceInfo))
        }, { fingerPrintResult ->
            Logger.debug(TAG, "initAes::data: " + fingerPrintResult)
            // Storing a new expiry also changes the key returned by getUserBindKey, so the next
            // track call binds the user again.
            setToken(fingerPrintResult.deviceToken, fingerPrintResult.expireTime)
            callback.onCallback(fingerPrintResult.deviceToken)
        }, {_,_-> }, {}, {})
    }

    /**
     * 刷新 device token
     *
     * @param callback 获取device token 回调函数
     */
    fun refreshToken(callback: DeviceTokenCallback) {
        // Sends the currently cached token, or an empty string if none is stored, and replaces it
        // with the returned token and expiry; errors are ignored.
        NetworkUtils.executeRequestWithoutLifecycle({
            // 刷新 deviceToken
            TrackingRepository.getInstance().refreshToken(
                ParamsSupport().createParams(DeviceToken(getToken()))
            )
        }, { refreshTokenResult ->
            setToken(refreshTokenResult.deviceToken, refreshTokenResult.expireTime)
            callback.onCallback(refreshTokenResult.deviceToken)
        }, {_,_-> }, {}, {})
    }

    /**
     * 上报埋点事件，密钥不存在时通过 TrackingErrorListener 通知错误
     *
     * @param uuid uuid
     * @param eventType 事件类型
     * @param pos 位置
     * @param userId 用户Id，为0时不做用户绑定
     * @param account 用户帐号
     * @param auid auid
     * @param pageUrl 页面地址
     * @param refId refId
     * @param version 版本
     * @param ua ua
     * @param productCode 产品编码
     */
    fun track(uuid: String,
              eventType: EventType,
              pos: Int,
              userId: Long,
              account: String,
              auid: String,
              pageUrl: String,
              refId: String,
              version: String,
              ua: String,
              productCode: String
    ) {
        val pkey = AppSharedPreferences.getInstance().get("tracking_key_scr_key", "")
        val iv = AppSharedPreferences.getInstance().get("tracking_key_scr_iv", "")
        // With no AES key or iv, nothing is sent; error 110062 is published through
        // TrackingErrorListener instead.
        if (StringUtils.isEmpty(pkey) || StringUtils.isEmpty(iv)) {
            val e = TrackingError()
            e.errorCode = "110062"
            e.errorMessage = "密钥不存在，请初始化密钥"
            TrackingErrorListener.getInstance().notifyDataSetChanged(e)
            return
        }
        // The bind flag is keyed per user and per token expiry; for example, userId 42 with expiry
        // 0 gives "42_0".
        val userBindKey = getUserBindKey(userId.toString())
        // 用户已登录且尚未绑定时先做用户绑定，绑定状态按 userId_失效时间 缓存
        val userBindState = AppSharedPreferences.getInstance().get(
            userBindKey,
            false
        )
        // A userId of 0 is never bound. A bind request is made only when this user has no stored
        // true flag for the current expiry.
        if (userId != 0L && !userBindState) {
            NetworkUtils.executeRequestWithoutLifecycle({
                TrackingRepository.getInstance().userBind(
                    ParamsSupport().createParams(UserBindInfo.createUserBindInfo(userId.toString(), account))
                )
            }, { userBindResult ->
                if (userBindResult.data) {
                    // The flag is saved only when the server reports data as true, so a failed or
                    // false bind is retried on the next event.
                    AppSharedPreferences.getInstance().set(userBindKey, true)
                }
            }, {_,_ -> }, {}, {})
        }

        // The event request is issued right after the bind request, without waiting for its result
        // in this method.
        NetworkUtils.executeRequestWithoutLifecycle({
            val eventInfo = PointInfo.createPointInfo(uuid,eventType,pos,userId,account,
                auid,pageUrl,refId,version,ua,productCode)
            TrackingRepository.getInstance().track(ParamsSupport().createParams(eventInfo))
        },{ }, { _, _ -> }, {}, {})
    }

    /**
     * 获取device token
     *
     * @return String
     */
    fun getToken(): String {
        val deviceToken = AppSharedPreferences.getInstance().get("tracking_device_token", "")
        // Falls back to an empty string when the stored value is null.
        return deviceToken ?: ""
    }

    /**
     * 获取device token 失效时间
     *
     * @return Long
     */
    fun getTokenExpireTime(): Long {
        // Returns 0 when no expiry has been stored, which intFingerPrint treats as having no valid
        // token.
        return AppSharedPreferences.getInstance().get("tracking_expire_time", 0L)
    }

    /**
     * 保存device token 及失效时间
     *
     * @param token device token
     * @param expireTime device token 失效时间
     */
    fun setToken(token: String, expireTime:Long) {
        // Token and expiry are written together, so the expiry always belongs to the last stored
        // token.
        AppSharedPreferences.getInstance().set("tracking_device_token", token)
        AppSharedPreferences.getInstance().set("tracking_expire_time", expireTime)
    }

    /**
     * 获取aes key
     *
     * @return String
     */
    fun getAesKey(): String {
        val pkey = AppSharedPreferences.getInstance().get("tracking_key_scr_key", "")
        return pkey ?: ""
    }

    /**
     * 获取aes iv
     *
     * @return String
     */
    fun getAesIV(): String {
        val iv = AppSharedPreferences.getInstance().get("tracking_key_scr_iv", "")
        return iv ?: ""
    }

    /**
     * Builds "<uid>_<expiry>" from the stored token expiry, so any setToken call with a new expiry
     * starts a new bind state.
     */
    fun getUserBindKey(uid: String):String{
        val expireStr = (AppSharedPreferences.getInstance().get("tracking_expire_time", 0L))
        return "${uid}_$expireStr"
    }

    /**
     * AES key和iv初始化回调接口
     *
     */
    interface InitAesCallback {
        fun onSuccess()
    }

    /**
     * Used by initPrivateKey: onSuccess after the secret data is loaded, and onError only when
     * asynchronous key creation fails.
     */
    interface InitTrackingDataCallback {
        fun onSuccess()
        fun onError()
    }

    /**
     * device token 回调函数
     */
    interface DeviceTokenCallback {
        /**
         * Receives either the cached token or one returned by a fingerprint or refresh request.
         */
        fun onCallback(deviceToken: String)
    }
}
