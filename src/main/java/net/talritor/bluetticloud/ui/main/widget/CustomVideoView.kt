package net.talritor.bluetticloud.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * 视频播放控件（启动页、并机演示）
 */
class CustomVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : VideoView(context, attrs, defStyleAttr)
