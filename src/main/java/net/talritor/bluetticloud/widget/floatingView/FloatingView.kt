/*
 * Keeps one app-wide floating video window and moves it between screens. addByPosition builds the
 * window on first use, starts the video and shows it on the remembered container or the current
 * activity's content frame. attach and detach move the same view from one activity's root frame to
 * the next. remove drops the view and the stored video, so the next add builds a fresh window.
 * Tapping the window's detail action opens the detail page with the video and play position, then
 * removes the window.
 */
package net.talritor.bluetticloud.widget.floatingView

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import java.lang.ref.WeakReference
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.dp2px

/**
 * The one floating window of the app (a small video player). It moves with the activities:
 * BaseFullActivity attaches it in onStart and detaches it in onStop.
 */
class FloatingView private constructor() : IFloatingView {

    /**
     * Null until the first add, and again after remove; every attach, detach and setter only acts
     * on it while it exists.
     */
    private var floatingView: FloatingMagnetView? = null
    /**
     * Held weakly so this singleton does not keep a finished activity's view tree alive; get() may
     * return null once that screen is gone.
     */
    private var container: WeakReference<FrameLayout>? = null
    private var magnetViewListener: MagnetViewListener? = null

    @LayoutRes
    private var layoutId = R.layout.video_floating_view

    @DrawableRes
    private var iconRes = 0
    private var layoutParams: ViewGroup.LayoutParams? = null

    /** The video on show, handed to the detail page when the window is tapped. */
    private var itemBean: LearnVideoBean? = null

    override fun customView(@LayoutRes viewResId: Int): FloatingView {
        layoutId = viewResId
        return this
    }

    override fun customView(view: FloatingMagnetView): FloatingView {
        floatingView = view
        return this
    }

    override fun layoutParams(params: ViewGroup.LayoutParams): FloatingView {
        layoutParams = params
        floatingView?.layoutParams = params
        return this
    }

    override fun listener(magnetViewListener: MagnetViewListener): FloatingView {
        this.magnetViewListener = magnetViewListener
        floatingView?.setMagnetViewListener(magnetViewListener)
        return this
    }

    override fun icon(@DrawableRes resId: Int): FloatingView {
        iconRes = resId
        floatingView?.setBackgroundResource(resId)
        return this
    }

    override fun remove(): FloatingView {
        // Clearing the field before the view leaves the window is what makes a later add create a
        // new view rather than reuse this one.
        val view = floatingView ?: return this
        floatingView = null
        itemBean = null
        (view.parent as? ViewGroup)?.removeView(view)
        view.onRemove()
        return this
    }

    override fun attach(activity: Activity): FloatingView = attach(activityRoot(activity))

    override fun attach(container: FrameLayout?): FloatingView {
        // The container is remembered even while no window exists, so a later addByPosition shows
        // the window there.
        if (container == null) return this
        this.container = WeakReference(container)
        val view = floatingView ?: return this
        // Already on this container: nothing to move, so the view is not pulled out and added
        // back.
        if (view.parent === container) return this
        (view.parent as? ViewGroup)?.removeView(view)
        // addView throws if the view still has a parent, hence the removal from the old parent
        // just above.
        container.addView(view)
        return this
    }

    override fun detach(activity: Activity): FloatingView = detach(activityRoot(activity))

    override fun detach(container: FrameLayout?): FloatingView {
        val view = floatingView
        // The parent check leaves the view alone when it already sits on another screen's frame.
        if (view != null && container != null && view.parent === container) {
            container.removeView(view)
        }
        // When one screen's detach arrives after the next screen's attach, this identity check
        // keeps the newer container remembered.
        if (this.container?.get() === container) {
            this.container = null
        }
        return this
    }

    override fun getView(): FloatingMagnetView? = floatingView

    override fun add(itemBean: LearnVideoBean?, playUrl: String?): FloatingView =
        addByPosition(itemBean, playUrl, 0)

    override fun addByPosition(itemBean: LearnVideoBean?, playUrl: String?, position: Long): FloatingView {
        this.itemBean = itemBean
        // A window already on show is reused and only switches video; the cast means only an
        // EnFloatingView plays anything.
        val view = floatingView ?: createView().also { floatingView = it }
        (view as? EnFloatingView)?.playVideoByPosition(playUrl, position)
        // Shown at once on the current screen; later screens attach it in onStart.
        val target = container?.get() ?: AppManager.getInstance().currentActivity?.let { activityRoot(it) }
        // With no remembered container and no current activity the target is null, and attach
        // returns without showing the window.
        attach(target)
        return this
    }

    private fun createView(): FloatingMagnetView {
        val context = BaseApp.getContext()
        val view = EnFloatingView(context, layoutId)
        // Layout params set earlier take precedence over the default size and position.
        view.layoutParams = layoutParams ?: defaultLayoutParams()
        // An icon of 0 means none was given, so the view keeps its own background.
        if (iconRes != 0) view.setBackgroundResource(iconRes)
        magnetViewListener?.let { view.setMagnetViewListener(it) }
        view.setOnCloseListener(object : EnFloatingView.onCloseListener {
            override fun onClick() {
                remove()
            }

            override fun onVideoDetail(playPosition: Long) {
                // With no video stored the tap does nothing and the window stays.
                val bean = itemBean ?: return
                // Named, not referenced: the detail page lives in the service part.
                context.startActivity(Intent().setClassName(context, VIDEO_DETAIL_ACTIVITY)
                    .putExtra("videoBean", bean)
                    .putExtra("position", playPosition)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                // The window closes after handing off, so the video does not keep playing over the
                // detail page.
                remove()
            }
        })
        return view
    }

    /**
     * The content frame under the decor view; null when the activity has no window or decor yet.
     */
    private fun activityRoot(activity: Activity): FrameLayout? =
        activity.window?.decorView?.findViewById(android.R.id.content)

    /**
     * 200 by 112 dp, anchored to the bottom end, 13 dp in from the end and 100 dp up from the
     * bottom, all converted with dp2px.
     */
    private fun defaultLayoutParams(): FrameLayout.LayoutParams {
        val context = BaseApp.getContext()
        return FrameLayout.LayoutParams(
            dp2px(context, 200f), dp2px(context, 112f), Gravity.BOTTOM or Gravity.END
        ).apply { setMargins(0, 0, dp2px(context, 13f), dp2px(context, 100f)) }
    }

    companion object {
        private const val VIDEO_DETAIL_ACTIVITY = "net.talritor.bluetticloud.ui.service.activity.GuideVideoDetailActivity"
        /**
         * Built on the first get() only; lazy is synchronized by default, so concurrent first
         * calls still share one instance.
         */
        private val instance by lazy { FloatingView() }

        @JvmStatic
        fun get(): FloatingView = instance
    }
}
