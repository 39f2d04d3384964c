/*
 * Factory object that builds a new LivePublishCommentService on every invoke, passable as a
 * no-argument function.
 */
package com.lenovo.club.app.live

import com.lenovo.club.app.service.live.LivePublishCommentService

internal object LivePublishCommentServiceProvider : () -> LivePublishCommentService {
    override fun invoke(): LivePublishCommentService = LivePublishCommentService()
}
