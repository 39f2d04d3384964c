/*
 * Captures 16 kHz mono 16-bit PCM from the microphone, streams it to a speech socket through
 * AudioSocketUtil and relays recognition results to registered SpeechInterface listeners.
 * startRecTasks posts setup to the instance's handler, which opens the socket, starts an
 * AudioRecord and starts two threads. One thread reads audio, posts a volume message and appends
 * the bytes to dataStream; the other drains dataStream every 60 ms, sends it and forwards any
 * pending end marker. Socket messages come back through the same handler and are parsed into
 * AudioText. The volatile flags misRecording and mIsSocket end the two loops, and only the
 * listener equal to mSource receives callbacks.
 */
package com.lenovo.club.app.util

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Message

import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.service.utils.Logger

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

class RecordUtil {

    /**
     * Cleared to end the record thread's loop; it is written on the handler's thread and read on
     * the record thread, hence volatile.
     */
    @Volatile
    private var misRecording = false//是否正在录音

    /**
     * 录音缓冲区的大小
     */
    private val bufferSizeInBytes = 10240 * 32//320KB

    /**
     * Duplicates are allowed, so a listener added twice is called twice per event.
     */
    private val speechInterfaces: MutableList<SpeechInterface> = CopyOnWriteArrayList()

    /**
     * Recreated on each start and shared by both threads; each of their accesses holds the
     * RecordUtil instance's monitor, so a drain never splits a write.
     */
    private var dataStream: ByteArrayOutputStream? = null//字节流

    /**
     * Read only when the posted setup runs, so init must come before startRecTasks for the cookie
     * to reach the socket.
     */
    private var mAICookie: String? = null

    /**
     * Gates the upload loop and the posting of socket results; stopSocket clears it.
     */
    @Volatile
    internal var mIsSocket = false //socket是否连接
    /**
     * Every dispatch filters speechInterfaces to entries equal to this one, so other registered
     * listeners receive nothing.
     */
    private var mSource: SpeechInterface? = null

    /**
     * 录音所需的最小缓冲区的大小
     */
    private var bufferSize = 0

    /**
     * 录制线程
     */
    private var mRecordThread: Thread? = null
    private var mHttpThread: Thread? = null

    /**
     * 录音
     */
    private var mAudioRecord: AudioRecord? = null

    /**
     * Null or empty means nothing is pending. A non-empty value is sent once by the upload thread
     * and then reset to an empty string.
     */
    private var endFlagString: String? = null
    /**
     * Gson target for each socket message; JSON keys match the property names, and absent keys
     * leave null or false.
     */
    class AudioText {
        var mode: String? = null
        var tip_type: String? = null
        var tip_message: String? = null
        var text: String? = null
        override fun toString(): String {
            return "AudioText{" +
                "mode='" + mode + '\'' +
                ", tip_type='" + tip_type + '\'' +
                ", tip_message='" + tip_message + '\'' +
                ", text='" + text + '\'' +
                ", offline_text='" + offline_text + '\'' +
                ", is_final=" + is_final +
                '}'
        }

        var offline_text: String? = null
        var is_final = false
    }

    fun init(aiCookie: String?) {
        mAICookie = aiCookie
    }

    /**
     * 添加语音结果接口
     *
     * @param speechInterface
     */
    fun addSpeechInterface(speechInterface: SpeechInterface) {
        speechInterfaces.add(speechInterface)
    }

    /**
     * 移除语音结果接口
     *
     * @param speechInterface
     */
    fun removeSpeechInterface(speechInterface: SpeechInterface) {
        speechInterfaces.remove(speechInterface)
    }

