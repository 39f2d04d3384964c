/*
 * A shared second-resolution pattern that holders use to format epoch-millisecond times.
 */
@file:JvmName("InfoAdapterKt")

package com.lenovo.app.apm.sdk.page.adapter

import java.text.SimpleDateFormat

val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
