// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.builder.OptionsPickerBuilder, shrunk name b.a_2),
// which is not served by Maven Central. Only the members the project calls.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.d.d;
import com.bigkoo.pickerview.d.e;

/**
 * Builder of the options picker. Shrunk setters: c(String) title, i content text size,
 * j divider colour, a(int,int) first selection, d(int) background, e title background,
 * f title colour, b cancel colour, a(int) confirm colour, k centre text colour, d(boolean) restore
 * items, c(boolean) centre label, a(String,String,String) labels, c(int) outside colour,
 * a(d) change listener, a() build.
 */
public class a_2 {

    private final PickerOptions options = new PickerOptions();

    public a_2(Context context, e listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public a_2 c(String textContentTitle) {
        options.textContentTitle = textContentTitle;
        return this;
    }

    public a_2 i(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return this;
    }

    public a_2 j(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public a_2 a(int option1, int option2) {
        options.option1 = option1;
        options.option2 = option2;
        return this;
    }

    public a_2 d(int bgColorWheel) {
        options.bgColorWheel = bgColorWheel;
        return this;
    }

    public a_2 e(int bgColorTitle) {
        options.bgColorTitle = bgColorTitle;
        return this;
    }

    public a_2 f(int textColorTitle) {
        options.textColorTitle = textColorTitle;
        return this;
    }

    public a_2 b(int textColorCancel) {
        options.textColorCancel = textColorCancel;
        return this;
    }

    public a_2 a(int textColorConfirm) {
        options.textColorConfirm = textColorConfirm;
        return this;
    }

    public a_2 k(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public a_2 d(boolean isRestoreItem) {
        options.isRestoreItem = isRestoreItem;
        return this;
    }

    public a_2 c(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return this;
    }

    public a_2 a(String label1, String label2, String label3) {
        options.label1 = label1;
        options.label2 = label2;
        options.label3 = label3;
        return this;
    }

    public a_2 c(int outSideColor) {
        options.outSideColor = outSideColor;
        return this;
    }

    public a_2 a(d listener) {
        options.optionsSelectChangeListener = listener;
        return this;
    }

    public <T> com.bigkoo.pickerview.f.b<T> a() {
        return new com.bigkoo.pickerview.f.b<>(options);
    }
}
