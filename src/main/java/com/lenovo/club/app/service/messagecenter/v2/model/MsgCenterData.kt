package com.lenovo.club.app.service.messagecenter.v2.model

/**
 * 消息中心列表数据（调用方未读取其中字段）
 */
class MsgCenterData
