/*
 * Classifies product-page links and resolves redirects before a page is loaded. needCheckUrl
 * matches a URL against the substrings in URLS. addTagUrl appends a checkGoodsUrlByApp=true marker
 * that hasTagUrl detects. preloadRedirectUrl is a suspend function that acts only on marketing
 * hosts or on paths containing /share/. It makes one request without following redirects and
 * returns the Location header, or the input URL if there is none.
 */
package com.lenovo.club.app.page.goods

import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoodsUrlHelper {
    companion object {
        val URLS = listOf(
            "mitem.store.example", "m.store.example/product/",
            "mitem.uat-store.example", "m.uat-store.example/product/",
            "item.store.example/product/","laptop.store.example/product/",
            "b.store.example/product/","bm.store.example/product/",
            "item.brand.example/pd/","mitem.brand.example/pd/",
            "item.vip-store.example/pd/","mitem.vip-store.example/pd/",
            "item.uat-store.example/product/","laptop.uat-store.example/product/",
            "b.uat-store.example/product/","bm.uat-store.example/product/",
            "itembrand.uat-store.example/pd/","mitembrand.uat-store.example/pd/",
            "item.vip.uat-store.example/pd/","mitem.vip.uat-store.example/pd/",
            "tk.store.example/product/"
        )
        val NEED_REDIRECT_URLS = listOf(
            "marketing.uat-store.example/","marketing.store.example/"
        )

        fun needCheckUrl(url: String): Boolean {
            // Matching is a plain substring test anywhere in the string, so a listed host that
            // appears inside a query parameter also matches.
            return URLS.any { url.contains(it) }
        }

        fun addTagUrl(url: String): String {
            // Example: a/b becomes a/b?checkGoodsUrlByApp=true, and a/b?x=1 becomes
            // a/b?x=1&checkGoodsUrlByApp=true. Calling it again appends the marker a second time.
            return "$url${if (url.contains("?")) "&" else "?"}" + "checkGoodsUrlByApp=true"
        }

        fun hasTagUrl(url: String): Boolean {
            return url.contains("checkGoodsUrlByApp=true")
        }

        suspend fun preloadRedirectUrl(url: String): String = suspendCoroutine { continuation ->
            if (!needPreloadRedirectUrl(url) && !needPreloadRedirectUrlForShare(url)) {
                continuation.resume(url)
                return@suspendCoroutine
            }
            var redirectUrl = url
            try {
                val conn: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
                // With redirects turned off, the Location header of the first response can be read
                // instead of the final page.
                conn.instanceFollowRedirects = false
                conn.connectTimeout = 5000
                // 获取跳转URL
                redirectUrl = conn.getHeaderField("Location") ?: url
                conn.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Resuming in finally hands back the original URL when opening the connection or
                // reading the header throws.
                continuation.resume(redirectUrl)
            }
        }

        fun needPreloadRedirectUrl(url: String): Boolean {
            return NEED_REDIRECT_URLS.any { url.contains(it) }
        }

        fun needPreloadRedirectUrlForShare(url: String): Boolean {
            // A URL that cannot be parsed gives an empty path, so it is treated as not being a
            // share link.
            val path = try {
                URL(url).path
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            return path.contains("/share/")
        }
    }
}
