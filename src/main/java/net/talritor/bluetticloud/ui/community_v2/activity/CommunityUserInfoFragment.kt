/*
 * Shows a community user's avatar, nickname and email from a view model shared with the host
 * activity, and lets the user change the nickname or the avatar. initData observes the user bean
 * and keeps disUid current. Both edit paths send disUid with the new value and observe the
 * LiveData the view model returns. A successful name change asks for the user info again, and a
 * successful avatar upload draws the picked image as a circle. Failures show a toast with the
 * exception message.
 */
package net.talritor.bluetticloud.ui.community_v2.activity

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import java.io.File
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityUserinfoFragmentBinding
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.settings.view.UserNameEditDialog
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_image.TalriTorGlide
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CommunityUserInfoFragment: BaseFragment(), View.OnClickListener {

    override fun getLayoutResId(): Int = R.layout.community_userinfo_fragment

    lateinit var binding: CommunityUserinfoFragmentBinding

    private val viewModel: CommunityViewModel by sharedViewModel()
    /**
     * Null until the first user bean arrives; every use passes it through orEmpty, so an update
     * sent before then carries an empty id.
     */
    private var disUid: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before the super call so that it is ready for any code the base
        // class runs from onViewCreated.
        binding = CommunityUserinfoFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Lazy, so requireContext is only called when an avatar upload first needs the dialog.
     */
    private val loadingDialog by lazy { BluettiLoadingDialog(requireContext(), false) }

    override fun initData() {
        viewModel.userBeanLiveData.observe(viewLifecycleOwner) {
            context?.apply {
                // Each emission overwrites disUid, null included; a null bean shows an empty
                // nickname and email.
                disUid = it?.disUserId
                TalriTorGlide.loadCircleImage(binding.ivAvatar, this, it?.avatar_template)
                binding.itemNickname.setValue(it?.disUserName.orEmpty())
                binding.itemEmail.setValue(it?.disEmail.orEmpty())
            }
        }

        // Posted through the shared view model so the host can read and set the title.
        viewModel.userActivityTitleLiveData.postValue(getString(R.string.community_userinfo_title))
    }

    override fun initView() {
        binding.ivAvatar.setOnClickListener(this)
        binding.itemNickname.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            binding.itemNickname.id -> {
                activity?.apply {
                    // The dialog opens with the nickname currently shown, and onConfirm receives
                    // the new name as it.
                    UserNameEditDialog(
                        this,
                        binding.itemNickname.value,
                        60,
                        3,
                        onConfirm = {
                            viewModel.updateName(disUid.orEmpty(), it)
                                .observe(this@CommunityUserInfoFragment) { apiResult ->
                                    when (apiResult) {
                                        is ApiResult.Success -> {
                                            // Shows the confirmed name at once, then requests the
                                            // user info again with an empty second argument and a
                                            // callback that does nothing.
                                            binding.itemNickname.setValue(it)
                                            viewModel.getUserInfo(disUid.orEmpty(), ""){}
                                        }

                                        is ApiResult.Error -> {
                                            XToastUtils.showError(
                                                requireActivity(),
                                                "${apiResult.exception.msg}"
                                            )
                                        }
                                    }
                                }
                        }
                    ).show()
                }
            }
            binding.ivAvatar.id -> {
                activity?.apply {
                    PictureSelectorHelper.create(
                        this,
                        maxSelectNum = 1,
                    ) {
                        // A null or empty selection returns without showing the loading dialog or
                        // sending anything.
                        if (it?.isNotEmpty() == true) {
                            loadingDialog.show()
                            // Each picked item is uploaded from its compressPath; with
                            // maxSelectNum set to 1 the list normally holds one file.
                            viewModel.setUserAvatar(disUid.orEmpty(), it.map{ File(it.compressPath) })
                                .observe(
                                    this@CommunityUserInfoFragment) { apiResult ->
                                    loadingDialog.close()
                                    // The loading dialog is closed before this branch, so it is
                                    // dismissed on both success and error.
                                    when (apiResult) {
                                        is ApiResult.Success -> {
                                            // Displays the first picked item's path, not the
                                            // compressPath that was uploaded, cropped to a circle.
                                            Glide.with(binding.ivAvatar)
                                                .load(it[0].path)
                                                .apply(
                                                    RequestOptions.bitmapTransform(
                                                        CircleCrop()
                                                    )
                                                ).into(binding.ivAvatar)
                                        }

                                        is ApiResult.Error -> {
                                            XToastUtils.showError(
                                                requireActivity(),
                                                "${apiResult.exception.msg}"
                                            )
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        }
    }
}
