// Stand-in for XToast (com.hjq.xtoast, served only from JitPack): a toast view laid over the
// activity's window for the given duration, then removed.
package com.hjq.xtoast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class XToast<X extends XToast<?>> {
  private final Activity activity;
  private final FrameLayout container;
  private View contentView;
  private int duration;
  private final Runnable removeRunnable = this::cancel;

  public XToast(Activity activity) {
    this.activity = activity;
    this.container = new FrameLayout(activity);
  }

  @SuppressWarnings("unchecked")
  public X setContentView(int layoutId) {
    contentView = LayoutInflater.from(activity).inflate(layoutId, container, false);
    container.removeAllViews();
    container.addView(contentView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    return (X) this;
  }

  @SuppressWarnings("unchecked")
  public X setDuration(int duration) {
    this.duration = duration;
    return (X) this;
  }

  public View getContentView() {
    return contentView;
  }

  @SuppressWarnings("unchecked")
  public X show() {
    // The container is laid over the activity's decor view here, and nothing is added while the
    // activity is finishing; XToast shows its view in a window of its own through the
    // WindowManager.
    if (container.getParent() == null && !activity.isFinishing()) {
      ((ViewGroup) activity.getWindow().getDecorView()).addView(container,
          new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
    }
    Handler handler = new Handler(Looper.getMainLooper());
    handler.removeCallbacks(removeRunnable);
    if (duration > 0) {
      handler.postDelayed(removeRunnable, duration);
    }
    return (X) this;
  }

  public void cancel() {
    if (container.getParent() instanceof ViewGroup) {
      ((ViewGroup) container.getParent()).removeView(container);
    }
  }
}
