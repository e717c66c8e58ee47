/*
 * Full-screen activity that only inflates the guide video layout; all of its content comes from
 * that layout.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.os.Bundle

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity

class GuideVideoActivity : BaseFullActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_video)
    }
}
