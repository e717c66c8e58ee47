// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (Android-PickerView, not
// served by Maven Central).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen positions of the (up to three) option columns; this stand-in has one column. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
