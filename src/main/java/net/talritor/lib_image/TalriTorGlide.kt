package net.talritor.lib_image

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Glide图片加载
 */
object TalriTorGlide {

    fun loadImage(imageView: ImageView, context: Context, url: String?, placeholder: Int = 0) {
        imageView.loadImage(context, url, placeholder)
    }

    fun loadCircleImage(imageView: ImageView, context: Context, url: String?, placeholder: Int = 0) {
        imageView.loadCircleImage(context, url, placeholder)
    }

    /**
     * A placeholder of 0 means none. It shows while loading and also for a null url or a failed
     * load. The JVM name keeps it apart from loadImage(imageView, ...), which has the same
     * signature there.
     */
    @JvmName("loadImageInto")
    fun ImageView.loadImage(context: Context, url: String?, placeholder: Int = 0) {
        Glide.with(context).load(url).apply(options(placeholder)).into(this)
    }

    @JvmName("loadCircleImageInto")
    fun ImageView.loadCircleImage(context: Context, url: String?, placeholder: Int = 0) {
        Glide.with(context).load(url).apply(options(placeholder).circleCrop()).into(this)
    }

    private fun options(placeholder: Int): RequestOptions {
        val options = RequestOptions()
        return if (placeholder == 0) options else options.placeholder(placeholder).error(placeholder)
    }
}
