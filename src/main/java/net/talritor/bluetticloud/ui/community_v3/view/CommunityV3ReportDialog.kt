/*
 * A dialog pinned to the bottom of the screen that lists report reasons and passes the chosen
 * reason's label to a callback. onCreate sets the content view, rebinds to it, makes the window a
 * full-width sheet and then fills the list. Tapping a row marks it as the only selected entry in
 * the shared reportList, which the adapter reads to draw the selection. Confirm then looks for
 * that flag.
 */
package net.talritor.bluetticloud.ui.community_v3.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityV3ReportDialogBinding
import net.talritor.bluetticloud.ui.community_v3.data.bean.ReportBean

class CommunityV3ReportDialog(
    private val cot: Context,
    private var reportList: List<ReportBean>,
    private val click: (dicValue: String) -> Unit
) : Dialog(cot, R.style.normalDialog) {

    /**
     * This field is replaced in onCreate by a binding of the view set as content. Only that
     * binding reaches the displayed views.
     */
    var binding: CommunityV3ReportDialogBinding =
        CommunityV3ReportDialogBinding.inflate(LayoutInflater.from(cot))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(cot, R.layout.community_v3_report_dialog, null)
        setContentView(view)
        binding = CommunityV3ReportDialogBinding.bind(view)
        dialogParams()
        initData()
    }

    private fun initData() {

        binding.rvReport.run {
            adapter = ReportAdapter().apply {
                addData(reportList)
                // Every flag is cleared before the tapped one is set, so at most one reason is
                // selected. Tapping the same row again keeps it selected.
                setOnItemClickListener { _, _, position ->
                    reportList.forEach { bean ->
                        bean.isSelected = false
                    }

                    reportList[position].isSelected = true
                    // Redraws all rows so the previously selected row loses its highlight.
                    this.notifyDataSetChanged()
                }
            }
        }

        binding.btnConfirm.setOnClickListener {
            // If no row was chosen, index is -1 and the callback is skipped, but the dialog still
            // closes. The value passed on is dicLabel.
            val index = reportList.indexOfFirst { it.isSelected }
            if (index != -1) {
                click(reportList[index].dicLabel)
            }
            dismiss()
        }
    }

    private fun dialogParams() {
        // The width, height and gravity settings make the window full width, as tall as its
        // content and anchored to the bottom. Zero decor padding removes the default inset around
        // it.
        val window = window!!
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = params
    }
}
