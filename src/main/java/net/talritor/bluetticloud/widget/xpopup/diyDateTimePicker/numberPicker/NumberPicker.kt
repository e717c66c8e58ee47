package net.talritor.bluetticloud.widget.xpopup.diyDateTimePicker.numberPicker

import android.content.Context
import android.util.AttributeSet

/**
 * One wheel of DateTimePicker: the platform number picker, wrapping round at its ends.
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : android.widget.NumberPicker(context, attrs)