    /**
     * 开始录音任务
     */
    fun startRecTasks(source: SpeechInterface) {
        // Old threads are interrupted first. If recording is still on, the stop is posted through
        // a new Handler on the calling thread; when that is the handler's thread, it runs before
        // the setup posted next and releases the previous AudioRecord first.
        mSource = source
        closeThread()
        if (misRecording) {
            stopSpeechTasks()
        }
        // Setup runs on the handler's looper, not inline, so this method returns before recording
        // begins.
        handler.post {
            try {
                try {
                    dataStream = ByteArrayOutputStream()
                    Logger.debug(TAG, "close all IO: ")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                misRecording = true
                mIsSocket = true
                // onMessage turns each message into a FLAG_INTERMEDIATE_RESULTS message and
                // onError posts FLAG_FAILURE, so listeners are always called on the handler's
                // thread.
                AudioSocketUtil.getInstance()?.init(mAICookie,object:AudioSocketUtil.OnAudioSocketListener{
                    override fun onOpen() {}
                    override fun onMessage(message: String) = showSpeechInterface(message)
                    override fun onClose(code: Int, reason: String, remote: Boolean) {}
                    override fun onError(e: Exception) = speechFailure()

                    fun showSpeechInterface(bean: Any?) {
                        // Each socket result is dispatched as soon as it arrives while the socket is open.
                        if (!mIsSocket) return
                        handler.sendMessage(Message().apply {
                                data = Bundle().apply {
                                    putString("json", bean.toString())
                                }
                                what = FLAG_INTERMEDIATE_RESULTS
                            })
                    }

                    fun speechFailure() {
                        handler.sendEmptyMessage(FLAG_FAILURE)
                    }

                })
                // Sets the read-chunk size used by the record thread; it is assigned before that
                // thread starts.
                bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz,
                    channelConfig, audioFormat)
                Logger.debug(TAG, "new audio record: ")
                // The internal buffer is 10240 × 32 = 327,680 bytes, which holds about 10.24 s at
                // 16000 samples × 2 bytes = 32,000 bytes per second.
                mAudioRecord = AudioRecord(audioSource,
                    sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes)
                // startRecording throws IllegalStateException on a record that failed to
                // initialise. The catch below tears down the socket and posts FLAG_FAILURE.
                mAudioRecord!!.startRecording()
                Logger.debug(TAG, "startRecording: ")
                mRecordThread = Thread(RecordingRunnable())
                mRecordThread!!.start()
                mHttpThread = Thread(HttpClientRunnable())
                mHttpThread!!.start()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                stopSocket()
                handler.sendEmptyMessage(FLAG_FAILURE)
            }
        }
    }

    /**
     * 发送结束标识
     */
    fun sendEndFlag() {
        Logger.debug(TAG, "sendEndFlag: ")
        // The upload thread picks this up on its next pass, within about 60 ms.
        endFlagString = "{\"is_speaking\": 0}"
        // If no final result arrives within 2 s, FLAG_FORCE_END closes the socket. A final result
        // that comes first runs stopSocket, which removes this pending message.
        handler.sendEmptyMessageDelayed(FLAG_FORCE_END, 2000)
    }

