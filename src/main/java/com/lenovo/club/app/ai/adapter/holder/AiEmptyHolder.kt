/*
 * Holder that only wraps the binding's root and binds nothing.
 */
package com.lenovo.club.app.ai.adapter.holder

import com.lenovo.club.app.databinding.ItemGoodsEmptyBinding

class AiEmptyHolder(val bindHolder: ItemGoodsEmptyBinding): AiBaseHolder(bindHolder.root)
