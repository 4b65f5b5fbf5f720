// Stand-in for CityPicker 2.0 (com.zaaach.citypicker.model.HotCity, shrunk name c.b), which is not served by Maven Central.
package com.zaaach.citypicker.c;

/**
 * A city listed under "热门城市".
 */
public class b extends a_2 {
    public b(String name, String province, String code) {
        super(name, province, code);
    }
}
