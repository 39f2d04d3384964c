/*
 * Hides the share tips view in the fragment's binding when its property animation ends; the start
 * and cancel callbacks do nothing.
 */
package com.lenovo.club.app.page.goods

import android.view.View

import androidx.core.view.ViewPropertyAnimatorListener

class ShareTipsAnimatorListener(private val fragment: GoodsWapDetailFragment) : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {
    }

    override fun onAnimationEnd(view: View) {
        fragment.binding.headDetailShareTips.visibility = View.GONE
    }

    override fun onAnimationCancel(view: View) {
    }

}
