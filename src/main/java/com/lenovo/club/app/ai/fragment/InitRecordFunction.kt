/*
 * Exposes the receiver fragment's initRecord as a plain no-argument callback.
 */
package com.lenovo.club.app.ai.fragment

internal class InitRecordFunction(
    private val receiver: AiWapFragment,
) : () -> Unit by receiver::initRecord
