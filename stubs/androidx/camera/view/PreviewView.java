/*
 * Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view is not served on Maven
 * Central in a version this build can link): the view the camera preview is drawn in. There is no
 * camera under the host, so it stays an empty frame.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
