package com.lenovo.club.app.ai.dialog.vm

/**
 * 全局配置事件
 */
sealed class AllConfigEvent
