/*
 * Stand-in for ZXingLite's com.king.zxing.ViewfinderView (ZXingLite needs a CameraX that Maven
 * Central does not serve): the scan frame drawn over the preview; a plain view here.
 */
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
