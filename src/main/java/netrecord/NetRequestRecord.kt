package netrecord

/**
 * One OkHttp call as the APM network monitor follows it: the call, client, request and response
 * objects, whether it succeeded, and the time stamps of each phase (ms).
 */
class NetRequestRecord {
    var realCall: Any? = null
    var okHttpClient: Any? = null
    var request: Any? = null
    var response: Any? = null
    var success: Boolean = false
    var error: Throwable? = null

    var callStartTime: Long = 0
    var callEndTime: Long = 0
    var requestHeaderStartTime: Long = 0
    var requestHeaderEndTime: Long = 0
    var responseHeaderStartTime: Long = 0
    var responseHeaderEndTime: Long = 0
    var responseBodyStartTime: Long = 0
    var responseBodyEndTime: Long = 0
}
