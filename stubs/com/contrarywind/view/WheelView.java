// Stand-in for com.contrarywind.view.WheelView (Android-PickerView's wheel, not served by Maven
// Central): the wheel that a caller's picker layout names. It shows its items as rows of text, the
// current one selected; a tap on a row makes it the current item, which the picker reports.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class WheelView extends LinearLayout {
    private int current;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The texts to choose from, one row each. */
    public void setItems(List<String> items) {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(getContext());
            row.setText(items.get(i));
            int index = i;
            row.setOnClickListener(v -> setCurrentItem(index));
            addView(row);
        }
        setCurrentItem(current);
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, getChildCount() - 1));
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == current);
    }

    public int getCurrentItem() {
        return current;
    }
}
