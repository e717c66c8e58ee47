/*
 * Draws a card-style progress bar with a rounded background, the percentage at its right, a
 * gradient bar inset from the right edge, and white translucent bubbles drifting across that bar.
 * A worker thread starts on attach and is interrupted on detach. It wakes every mBubbleRefreshTime
 * milliseconds, may spawn a bubble, moves or drops the existing ones, and posts an invalidate.
 * mBubbles is shared between that thread and onDraw, so the refresh, the add and the drawing
 * snapshot take its lock. Geometry comes from onSizeChanged; until it runs, no bubbles are created
 * and the background and text are skipped.
 */
package net.talritor.bluetticloud.ui.device_fridge.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import java.util.Random

import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr

class FridgeCleaningBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val mBubbleMaxRadius: Int = 25    //最大半径
    private val mBubbleMinRadius: Int = 5    //最小半径
    private val mBubbleMaxSize: Int = 30      //同屏最大bubble数量
    private val mBubbleRefreshTime: Long = 15      //刷新bubble间隔
    private val mBubbleMaxSpeedY: Int = 5     //最大速度
    private val mBubbleAlpha: Int = 128      //bubble透明度
    /**
     * Bottom edge of the background card in pixels, used as an absolute y rather than added to
     * paddingTop.
     */
    private var mHeight: Float = dp2px(48).toFloat()
    private var mRadius: Float = dp2px(12).toFloat()
    private val mBgPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
        color = context.getThemeAttr(R.attr.app_color_background_card_secondary).data
    }
    private val mContentPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
    }
    private val mBubblePaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        alpha = mBubbleAlpha
    }
    private val mTextPaint = Paint().apply {
        isAntiAlias = true
        color = context.getThemeAttr(R.attr.app_textColor_primary).data
        textSize = resources.getDimension(R.dimen.sp18)
        isFakeBoldText = true
    }
    private val mContentRectF = RectF()
    private var mBackgroundRectF: RectF? = null
    private var mBubbleThread: Thread? = null
    /**
     * Live bubbles, written by the worker thread and read by onDraw; it is copied, added to and
     * refreshed under its own monitor.
     */
    private val mBubbles = ArrayList<Bubble>()


    /**
     * Shown only as text; setting it from any thread schedules a redraw through postInvalidate.
     */
    var progress: Int = 0
        set(value) {
            field = value
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 背景
        mBackgroundRectF?.let {
            canvas.drawRoundRect(it, mRadius, mRadius, mBgPaint)
            //绘制进度文字
            val text = "$progress%"
            val textWidth = mTextPaint.measureText(text)
            // The baseline centers a box of textSize height: for a 144 px card and 54 px text it
            // sits 45 + 54 = 99 px below the top, one common_horizontal_margin in from the card's
            // right edge.
            canvas.drawText(
                text,
                it.right - textWidth - resources.getDimension(R.dimen.common_horizontal_margin),
                it.top + (it.height() - mTextPaint.textSize) / 2 + mTextPaint.textSize,
                mTextPaint
            )
        }
        // 进度背景
        canvas.drawRoundRect(mContentRectF, mRadius, mRadius, mContentPaint)
        //绘制泡泡
        drawBubble(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mBackgroundRectF = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (w - paddingRight).toFloat(),
            mHeight
        )
        mContentRectF.left = mBackgroundRectF!!.left
        mContentRectF.top = mBackgroundRectF!!.top
        // The gradient bar stops 100 px short of the card's right side, leaving room for the
        // percentage text; bubbles are dropped at this edge.
        mContentRectF.right = mBackgroundRectF!!.right - 100
        mContentRectF.bottom = mBackgroundRectF!!.bottom

        // Rebuilt on every size change so the horizontal gradient spans the bar's current width,
        // clamped beyond its ends.
        val mProgressBgShader = LinearGradient(
            mContentRectF.left,
            mContentRectF.centerY(),
            mContentRectF.right,
            mContentRectF.centerY(),
            Color.parseColor("#FF0DC7F0"),
            Color.parseColor("#000DC7F0"),
            Shader.TileMode.CLAMP
        )
        mContentPaint.shader = mProgressBgShader
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startBubbleSync()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopBubbleSync()
    }

    private fun startBubbleSync() {
        // Interrupting any earlier worker first keeps repeated starts from stacking threads.
        stopBubbleSync()
        mBubbleThread = object : Thread() {
            override fun run() {
                try {
                    // The loop has no exit of its own; it ends only when an interrupt makes sleep
                    // throw, including one arriving between sleeps, since the flag stays set until
                    // the next sleep.
                    while (true) {
                        sleep(mBubbleRefreshTime)
                        createBubble()//尝试生成气泡
                        refreshBubbles()
                        postInvalidate() // 刷新界面
                    }
                } catch (e: InterruptedException) {
                    println("Bubble线程结束")
                }
            }
        }.apply { start() }
    }

    private fun stopBubbleSync() {
        mBubbleThread?.interrupt()
        mBubbleThread = null
    }

    /**
     * 绘制bubble
     */
    private fun drawBubble(canvas: Canvas) {
        // Copying under the lock lets the UI thread draw without holding it while the worker keeps
        // updating.
        synchronized(mBubbles) { mBubbles.toList() }.forEach {
            canvas.drawCircle(it.x, it.y, it.radius.toFloat(), mBubblePaint)
        }
    }

    /**
     * 创建bubble
     */
    private fun createBubble() {
        if (mBackgroundRectF == null) return  //无画布大小 无法作画
        if (mBubbles.size >= mBubbleMaxSize) return //最大可支持数量 限制生成
        // Only about 5% of ticks spawn a bubble; at roughly 66 ticks a second that is about 3.3
        // bubbles per second.
        if (random.nextFloat() < 0.95) return //随机生成概率
        //半径 随机分布在最大和最小半径的范围内
        val radius: Int =
            mBubbleMinRadius + random.nextInt(mBubbleMaxRadius - mBubbleMinRadius)
        //速度X 计划为 1~最大速度 以保证不绝对静止
        var speedX: Float
        // Rejection sampling keeps speedX in [1, 5) pixels per tick, so every bubble moves right.
        do {
            speedX = random.nextFloat() * mBubbleMaxSpeedY
        } while (speedX < 1)
        //速度Y 随机值 -1~1 且不为0
        var randomY = random.nextFloat()
        // Redrawing on exactly 0.5 keeps speedY non-zero; (randomY − 0.5) × 2 maps [0, 1) onto
        // [−1, 1), so 0.8 gives 0.6 and the bubble rises 0.6 px per tick.
        while (randomY - 0.5f == 0f) {
            randomY = random.nextFloat()
        }
        val speedY = (randomY - 0.5f) * 2

        val bubble = Bubble(
            radius = radius,
            speedY = speedY,
            speedX = speedX,
            x = mContentRectF.left,
            y = mContentRectF.centerY()
        )
        synchronized(mBubbles) { mBubbles.add(bubble) }
    }

    private fun refreshBubbles() = synchronized(mBubbles) {
        // Iterating a copy lets mBubbles.remove run inside the loop without a
        // ConcurrentModificationException.
        val tmpBubbles: MutableList<Bubble> = ArrayList(mBubbles)

        tmpBubbles.forEach {
            // A bubble is dropped once its next position would make it touch the bar's top or
            // bottom, or its right side reach the bar's right edge; otherwise x grows by speedX
            // and y shrinks by speedY.
            if (it.y - it.speedY <= mContentRectF.top + it.radius
                || it.y - it.speedY >= mContentRectF.bottom - it.radius
            ) {
                //移除上下溢出的气泡
                mBubbles.remove(it)
            } else if (it.x + it.speedX >= mContentRectF.right - it.radius) {
                //移除右侧溢出的气泡
                mBubbles.remove(it)
            } else {
                // indexOf and remove match by data-class equality, not identity.
                val index: Int = mBubbles.indexOf(it)
                it.x += it.speedX
                it.y -= it.speedY
                mBubbles[index] = it
            }
        }
    }

    /**
     * Position changes every tick; radius and speeds are fixed at creation.
     */
    data class Bubble(
        val radius: Int, // 半径 大小
        val speedY: Float, // 垂直移动速度
        val speedX: Float, // 水平移动速度
        var x: Float,
        var y: Float
    )

    private val random = Random()
}
