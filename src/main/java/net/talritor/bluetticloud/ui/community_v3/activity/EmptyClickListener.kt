/*
 * A single shared click listener that ignores every click.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // 不处理点击事件
    }
}
