// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.OptionsPickerView, shrunk name f.b),
// which is not served by Maven Central. Only the members the project calls; views are built in code.
package com.bigkoo.pickerview.f;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with three independent wheels (columns). Turning a wheel tells the change
 * listener the three indices; "确定" tells the select listener and closes; "取消" closes.
 * b(List,List,List) sets the three columns; b(List) / c(List) replace column 2 / column 3 and
 * select its first item. d() shows, e() tells whether it is showing.
 */
public class b<T> {

    private final PickerOptions options;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];

    public b(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        selected[0] = options.option1;
        selected[1] = options.option2;
        selected[2] = options.option3;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = text(context, "取消", options.textColorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = text(context, options.textContentTitle, options.textColorTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, "确定", options.textColorConfirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b.this.options.optionsSelectListener != null) {
                    // This stub always passes null as the view, whereas the library's options
                    // picker passes the view that was clicked.
                    b.this.options.optionsSelectListener.a(selected[0], selected[1], selected[2], null);
                }
                dismiss();
            }
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER_VERTICAL);
        String[] labels = {options.label1, options.label2, options.label3};
        for (int i = 0; i < 3; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent, context.getResources().getDisplayMetrics()));
            wheel.setTextColor(options.textColorCenter);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    if (b.this.options.optionsSelectChangeListener != null) {
                        b.this.options.optionsSelectChangeListener.a(selected[0], selected[1], selected[2]);
                    }
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Each label is placed beside its wheel whatever isCenterLabel says; the library uses
            // that flag to show the label only on the centre item. dividerColor, isRestoreItem and
            // outSideColor are likewise never read here.
            if (labels[i] != null) {
                wheelRow.addView(text(context, labels[i], options.textColorCenter));
            }
        }
        root.addView(wheelRow);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(options.bgColorWheel));
        }
    }

    private static TextView text(Context context, String value, int color) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(value);
        view.setTextColor(color);
        return view;
    }

    /** Sets the three (unlinked) columns, keeping the selection within each list. */
    public void b(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setColumn(0, options1Items, selected[0]);
        setColumn(1, options2Items, selected[1]);
        setColumn(2, options3Items, selected[2]);
    }

    /** Replaces column 2 and selects its first item. */
    public void b(List<T> options2Items) {
        setColumn(1, options2Items, 0);
    }

    /** Replaces column 3 and selects its first item. */
    public void c(List<T> options3Items) {
        setColumn(2, options3Items, 0);
    }

    private void setColumn(int column, List<T> items, int select) {
        List<T> list = items == null ? new ArrayList<T>() : items;
        String[] texts = new String[Math.max(1, list.size())];
        texts[0] = "";
        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int index = Math.max(0, Math.min(select, texts.length - 1));
        NumberPicker wheel = wheels[column];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(index);
        selected[column] = index;
    }

    /** Shows the picker. */
    public void d() {
        dialog.show();
    }

    /** Whether the picker is showing. */
    public boolean e() {
        return dialog.isShowing();
    }

    private void dismiss() {
        dialog.dismiss();
    }
}
