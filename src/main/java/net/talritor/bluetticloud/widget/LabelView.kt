/*
 * Draws an optional filled circle behind centred single-line text, with shape, colors, text, size
 * and boldness read from the LabelView attributes. Init configures the two paints once, onDraw
 * uses them on every pass, and setText and setBgColor change state and then request a redraw
 * through postInvalidate.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import net.talritor.bluetticloud.R

class LabelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val labelPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 30f
        textAlign = Paint.Align.CENTER
    }

    /**
     * Only 0 draws the circle; any other value draws the text with no background.
     */
    private var shape = 0 //0圆形
    private var labelText: String?=null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LabelView).apply {
            shape = getInt(R.styleable.LabelView_labelView_shape, 0)
            labelPaint.color = getColor(R.styleable.LabelView_labelView_bgColor, Color.parseColor("#2F81FF"))
            labelText = getString(R.styleable.LabelView_labelView_text)
            // If the attribute is absent, the 30f default is kept. The value is
            // truncated to whole pixels.
            textPaint.textSize = getDimension(R.styleable.LabelView_labelView_textSize,textPaint.textSize).toInt().toFloat()
            textPaint.color = getColor(R.styleable.LabelView_labelView_textColor,Color.WHITE)
            textPaint.isFakeBoldText = getBoolean(R.styleable.LabelView_labelView_texBold,false)
        }.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景
        if (shape == 0) {
            // The circle is centred in the view, so it stays under the centred text.
            val radius = minOf(width, height) / 2f
            // For a 100 by 60 view the radius is 30 and the circle sits at (50, 30), touching the
            // top and bottom edges.
            canvas.drawCircle(width / 2f, height / 2f, radius, labelPaint)
        }

        // 绘制文字
        if (!labelText.isNullOrEmpty()) {
            val textWidth = textPaint.measureText(labelText)
            // Ascent is negative, so subtracting half the sum moves the baseline down: ascent -28
            // and descent 7 give -21 and a baseline at height/2 + 10.5, centring the glyphs
            // vertically.
            val textHeight = textPaint.descent() + textPaint.ascent()
            val x = (width / 2f)
            val y = (height / 2f) - textHeight / 2
            canvas.drawText(labelText!!, x, y, textPaint)
        }
    }

    fun setText(text: String){
        this.labelText = text
        // postInvalidate can be called from any thread; the redraw runs later on the UI thread.
        postInvalidate()
    }

    fun setBgColor(color: Int){
        this.labelPaint.color = color
        postInvalidate()
    }
}
