/*
 * Bundles toolbar, shortcut-entry and deep-think switch configuration into one value.
 */
package com.lenovo.club.app.service.agent.model

/**
 * Every field has a default, so ToolbarDataWrapper() builds a complete instance.
 */
data class ToolbarDataWrapper(
    val toolBar: AiMultiModeInputToolBar = AiMultiModeInputToolBar(),
    val shortcutEntryItemWrapper: ShortcutEntryItemWrapper = ShortcutEntryItemWrapper(),
    val deepThinkConfigResult: AiSwitchR1ThinkResult = AiSwitchR1ThinkResult(false, 0, "")
)
