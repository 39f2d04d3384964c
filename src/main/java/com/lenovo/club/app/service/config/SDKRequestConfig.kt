/*
 * Holds the HTTP header state for the SDK's network layer and keeps listeners in step with it. A
 * single instance is created lazily and hands its header object to NetworkManager when it is
 * constructed. init() then sets system properties, sets base URLs for NetworkManager and
 * SseManger, and fills the original basic-info properties. Most setters follow one pattern: write
 * a key into the original basic info, replace the headers' basicInfo with a copy of it, then
 * notify listeners. The token, session, item, member and encryption setters write header fields
 * directly instead.
 */
package com.lenovo.club.app.service.config

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.lenovo.club.app.network.NetworkManager
import com.lenovo.club.app.network.ext.isNotNullOrEmpty
import com.lenovo.club.app.network.sse.SseManger
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.service.utils.UtilsSharedPreferwnces
import com.lenovo.club.commons.http.LenovoHttpClientFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SDKRequestConfig {
    /**
     * Source of both the original basic info that setters edit and the HTTP header params that
     * receive copies of it.
     */
    private val headerParams: HeaderParamsImpl = HeaderParamsImpl()

    /**
     * Main-dispatcher scope for the device-check coroutine launched in init(), so its result is
     * written and listeners are notified on the main thread.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main)

    init {
        // Runs at construction, before init(), so NetworkManager holds the header object from the
        // moment the singleton exists.
        NetworkManager.headerParams = headerParams.getHttpHeaderParams()
    }

    private val headerListeners = mutableSetOf<OnHeaderChangeListener>()

    /**
     * Set only at the end of init(); it gates sdkHederParams.
     */
    private var mIsInit = false
    /**
     * True when init() received a non-empty rid; setRid does not change it.
     */
    private var mHasRid = false

    /**
     * Returns null until init() completes, so callers can tell whether the headers have been
     * filled.
     */
    val sdkHederParams: HeaderParamsImpl? get() {
        return if (mIsInit) headerParams else null
    }

    fun isJiGuangRidInitSuccess(): Boolean {
        Logger.debug("isJiGuangRidInitSuccess mHasRid = $mHasRid")
        return mHasRid
    }

    /**
     * Calling this again overwrites the same properties and launches another device check.
     */
    fun init(
        context: Context,
        imei: String,
        oaid: String,
        androidId: String,
        appVersion: String,
        appEnv: String,
        isHttps: Boolean,
        host: String,
        versionCode: Int,
        aid: String,
        rid: String,
        allMode: Boolean,
        simpleMode: Boolean,
        deviceToken: String,
    ) {
        val lenovoClubChannel = UtilsSharedPreferwnces.getChannelName(context)
        val account = UtilsSharedPreferwnces.getKeyLenovoLoginAccount(context)
        // allMode with simpleMode gives 3, allMode alone gives 1, otherwise 2; for example,
        // allMode=true and simpleMode=false yields m = "1".
        val m = if (allMode) {
            if (simpleMode) 3 else 1
        } else {
            2
        }
        // Read once here; setNoticeOpen later replaces it with "1" or "0".
        val localNoticeopen = if (NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()) 1 else 0

        System.setProperty(LenovoHttpClientFactory.SDKProperties.appENV.key(), appEnv)
        System.setProperty(
            LenovoHttpClientFactory.SDKProperties.host.key(),
            host.isNotNullOrEmpty()
                ?: listOf(if (isHttps) "https:/" else "http:/", "api.forum-host.example", "").joinToString(separator = "/")
        )

        // This fallback, and the one for SseManger, uses https without a trailing slash whatever
        // isHttps is.
        NetworkManager.injectBaseUrl(host.isNotNullOrEmpty() ?: "https://api.forum-host.example")

        SseManger.injectBaseUrl(host.isNotNullOrEmpty() ?: "https://api.forum-host.example")

        val originalBasicInfo = headerParams.getOriginalBasicInfo()
        originalBasicInfo.imei = imei
        originalBasicInfo.properties.run {
            //region 参数设置
            if (allMode) {
                this["phoneModel"] = Build.MODEL
                this["phoneManufacturer"] = Build.MANUFACTURER
                this["systemVersion"] = Build.VERSION.RELEASE
                this["androidsdkversion"] = Build.VERSION.SDK_INT.toString()
                this["phoneproduct"] = Build.PRODUCT
                this["phonebrand"] = Build.BRAND
                this["phoneincremental"] = Build.VERSION.INCREMENTAL
                this["phonedisplay"] = Build.DISPLAY
            }
            this["appVersion"] = appVersion
            this["lenovoClubChannel"] = lenovoClubChannel
            this["loginName"] = account
            // Placeholders until setSMDeviceId or setErrorSMDeviceId replaces them.
            this["smDeviceId"] = "" as Any
            this["sme"] = "SDK not initialized" as Any
            this["oaid"] = oaid as Any
            this["android_id"] = androidId as Any
            this["m"] = m.toString()
            this["noticeopen"] = localNoticeopen.toString()
            this["rid"] = rid as Any
            this["deviceToken"] = deviceToken as Any
        }

        // This runs on Main after the current dispatch, so the header copy taken at 123 has no
        // "p" at first. When the value arrives it is written to the original properties, copied to
        // the headers and listeners are told.
        serviceScope.launch {
            // The check runs off the main thread; without allMode it is skipped and p is 100.
            val p: Int = withContext(Dispatchers.IO) {
                if (allMode) {
                    CheckDevice.checkStatus()
                }else{
                    100
                }
            }
            headerParams.getOriginalBasicInfo().properties["p"] = p.toString()
            headerParams.getHttpHeaderParams()
                .basicInfo = headerParams.getOriginalBasicInfo().copy()
            notifyHeaderChanged()
        }

        // A rid of length 0 counts as missing.
        mHasRid = rid.length > 0


        headerParams.getHttpHeaderParams().run {
            unique = imei
            this.versionCode = versionCode
            this.aid = aid
            // The headers receive a copy taken now; later edits to the original reach them only
            // when a setter copies again.
            basicInfo = headerParams.getOriginalBasicInfo().copy()
        }
        // Set before notifying, so listeners that read sdkHederParams see a non-null value.
        mIsInit = true
        notifyHeaderChanged()
    }

    /**
     * Sets both fields, so a null argument clears that field.
     */
    fun setTokenOrSeeionId(
        token: String? = null,
        session: String? = null
    ) {
        val httpHeaderParams = headerParams.getHttpHeaderParams()
        httpHeaderParams.token = token
        httpHeaderParams.authSession = session
        notifyHeaderChanged()
    }

    fun setToken(token: String?) {
        headerParams.getHttpHeaderParams().token = token
        notifyHeaderChanged()
    }

    fun setAuthSession(session: String?) {
        headerParams.getHttpHeaderParams().authSession = session
        notifyHeaderChanged()
    }

    /**
     * 0 maps to "A", 1 maps to "B", and any other value maps to an empty string.
     */
    fun setABTest(testType: Int) {
        headerParams.getOriginalBasicInfo().properties
            .put("ABTest", if (testType == 0) "A" else (if (testType == 1) "B" else ""))
        headerParams.getHttpHeaderParams()
            .basicInfo = headerParams.getOriginalBasicInfo().copy()
        notifyHeaderChanged()
    }

    fun setLoginName(name: String) {
        headerParams.getOriginalBasicInfo().properties
            .put("loginName", name)
        headerParams.getHttpHeaderParams()
            .basicInfo = headerParams.getOriginalBasicInfo().copy()
        notifyHeaderChanged()
    }

    /**
     * 设置m字段
     */
    fun setPropertyM(m: String) {
        headerParams.getOriginalBasicInfo().properties
            .put("m", m)
        headerParams.getHttpHeaderParams()
            .basicInfo = headerParams.getOriginalBasicInfo().copy()
        notifyHeaderChanged()
    }

    /**
     * Writes the extras into a fresh copy rather than into the original, then installs that copy
     * as the headers' basicInfo.
     */
    fun setExtraProperties(properties: Map<String, Any>) {
        val basicInfoImpl = headerParams.getOriginalBasicInfo().copy()
        for ((key, value) in properties) {
            basicInfoImpl.properties.put(key, value)
        }
        headerParams.getHttpHeaderParams().basicInfo = basicInfoImpl
        notifyHeaderChanged()
    }

    fun setExtraProperties(vararg pairs: String) {
        // An odd count is ignored entirely, with no notification; ("a","1","b","2") sets a=1 and
        // b=2.
        if (pairs.size % 2 != 0) {
            return
        }
        val basicInfoImpl = headerParams.getOriginalBasicInfo().copy()
        for (i in pairs.indices step 2) {
            basicInfoImpl.properties.put(pairs[i], pairs[i + 1])
        }
        headerParams.getHttpHeaderParams().basicInfo = basicInfoImpl
        notifyHeaderChanged()
    }

    fun setSMDeviceId(id: String?) {
        // Null or empty ids are ignored; a valid id also clears the sme error text.
        if (id.isNotNullOrEmpty() != null) {
            headerParams.getOriginalBasicInfo().properties
                .put("smDeviceId", id)
            headerParams.getOriginalBasicInfo().properties
                .put("sme", "")
            headerParams.getHttpHeaderParams()
                .basicInfo = headerParams.getOriginalBasicInfo().copy()
            notifyHeaderChanged()
        }
    }
    fun setDeviceToken(deviceToken: String) {

        headerParams.getOriginalBasicInfo().properties
            .put("deviceToken", deviceToken)
        headerParams.getHttpHeaderParams()
            .basicInfo = headerParams.getOriginalBasicInfo().copy()
        notifyHeaderChanged()
    }

    /**
     * The error text goes into sme, and smDeviceId is left as it was.
     */
    fun setErrorSMDeviceId(error: String?) {

        headerParams.getOriginalBasicInfo().properties
            .put("sme", error)
        headerParams.getHttpHeaderParams()
            .basicInfo = headerParams.getOriginalBasicInfo().copy()
        notifyHeaderChanged()
    }

    fun setNoticeOpen(status: Boolean) {
        val n = if (status) 1 else 0
        headerParams.getOriginalBasicInfo().properties
            .put("noticeopen", n.toString())
        headerParams.getHttpHeaderParams()
            .basicInfo = headerParams.getOriginalBasicInfo().copy()
        notifyHeaderChanged()
    }

    fun setItemId(id: String?) {
        headerParams.getHttpHeaderParams().itemid = id
        notifyHeaderChanged()
    }

    fun setMemberType(type: String?) {
        headerParams.getHttpHeaderParams().membertype = type
        notifyHeaderChanged()
    }

    fun setEncryptInfo(
        pKey: String?,
        iv: String?,
        sVersion: String?
    ) {
        // Each value is applied only when non-empty, otherwise the previous one is kept; listeners
        // are notified even if nothing changed.
        pKey.isNotNullOrEmpty()?.let {
            headerParams.getHttpHeaderParams().secret = it
        }
        iv.isNotNullOrEmpty()?.let {
            headerParams.getHttpHeaderParams().iv = it
        }
        sVersion.isNotNullOrEmpty()?.let {
            headerParams.getHttpHeaderParams().sVersion = it
        }
        notifyHeaderChanged()
    }

    /**
     * Updates the header property only; mHasRid keeps the value set by init().
     */
    fun setRid(rid: String) {
        headerParams.getOriginalBasicInfo().properties.put("rid", rid)
        headerParams.getHttpHeaderParams()
            .basicInfo = headerParams.getOriginalBasicInfo().copy()
        notifyHeaderChanged()
    }

    //header变化监听start
    private fun notifyHeaderChanged() {
        // Listeners run synchronously on the caller's thread. They are called from a snapshot, so
        // adding or removing a listener from inside onHeaderChanged takes effect on the next
        // notification.
        headerListeners.toList().forEach {
            it.onHeaderChanged()
        }
    }

    /**
     * Because this is a set, registering the same listener twice keeps one entry.
     */
    fun registerOnChangeListener(listener: OnHeaderChangeListener) {
        headerListeners.add(listener)
    }

    fun unregisterOnChangeListener(listener: OnHeaderChangeListener) {
        headerListeners.remove(listener)
    }

    interface OnHeaderChangeListener {
        fun onHeaderChanged()
    }

    //单例
    companion object {
        /**
         * Created on the first getInstance() call under a lock, so all callers share one instance.
         */
        private val sInstance: SDKRequestConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SDKRequestConfig()
        }

        @JvmStatic
        fun getInstance(): SDKRequestConfig {
            return sInstance
        }
    }
}
