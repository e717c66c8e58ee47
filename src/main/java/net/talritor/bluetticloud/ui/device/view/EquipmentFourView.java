/*
 * Adds animation control to the four-line arrow view: a Timer requests a redraw every 100 ms, and
 * each redraw steps the marker of every corner whose anim flag is on. Callers set the device
 * status and the four flags, and both take effect on the next redraw. The timer stops through
 * cancelAnim or when the view leaves its window.
 */
package net.talritor.bluetticloud.ui.device.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Timer;
import java.util.TimerTask;

import net.talritor.bluetticloud.ui.connect.DeviceStatus;
import net.talritor.bluetticloud.ui.device.itf.ItfEquipmentElec;

/**
 * 四个箭头的类
 */
public class EquipmentFourView extends EquipmentFourLineView implements ItfEquipmentElec {


    public EquipmentFourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EquipmentFourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 重置动画标记
     */
    public void reset() {
        // Returns every corner's marker to 0 so the animation restarts from its first step; counts
        // and anim flags are left unchanged.
        leftTopAnim.setMarker(0);
        leftBootomAnim.setMarker(0);
        rightTopAnim.setMarker(0);
        rightBootomAnim.setMarker(0);
    }

    /**
     * 定时刷新动画的计时器
     */
    Timer timer;

    public void startAnim() {
        // Returns early while a timer exists, so repeated calls never stack redraw loops;
        // cancelAnim or detaching has to clear it first.
        if (timer != null) {
            return;
        }
        timer = new Timer();
        reset();
        // First redraw after 1000 ms, then every 100 ms with fixed delay; postInvalidate is used
        // because a TimerTask runs on the Timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                postInvalidate();
            }
        }, 1000, 100);
    }

    @Override
    protected void onDetachedFromWindow() {

        // Cancels the timer and clears the field, so a later startAnim after reattaching can
        // create a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void electricityStatus(DeviceStatus status, Object value) {
        // Stores the status only; the value argument is not read, and the view shows the change on
        // its next redraw.
        this.status = status;
    }

    public void setStatus(DeviceStatus status) {
        this.status = status;
    }

    /**
     * Only a value of exactly 1 turns a corner on: pv drives left top, grid right top, dc left
     * bottom and ac right bottom.
     */
    public void pgacToAnim(int pv, int grid, int ac, int dc) {

        //设置动画
        leftTopAnim.setAnim(pv == 1);
        rightTopAnim.setAnim(grid == 1);
        leftBootomAnim.setAnim(dc == 1);
        rightBootomAnim.setAnim(ac == 1);
    }

    /**
     * Stops the redraws without touching the markers; the next startAnim resets them.
     */
    public void cancelAnim() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
