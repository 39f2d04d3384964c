/*
 * C2CService sends getHederaMap as the request headers of every call.
 */
package com.lenovo.club.commons;

import java.util.Map;

/**
 * 请求头参数：每次 SDK 请求随带的头（会话、密钥、设备信息）
 */
public interface SDKHeaderParams {

    String getAppId();

    Map<String, String> getHederaMap();

    String getVersionCode();
}
