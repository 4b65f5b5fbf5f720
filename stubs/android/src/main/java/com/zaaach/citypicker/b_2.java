// Stand-in for CityPicker 2.0 (com.zaaach.citypicker.CityPicker, shrunk name b_2), which is not served by Maven Central.
// Only the members the project calls.
package com.zaaach.citypicker;

import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.c.b;
import com.zaaach.citypicker.c.d;

import java.util.List;

/**
 * Builder that shows the city picker dialog: a(FragmentManager), a(boolean) enable animation,
 * a(int) animation style, a(LocatedCity), a(List of HotCity), a(OnPickListener), b() show.
 */
public class b_2 {

    static final String TAG = "CityPicker";

    private FragmentManager fragmentManager;
    private boolean enableAnim;
    private int animStyle;
    private d location;
    private List<b> hotCities;
    private com.zaaach.citypicker.a.d onPickListener;

    /** A new picker. */
    public static b_2 a() {
        return new b_2();
    }

    public b_2 a(FragmentManager fm) {
        this.fragmentManager = fm;
        return this;
    }

    public b_2 a(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    public b_2 a(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public b_2 a(d location) {
        this.location = location;
        return this;
    }

    public b_2 a(List<b> data) {
        this.hotCities = data;
        return this;
    }

    public b_2 a(com.zaaach.citypicker.a.d listener) {
        this.onPickListener = listener;
        return this;
    }

    /** Shows the dialog (tag "CityPicker"), replacing one already shown. */
    public void b() {
        if (fragmentManager == null) {
            throw new UnsupportedOperationException("CityPicker：method setFragmentManager() must be called.");
        }
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev).commitAllowingStateLoss();
        }
        CityPickerDialogFragment fragment = new CityPickerDialogFragment();
        fragment.setData(location, hotCities, onPickListener);
        fragment.show(fragmentManager, TAG);
    }
}
