/*
 * Turns touches into navigation over a month curve inherited from PowerCurveMonthBaseView. Every
 * touch event goes to a GestureDetector. A tap sets markPosition through singleTapUpMark. A long
 * enough horizontal fling moves currentPage by one and reloads through setDataMonth. Each of these
 * is followed by a redraw. A Timer field, when set, steps markPosition periodically and is
 * cancelled on detach.
 */
package net.talritor.bluetticloud.ui.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Timer;
import java.util.TimerTask;

import net.talritor.lib_base.utils.LogUtils;

public class PowerPowerCurveView extends PowerCurveMonthBaseView {


	GestureDetector detector;
	Timer timer;

	public PowerPowerCurveView(Context context) {
		this(context, null);
	}

	public PowerPowerCurveView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PowerPowerCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		

		detector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				LogUtils.show("onFling", "onDown");
				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {
				LogUtils.show("onFling", "onShowPress");
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				markPosition = singleTapUpMark(e.getX());
				postInvalidate();

				LogUtils.show("onFling", "onSingleTapUp", e.getX(), markPosition);
				return false;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				LogUtils.show("onFling", "onFling", e1.getX(), e2.getX(), velocityX);
				// A fling counts only when the finger travels more than 120 px horizontally; e.g.
				// down at x=400 and up at x=250 gives 150, a left swipe that raises currentPage by
				// one, while a 100 px move changes nothing.
				if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 0) {
					LogUtils.show("onFling", "left");
					currentPage++;
					setDataMonth();
					postInvalidate();
				} else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 0) {
					LogUtils.show("onFling", "right");
					currentPage--;
					setDataMonth();
					postInvalidate();
				}

				return false;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// Returning true whatever the detector reports keeps this view receiving the rest of the
		// gesture, which matters because onDown returns false.
		return true;
	}

	private void startAnim() {
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// This runs on the Timer's own thread, so the redraw is requested with
				// postInvalidate rather than invalidate.
				markPosition += 1;
				postInvalidate();
			}
			//initialDelay 一个触发任务在初次启动的时候，会等待一段时间
			//period 每隔period时间，线程运行一次
		}, 3000, 2000);

	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling stops the timer thread so it no longer posts redraws after the view leaves
		// the window.
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		super.onDetachedFromWindow();
	}
}
