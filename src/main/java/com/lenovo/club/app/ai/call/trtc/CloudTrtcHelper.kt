/*
 * Wraps a TRTCCloud instance to control the AI agent's audio in a call room; the cloud is the only
 * state kept. sendInterruptCode sends a JSON command to the agent as a custom command message,
 * then calls clearAiAudioCache. clearAiAudioCache and pauseOrResumeAiAudio both go through the
 * experimental pauseRemoteAudioStream API and differ only in their pause flag and cache time.
 * enableAIDenoise issues a fixed series of experimental audio settings and switches the device
 * volume type.
 */
package com.lenovo.club.app.ai.call.trtc

import com.lenovo.club.app.service.utils.Logger
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloud
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class CloudTrtcHelper(private val mCloud: TRTCCloud) {

    companion object {
        const val TAG = "CloudTrtcHelper"
    }

    /**
     * 发送打断码，同时清空等待缓存的音频数据，快速打断AI的说话声音
     *
     * @param agentID AI 机器人 ID
     * @param userId App 端用户 ID
     * @param sdkAppId SDK 应用 ID
     * @param roomId 房间 ID
     */
    fun sendInterruptCode(agentID: String?, userId: String, sdkAppId: String, roomId: String) {
        // Returns without sending anything when agentID or userId is missing. sdkAppId and roomId
        // are not checked.
        if (agentID.isNullOrEmpty() || userId.isEmpty()) return
        // Unix time in whole seconds, so 12345678 ms becomes "12345".
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        try {
            val payloadObject = JSONObject().apply {
                put("timestamp", timeStamp)
                // Joins the app and room IDs with an underscore, for example "100" and "r1" give
                // "100_r1".
                put("id", "${sdkAppId}_$roomId")
            }
            val jsonObject = JSONObject().apply {
                put("type", 20001)
                put("sender", userId)
                // The receiver is an array holding the single agent ID.
                put("receiver", JSONArray(arrayOf(agentID)))
                put("payload", payloadObject)
            }
            val content = jsonObject.toString()
            val dataMessage = content.toByteArray(charset("UTF-8"))
            Logger.debug(TAG, "sendInterruptCode :$content")
            // TRTC's arguments here are command ID 2, the UTF-8 payload, and reliable and ordered
            // delivery both set to true.
            mCloud.sendCustomCmdMsg(2, dataMessage, true, true)
            // Reached only if building and sending the message threw nothing.
            clearAiAudioCache()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
    }

    /**
     * 清空机器人AI音频缓存
     */
    @Throws(JSONException::class)
    fun clearAiAudioCache()  {

        val params = JSONObject()
        // Pause 0 with a cache time of 0 ms: the same call as resuming in pauseOrResumeAiAudio,
        // but with no cache allowance.
        params.put("pause", 0)
        params.put("maxCacheTimeInMs", 0)

        val apiCall = JSONObject()
        apiCall.put("api", "pauseRemoteAudioStream").put("params", params)

        val jsonParam = apiCall.toString()
        mCloud.callExperimentalAPI(jsonParam)
    }

    /**
     * 暂停或者恢复接收AI音频流
     *
     * @param enable true 暂停，false 恢复
     */
    @Throws(JSONException::class)
    fun pauseOrResumeAiAudio(enable: Boolean) {
        Logger.debug(TAG, "pauseOrResumeAiAudio enable=$enable")
        val cloud = mCloud
        val params = JSONObject()
        // true sends pause 1 and false sends pause 0. Both allow a 60000 ms cache.
        params.put("pause", if (enable) 1 else 0)
        params.put("maxCacheTimeInMs", 60000)

        val apiCall = JSONObject()
        apiCall.put("api", "pauseRemoteAudioStream").put("params", params)

        val jsonParam = apiCall.toString()
        cloud.callExperimentalAPI(jsonParam)
    }

    /**
     * 开启AI降噪并配置相关音频处理参数
     */
    fun enableAIDenoise() {
        Logger.debug(TAG, "enableAIDenoise")
        // Each call is a separate JSON string sent in this order. The three setPrivateConfig calls
        // each change one key from its listed default to the given value.
        mCloud.callExperimentalAPI("{\"api\":\"enableAIDenoise\",\"params\":{\"enable\":true}}")
        mCloud.callExperimentalAPI("{\"api\":\"setPrivateConfig\",\"params\":{\"configs\":[{\"key\":\"Liteav.Audio.common.ans.version\",\"default\":\"0\",\"value\":\"4\"}]}}")
        mCloud.callExperimentalAPI("{\"api\":\"setPrivateConfig\",\"params\":{\"configs\":[{\"key\":\"Liteav.Audio.common.disable.microphone.snr.selection\",\"default\":\"0\",\"value\":\"1\"}]}}")
        mCloud.callExperimentalAPI("{\"api\":\"setPrivateConfig\",\"params\":{\"configs\":[{\"key\":\"Liteav.Audio.common.ains.near.field.threshold\",\"default\":\"50\",\"value\":\"10\"}]}}")
        mCloud.callExperimentalAPI("{\"api\":\"setAudioAINSStyle\",\"params\":{\"style\":4}}")
        mCloud.callExperimentalAPI("{\"api\":\"enableAudioAGC\",\"params\":{\"enable\":0}}")
        mCloud.callExperimentalAPI("{\"api\":\"setLocalAudioMuteMode\",\"params\":{\"mode\":0}}")
        // Puts the device on the media volume type, so the hardware volume keys adjust the media
        // stream during the call.
        mCloud.deviceManager.setSystemVolumeType(TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeMedia)
    }
}
