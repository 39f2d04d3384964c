/*
 * Encodes User as tag 128 followed by its toList fields, and decodes that tag back through
 * User.fromList, while other values use the standard encoding. Tag 128 here and in the host codec
 * names different types, because each codec serves its own channels.
 */
package com.lenovo.club.app.flutter.plugin

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Generated pigeonCustomCodec.
 */
internal object ClubFlutterApiCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (type) {
            128.toByte() -> {
                return (readValue(buffer) as? List<Any>)?.let {
                    User.fromList(
                        it
                    )
                }
            }
            else -> super.readValueOfType(type, buffer)
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is User -> {
                stream.write(128)
                writeValue(stream, value.toList())
            }
            else -> super.writeValue(stream, value)
        }
    }
}
