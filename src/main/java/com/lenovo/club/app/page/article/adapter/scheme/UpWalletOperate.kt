/*
 * Handles a banner whose link opens in an external payment app. It shows a confirm dialog, and the
 * positive button fires an ACTION_VIEW intent for the banner URL. If no activity accepts the
 * intent, it shows a dialog asking the user to install the app.
 */
package com.lenovo.club.app.page.article.adapter.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import com.lenovo.club.app.network.ext.valueOrEmpty
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.search.Banner

class UpWalletOperate(scheme: String) : AbsOperate(scheme) {

    companion object {
        const val SCHEME = "upwallet"
    }

    override fun operate(context: Context?, v: View?, banner: Banner?, source: String?): Boolean {
        val url = banner?.url.valueOrEmpty()
        Logger.debug(TAG, "operate, url=$url")
        context?.let {
            DialogHelp.getConfirmDialog(it, "在\"云闪付\"中打开链接吗?", { dialog, which ->
                try {
                    it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    Logger.error(TAG, "operate error: $e")
                    DialogHelp.getMessageDialog(it, "未检测到云闪付客户端,请安装后重试.").create().show()
                }
            }, { dialog, which ->
                dialog.dismiss()
            }).create().show()
        }
        // True is returned even when context is null and no dialog appeared.
        return true
    }
}
