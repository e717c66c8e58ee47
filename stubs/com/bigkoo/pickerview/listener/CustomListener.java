// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView, not served by
// Maven Central).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called with the inflated custom layout, before the picker shows. */
    void customLayout(View v);
}
