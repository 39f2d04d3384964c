package com.lenovo.club.app.service.agent.model

/**
 * 商城页面卡片
 */
class ServiceMallScope
