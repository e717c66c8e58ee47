/*
 * Stand-in for the Kotlin Android Extensions ("kotlin-android-extensions", synthetic view
 * properties), whose compiler plugin the build does not run: the properties that the plugin would
 * generate for the views of layout adpter_cm_userinfo, each a findViewById of its id.
 */
package kotlinx.android.synthetic.main.adpter_cm_userinfo.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.talritor.bluetticloud.R

val View.clView: ConstraintLayout get() = findViewById(R.id.clView)
val View.imgIcon: ImageView get() = findViewById(R.id.imgIcon)
val View.iv_certification: ImageView get() = findViewById(R.id.iv_certification)
val View.llImage: LinearLayout get() = findViewById(R.id.llImage)
val View.tvDate: TextView get() = findViewById(R.id.tvDate)
val View.tvDz: TextView get() = findViewById(R.id.tvDz)
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tvTag: TextView get() = findViewById(R.id.tvTag)
val View.tvText: TextView get() = findViewById(R.id.tvText)
val View.view_line: View get() = findViewById(R.id.view_line)
