/*
 * Shows one image, loaded by URL, in the library's image viewer popup with its own layout. The
 * library's save button is switched off in init. A button from this layout passes the URL to the
 * listener instead, leaving the saving to the caller. Tapping the image dismisses the popup.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.ImageView
import com.lxj.xpopup.core.ImageViewerPopupView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.helper.engine.GlideEngine

/**
 * 用于查看大图
 */
@SuppressLint("ViewConstructor")
class CommunityImagePopup(
    context: Context,
    val url: String,
    val listener: OnSaveImageListener
) : ImageViewerPopupView(context) {


    private var imageView: ImageView? = null
    private var btnSave: Button? = null

    init {
        isShowSaveBtn = false
    }

    override fun onCreate() {
        super.onCreate()
        imageView = findViewById(R.id.imageView)
        btnSave = findViewById(R.id.btn_save)
        // Loading starts only if the layout holds an imageView, and the URL goes to the engine
        // unchanged.
        imageView?.let { GlideEngine.createGlideEngine().loadImage(context, url, it) }
        btnSave?.setOnClickListener {
            listener?.onSaveImage(url)
        }

        imageView?.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_community_image
    }

    interface OnSaveImageListener {
        fun onSaveImage(url: String)
    }
}
