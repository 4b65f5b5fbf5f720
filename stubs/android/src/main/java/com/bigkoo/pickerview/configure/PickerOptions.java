// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.configure.PickerOptions), which is not served by Maven Central.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.d.d;
import com.bigkoo.pickerview.d.e;

/**
 * The settings the options builder collects for the options picker.
 */
public class PickerOptions {
    public Context context;
    public e optionsSelectListener;
    public d optionsSelectChangeListener;
    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int dividerColor = 0xFFd5d5d5;
    public int option1;
    public int option2;
    public int option3;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFf5f5f5;
    public int textColorTitle = 0xFF000000;
    public int textColorCancel = 0xFF057dff;
    public int textColorConfirm = 0xFF057dff;
    public int textColorCenter = 0xFF2a2a2a;
    public boolean isRestoreItem;
    public boolean isCenterLabel = true;
    public String label1;
    public String label2;
    public String label3;
    public int outSideColor = -1;
}
