package net.talritor.bluetticloud.widget.xpopup.base

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

/**
 * Base of the app's own bottom sheets: subclasses give the layout (getImplLayoutId) and wire it in
 * onCreate.
 */
abstract class BaseBottomPopup(context: Context) : BottomPopupView(context)
