// Stand-in for Android-PickerView (com.contrarywind / bigkoo, not served): a picker item's label.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
