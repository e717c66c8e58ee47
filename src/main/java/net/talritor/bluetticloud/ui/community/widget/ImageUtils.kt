/*
 * Builds image rows for community posts. addImageRess fills a LinearLayout with up to three
 * ImageViews that share the screen width, loads each URL and reports taps by list index.
 * thirdPhoto wraps an image in a RelativeLayout with a "+num" label over it.
 */
package net.talritor.bluetticloud.ui.community.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue

object ImageUtils {


    /**
     * Appends views without clearing llImage first, so a caller that reuses a row must remove the
     * old children itself.
     */
    fun addImageRess(llImage: LinearLayout, mutableList: MutableList<String>, itemClick:(position: Int)->Unit) {
        var num: Int = mutableList.size
        if (num == 0) {
            return
        }
        // A longer list still shows only its first three images. This capped count also chooses
        // the widths, heights and margins below.
        if (num > 3) {
            num = 3
        }
        val width: Int = DeviceControlValue.getWidth()
        // For example, with a 1080-pixel screen and dp50 and dp10 equal to 150 and 30 pixels, one
        // image is 930 wide, two are 450 each and three are 300 each.
        var weidth: Int = width - DeviceControlValue.getDim(R.dimen.dp50).toInt()
        if (num == 2) {
            weidth = (weidth - DeviceControlValue.getDim(R.dimen.dp10).toInt()) / 2
        }
        if (num == 3) {
            weidth = (weidth - DeviceControlValue.getDim(R.dimen.dp10).toInt()) / 3
        }
        // One image gets the taller dp160 height. Two or three images share the shorter dp110
        // height.
        var heidth = DeviceControlValue.getDim(R.dimen.dp160).toInt()
        when (num) {
            1 -> {
                heidth = DeviceControlValue.getDim(R.dimen.dp160).toInt()
            }
            2 -> {
                heidth = DeviceControlValue.getDim(R.dimen.dp110).toInt()
            }
            3 -> {
                heidth = DeviceControlValue.getDim(R.dimen.dp110).toInt()
            }
        }
        // The loop breaks early rather than slicing the list, so each index i passed to itemClick
        // is that image's position in mutableList.
        for (i in mutableList.indices) {
            // at most num images, matching the width computed above
            if (i >= num) {
                break
            }

            val imageView = ImageView(llImage.context)
            if (num == 1) {
                weidth = width - DeviceControlValue.getDim(R.dimen.dp50).toInt()
            }
            val params = ViewGroup.MarginLayoutParams(weidth, heidth)
            // Only images after the first get a dp5 left margin. This is the only spacing between
            // the images in the row.
            if ((num == 2) && (i == 1)) {
                params.setMargins(DeviceControlValue.getDim(R.dimen.dp5).toInt(), 0, 0, 0)
            } else if ((num == 3) && (i != 0)) {
                params.setMargins(DeviceControlValue.getDim(R.dimen.dp5).toInt(), 0, 0, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            // The tag keeps the URL on the view, but the click callback receives only the index.
            imageView.tag = mutableList[i]
                imageView.setOnClickListener {
                    itemClick(i)
                }
                llImage.addView(imageView)
            // The image loads after the view has been added to the row. The bluetti_cm_default
            // mipmap is passed along with the URL.
            bluettiLoadUrl(imageView,mutableList[i], R.mipmap.bluetti_cm_default)
        }
    }

    /**
     * Adds the image first and the label second, so the label draws on top. Returns the
     * RelativeLayout, sized width by heigth with no margins.
     */
    fun thirdPhoto(context: Context, num: Int, imageView: ImageView, width: Int, heigth: Int): View {
        val viewGroup = RelativeLayout(context)
        viewGroup.addView(imageView)
        val params = ViewGroup.MarginLayoutParams(width, heigth)
        params.setMargins(0, 0, 0, 0)
        viewGroup.layoutParams = params
        val mTextView = TextView(context)
        mTextView.setBackgroundColor(context.resources.getColor(R.color.img_bg))
        mTextView.setTextColor(context.resources.getColor(R.color.white))
        // num is shown exactly as given, so 5 becomes "+5". This method does not count images
        // itself.
        mTextView.setText("+${num}")
        mTextView.textSize = 36f
        // Reuses the image's own layout params object, so the label covers the same area as the
        // image. The caller should set those params before calling.
        mTextView.layoutParams = imageView.layoutParams
        mTextView.gravity = Gravity.CENTER
        viewGroup.addView(mTextView)
        return viewGroup
    }
}
