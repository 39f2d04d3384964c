/*
 * Holds one frame type entry whose checked flag, unlike its other fields, can be reassigned.
 */
package com.lenovo.club.app.service.mall.model

data class FrameType(val url:String, val name:String, val code: Int, val describe:String, var checked: Boolean)
