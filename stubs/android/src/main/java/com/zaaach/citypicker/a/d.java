// Stand-in for CityPicker 2.0 (com.zaaach.citypicker.adapter.OnPickListener, shrunk name a.d), which is not served by Maven Central.
package com.zaaach.citypicker.a;

import com.zaaach.citypicker.c.a_2;

/**
 * a(position, city): a city was picked (position -1 and null city when cancelled).
 * a(): the user asked to locate again.
 */
public interface d {
    void a(int position, a_2 data);

    void a();
}
