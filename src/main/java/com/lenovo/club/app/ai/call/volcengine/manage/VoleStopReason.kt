package com.lenovo.club.app.ai.call.volcengine.manage

/**
 * Passed as reasonCode to VoleManager.stopAiCall, where STOP_NORMAL is the default. Several codes
 * are documented as skipping the server notification.
 */
object VoleStopReason {
    /**
     * 0 主动停止 关闭房间 如:点击挂断电话 这种 页面退出也算
     */
    const val STOP_NORMAL = 0
    /**
     * 1000 不调用停止接口 内部关闭trtc相关
     */
    const val STOP_FOR_OPEN_TRTC = 1000
    /**
     * 1001 过期挂断，不通知server
     */
    const val STOP_CODE_EXPIRE = 1001
    /**
     * 1002 被踢出房间 不通知server
     */
    const val STOP_CODE_KICKED = 1002
    /**
     * 1003 进入房间异常，不通知server
     */
    const val STOP_CODE_ENTER_ROOM_FAIL = 1003
    /**
     * 1004  server启动ai会话异常
     */
    const val STOP_CODE_CALL_SERVER_START_CHAT_FAILED = 1004
    /**
     * 1005 startVoiceChat 异常  走到这一步时，根本未进房间
     */
    const val STOP_ENTER_ROOM_P_ERROR = 1005
    /**
     * 1006 ai userLeave房间了
     */
    const val STOP_REMOTE_AI_LEAVE_ROOM = 1006
}
