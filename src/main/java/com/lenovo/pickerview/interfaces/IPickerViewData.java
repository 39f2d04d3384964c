package com.lenovo.pickerview.interfaces;

/**
 * Picker data provider
 */
public interface IPickerViewData {

    /**
     * Get item display string
     *
     * @return String item
     */
    String getPickerViewText();

}
