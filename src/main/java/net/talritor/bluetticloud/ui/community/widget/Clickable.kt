/*
 * A text span that sends clicks to a wrapped View.OnClickListener and draws its text in the app's
 * primary color without an underline.
 */
package net.talritor.bluetticloud.ui.community.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue

class Clickable  constructor(var mListener: View.OnClickListener) : ClickableSpan(), View.OnClickListener {
	override fun onClick(widget: View) {
		mListener.onClick(widget)
	}
	/**
	 * Replaces ClickableSpan's default link styling. The text layout calls it each time the span's
	 * characters are drawn.
	 */
	override fun updateDrawState(textPaint: TextPaint) {
		textPaint.color = DeviceControlValue.getColor(R.color.colorPrimary)
		textPaint.isUnderlineText = false
	}

}
