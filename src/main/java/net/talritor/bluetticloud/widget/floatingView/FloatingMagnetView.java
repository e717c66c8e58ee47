package net.talritor.bluetticloud.widget.floatingView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Floating view that follows the finger inside its parent and, when released, slides to the
 * nearer left or right edge. A short touch without movement counts as a click.
 */
public class FloatingMagnetView extends FrameLayout {
    private static final int MARGIN_EDGE = 13;
    private static final int CLICK_SLOP = 10;

    private MagnetViewListener magnetViewListener;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean moved;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Children keep their taps; once the finger moves, the drag belongs to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recordDown(event);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return isDrag(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDrag(event)) {
                    moved = true;
                    setX(downX + event.getRawX() - downRawX);
                    setY(clampY(downY + event.getRawY() - downRawY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    moveToEdge();
                } else if (magnetViewListener != null) {
                    magnetViewListener.onClick(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void recordDown(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downX = getX();
        downY = getY();
        moved = false;
    }

    private boolean isDrag(MotionEvent event) {
        return moved || Math.abs(event.getRawX() - downRawX) > CLICK_SLOP
                || Math.abs(event.getRawY() - downRawY) > CLICK_SLOP;
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        if (parent == null) {
            return y;
        }
        return Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
    }

    /**
     * Slides to the left edge when the view's centre is in the parent's left half, else to the
     * right edge.
     */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        float targetX = left ? MARGIN_EDGE : parent.getWidth() - getWidth() - MARGIN_EDGE;
        animate().x(targetX).setDuration(200).start();
    }

    /**
     * Called when the view is taken off the screen for good.
     */
    public void onRemove() {
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(this);
        }
    }
}