    /**
     * 取消语音识别
     */
    fun cancelSpeechTasks() {
        // Stops capture only. The socket stays open and the upload thread keeps sending until
        // mIsSocket is cleared, and the AudioRecord is neither released nor nulled.
        try {
            Thread.sleep(5)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        //停止录音
        if (misRecording && mAudioRecord != null) {
            misRecording = false
            safeStopAudioRecord(mAudioRecord)
            Logger.debug(TAG, "stop:AudioRecord ")
        }
    }

    fun stopSocket() {
        // FLAG_FAILURE is not removed, so a failure that is already queued still reaches
        // listeners.
        handler.removeMessages(FLAG_VOLUME)
        handler.removeMessages(FLAG_INTERMEDIATE_RESULTS)
        handler.removeMessages(FLAG_FORCE_END)
        handler.removeMessages(FLAG_CLOSE)
        //关闭socket
        mIsSocket = false
        AudioSocketUtil.getInstance()?.disConnectSocketIO()
        // release() defers the recorder stop through stopSpeechTasks and interrupts both threads.
        release()
    }

    /**
     * 停止录音任务
     */
    fun stopSpeechTasks() {
        // Handler() binds to the calling thread's Looper, so the caller needs one. Even with a 0
        // ms delay, the body runs on a later turn of that looper.
        Handler().postDelayed({
            misRecording = false
            //释放资源
            val tmpAudioRecord = mAudioRecord
            safeStopAudioRecord(tmpAudioRecord)
            Logger.debug(TAG, "stopRecTasks ")
            tmpAudioRecord?.release()
            mAudioRecord = null
        }, 0)
    }

    /**
     * 安全停止录音
     *
     * @param audioRecord 需要停止的录音
     */
    private fun safeStopAudioRecord(audioRecord: AudioRecord?) {
        if (audioRecord != null) { // 没有被释放
            try {
                // stop() throws IllegalStateException on an uninitialised record, so it is called
                // only when the record is initialised and recording; any exception it does throw
                // is logged and swallowed.
                if (audioRecord.state == AudioRecord.STATE_INITIALIZED // 已经初始化
                    && audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop() // 停止录音
                }
            } catch (e: Exception) {
                Logger.error(
                    TAG,
                    "Failed to stop AudioRecord",
                    e
                )
            }
        }
    }

    /**
     * 销毁,手动调用
     */
    fun release() {
        try {
            Logger.debug(TAG, "onDestroy: $misRecording")
            if (misRecording || mAudioRecord != null) {
                stopSpeechTasks()
            }
            closeThread()
            System.gc()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun closeThread() {
        // The interrupt ends the upload loop only through its sleep. The record loop ignores it
        // and continues until misRecording is false.
        if (mRecordThread != null) {
            mRecordThread!!.interrupt()
        }
        mRecordThread = null
        if (mHttpThread != null) {
            mHttpThread!!.interrupt()
        }
        mHttpThread = null
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first calls
     * getInstance; every listener callback runs there.
     */
    internal val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                FLAG_VOLUME -> try {
                    // obj is a full-size copy of the read buffer, and only its first arg1 bytes
                    // are new audio. A wrong obj type throws here and is logged as a warning.
                    val b = msg.obj as ByteArray
                    val volume = msg.arg1
                    for (`object` in speechInterfaces.filter { it == mSource }) {
                        `object`.speechVoice(b, volume)
                    }
                } catch (e: Exception) {
                    Logger.warn(TAG, "" + e.message)
                }
                FLAG_INTERMEDIATE_RESULTS -> {
                    val bundle = msg.data
                    if (bundle != null) {
                        val bean = GsonTools.changeGsonToBean(bundle.getString("json"),
                            AudioText::class.java)
                        when {
                            // A final result ends the session. The socket closes and pending
                            // messages are dropped before the final text goes out, and mode
                            // dispatch is skipped.
                            bean.is_final -> {
                                Logger.debug(TAG, "收到关闭消息 结束Socket: ")
                                stopSocket()
                                for (`object` in speechInterfaces.filter { it == mSource }) {
                                    `object`.sendText(bean.text)
                                }
                                return
                            }
                        }
                        // For example, {"mode":"offline","offline_text":"hi"} calls
                        // speechText("hi"). "online" passes text, "tip" passes the whole bean, and
                        // other modes are ignored.
                        when (bean.mode) {
                            "tip" -> for (`object` in speechInterfaces.filter { it == mSource }) {
                                `object`.speechTip(bean)
                            }
                            "offline" -> for (`object` in speechInterfaces.filter { it == mSource }) {
                                `object`.speechText(bean.offline_text)
                            }
                            "online" -> for (`object` in speechInterfaces.filter { it == mSource }) {
                                `object`.speechText(bean.text)
                            }
                        }
                    }
                }
                FLAG_FAILURE -> {
                    removeMessages(FLAG_VOLUME)
                    removeMessages(FLAG_INTERMEDIATE_RESULTS)
                    removeMessages(FLAG_FORCE_END)
                    removeMessages(FLAG_CLOSE)
                    for (`object` in speechInterfaces.filter { it == mSource }) {
                        `object`.speechFailure()
                    }
                    // Clearing the marker stops the upload thread from sending an end flag after a
                    // failure.
                    endFlagString = ""
                }
                FLAG_CLOSE -> {
                    removeMessages(FLAG_VOLUME)
                    removeMessages(FLAG_INTERMEDIATE_RESULTS)
                    removeMessages(FLAG_FORCE_END)
                    removeMessages(FLAG_CLOSE)
                    for (`object` in speechInterfaces.filter { it == mSource }) {
                        Logger.debug(TAG, "后台Socket关闭了通道: ")
                        `object`.speechClose()
                    }
                    endFlagString = ""
                }
                // Acts only while the socket is open, so a late timeout after the session ended
                // does nothing. sendText(null) tells the listener there is no final text.
                FLAG_FORCE_END -> if (mIsSocket) {
                    Logger.debug(TAG, "倒计时结束 强制关闭Socket: ")
                    stopSocket()
                    for (`object` in speechInterfaces.filter { it == mSource }) {
                        `object`.sendText(null)
                    }
                    endFlagString = ""
                }
            }
        }
    }

    private inner class RecordingRunnable : Runnable {
        override fun run() {
            // The same array is reused for every read; each FLAG_VOLUME message gets its own copy
            // as obj and arg1 carries the byte count.
            val buffer = ByteArray(bufferSize)
            // A failed read does not end the loop; only clearing misRecording does.
            while (misRecording) {
                //读取音频数据，返回读取的字节数
                val byteRead = mAudioRecord!!.read(buffer, 0, buffer.size)
                //若捕获失败，mAudioRecord.read会返回错误码
                if (byteRead > 0) {
                    val message = Message()
                    message.what = FLAG_VOLUME
                    message.obj = buffer.copyOf()
                    message.arg1 = byteRead
                    handler.sendMessage(message)
                    try {
                        // Uses the same monitor as the upload thread's drain, so a chunk is never
                        // half-written when it is taken.
                        synchronized(this@RecordUtil) {
                            dataStream?.write(buffer, 0, byteRead)
                            dataStream?.flush()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    // A read of zero bytes or a negative error code waits 1 ms before retrying.
                    try {
                        Thread.sleep(1)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private inner class HttpClientRunnable : Runnable {
        override fun run() {
            var bs: ByteArray? = null
            try {
                synchronized(this) {
                    //进入上传数据的循环
                    while (mIsSocket) {
                        //取出已录制的音频数据
                        synchronized(this@RecordUtil) {
                            // Snapshot and reset happen under one lock, so each recorded byte is
                            // sent exactly once. At 32,000 bytes per second, a 60 ms pass carries
                            // about 1,920 bytes.
                            bs = dataStream?.toByteArray()
                            dataStream?.reset()
                        }
                        AudioSocketUtil.getInstance()?.sendAudioData(bs)

                        //检查结束标识
                        if (endFlagString != null && endFlagString!!.isNotEmpty()) {
                            //将结束标识发送服务器
                            AudioSocketUtil.getInstance()?.sendStringData(endFlagString!!)
                            // Cleared after sending so the marker goes out only once.
                            endFlagString = ""
                        }
                        try {
                            Thread.sleep(60)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            // An interrupt from closeThread lands here and ends the upload loop.
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val TAG = "RecordUtil"

        /**
         * flag标识
         * 音量
         */
        private const val FLAG_VOLUME = 30

        /**
         * flag标识
         * 实时显示
         */
        const val FLAG_INTERMEDIATE_RESULTS = 50

        /**
         * flag标识
         * 关闭
         */
        const val FLAG_CLOSE = 60

        /**
         * flag标识
         * 异常
         */
        const val FLAG_FAILURE = 90

        /**
         * flag标识
         * 强制结束
         */
        const val FLAG_FORCE_END = 100

        private const val channelConfig = AudioFormat.CHANNEL_IN_MONO//单声道

        private const val audioFormat = AudioFormat.ENCODING_PCM_16BIT//量化精度16bit

        private const val audioSource = MediaRecorder.AudioSource.MIC//麦克风

        private const val sampleRateInHz = 16000//采样频度

        @Volatile
        private var instance: RecordUtil? = null

        /**
         * Double-checked locking on the volatile field builds one instance. The first call also
         * binds the handler to the caller's looper.
         */
        fun getInstance(): RecordUtil? {
            if (instance == null) {
                synchronized(RecordUtil::class.java) {
                    if (instance == null) {
                        instance =
                            RecordUtil()
                    }
                }
            }
            return instance
        }
    }
}
