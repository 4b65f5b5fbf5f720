// Stand-in for CityPicker 2.0 (com.zaaach.citypicker.model.City, shrunk name c.a_2), which is not served by Maven Central.
package com.zaaach.citypicker.c;

/**
 * A city: name, province and city code. b() is the name.
 */
public class a_2 {
    private final String name;
    private final String province;
    private final String code;

    public a_2(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    /** The city name. */
    public String b() {
        return name;
    }
}
