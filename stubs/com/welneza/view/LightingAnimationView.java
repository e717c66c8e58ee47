// Stand-in for the LightingAnimationView library view (com.welneza.view, not served on Maven
// Central): a FrameLayout over whose children a slanted band of light sweeps from left to right.
// Its attributes are the LightingAnimationView styleable of res/values/attrs.xml (la_duration,
// la_repeat, la_w, la_k, la_colors, la_positions, la_play_mode, la_radius); the ids are looked up
// by name, since the app's R is generated after the stand-ins are compiled.
package com.welneza.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LightingAnimationView extends FrameLayout {
  private static final String[] ATTRS = {
      "la_duration", "la_repeat", "la_w", "la_k", "la_colors", "la_positions", "la_play_mode", "la_radius"};

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path clip = new Path();
  private long duration = 1500;
  private int repeat = ValueAnimator.INFINITE;
  private float bandWidth;
  private float slope = 1f;
  private float radius;
  private boolean autoPlay = true;
  private int[] colors = {0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF};
  private float[] positions;
  private float progress = -1f;
  private ValueAnimator animator;

  public LightingAnimationView(Context context) {
    this(context, null);
  }

  public LightingAnimationView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LightingAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWillNotDraw(false);
    bandWidth = 40 * getResources().getDisplayMetrics().density;
    if (attrs != null) {
      readAttributes(context, attrs);
    }
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    Resources res = context.getResources();
    int[] ids = new int[ATTRS.length];
    for (int i = 0; i < ATTRS.length; i++) {
      ids[i] = res.getIdentifier(ATTRS[i], "attr", context.getPackageName());
    }
    // obtainStyledAttributes wants the ids sorted; index[i] is where ATTRS[i] lands.
    int[] sorted = ids.clone();
    java.util.Arrays.sort(sorted);
    int[] index = new int[ids.length];
    for (int i = 0; i < ids.length; i++) {
      index[i] = java.util.Arrays.binarySearch(sorted, ids[i]);
    }
    TypedArray a = context.obtainStyledAttributes(attrs, sorted);
    try {
      duration = a.getInt(index[0], (int) duration);
      repeat = a.getInt(index[1], repeat);
      bandWidth = a.getDimension(index[2], bandWidth);
      slope = a.getFloat(index[3], slope);
      int colorsRes = a.getResourceId(index[4], 0);
      if (colorsRes != 0) {
        colors = res.getIntArray(colorsRes);
      }
      int positionsRes = a.getResourceId(index[5], 0);
      if (positionsRes != 0) {
        TypedArray p = res.obtainTypedArray(positionsRes);
        positions = new float[p.length()];
        for (int i = 0; i < positions.length; i++) {
          positions[i] = p.getFloat(i, 0f);
        }
        p.recycle();
      }
      autoPlay = a.getInt(index[6], 0) == 0;
      radius = a.getDimension(index[7], 0f);
    } finally {
      a.recycle();
    }
  }

  /** Starts the sweep (again); with play mode "manual" nothing runs until this is called. */
  public void startAnimation() {
    stopAnimation();
    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(duration);
    animator.setRepeatCount(repeat);
    animator.addUpdateListener(a -> {
      progress = (float) a.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  public void stopAnimation() {
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
    progress = -1f;
    invalidate();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (autoPlay) {
      startAnimation();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    stopAnimation();
    super.onDetachedFromWindow();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (progress < 0f || getWidth() == 0 || getHeight() == 0) {
      return;
    }
    // The band is slanted by la_k (a rise of k per unit across): its top edge runs from one band
    // width before the view to offset past its right edge, where the bottom edge leaves the view.
    float offset = getHeight() / Math.max(slope, 0.01f);
    float left = -bandWidth + (getWidth() + bandWidth + offset) * progress;
    paint.setShader(new LinearGradient(left, 0, left + bandWidth, 0, colors, positions, Shader.TileMode.CLAMP));
    int save = canvas.save();
    if (radius > 0f) {
      clip.reset();
      clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
      canvas.clipPath(clip);
    }
    canvas.skew(-1f / Math.max(slope, 0.01f), 0f);
    canvas.drawRect(left, 0, left + bandWidth, getHeight(), paint);
    canvas.restoreToCount(save);
  }
}
