// Stand-in for CityPicker 2.0 (com.zaaach.citypicker.CityPickerDialogFragment), which is not served by Maven Central.
// Views are built in code (the stand-in has no resources).
package com.zaaach.citypicker;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.c.a_2;
import com.zaaach.citypicker.c.b;
import com.zaaach.citypicker.c.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the located city (position 0) and the hot cities (positions 1..n). A tap on a city tells
 * the listener a(position, city) and closes; "取消" tells a(-1, null) and closes; back just closes.
 */
public class CityPickerDialogFragment extends DialogFragment {

    private d location;
    private List<b> hotCities = new ArrayList<>();
    private com.zaaach.citypicker.a.d onPickListener;

    void setData(d location, List<b> hotCities, com.zaaach.citypicker.a.d listener) {
        this.location = location;
        this.hotCities = hotCities == null ? new ArrayList<b>() : hotCities;
        this.onPickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(label(context, "当前定位城市"));
        if (location != null) {
            list.addView(cityRow(context, 0, location));
        }
        list.addView(label(context, "热门城市"));
        for (int i = 0; i < hotCities.size(); i++) {
            list.addView(cityRow(context, i + 1, hotCities.get(i)));
        }
        TextView cancel = label(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(-1, null);
            }
        });
        list.addView(cancel);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        return scrollView;
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }

    private TextView cityRow(Context context, final int position, final a_2 city) {
        TextView view = label(context, city.b());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(position, city);
            }
        });
        return view;
    }

    private void pick(int position, a_2 city) {
        dismissAllowingStateLoss();
        if (onPickListener != null) {
            onPickListener.a(position, city);
        }
    }
}
