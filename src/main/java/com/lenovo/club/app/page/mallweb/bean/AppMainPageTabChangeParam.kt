/*
 * A tab index payload where index stays null when the field is absent, unlike the -1 defaults used
 * elsewhere.
 */
package com.lenovo.club.app.page.mallweb.bean

data class AppMainPageTabChangeParam(var index: Int? = null)
