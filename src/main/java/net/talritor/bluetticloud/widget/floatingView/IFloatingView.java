package net.talritor.bluetticloud.widget.floatingView;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import net.talritor.bluetticloud.data.model.LearnVideoBean;

/**
 * Every method except getView returns FloatingView, so calls can be chained.
 */
public interface IFloatingView {
    /**
     * float view
     *
     * @param viewResId LayoutRes
     * @return FloatingView
     */
    FloatingView customView(@LayoutRes int viewResId);

    /**
     * float view
     *
     * @param view view
     * @return FloatingView
     */
    FloatingView customView(FloatingMagnetView view);

    /**
     * float view params
     *
     * @param params ViewGroup.LayoutParams
     * @return FloatingView
     */
    FloatingView layoutParams(ViewGroup.LayoutParams params);


    /**
     * register float view touch listener
     *
     * @param magnetViewListener MagnetViewListener
     * @return FloatingView
     */
    FloatingView listener(MagnetViewListener magnetViewListener);

    /**
     * float view icon
     *
     * @param resId resId
     * @return FloatingView
     */
    FloatingView icon(@DrawableRes int resId);

    /**
     * remove all view and release the resources
     */
    FloatingView remove();

    /**
     * show float view
     *
     * @param activity activity
     */
    FloatingView attach(Activity activity);

    /**
     * show float view
     *
     * @param container container
     */
    FloatingView attach(FrameLayout container);

    /**
     * hide float view
     *
     * @param activity activity
     */
    FloatingView detach(Activity activity);

    /**
     * hide float view
     *
     * @param container container
     */
    FloatingView detach(FrameLayout container);

    /**
     * get floating view
     *
     * @return FloatingMagnetView
     */
    FloatingMagnetView getView();

    /**
     * add video view
     *
     * @param playUrl   videoUrl
     * @return FloatingView
     */
    FloatingView add(LearnVideoBean itemBean, String playUrl);

    /**
     * add video view 视频播放从指定位置播放
     *
     * @param position  播放位置
     */
    FloatingView addByPosition(LearnVideoBean itemBean, String playUrl, long position);
}
