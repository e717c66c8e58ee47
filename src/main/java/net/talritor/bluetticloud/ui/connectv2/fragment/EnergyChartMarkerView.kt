/*
 * MPAndroidChart marker that shows the highlighted entry's y value in kW·h and shifts itself so it
 * stays inside the chart.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import net.talritor.bluetticloud.R

class EnergyChartMarkerView(context: Context) : MarkerView(context, R.layout.device_energy_chart_marker) {

    private val tvContent: TextView = findViewById(R.id.content)

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // The text is set before super so the marker is measured with the new content.
        tvContent.text = "${e.y}kW·h"
        super.refreshContent(e, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Points within one marker height of the bottom get the marker fully above them, and
        // others get it centred; with chart height 500 and marker height 100, posY 420 gives -100
        // and posY 200 gives -50.
        offset.y = if ((posY >= (chartView.height - height))) {
            -height.toFloat()
        } else {
            -height.toFloat() / 2
        }

        // Near the left edge the marker draws right of the point, and elsewhere to its left; with
        // width 120, posX 80 gives 0 and posX 300 gives -120.
        offset.x = if (posX < width) {
            0f
        } else {
            -width.toFloat()
        }
        return offset
    }
}
