package net.talritor.bluetticloud.ui.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import net.talritor.bluetticloud.ui.connect.DeviceStatus;
import net.talritor.bluetticloud.ui.device.itf.ItfEquipmentCircle;

/**
 * 首页电池图形外层转圈
 */
public class EquipmentOutsideCircleView extends EquipmentOutAnimCircleView implements ItfEquipmentCircle {
    Animation animation;
    // The one pending retry of startAnim while the view has no size yet.
    private final Runnable retryStart = new Runnable() {
        @Override
        public void run() {
            startAnim();
        }
    };

    public EquipmentOutsideCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EquipmentOutsideCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Before layout the width is 0 and the pivot would be wrong. The call therefore retries every
     * 500 ms until the view has a size, one retry pending at a time; while the view is detached
     * the retry waits and runs once it is attached again.
     */
    public void startAnim() {
        if(getWidth()==0) {
            removeCallbacks(retryStart);
            postDelayed(retryStart,500);
            return;
        }
        if(animation==null){
            // The pivot is fixed to the size at creation and is only recomputed after cancelAnim
            // clears it.
            animation = new RotateAnimation(0,359, getWidth() /2.0F,getHeight() /2.0F);
            // One full turn every 8 s at constant speed, repeating without end.
            animation.setDuration(8000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setFillAfter(false);
            animation.setInterpolator(new LinearInterpolator());
        }
        startAnimation(animation);
    }

    public void cancelAnim() {
        removeCallbacks(retryStart);
        if(animation!=null){
            animation.cancel();
            // Cleared so the next start rebuilds the animation with the current size.
            animation = null;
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
        if(value instanceof Integer) {
            this.rate = (Integer) value;
        }
        // Offline and standby stop the rotation. Every other status redraws and keeps it spinning.
        if(this.status == DeviceStatus.OFFLINE || this.status == DeviceStatus.STANDBY) {
            cancelAnim();
            postInvalidate();
        } else {
            postInvalidate();
            startAnim();
        }
    }

    public int getRate() {
        return this.rate;
    }
}
