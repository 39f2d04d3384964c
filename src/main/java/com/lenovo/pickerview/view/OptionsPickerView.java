package com.lenovo.pickerview.view;

/**
 * 条件选择器（选项类型为 T）。页面只持有它的引用，尚未调用任何方法。
 */
public class OptionsPickerView<T> {
}
