/*
 * A horizontally swipeable row that hides a fixed-width action panel to the right of its content.
 * onLayout widens the single child wrapper to the view's width plus that panel, with the content
 * filling the view and the panel placed just past it. onTouchEvent snaps the scroll fully open or
 * closed on release, and treats a release while closed at scroll 0 as a click. reset() closes the
 * row at once.
 */
package net.talritor.bluetticloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ScrollableRecyclerViewItem extends HorizontalScrollView {

    /**
     * Per-row flag that is true while this row is closed. reset() changes it only for this row.
     */
    public boolean isLeft = true;
    private int mButtonWidth;
    private DisplayMetrics mScale;

    public ScrollableRecyclerViewItem(Context context) {
        super(context);
        init();
    }

    public ScrollableRecyclerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollableRecyclerViewItem(Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.mScale = getContext().getResources().getDisplayMetrics();
        // Panel width is 100dp in pixels for this display, e.g. 300 px at density 3.
        this.mButtonWidth = dp2px(100);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Log.i(getClass().getSimpleName(), l + "-" + t + "-" + r + "-" + b);

        // Requires one LinearLayout child holding two LinearLayouts, content then panel; any other
        // shape throws here.
        LinearLayout mWrapper = (LinearLayout) getChildAt(0);
        LinearLayout mContent = (LinearLayout) mWrapper.getChildAt(0);
        LinearLayout mDelete = (LinearLayout) mWrapper.getChildAt(1);

        // With a 1080 px view and a 300 px panel the wrapper spans 1380 px, so the largest scroll
        // is 300.
        mWrapper.layout(
                mWrapper.getLeft(),
                mWrapper.getTop(),
                mWrapper.getLeft() + this.getMeasuredWidth() + mButtonWidth,
                mWrapper.getBottom()
        );

        mContent.layout(
                mContent.getLeft(),
                mContent.getTop(),
                mContent.getLeft() + this.getMeasuredWidth(),
                mContent.getBottom()
        );

        // The panel starts at the content's right edge, off-screen until the row is scrolled.
        mDelete.layout(
                mContent.getLeft() + this.getMeasuredWidth(),
                mContent.getTop(),
                mContent.getLeft() + this.getMeasuredWidth() + mButtonWidth,
                mContent.getBottom()
        );
    }


    public void reset() {
        isLeft = true;
        // Jumps without animation, unlike the snapping in onTouchEvent.
        scrollTo(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // down
            Log.i(getClass().getSimpleName(), "down");
            // DOWN is consumed without reaching super, so the gesture stays with this view.
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            // up
            Log.i(getClass().getSimpleName(), "up");
            // A release while closed with no scroll counts as a tap and fires the click listener
            // instead of snapping.
            if (isLeft && getScrollX() == 0) {
                Log.i(getClass().getSimpleName(), "onClick");
                super.callOnClick();
                return true;
            }
            if (isLeft) {
                // Opening needs more than 70 raw pixels of scroll: release at 80 opens to
                // mButtonWidth, release at 60 springs back to 0.
                isLeft = getScrollX() <= 70 ? true : false;
                smoothScrollTo(getScrollX() > 70 ? mButtonWidth : 0, 0);
            } else {
                // Closing needs the row dragged back past the same margin: with a 300 px panel,
                // release below 230 closes and 230 or more stays open.
                isLeft = getScrollX() < mButtonWidth - 70 ? true : false;
                smoothScrollTo(getScrollX() < mButtonWidth - 70 ? 0 : mButtonWidth, 0);
            }

            return true;
        } else {
            // end
            Log.i(getClass().getSimpleName(), "end");
            // MOVE and other actions go to HorizontalScrollView, which performs the dragging.
            return super.onTouchEvent(ev);
        }
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mScale);
    }

}
