package com.lenovo.pickerview.view;

/**
 * A picker over linked option lists of T (for example years, their months and their days).
 */
public class OptionsPickerView<T> {
}
