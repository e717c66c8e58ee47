// Stand-in for eightbitlab.com.blurview.BlurView (the BlurView library, not served by Maven
// Central): a plain FrameLayout that keeps the blur settings it is given and draws its children
// unblurred. Only the members the app calls.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
  private ViewGroup rootView;
  private Drawable frameClearDrawable;
  private boolean blurEnabled = true;
  private float blurRadius;

  public BlurView(Context context) {
    super(context);
  }

  public BlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Blurs what rootView draws behind this view; the setters below tune it. */
  public BlurView setupWith(ViewGroup rootView) {
    this.rootView = rootView;
    return this;
  }

  public BlurView setFrameClearDrawable(Drawable drawable) {
    frameClearDrawable = drawable;
    return this;
  }

  public BlurView setBlurEnabled(boolean enabled) {
    blurEnabled = enabled;
    return this;
  }

  public BlurView setBlurRadius(float radius) {
    blurRadius = radius;
    return this;
  }
}
