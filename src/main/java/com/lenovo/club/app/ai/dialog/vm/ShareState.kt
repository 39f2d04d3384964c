/*
 * Sealed root for share states, with no body or variants of its own.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class ShareState
