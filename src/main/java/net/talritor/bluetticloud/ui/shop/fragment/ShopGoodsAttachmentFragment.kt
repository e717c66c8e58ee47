/*
 * Lists the guide videos tied to a product and opens whichever one the user taps. initView asks
 * UserGuideViewModel to fetch videos for the "goods_attachment" argument and observes the result.
 * On success it fills the adapter, and on error it shows a toast. initData creates the adapter and
 * its click handler, which either starts an in-app video screen or opens the attachment in
 * H5Activity. Until initData runs, videoAdapter is null, and the null-checked calls do nothing.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.databinding.ShopGoodsAttachmentFragmentBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.service.activity.GuideVideoDetailActivity
import net.talritor.bluetticloud.ui.service.adapter.GuideVideoListAdapter
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.floatingView.FloatingView
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class ShopGoodsAttachmentFragment : BaseFragment() {

    private lateinit var binding: ShopGoodsAttachmentFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is bound from the already inflated view and is set before the base class's
        // onViewCreated runs.
        binding = ShopGoodsAttachmentFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }


    override fun getLayoutResId() = R.layout.shop_goods_attachment_fragment

    private var videoAdapter: GuideVideoListAdapter? = null
    override fun initView() {
        // A missing argument turns into the text "null" through toString on a nullable value, and
        // that text is sent as the product id.
        userGuideViewModel.getAppVideoByProductId(arguments?.getString("goods_attachment").toString())
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again when the view is recreated.
        userGuideViewModel.videoByIdLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    videoAdapter?.setList(it.data)
                }

                is ApiResult.Error -> {
                    // A null message is shown as the text "null".
                    XToastUtils.showError(requireActivity(), it.exception.msg.toString())
                }
                else -> {}
            }
        }
    }

    private val userGuideViewModel by viewModel<UserGuideViewModel>()
    override fun initData() {
        binding.rvGoodsAttachment.adapter = GuideVideoListAdapter().also { videoAdapter = it }
        videoAdapter?.setOnItemClickListener { it: LearnVideoBean ->
            // Upload method "1" plays in-app; anything else opens the attachment in a web page
            if (it.videoUploadMethod == "1") {
                Intent(
                    requireContext(),
                    GuideVideoDetailActivity::class.java
                ).apply {
                    // LearnVideoBean must implement Serializable, or this cast throws
                    // ClassCastException.
                    putExtra("videoBean", it as Serializable)
                    startActivity(this)
                }
            } else {
                H5Activity.startAct(it.videoAttachment, requireContext())
            }
            // The floating view is removed after either branch, on every tap.
            FloatingView.get().remove()

        }

    }

}
