package com.lenovo.club.app.page.user.textselect;

/**
 * Callback invoked when a text block gains or loses selection.
 */
public interface SelectableOnChangeListener {
	/**
	 * 文本选中状态变化的处理
	 * @param text 获得焦点的文本内容
	 * @param selected 是否当前获得焦点的文本块
	 */
	void onChange(CharSequence text, boolean selected);
}
