/*
 * Factory object that builds a new UserNickNameApiService on every invoke, passable as a
 * no-argument function.
 */
package com.lenovo.club.app.live

import com.lenovo.club.app.service.user.UserNickNameApiService

internal object UserNickNameApiServiceProvider : () -> UserNickNameApiService {
    override fun invoke(): UserNickNameApiService = UserNickNameApiService()
}
