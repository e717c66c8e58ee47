/*
 * Inflates DeviceSettingSocLayoutBinding and adds its root to this FrameLayout without adding any
 * behaviour; viewType is a fixed value of 1.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.talritor.bluetticloud.databinding.DeviceSettingSocLayoutBinding

class DeviceSettingSocView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    private var binding: DeviceSettingSocLayoutBinding = DeviceSettingSocLayoutBinding.inflate(LayoutInflater.from(context))


    val viewType = 1
    init {
        addView(binding.root)
    }
}
