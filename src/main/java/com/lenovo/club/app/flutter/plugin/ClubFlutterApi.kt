/*
 * Sends native-to-Dart calls on pigeon-named channels through ClubFlutterApiCodec, so User values
 * travel as tagged lists. Each call opens a new channel, sends its arguments as a positional list
 * and runs the callback once Dart replies.
 */
package com.lenovo.club.app.flutter.plugin

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * ClubFlutterApi
 * 提供Native->Flutter的通信
 */
class ClubFlutterApi ( private val binaryMessenger: BinaryMessenger) {

    companion object {
        /** The codec used by ClubFlutterApi.  */
         val codec: MessageCodec<Any> by lazy {
            ClubFlutterApiCodec
        }
    }

    /**
     * 更新Header
     */

    fun updateHeader(keyArg: Map<String?, String?>, fullUpdateArg: Boolean, callback: () -> Unit) {
        val channelName =
            "dev.flutter.pigeon.ClubFlutterApi.updateHeader"
        val channel = BasicMessageChannel<Any>(binaryMessenger, channelName, codec)
        channel.send(
            listOf(
                keyArg,
                fullUpdateArg
            )
        ) {
            // Whatever Dart returns is ignored, even an error list, and only the arrival of a
            // reply triggers callback.
            callback.invoke()
        }
    }
    /**
     * 更新用户信息
     */
    fun updateUserInfo(userArg: User?, callback: () -> Unit) {
        val channelName =
            "dev.flutter.pigeon.ClubFlutterApi.updateUserInfo"
        val channel = BasicMessageChannel<Any>(binaryMessenger, channelName, codec)
        // A null userArg is sent as a list holding null.
        channel.send(
            listOf(
                userArg
            )
        ) { callback.invoke() }
    }

}
