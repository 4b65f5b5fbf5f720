// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.listener.OnOptionsSelectListener, shrunk name d.e),
// which is not served by Maven Central.
package com.bigkoo.pickerview.d;

import android.view.View;

/**
 * Told the selected index of each column when the user confirms ("确定").
 */
public interface e {
    void a(int options1, int options2, int options3, View v);
}
