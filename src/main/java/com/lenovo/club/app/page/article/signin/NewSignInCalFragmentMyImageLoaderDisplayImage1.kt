/*
 * A Glide listener that resizes the fragment's banner view to match the aspect ratio of a loaded
 * image. Both callbacks return false, so Glide still handles the failure or sets the drawable on
 * the target itself.
 */
package com.lenovo.club.app.page.article.signin

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lenovo.club.app.R
import com.lenovo.club.app.util.TDevice

class NewSignInCalFragmentMyImageLoaderDisplayImage1(private val fragment: NewSignInCalFragment) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Skip resizing when the fragment reports its binding inactive; Glide still delivers the
        // drawable.
        if (!fragment.isBindingActive) {
            return false
        }
        val lp = fragment.binding.bannerview.layoutParams
        // Scale the banner height to the image's aspect ratio across the available width
        val sizeRatio =
            (TDevice.getScreenWidth(fragment.context) - fragment.resources.getDimensionPixelOffset(R.dimen.space_20)) * 1.0f * resource.intrinsicHeight / resource.intrinsicWidth
        // Example: a usable width of 1080 px (screen width minus space_20) and a 600x300 image
        // give a height of 540. Layout params are reassigned only when the height changes, because
        // reassigning them requests a new layout.
        if (lp.height != sizeRatio.toInt()) {
            lp.height = sizeRatio.toInt()
            fragment.binding.bannerview.layoutParams = lp
        }
        return false
    }
}
