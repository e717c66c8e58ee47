// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (JitPack only). The popup is a
// full-screen layer added to the activity's decor view: a shadow behind the content, closed by
// dismiss(), by a tap outside the content or by the back key, as the builder's options say.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
  /** The builder's options; a popup shown without the builder takes these defaults. */
  public static class PopupInfo {
    public Boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public boolean isTouchThrough = false;
    public int offsetY = 0;
  }

  public PopupInfo popupInfo;
  /** This stand-in shows popups in the activity's own window, so there is no dialog: null. */
  public android.app.Dialog dialog;
  private boolean created;
  private boolean showing;
  private View popupImplView;
  /** Created with the content, resumed while shown, back to created once dismissed. */
  private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

  public BasePopupView(Context context) {
    super(context);
    setFocusable(true);
    setFocusableInTouchMode(true);
  }

  protected int getInnerLayoutId() {
    return 0;
  }

  protected int getImplLayoutId() {
    return 0;
  }

  /** 0 means no limit. */
  protected int getMaxHeight() {
    return 0;
  }

  protected void onCreate() {
  }

  @NonNull
  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  protected void onShow() {
  }

  protected void onDismiss() {
  }

  /** The activity whose window the popup shows in. */
  public Activity getActivity() {
    return findActivity(getContext());
  }

  public View getPopupImplView() {
    return popupImplView;
  }

  /** Inflates the content once, before the first onCreate. */
  protected void addInnerContent() {
    if (getInnerLayoutId() != 0) {
      popupImplView = LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, false);
      addView(popupImplView);
    }
  }

  /** Puts the impl layout into a container placed by gravity, capped by getMaxHeight(). */
  protected void addImplContent(int gravity) {
    FrameLayout container = new FrameLayout(getContext()) {
      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
          heightMeasureSpec = MeasureSpec.makeMeasureSpec(
              Math.min(max, MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    };
    if (getImplLayoutId() != 0) {
      popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
      container.addView(popupImplView);
    }
    LayoutParams params = new LayoutParams(gravity == android.view.Gravity.CENTER
        ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    params.topMargin = info().offsetY;
    addView(container, params);
  }

  PopupInfo info() {
    if (popupInfo == null) {
      popupInfo = new PopupInfo();
    }
    return popupInfo;
  }

  public BasePopupView show() {
    Activity activity = findActivity(getContext());
    if (activity == null) {
      Log.w("XPopup", "no activity to show the popup in");
      return this;
    }
    if (!created) {
      addInnerContent();
    }
    if (getParent() == null) {
      ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
          new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    if (!created) {
      created = true;
      lifecycle.setCurrentState(Lifecycle.State.CREATED);
      onCreate();
    }
    lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    setBackgroundColor(Boolean.TRUE.equals(info().hasShadowBg) ? info().shadowBgColor : 0);
    showing = true;
    requestFocus();
    // onShow runs at once here, since nothing is animated; XPopup first plays the show animation
    // and calls onShow after it ends.
    onShow();
    return this;
  }

  public void dismiss() {
    if (!showing) {
      return;
    }
    showing = false;
    // The layer is removed and onDismiss called at once; XPopup first plays the dismiss animation
    // and calls onDismiss after it.
    if (getParent() instanceof ViewGroup) {
      ((ViewGroup) getParent()).removeView(this);
    }
    onDismiss();
    lifecycle.setCurrentState(Lifecycle.State.CREATED);
  }

  public boolean isShow() {
    return showing;
  }

  public boolean isDismiss() {
    return !showing;
  }

  public void toggle() {
    if (showing) {
      dismiss();
    } else {
      show();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP && !insideContent(event)
        && Boolean.TRUE.equals(info().dismissOnTouchOutside)) {
      dismiss();
    }
    return !info().isTouchThrough;
  }

  private boolean insideContent(MotionEvent event) {
    Rect rect = new Rect();
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).getHitRect(rect);
      if (rect.contains((int) event.getX(), (int) event.getY())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
      if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(info().dismissOnBackPressed)) {
        dismiss();
      }
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  private static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
