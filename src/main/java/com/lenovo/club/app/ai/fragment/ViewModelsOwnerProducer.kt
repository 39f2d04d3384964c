/*
 * Forwards every invocation straight to the wrapped owner-producing function.
 */
package com.lenovo.club.app.ai.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner by ownerProducer
