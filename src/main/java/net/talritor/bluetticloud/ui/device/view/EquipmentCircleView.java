/*
 * Keeps the battery wave circle moving by asking for a repaint on a timer, since each draw in the
 * parent view moves the wave phase on by one step. A status update sets the status, takes the rate
 * if it comes as an Integer, and then starts the timer, while a plain value update only repaints
 * once.
 */
package net.talritor.bluetticloud.ui.device.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Timer;
import java.util.TimerTask;

import net.talritor.bluetticloud.ui.connect.DeviceStatus;
import net.talritor.bluetticloud.ui.device.itf.ItfEquipmentCircle;

/**
 * 主页电池百分比图形
 */
public class EquipmentCircleView extends EquipmentSubCircleView implements ItfEquipmentCircle {

    /**
     * Non-null only while repaints are scheduled; startAnim and cancelAnim both check it.
     */
    Timer timer;

    public EquipmentCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EquipmentCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnim() {
        // Stops a second call from scheduling a second timer.
        if(timer!=null) return;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's own thread, so it uses postInvalidate, which may be
                // called from any thread, rather than invalidate.
                postInvalidate();
            }
        }, 1000, 250);
    }

    public void cancelAnim() {
        if(timer!=null) {
            timer.cancel();
            // A cancelled Timer cannot schedule again, so it is cleared and startAnim makes a new
            // one.
            timer = null;
        }
    }

    @Override
    public void electricityValue(int value) {
        this.rate = value;
        postInvalidate();
    }

    @Override
    public void electricityStatus(DeviceStatus status, Object value) {
        this.status = status;
        if(value!=null&&value instanceof Integer) {
            this.rate = (Integer) value;
        }
        startAnim();
    }

    public int getRate() {
        return this.rate;
    }
}
