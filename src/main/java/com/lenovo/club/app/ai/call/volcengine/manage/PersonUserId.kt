package com.lenovo.club.app.ai.call.volcengine.manage

/**
 * ai对话userId相关定义
 * */
object PersonUserId {
    //userId统一以LeAI开头
    const val VOLCENGINE_AI_USERID_PREFIX = "LeAI"
}
