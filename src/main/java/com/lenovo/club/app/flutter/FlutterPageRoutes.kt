/*
 * Lists the route paths that get a dedicated engine in FlutterMainActivity.
 */
package com.lenovo.club.app.flutter

object FlutterPageRoutes {
    private const val SERVICE_RECORD = "/serviceRecord"

    val flutterPages = setOf(
        SERVICE_RECORD,
    )

}
