/*
 * Holds the single WebSocket connection used for speech recognition, reached through a lazily
 * created shared instance. init builds the client for the logged-in uid, attaches a Cookie header
 * and connects. Every socket event is forwarded to the given listener. The send methods and
 * disConnectSocketIO then act on that stored client, and before init they do nothing because it is
 * still null.
 */
package com.lenovo.club.app.util

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.utils.Logger

import java.net.URI

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class AudioSocketUtil {

    /**
     * Replaced on each init and null until the first client is built.
     */
    private var mAudioWebSocketClient: WebSocketClient? = null

    interface OnAudioSocketListener {
        fun onOpen()
        fun onMessage(message: String)
        fun onClose(code: Int, reason: String, remote: Boolean)
        fun onError(e: Exception)
    }

    companion object {

        @Volatile
        private var instance: AudioSocketUtil? = null

        fun getInstance(): AudioSocketUtil? {
            if (instance == null) {
                synchronized(AudioSocketUtil::class.java) {
                    if (instance == null) {
                        instance = AudioSocketUtil()
                    }
                }
            }
            return instance
        }
    }

    fun init(
        aiCookie: String?,
        onAudioSocketListener: OnAudioSocketListener?
    ) {
        try {
            val uid = AppContext.getInstance().loginUid
            val decyption = AppContext.getDecyption(
                "KEY_LENOVO_WEB_COOKIE_CIPHER",
                ""
            )
            // UAT
            val url = "wss://aigc.uat.example/websocket/asr?uid=$uid"
            val wssUrl = "wss://aigc.example/websocket/asr?uid=$uid"
            Logger.debug("AudioSocketUtil", "wssUrl: $wssUrl")
            val uri = URI.create(wssUrl)
            // Closing of any previous client is started before it is replaced, so repeated init
            // calls do not keep the older connection.
            mAudioWebSocketClient?.close()
            // These callbacks run on the library's socket thread, not the main thread, so
            // listeners must switch threads before touching views.
            mAudioWebSocketClient = object : WebSocketClient(uri) {
                override fun onOpen(handshakedata: ServerHandshake) {
                    onAudioSocketListener?.onOpen()
                }

                override fun onMessage(message: String) {
                    onAudioSocketListener?.onMessage(message)
                }

                override fun onClose(code: Int, reason: String, remote: Boolean) {
                    onAudioSocketListener?.onClose(code, reason, remote)
                }

                override fun onError(ex: Exception) {
                    onAudioSocketListener?.onError(ex)
                }
            }
            // The header has to be set before connecting because it travels in the opening
            // handshake.
            mAudioWebSocketClient?.addHeader("Cookie", "${decyption};OC-AI-ASSISTANT=$aiCookie")
            // Blocks the calling thread until the handshake succeeds or fails; any exception
            // thrown in this block is caught and only printed.
            mAudioWebSocketClient?.connectBlocking()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 断开连接
     */
    fun disConnectSocketIO() {
        // Blocks until the close handshake has finished.
        mAudioWebSocketClient?.closeBlocking()
    }

    /**
     * 发送数据
     */
    fun sendAudioData(data: ByteArray?) {
        // Sends a binary frame, while sendStringData below sends a text frame on the same
        // connection.
        mAudioWebSocketClient?.send(data)
    }

    fun sendStringData(data: String) {
        mAudioWebSocketClient?.send(data)
    }
}
