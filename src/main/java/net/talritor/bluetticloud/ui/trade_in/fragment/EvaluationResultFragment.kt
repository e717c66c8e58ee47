/*
 * Shows the result of a trade-in evaluation and, depending on its status, lets the user claim a
 * coupon, go back and evaluate again, or enter pickup details and submit a recycling order.
 * initView stores the "evaluationResult" argument in the view model and chooses what to show from
 * its status. initData reads the "device" argument and rewrites the title, description and amount
 * whenever couponSelectedLiveData emits. Every tap goes through onClick: the pickup address
 * returns through activityLauncher, while the packaging and agreement choices live in view
 * selection state and view model fields. btnSubmit checks all three before calling orderCreate.
 */
package net.talritor.bluetticloud.ui.trade_in.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.formatContactName
import net.talritor.bluetticloud.common.formatUserAddress
import net.talritor.bluetticloud.databinding.TradeInCouponApplicableProductsDialogBinding
import net.talritor.bluetticloud.databinding.TradeInEvaluationResultBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInEvaluationActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInHomeActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInOrderDetailsActivity
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInDevice
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInEvaluationResult
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.EvaluationResultViewModel
import net.talritor.bluetticloud.ui.trade_in.view.CouponReceivedDialog
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.textview.OnSpanClickCallback
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

/**
 * Implements View.OnClickListener itself, so initView registers this one listener on most controls
 * and onClick dispatches on the tapped view's id.
 */
class EvaluationResultFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: TradeInEvaluationResultBinding
    private val viewModel: EvaluationResultViewModel by viewModel()
    /**
     * Registered while the fragment is being constructed, as the activity result API requires, so
     * it can be launched later from onClick.
     */
    private val activityLauncher:ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        val resultCode = it.resultCode
        // Only a result carrying AddressManagerActivity.SELECT_ADDRESS_CODE and data is handled;
        // any other result leaves both the shown address and the view model unchanged.
        if (resultCode == AddressManagerActivity.SELECT_ADDRESS_CODE && it.data != null) {
            val addressBean = it.data?.getParcelableExtra<UserAddressBean>("address_bean")
            if (addressBean != null) {
                // Two lines: the contact name first, then the formatted address.
                binding.itemPickupAddress.setText(
                    String.format(
                        "%s\n%s",
                        addressBean.formatContactName(),
                        addressBean.formatUserAddress()
                    )
                )
            }
            // Assigned even when the extra is missing, in which case pickupAddress becomes null
            // and btnSubmit asks for an address again.
            viewModel.pickupAddress = addressBean
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before super.onViewCreated, so the binding already exists for anything the base
        // class runs from there.
        binding = TradeInEvaluationResultBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.trade_in_evaluation_result
    }

    override fun initView() {

        binding.ivTips.setOnClickListener(this)
        binding.itemPickupAddress.setOnClickListener(this)

        binding.tvOriginalPackagingYes.setOnClickListener(this)
        binding.tvOriginalPackagingNo.setOnClickListener(this)

        binding.btnGetCoupon.setOnClickListener(this)
        binding.btnEvaluationAgain.setOnClickListener(this)

        binding.ivCheckAgreement.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        binding.tvResultDescMore.setOnClickListener(this)

        // Tapping the agreement text toggles the same selected flag that onClick toggles for
        // ivCheckAgreement, so both views drive the one flag btnSubmit checks.
        binding.tvAgreement.apply {

            setOnClickListener {
                binding.ivCheckAgreement.isSelected = !binding.ivCheckAgreement.isSelected
            }

            // Only the agreement part of the sentence is clickable and coloured with the theme's
            // primary colour; tapping it opens the recovery agreement page under EnvManager.H5_URL
            // in H5Activity.
            text = TextViewUtils.newClickableSpan(
                getString(R.string.trade_in_accept_agreement),
                getString(R.string.trade_in_agreement),
                requireContext().getThemeAttr(R.attr.app_color_primary).data,
                false,
                object : OnSpanClickCallback {

                    override fun onSpanClick() {
                        val h5Url = EnvManager.H5_URL + "/app/recovery-agreement/index.html"
                        H5Activity.startAct(h5Url, requireContext())
                    }

                }
            )

            // LinkMovementMethod lets the clickable span receive taps, and the transparent
            // highlight hides the tap background.
            movementMethod = LinkMovementMethod()
            highlightColor = Color.TRANSPARENT
        }



        // Read from the static tradeInActInfo on TradeInHomeActivity; when any link in the chain
        // is null the view shows no text.
        binding.tvAgreementDesc.text =
            TradeInHomeActivity.tradeInActInfo?.recoveryCountryInfoVO?.recoveryProtocolInfo

        // Without this argument initView returns here, so no status branch runs, but the listeners
        // set above stay active.
        val evaluationResult =
            arguments?.getParcelable<TradeInEvaluationResult>("evaluationResult") ?: return

        // Kept in the view model because the btnGetCoupon handler reads its first coupon later.
        viewModel.updateEvaluationResult(evaluationResult)

        // Parses the first coupon's amount; a missing list, an empty list or a non-numeric string
        // all give zero, which is then formatted by ShopHelper.
        val couponAmount =
            evaluationResult.coupon?.getOrNull(0)?.couponAmount?.toBigDecimalOrNull()
                ?: BigDecimal.valueOf(0.0)

        val couponAmountFormat = ShopHelper.currencyFormatSimple(couponAmount)

        // Statuses 1 and 6 offer the coupon, 2 and 3 show the failed state, and 4 shows the pickup
        // form. Any other status leaves the layout as it is.
        when (evaluationResult.status) {
            1, 6 -> {

                binding.tvResultTitle.text =
                    getString(R.string.trade_in_result_msg1)

                binding.tvResultDesc.text = getString(
                    R.string.trade_in_result_msg2, couponAmountFormat
                )

                binding.tvAmount.text = couponAmountFormat
                binding.ivResultTag.setImageResource(R.mipmap.trade_in_ic_tag_lg)

                // The coupon card appears only when a first coupon exists, while tvAmount still
                // shows the formatted amount, zero if none.
                val coupon = evaluationResult.coupon?.getOrNull(0)

                coupon?.let {
                    binding.llCoupon.visibility = View.VISIBLE
                    binding.couponView.updateView(
                        coupon.couponAmount,
                        getString(R.string.trade_in_coupon_exclusive),
                        typeCode = 1,
                        status = "tradeIn",
                        showValidView = false,
                    )
                }

                binding.btnEvaluationAgain.visibility = View.VISIBLE
            }

            2, 3 -> {
                binding.tvResultTitle.text =
                    getString(R.string.trade_in_result_msg1)

                binding.tvResultDesc.text = getString(
                    R.string.trade_in_result_msg3
                )

                // No amount applies in the failed state, so a placeholder dash pair is shown.
                binding.tvAmount.text = "--"
                binding.ivResultTag.setImageResource(R.mipmap.trade_in_ic_failed_lg)

                binding.btnEvaluationAgain.visibility = View.VISIBLE
            }

            4 -> {
                binding.ivResultTag.setImageResource(R.mipmap.trade_in_ic_tag_lg)
                // This branch sets no title, description or amount; those come from the
                // couponSelectedLiveData observer in initData.
                binding.groupPickupInfo.visibility = View.VISIBLE
                binding.ivTips.visibility = View.VISIBLE


            }
            else -> {

            }
        }

    }

    override fun initData() {

        // The device may be absent, and then deviceName is stored as null.
        val device =
            arguments?.getParcelable<TradeInDevice>("device")

        viewModel.deviceName = device?.deviceName

        // Each emission rewrites the title, description and amount from the selected coupon; a
        // null or unparsable amount is shown as zero.
        viewModel.couponSelectedLiveData.observe(this) {
            val couponAmount = it?.couponAmount?.toBigDecimalOrNull()
                ?: BigDecimal.valueOf(0.0)

            val couponAmountFormat = ShopHelper.currencyFormatSimple(couponAmount)

            binding.tvResultTitle.text =
                getString(R.string.trade_in_result_success_msg1, couponAmountFormat)

            // Product titles are joined with "/", so titles A and B read "A/B".
            binding.tvResultDesc.text = getString(
                R.string.trade_in_result_success_msg2,
                "${it?.goodsList?.joinToString("/") { goodsList -> goodsList.title }}"
            )

            // Waits for layout so the real text and view widths can be measured. The text is
            // measured as one line, so 500px of text in a 300px view shows the "more" link. Text
            // that wraps is then cut to one line. The listener removes itself after its first
            // pass, and each emission adds a fresh one.
            binding.tvResultDesc.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val textWidth = binding.tvResultDesc.paint.measureText(
                        binding.tvResultDesc.text.toString()
                    )
                    val viewWidth = binding.tvResultDesc.width.toFloat()

                    binding.tvResultDescMore.visibility =
                        if (textWidth > viewWidth) View.VISIBLE else View.GONE

                    if (binding.tvResultDesc.layout.lineCount > 1) {
                        binding.tvResultDesc.maxLines = 1
                    }

                    // Remove the listener to avoid multiple callbacks
                    binding.tvResultDesc.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            binding.tvAmount.text = couponAmountFormat


        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return

        when (v.id) {

            binding.ivTips.id -> {
                // An information dialog whose confirm callback does nothing beyond closing it.
                ShowDialogUtils.showCommonDialog(
                    requireContext(),
                    title = getString(R.string.common_reminder),
                    message = getString(R.string.trade_in_amount_caption_content),
                    positiveText = getString(R.string.common_got_it)
                ) {
                }
            }

            binding.tvResultDescMore.id -> {
                showCouponDescDialog()
            }

            binding.itemPickupAddress.id -> {
                // "select_item" opens the address manager in selection mode; the chosen address
                // comes back through activityLauncher.
                Intent(requireContext(), AddressManagerActivity::class.java).apply {
                    putExtra("select_item", true)
                    activityLauncher.launch(this)
                }
            }

            // Yes and No behave as an exclusive pair. btnSubmit checks their selection state,
            // while hasOriginalPackage passes the value to the view model.
            binding.tvOriginalPackagingYes.id -> {
                v.isSelected = true
                binding.tvOriginalPackagingNo.isSelected = false

                viewModel.hasOriginalPackage = true
            }

            binding.tvOriginalPackagingNo.id -> {
                v.isSelected = true
                binding.tvOriginalPackagingYes.isSelected = false

                viewModel.hasOriginalPackage = false
            }

            binding.btnGetCoupon.id -> {

                // Each tap starts a new request observed with this fragment's lifecycle. On
                // success, the first coupon of the stored result is shown, and closing its dialog
                // finishes the host activity; with no coupon nothing is shown. Errors show the
                // exception message, and other result states are ignored.
                viewModel.tradeInGetCoupon().observe(this) {
                    when (it) {
                        is ApiResult.Success -> {

                            val context = requireContext()
                            viewModel.evaluationResult.value?.coupon?.getOrNull(0)?.let { coupon ->
                                CouponReceivedDialog(
                                    context,
                                    coupon,
                                    callback = {
                                        requireActivity().finish()
                                    },
                                ).show()
                            }

                        }

                        is ApiResult.Error -> {
                            XToastUtils.showError(
                                requireActivity(),
                                it.exception.msg.toString()
                            )
                        }

                        else -> {}
                    }
                }

            }

            binding.btnEvaluationAgain.id -> {
                // Goes back to the previous destination in the navigation graph.
                findNavController().navigateUp()
            }

            binding.ivCheckAgreement.id -> {
                // Toggles the same flag that tapping tvAgreement toggles.
                v.isSelected = !v.isSelected
            }

            // The checks run in order: address, then packaging, then agreement. The first one that
            // fails shows its toast and returns, so only one message appears per tap.
            binding.btnSubmit.id -> {
                if (viewModel.pickupAddress == null) {

                    XToastUtils.show(
                        requireActivity(),
                        getString(R.string.trade_in_pickup_address_require_msg)
                    )
                    return
                }

                if (!binding.tvOriginalPackagingYes.isSelected && !binding.tvOriginalPackagingNo.isSelected) {
                    XToastUtils.show(
                        requireActivity(),
                        getString(R.string.trade_in_original_packaging)
                    )
                    return
                }

                if (!binding.ivCheckAgreement.isSelected) {
                    XToastUtils.show(
                        requireActivity(),
                        getString(R.string.trade_in_accept_agreement_msg)
                    )
                    return
                }

                // On success a toast is shown, and after 1500 ms the order details screen opens
                // with the returned order id and the host activity finishes. On error the
                // exception message is shown.
                viewModel.orderCreate().observe(this) {
                    when (it) {
                        is ApiResult.Success -> {
                            val tradeInRecycleOrderDetails = it.data
                            XToastUtils.showSuccess(
                                requireActivity(),
                                getString(R.string.submit_success)
                            )
                            // The delay keeps this screen up while the success toast shows.
                            ktxRunOnUiDelay(1500L) {
                                Intent(
                                    requireContext(),
                                    TradeInOrderDetailsActivity::class.java
                                ).apply {
                                    startActivity(putExtra("orderId", tradeInRecycleOrderDetails?.id))
                                    requireActivity().finish()
                                }
                            }

                        }

                        is ApiResult.Error -> {
                            XToastUtils.showError(
                                requireActivity(),
                                it.exception.msg.toString()
                            )
                        }

                        else -> {}
                    }
                }

            }
        }
    }

    /**
     * Opens a popup titled with the selected coupon's name that lists its product titles one per
     * line.
     */
    private fun showCouponDescDialog() {
        object : BluettiBasePopup(
            requireActivity(),
            viewModel.couponSelectedLiveData.value?.couponName
        ) {

            private lateinit var dialogBinding: TradeInCouponApplicableProductsDialogBinding

            /**
             * init reads dialogBinding, so dialogContentView must already have run inside the
             * BluettiBasePopup constructor; otherwise the lateinit access throws.
             */
            init {
                dialogBinding.tvCouponApplicableProducts.text = getString(
                    R.string.trade_in_result_success_msg2,
                    "${viewModel.couponSelectedLiveData.value?.goodsList?.joinToString("\n") { goodsList -> goodsList.title }}"
                )
            }

            override fun dialogContentView(): View {
                // Inflated with the popup's content view context rather than the fragment's.
                dialogBinding =
                    TradeInCouponApplicableProductsDialogBinding.inflate(
                        LayoutInflater.from(contentView.context)
                    )
                return dialogBinding.root
            }

        }.show()
    }

    override fun onResume() {
        // Marks step 3 on the host activity. The cast throws if this fragment is hosted by any
        // other activity.
        super.onResume()
        (requireActivity() as TradeInEvaluationActivity).setStep(3)
    }
}
