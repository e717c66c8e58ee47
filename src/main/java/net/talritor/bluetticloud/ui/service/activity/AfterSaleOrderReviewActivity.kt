/*
 * Collects a text review and a star rating for an after-sale order, sends it through
 * AfterSaleViewModel, and returns the sent request to the caller as the activity result. The order
 * id comes in as the "order_id" extra, which both companion helpers set.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Context
import android.content.Intent
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.AfterSaleReviewActivityBinding
import net.talritor.bluetticloud.ui.service.data.bean.ServiceReviewReq
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AfterSaleOrderReviewActivity : BaseFullActivity() {

    private lateinit var binding: AfterSaleReviewActivityBinding
    private val afterSaleViewModel: AfterSaleViewModel by viewModel()

    override fun initView() {
        super.initView()
        binding = AfterSaleReviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.submit.setOnClickListener {
            // If the "order_id" extra is missing, the click does nothing, so no request is built
            // or sent.
            val reviewReq = ServiceReviewReq(
                intent.getStringExtra("order_id") ?: return@setOnClickListener,
                content = binding.edtReviewContent.text.toString(),
                score = binding.ratingBar.rating
            )
            // Each click starts a new observation. Only a Success result sets the result and
            // closes the screen; any other result leaves it open for another try.
            afterSaleViewModel.serviceReview(reviewReq).observe(this) {
                if (it is ApiResult.Success) {
                    setResult(CODE_REVIEW_SUCCESS, Intent().putExtra(EXTRA_REVIEW_BEAN, reviewReq))
                    finish()
                }
            }
        }
    }

    companion object {
        const val EXTRA_REVIEW_BEAN = "ReviewBean"
        /**
         * A custom result code that callers must compare against. It differs from
         * Activity.RESULT_OK.
         */
        const val CODE_REVIEW_SUCCESS = 0x100

        fun start(context: Context, orderId: String) {
            context.startActivity(
                Intent(context, AfterSaleOrderReviewActivity::class.java).putExtra(
                    "order_id", orderId
                )
            )
        }

        /**
         * Returns the intent without launching it, for callers that want the result back. start
         * uses plain startActivity, which delivers no result.
         */
        fun startIntent(context: Context, orderId: String) = Intent(
            context,
            AfterSaleOrderReviewActivity::class.java
        ).putExtra("order_id", orderId)
    }
}
