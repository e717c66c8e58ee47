// Stand-in for com.contrarywind.interfaces.IPickerViewData (Android-PickerView's wheel, not served
// by Maven Central): the text an item shows in a picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
