/*
 * Shows one image slot that switches between an add state and an image-with-delete state. Taps on
 * the add view and the delete icon reach the caller through addImageCallback and delCallback, but
 * only while isEnable is true. addViewShow switches the visible children, and a delete tap returns
 * to the add state itself before calling delCallback.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import net.talritor.bluetticloud.databinding.LayoutImageUploadSingleBinding

class SingleImageUploadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var uploadViewBinding: LayoutImageUploadSingleBinding =
        LayoutImageUploadSingleBinding.inflate(LayoutInflater.from(context))

    /**
     * Disabling shows both the image and the add view and hides delete; enabling again changes no
     * visibility until addViewShow is called.
     */
    var isEnable : Boolean = true
        set(value) {
            field = value
            if (!field) {
                uploadViewBinding.imageView.isVisible = true
                uploadViewBinding.ivDel.isVisible = false
                uploadViewBinding.viewAdd.isVisible = true
            }
        }

    /**
     * Both must be assigned before the matching view is tapped, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addImageCallback: (() -> Unit)
    lateinit var delCallback: () -> Unit

    val imageView: ImageView = uploadViewBinding.imageView


    init {
        addView(uploadViewBinding.root)
        uploadViewBinding.viewAdd.setOnClickListener {
            if (isEnable) {
                addImageCallback.invoke()
            }
        }
        uploadViewBinding.ivDel.setOnClickListener {
            if (isEnable) {
                addViewShow(true)
                delCallback.invoke()
            }
        }
    }

    /**
     * True means the empty state, with the add view shown and the image and delete hidden; false
     * shows the image with its delete icon.
     */
    fun addViewShow(isShow: Boolean) {
        uploadViewBinding.imageView.isVisible = !isShow
        uploadViewBinding.ivDel.isVisible = !isShow
        uploadViewBinding.viewAdd.isVisible = isShow
    }

    /**
     * getDefaultSize takes the full spec size for both EXACTLY and AT_MOST, so wrap_content fills
     * the space the parent offers rather than hugging the children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    private fun getResColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

}
