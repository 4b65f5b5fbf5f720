// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener, shrunk name d.d),
// which is not served by Maven Central.
package com.bigkoo.pickerview.d;

/**
 * Told the selected index of each column whenever the user turns a wheel.
 */
public interface d {
    void a(int options1, int options2, int options3);
}
