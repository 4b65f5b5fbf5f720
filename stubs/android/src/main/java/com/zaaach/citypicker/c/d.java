// Stand-in for CityPicker 2.0 (com.zaaach.citypicker.model.LocatedCity, shrunk name c.d), which is not served by Maven Central.
package com.zaaach.citypicker.c;

/**
 * The city shown as the current location.
 */
public class d extends a_2 {
    public d(String name, String province, String code) {
        super(name, province, code);
    }
}
