/*
 * Runs the three-stage trade-in evaluation flow. A navigation host fragment shows the screens and
 * a step indicator above it shows progress. The title bar's back button and the system back button
 * both go through the same handler. That handler pops the navigation stack first and closes the
 * activity only when there is nothing left to pop. In this code the indicator moves only through
 * setStep and that back handler, so forward navigation has to call setStep itself.
 */
package net.talritor.bluetticloud.ui.trade_in.activity

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.TradeInEvaluationActivityBinding
import net.talritor.bluetticloud.ui.device.view.StepData
import kotlin.math.max

class TradeInEvaluationActivity : BaseFullActivity() {
    private lateinit var binding: TradeInEvaluationActivityBinding
    override fun initView() {
        super.initView()
        binding = TradeInEvaluationActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        binding.titleBar.leftView.setOnClickListener { onBackPressed() }

        // The labels must stay in flow order, and each one carries its step number as text.
        binding.stepView.setList(mutableListOf(
            StepData(getString(R.string.service_select_device), "1"),
            StepData(getString(R.string.trade_in_answer_questions), "2"),
            StepData(getString(R.string.trade_in_device_evaluation), "3"),
        ))
        binding.fragmentContainer.getFragment<Fragment>().findNavController()
    }

    override fun initData() {
        super.initData()

    }

    override fun onBackPressed() {
        // navigateUp returns false at the start destination, and only then does the activity
        // close.
        if (!findNavController(binding.fragmentContainer.id).navigateUp()) {
            super.onBackPressed()
        }else{
            // Each successful pop moves the indicator back one step, never below 1. For example,
            // step 3 becomes 2, and step 1 stays at max(1, 0) = 1.
            setStep(max(1, (binding.stepView.currentStep - 1)))
        }
    }

    /**
     * This is public so that code outside the activity can move the indicator to match navigation.
     */
    fun setStep(step: Int) {
        binding.stepView.setStep(step)
    }

}
