// Stand-in for Android-PickerView's wheelview (com.contrarywind.interfaces.IPickerViewData), which is not served by Maven Central.
package com.contrarywind.interfaces;

/**
 * An item that gives the text a picker wheel shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
