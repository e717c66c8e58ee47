/*
 * Hosts the feedback flow as a navigation graph inside fragmentContainer, and can start it at a
 * screen the caller picks. start() packs an order id and a destination id into the intent.
 * initView rebuilds the graph with that start destination when it is non-zero, then asks
 * AfterSaleViewModel to load the feedback category dictionary.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.UserFeedbackActivityBinding
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserFeedbackActivity : BaseFullActivity(), View.OnClickListener {

    private lateinit var binding: UserFeedbackActivityBinding
    private val viewModel: AfterSaleViewModel by viewModel()

    override fun initView() {
        super.initView()
        // ADJUST_PAN pans the window so that a focused input stays above the soft keyboard,
        // instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = UserFeedbackActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.leftView.setOnClickListener {
            onBackPressed();
        }

        /**
         * If destinationId is passed from the previous page, you need to manually set the graph.startDestination here.
         * Otherwise, the destination defined in R.navigation.nav_feedback will be used.
         */
        if (intent.getIntExtra("destinationId", 0) != 0) {
            // Inflating nav_feedback again and assigning it replaces the graph set by the layout,
            // so the flow opens at the requested screen. A missing extra or 0 keeps the layout's
            // default start.
            val finContent = binding.fragmentContainer.getFragment<Fragment>().findNavController()
            val graphInflater = finContent.navInflater
            val feedbackGraph = graphInflater.inflate(R.navigation.nav_feedback)
            feedbackGraph.setStartDestination(intent.getIntExtra("destinationId", 0))
            finContent.graph = feedbackGraph
        }

        // Get the dictionary of feedback categories
        viewModel.feedbackDictionary()
    }

    override fun onClick(v: View) {
        // The keyboard is hidden on every click, even one that the 500 ms fast-click check then
        // ignores.
        hideKeyboard()
        if (CommonUtils.isFastClicked(500L)) {
            return
        }
    }

    companion object {
        /**
         * When destinationId is null, the extra is put as null, and getIntExtra reads it back as
         * 0, so initView keeps the default start destination.
         */
        fun start(context: Context, orderId: String? = null, destinationId: Int? = null) {
            context.startActivity(
                Intent(context, UserFeedbackActivity::class.java)
                    .putExtra("order_id", orderId)
                    .putExtra("destinationId", destinationId)
            )
        }
    }
}
