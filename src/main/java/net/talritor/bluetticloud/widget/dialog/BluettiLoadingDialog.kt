/*
 * Shows a full-screen-width loading dialog with a spinning bar, an optional message, icon and
 * progress text, and ties its lifetime to an AppCompatActivity. The activity's lifecycle is
 * observed so that onDestroy dismisses the dialog. Every dismiss removes that observer, and each
 * show re-adds it. The isInterceptBack setter controls back-press handling and both cancel flags
 * together, and every show overload sets it first. The show overloads then fill the views before
 * the base show runs, because show reads the message visibility to decide the dim amount.
 */
package net.talritor.bluetticloud.widget.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DialogLoadingBinding

/**
 *
 * 全局loading框
 */
class BluettiLoadingDialog(
    private val ctx: Context,
    private val interceptBack: Boolean = false
) : Dialog(ctx, R.style.commonDialogStyle), DefaultLifecycleObserver {

    /**
     * True makes the dialog ignore back presses and stay open on outside touches. False lets both
     * close it.
     */
    var isInterceptBack = false
        set(value) {
            field = value
            setCancelable(!value)
            setCanceledOnTouchOutside(!value)
        }

    /**
     * The cast requires ctx to be an AppCompatActivity; any other Context throws
     * ClassCastException during construction.
     */
    private val weakActivity = WeakReference(ctx as AppCompatActivity)

    val binding = DialogLoadingBinding.inflate(
        LayoutInflater.from(weakActivity.get())
    )
    /**
     * The animator is created on first use. It rotates the bar to 360 degrees every 1000 ms at
     * constant speed and repeats until cancelled.
     */
    private val loadingAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivLoadingBar, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    init {
        setContentView(binding.root)
        // The observer is registered so that onDestroy below closes the dialog along with the
        // activity.
        weakActivity.get()?.lifecycle?.addObserver(this)
        isInterceptBack = interceptBack
        // The animator is stopped on every dismissal. If the dialog is dismissed before it is ever
        // shown, this is also the point where the lazy animator gets created.
        setOnDismissListener {
            loadingAnimator.cancel()
        }
    }

    override fun onBackPressed() {
        if (isInterceptBack) {
            return
        }
        dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Removing the observer here pairs with the add in init and show.
        weakActivity.get()?.lifecycle?.removeObserver(this)
    }

    override fun show() {
        super.show()
        weakActivity.get()?.lifecycle?.addObserver(this)
        //设置window属性
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val params = window?.attributes
        // The background is dimmed to 0.4 only when a message is visible, so a bare spinner leaves
        // the screen undimmed.
        params?.dimAmount = if (binding.tvMessage.isVisible) 0.4f else 0f
        window?.attributes = params
        loadingAnimator.start()
    }

    /**
     * 展示弹窗
     *
     * @param msg           提示文字
     * @param drawableRes   图标
     * @param interceptBack 是否拦截返回键
     */
    fun show(msg: String? = null, drawableRes: Int = 0, interceptBack: Boolean = false) {
        // The message and icon are set before show() so that the dim check sees their final
        // visibility.
        isInterceptBack = interceptBack
        setMessage(msg)
        showIcon(drawableRes)
        show()
    }

    /**
     * 展示弹窗
     *
     * @param progress      进度
     * @param interceptBack 是否拦截返回键
     */
    fun showProgress(progress: Int = 0, interceptBack: Boolean = false) {
        isInterceptBack = interceptBack
        setProgress(progress)
        show()
    }


    /**
     * 展示弹窗
     *
     * @param interceptBack 是否拦截返回键
     */
    fun show(interceptBack: Boolean = false) {
        isInterceptBack = interceptBack
        setCancelable(!interceptBack)
        setCanceledOnTouchOutside(!interceptBack)
        show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * 设置提示文字
     *
     * @param msg 提示文字
     */
    fun setMessage(msg: String? = null) {
        // A null or empty message hides the view. For example, show() with its defaults hides it
        // and turns the dim off.
        binding.tvMessage.isGone = msg.isNullOrEmpty()
        binding.tvMessage.text = msg
    }

    /**
     * 设置提示文字
     *
     * @param resId 提示文字的资源id
     */
    fun setMessage(resId: Int) {
        // This overload always makes the view visible, whatever the resource text is.
        binding.tvMessage.isVisible = true
        binding.tvMessage.setText(resId)
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    fun setProgress(progress: Int) {
        binding.tvProgress.isVisible = true
        // A progress of 45 shows "45%". Nothing in this class hides this view again.
        binding.tvProgress.text = progress.toString() + "%"
    }

    fun showIcon(drawableRes: Int = 0) {
        // Only a positive resource id shows the logo, so the default 0 hides it.
        binding.ivLogo.isVisible = drawableRes > 0
        binding.ivLogo.setImageResource(drawableRes)
    }

    /**
     * The message and logo are hidden before dismissing, so a later show starts without them
     * unless they are set again.
     */
    fun close() {
        binding.tvMessage.isVisible = false
        binding.ivLogo.isVisible = false
        dismiss()
    }
}
