package net.talritor.bluetticloud.common

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.dp2px

/**
 * Image loading through Glide. A placeholder of 0 means none; it also stands for a failed or
 * empty URL. skipCache loads the URL again instead of the copy cached before.
 */
private fun ImageView.bluettiLoad(url: String?, @DrawableRes placeHolder: Int, skipCache: Boolean, options: RequestOptions) {
    var request = options
    if (placeHolder != 0) request = request.placeholder(placeHolder).error(placeHolder).fallback(placeHolder)
    if (skipCache) request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    Glide.with(this).load(url).apply(request).into(this)
}

fun ImageView.bluettiLoadUrl(url: String?, @DrawableRes placeholder: Int = 0, skipCache: Boolean = false) =
    bluettiLoad(url, placeholder, skipCache, RequestOptions())

@JvmName("bluettiLoadUrlInto")
fun bluettiLoadUrl(imageView: ImageView, url: String?, @DrawableRes placeholder: Int = 0) =
    imageView.bluettiLoadUrl(url, placeholder)

/**
 * Loads [url] cropped to the view with corners of [radius] pixels.
 */
fun ImageView.bluettiLoadRound(url: String?, radius: Int = dp2px(8), @DrawableRes placeHolder: Int = 0) =
    bluettiLoad(url, placeHolder, false, RequestOptions().transform(CenterCrop(), RoundedCorners(maxOf(radius, 1))))

@JvmName("bluettiLoadRoundInto")
fun bluettiLoadRound(imageView: ImageView, url: String?, radius: Int = dp2px(8), @DrawableRes placeHolder: Int = 0) =
    imageView.bluettiLoadRound(url, radius, placeHolder)

fun ImageView.bluettiLoadCircle(url: String?, @DrawableRes placeHolder: Int = 0) =
    bluettiLoad(url, placeHolder, false, RequestOptions.circleCropTransform())

/**
 * Loads a user's avatar as a circle, the default avatar standing for a missing one.
 */
fun ImageView.bluettiLoadAvatar(url: String?, @DrawableRes placeHolder: Int = R.mipmap.user_default_avatar, skipCache: Boolean = false) =
    bluettiLoad(url, placeHolder, skipCache, RequestOptions.circleCropTransform())

@JvmName("bluettiLoadAvatarInto")
fun bluettiLoadAvatar(imageView: ImageView, url: String?, skipCache: Boolean = false) =
    imageView.bluettiLoadAvatar(url, skipCache = skipCache)
