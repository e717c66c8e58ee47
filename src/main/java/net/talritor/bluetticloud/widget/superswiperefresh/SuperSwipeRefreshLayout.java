/*
 * Watches vertical drags in onInterceptTouchEvent and claims the gesture once a pull goes past the
 * touch slop where the child cannot scroll further. onTouchEvent then moves the child by half the
 * pull. On release it snaps back and, if the finger travelled at least 64 dp, moves the spinner to
 * that end, turns refreshing on and calls the listener. While refreshing, or when disabled,
 * touches pass straight to the child.
 */
package net.talritor.bluetticloud.widget.superswiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Refresh layout around one scrolling child: pulling down at the top refreshes (Direction.TOP),
 * pulling up at the bottom loads more (Direction.BOTTOM). A spinner shows at that end while
 * refreshing is on; the listener turns it off with setRefreshing(false).
 */
public class SuperSwipeRefreshLayout extends FrameLayout {

    public enum Direction {
        TOP, BOTTOM
    }

    public interface OnRefreshListener {
        void onRefresh(Direction direction);
    }

    /**
     * Minimum finger travel before a move counts as a drag, from the platform settings.
     */
    private final int touchSlop;
    /**
     * 64 dp in pixels; at density 2 that is 128 px of finger travel.
     */
    private final int triggerDistance;
    private final ProgressBar progressBar;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY;
    /**
     * Null when no refresh drag is in progress; set in onInterceptTouchEvent and cleared on
     * release or cancel.
     */
    private Direction dragDirection;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        // Added first, so it is child 0 and any inflated child comes after it.
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Only this call hides the spinner again, so the listener must call it with false when its
     * work ends.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        progressBar.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            // The scrolling child is added later and draws on top; bringing the spinner forward
            // keeps it visible.
            progressBar.bringToFront();
        }
    }

    /**
     * The first child that is not the spinner; null when the layout holds only the spinner.
     */
    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progressBar) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View target = target();
        // Not intercepting lets a refresh in progress keep the content scrollable while the
        // spinner shows.
        if (!isEnabled() || refreshing || target == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Each new touch starts undecided, so a previous gesture cannot leak its
                // direction.
                dragDirection = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // canScrollVertically(-1) false means the child is at its top; (1) false means it
                // is at its bottom.
                if (dy > touchSlop && !target.canScrollVertically(-1)) {
                    dragDirection = Direction.TOP;
                } else if (dy < -touchSlop && !target.canScrollVertically(1)) {
                    dragDirection = Direction.BOTTOM;
                }
                break;
            default:
                break;
        }
        // Once a direction is set the layout takes the gesture; the child gets a cancel and later
        // events go to onTouchEvent.
        return dragDirection != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View target = target();
        // Without a claimed drag the layout handles touches like a plain FrameLayout.
        if (dragDirection == null || target == null) {
            return super.onTouchEvent(event);
        }
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Halving the pull makes the content lag the finger: a 128 px pull moves it 64 px.
                target.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                target.setTranslationY(0);
                Direction direction = dragDirection;
                // Cleared before calling out so a new gesture starts clean even if the listener
                // touches the layout.
                dragDirection = null;
                // A cancel never refreshes, and a short pull only snaps back; at density 2, 130 px
                // triggers and 120 px does not.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= triggerDistance) {
                    LayoutParams params = (LayoutParams) progressBar.getLayoutParams();
                    // Moves the spinner to the end that was pulled: top for refresh, bottom for
                    // load more.
                    params.gravity = Gravity.CENTER_HORIZONTAL
                            | (direction == Direction.TOP ? Gravity.TOP : Gravity.BOTTOM);
                    progressBar.setLayoutParams(params);
                    setRefreshing(true);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(direction);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
