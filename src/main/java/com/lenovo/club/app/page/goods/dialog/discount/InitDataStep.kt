/*
 * A suspending step that does nothing and returns at once.
 */
package com.lenovo.club.app.page.goods.dialog.discount

internal suspend fun initDataStep() {}
