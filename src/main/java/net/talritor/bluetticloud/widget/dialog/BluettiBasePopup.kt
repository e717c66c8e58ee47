/*
 * Provides an abstract bottom-sheet popup frame: a title bar with a tips icon and close icon, a
 * description line, a subclass-supplied content view and up to two buttons. show() dims the host
 * activity to 0.6 alpha and anchors the popup to its decor view. The overridden dismiss() restores
 * full alpha, while close() dismisses without restoring it. By default, the positive, negative and
 * close actions all dismiss, and the tips action does nothing, so subclasses override these hooks.
 */
package net.talritor.bluetticloud.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutBasePopupBinding
import net.talritor.lib_base.utils.backgroundAlpha

abstract class BluettiBasePopup(
    private val activity: Activity,
    private val titleText: String? = null,
    private val descText: String? = null,
    private val showTipsIcon: Boolean = false,
    private val showPositiveButton: Boolean = true,
    private val showNegativeButton: Boolean = false,
    private val btnPositiveText: String? = null,
    private val btnNegativeText: String? = null,
    private val hasInput: Boolean = false
) : PopupWindow() {

    private val baseBinding = LayoutBasePopupBinding.inflate(LayoutInflater.from(activity))

    init {
        contentView = baseBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置PopupWindow可获取焦点
        isFocusable = true
        // Together with focusability, this lets a touch outside the popup dismiss it.
        isOutsideTouchable = true
        animationStyle = R.style.AnimationFromBottom
        // When input is expected, the keyboard is requested and the window resizes so fields stay
        // visible above it.
        if (hasInput) {
            inputMethodMode = INPUT_METHOD_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        // This runs inside the base constructor, before the subclass's own property initializers,
        // so an implementation must not depend on subclass fields.
        val dialogContentView = dialogContentView()
        baseBinding.containerContent.addView(
            dialogContentView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        baseBinding.title.apply {
            tvTitle.text = titleText
            ivTipsIcon.isVisible = showTipsIcon
            ivTipsIcon.setOnClickListener {
                showTips()
            }
            ivClose.setOnClickListener {
                closeClick()
            }
        }

        baseBinding.tvFuncDesc.isVisible = !descText.isNullOrEmpty()
        baseBinding.tvFuncDesc.text = descText

        // The button is shown if the flag is set or custom text is given. When the text is null,
        // the confirm string is used instead.
        if (showPositiveButton || !btnPositiveText.isNullOrEmpty()) {
            baseBinding.btnPositive.isVisible = true
            baseBinding.btnPositive.text = btnPositiveText ?: getString(R.string.confirm)
            baseBinding.btnPositive.setOnClickListener {
                positiveClick()
            }
        }

        if (showNegativeButton || !btnNegativeText.isNullOrEmpty()) {
            baseBinding.btnNegative.isVisible = true
            baseBinding.btnNegative.text = btnNegativeText ?: getString(R.string.cancel)
            baseBinding.btnNegative.setOnClickListener {
                negativeClick()
            }
        }
    }

    fun setTitle(title: String) {
        baseBinding.title.tvTitle.text = title
    }

    /**
     * An empty string hides the button. Any other text shows it and re-attaches negativeClick().
     */
    fun setBtnNegativeText(text: String) {
        baseBinding.btnNegative.apply {
            isVisible = text.isNotEmpty()
            this.text = text
            setOnClickListener {
                negativeClick()
            }
        }
    }

    /**
     * This works the same as setBtnNegativeText: empty text hides the positive button.
     */
    fun setBtnPositiveText(text: String) {
        getBtnPositive().apply {
            isVisible = text.isNotEmpty()
            this.text = text
            setOnClickListener {
                positiveClick()
            }
        }
    }

    fun getBtnPositive(): Button {
        return baseBinding.btnPositive
    }

    protected fun getBtnNegative(): TextView {
        return baseBinding.btnNegative
    }

    protected fun getTvDesc(): TextView {
        return baseBinding.tvFuncDesc
    }

    fun getString(resId: Int): String {
        return activity.getString(resId)
    }

    abstract fun dialogContentView(): View

    open fun showTips() {

    }

    open fun positiveClick() {
        dismiss()
    }

    open fun negativeClick() {
        dismiss()
    }

    open fun closeClick() {
        dismiss()
    }

    /**
     * The activity's alpha is restored after every dismissal routed through this override,
     * including the default button and close actions.
     */
    override fun dismiss() {
        super.dismiss()
        activity.backgroundAlpha(1f)
    }

    /**
     * This calls PopupWindow's dismiss directly, skipping the alpha restore above, so the activity
     * stays dimmed until something resets it.
     */
    fun close(){
        super.dismiss()
    }

    /**
     * The popup dims the activity first, then attaches at zero offsets. It appears at the bottom
     * unless another gravity is passed.
     */
    open fun show(
        gravity: Int = Gravity.BOTTOM
    ) {
        activity.backgroundAlpha(0.6f)
        showAtLocation(activity.window.decorView, gravity, 0, 0)
    }
}
