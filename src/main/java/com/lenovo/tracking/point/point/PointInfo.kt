/*
 * Assembles one tracking record, an immutable serializable PointInfo, from the event values a
 * caller supplies plus values read at creation: the current time, the OS release, manufacturer and
 * model from android.os.Build, a stored device token and an environment code. createPointInfo in
 * the companion chains every Builder setter and calls build once. Because the constructor is
 * private, the Builder is the only way to make a PointInfo, and any field it never sets keeps its
 * default of empty string or zero.
 */
package com.lenovo.tracking.point.point

import android.os.Build
import com.lenovo.tracking.point.AppSharedPreferences
import com.lenovo.tracking.point.utils.CheckDevice
import java.io.Serializable

class PointInfo private constructor(
    val id: String,
    val eventType: Int,
    val pos: Int,
    val plat: Int,
    val env: Int,
    val uid: Long,
    val account: String,
    val auid: String,
    val pageUrl: String,
    val refId: String,
    val timestamp: Long,
    val version: String,
    val ua: String,
    val deviceToken: String,
    val systemVersion: String,
    val manufacturer: String,
    val model: String,
    val productCode:String,
    ): Serializable {


    companion object{
        /**
         * Stores eventType as its int value rather than the enum, and timestamp is
         * System.currentTimeMillis at the moment this runs. The device token is read from shared
         * preferences under tracking_device_token and becomes an empty string when it is missing
         * or null.
         */
        fun createPointInfo(
            uuid:String,
            eventType: EventType,
            pos:Int, userId:Long,
            account:String,
            auid:String,
            pageUrl:String,
            refId:String,
            version:String,
            ua:String,
            productCode: String
        ): PointInfo {
            // plat is always fixed to 1 whatever the caller passes, env is whatever
            // CheckDevice.checkStatus returns right now, and systemVersion becomes Unknown only
            // when Build.VERSION.RELEASE is null.
            var builder =
                PointInfo.Builder().setId(uuid).setEventType(eventType.value)
                    .setPos(pos).setPlat(1)//plat：设备平台标识
                    .setEnv(CheckDevice.checkStatus())//env：运行环境
                    .setUid(userId).setAccount(account)
                    .setAuid(auid).setPageUrl(pageUrl).setRefId(refId).setTimestamp(System.currentTimeMillis())
                    .setVersion(version).setUa(ua).setDeviceToken(AppSharedPreferences.getInstance().get("tracking_device_token","") ?: "")
                    .setSystemVersion(Build.VERSION.RELEASE?:"Unknown")
                    .setManufacturer(Build.MANUFACTURER)
                    .setModel(Build.MODEL)
                    .setProductCode(productCode)
            return builder.build()
        }
    }


    /**
     * Each setter stores one value and returns the same Builder. build can be called repeatedly,
     * and each call yields a new PointInfo from the current values. Without setTimestamp the
     * timestamp stays 0, and without setId the id is an empty string.
     */
    class Builder {


        private var id: String = ""

        private var eventType: Int = 0

        private var pos: Int = 0

        private var plat: Int = 0

        private var env: Int = 0

        private var uid: Long = 0

        private var account: String = ""

        private var auid: String = ""

        private var pageUrl: String = ""

        private var refId: String = ""

        private var timestamp: Long = 0

        private var version: String = ""

        private var ua: String = ""

        private var deviceToken: String = ""

        private var systemVersion: String = ""

        private var manufacturer: String = ""

        private var model: String = ""

        private var productCode: String = ""

        fun setId(id: String): Builder {
            this@Builder.id = id
            return this@Builder
        }

        fun setEventType(eventType: Int): Builder {
            this@Builder.eventType = eventType
            return this@Builder
        }


        fun setPos(pos: Int): Builder {
            this@Builder.pos = pos
            return this@Builder
        }

        fun setPlat(plat: Int): Builder {
            this@Builder.plat = plat
            return this@Builder
        }

        fun setEnv(env: Int): Builder {
            this@Builder.env = env
            return this@Builder
        }

        fun setUid(uid: Long): Builder {
            this@Builder.uid = uid
            return this@Builder
        }

        fun setAccount(account: String): Builder {
            this@Builder.account = account
            return this@Builder
        }

        fun setAuid(auid: String): Builder {
            this@Builder.auid = auid
            return this@Builder
        }

        fun setPageUrl(pageUrl: String): Builder {
            this@Builder.pageUrl = pageUrl
            return this@Builder
        }

        fun setRefId(refId: String): Builder {
            this@Builder.refId = refId
            return this@Builder
        }

        fun setTimestamp(timestamp: Long): Builder {
            this@Builder.timestamp = timestamp
            return this@Builder
        }

        fun setVersion(version: String): Builder {
            this@Builder.version = version
            return this@Builder
        }

        fun setUa(ua: String): Builder {
            this@Builder.ua = ua
            return this@Builder
        }

        fun setDeviceToken(deviceToken: String): Builder {
            this@Builder.deviceToken = deviceToken
            return this@Builder
        }

        fun setSystemVersion(systemVersion: String): Builder {
            this@Builder.systemVersion = systemVersion
            return this@Builder
        }

        fun setManufacturer(manufacturer: String): Builder {
            this@Builder.manufacturer = manufacturer
            return this@Builder
        }

        fun setModel(model: String): Builder {
            this@Builder.model = model
            return this@Builder
        }

        fun setProductCode(productCode: String): Builder {
            this.productCode = productCode
            return this
        }



        /**
         * Fields are passed by position, so this order must match the constructor's parameter
         * order; swapping two fields of the same type, such as account and auid, would still
         * compile and silently mix them.
         */
        fun build(): PointInfo {
            return PointInfo(
                id,
                eventType,
                pos,
                plat,
                env,
                uid,
                account,
                auid,
                pageUrl,
                refId,
                timestamp,
                version,
                ua,
                deviceToken,
                systemVersion ,
                manufacturer,
                model ,
                    productCode
            )
        }
    }
}
