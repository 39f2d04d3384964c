/*
 * Gathers device, system, network and app facts from Android services into the builder records.
 * createDeviceInfo is the entry point: it calls createDeviceDetails, which calls each create*
 * helper in turn. Most lookups catch their own exceptions and return a fixed fallback string, so a
 * failed probe leaves a placeholder rather than aborting the report.
 */
package com.lenovo.tracking.point.point

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import com.lenovo.tracking.point.utils.CheckDevice
import java.io.File
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

object DeviceInfoUtils {

    /**
     * 获取已安装APP信息
     */
    fun getInstalledApps(context: Context): List<InstalledApp> {
        val packageManager = context.packageManager
        val packages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA)

        // Packages that throw while being read, including one with a null applicationInfo, are
        // dropped rather than failing the whole list.
        return packages.mapNotNull { packageInfo ->
            try {
                val appName = packageManager.getApplicationLabel(packageInfo.applicationInfo!!).toString()
                InstalledApp.Builder()
                    .setPackageName(packageInfo.packageName)
                    .setAppName(appName)
                    .setVersion(packageInfo.versionName ?: "Unknown")
                    .build()
            } catch (e: Exception) {
                null
            }
        }
    }

    fun createAppInfo(context: Context): AppInfo {
        // The installed-app list is not set here, so this AppInfo keeps the builder's empty list.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return AppInfo.Builder()
            .setAppVersion(packageInfo.versionName ?: "Unknown")
            .setInstallTime(packageInfo.firstInstallTime)
            .build()
    }

    /**
     * 创建硬件信息
     */
    fun createHardwareInfo(context: Context,imei: String, oaid: String, androidID: String): HardwareInfo {
        return HardwareInfo.Builder()
            .setManufacturer(Build.MANUFACTURER)
            .setModel(Build.MODEL)
            .setMacAddress(getMacAddress(context))
            .setImei(imei)
            .setOaid(oaid)
            .setAndroidId(androidID)
            .build()
    }

        /**
         * 创建系统信息
         */
        fun createSystemInfo(context: Context): SystemInfo {
            val displayMetrics = context.resources.displayMetrics
            // Width comes before height, for example "1080x2400" in the current orientation.
            val resolution = "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"

            return SystemInfo.Builder()
                .setOs("Android")
                .setOsVersion(Build.VERSION.RELEASE ?: "Unknown")
                .setLanguage(Locale.getDefault().language)
                .setTimezone(TimeZone.getDefault().id)
                .setScreenResolution(resolution)
                .setIsRooted(isRooted())
                .setDeviceStatus(CheckDevice.checkStatus())
                .build()
        }

        /**
         * 创建网络信息
         */
        fun createNetworkInfo(context: Context): NetworkInfo {
            return NetworkInfo.Builder()
                .setIp(getIpAddress(context))
                .setConnectionType(getConnectionType(context))
                .setCarrier(getCarrierName(context))
                .build()
        }


        /**
         * 构建 DeviceDetails
         */
        fun createDeviceDetails(context: Context, imei: String, oaid: String, androidID: String): DeviceDetails {
            return DeviceDetails.Builder()
                .setDeviceType("android")
                .setHardwareInfo(createHardwareInfo(context,imei, oaid, androidID))
                .setSystemInfo(createSystemInfo(context))
                .setNetworkInfo(createNetworkInfo(context))
                .setAppInfo(createAppInfo(context))
                .build()
        }


        /**
         * 创建完整DeviceInfo
         */
        fun createDeviceInfo(context: Context, appKey:String, scenario:String, userId:String, imei: String, oaid: String, androidID: String): DeviceInfo {
            return DeviceInfo.Builder()
                .setAppKey(appKey)
                .setScenario(scenario)
                .setDeviceInfo(createDeviceDetails(context, imei, oaid, androidID))
                .setUserId(userId).build()
        }


        /**
         * 获取设备MAC地址
         */
        private fun getMacAddress(context: Context): String {
            // Both a null address and any exception return the same fixed fallback string.
            return try {
                (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                    .connectionInfo.macAddress ?: "02:00:00:00:00:00"
            } catch (e: Exception) {
                "02:00:00:00:00:00"
            }
        }

        /**
         * 获取IP地址
         */
        private fun getIpAddress(context: Context): String {
            return try {
                // Takes the first non-loopback address whose text has no colon, which skips IPv6
                // forms; if there is none, it returns "unknown".
                Collections.list(NetworkInterface.getNetworkInterfaces())
                    .flatMap { Collections.list(it.inetAddresses) }
                    .firstOrNull { !it.isLoopbackAddress && it.hostAddress?.contains(':') == false }
                    ?.hostAddress ?: "unknown"
            } catch (e: Exception) {
                "unknown"
            }
        }

        /**
         * 获取网络连接类型
         */
        private fun getConnectionType(context: Context): String {
            return try {
                // The order of the checks sets priority: a network with both Wi-Fi and cellular
                // transports is reported as "WiFi", and a null network or null capabilities falls
                // through to "Unknown".
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)

                when {
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "WiFi"
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "Cellular"
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> "Ethernet"
                    else -> "Unknown"
                }
            } catch (e: Exception) {
                "Unknown"
            }
        }

        /**
         * 获取运营商名称
         */
        private fun getCarrierName(context: Context): String {
            // A blank or null operator name is treated as absent and reported as "Unknown".
            return try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName?.takeIf { it.isNotBlank() } ?: "Unknown"
            } catch (e: Exception) {
                "Unknown"
            }
        }

        /**
         * 检测设备是否Root
         */
        private fun isRooted(): Boolean {
            // Reports true if the build tags contain the given marker or any listed path exists; a
            // path check that throws counts as not existing.
            return Build.TAGS?.contains("test-keys") == true || arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
            ).any {
                try {
                    File(it).exists()
                } catch (e: Exception) {
                    false
                }
            }
        }



}
