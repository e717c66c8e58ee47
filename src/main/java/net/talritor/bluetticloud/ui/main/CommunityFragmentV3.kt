/*
 * Shows one of two community screens inside fragment_container, picked by the stored
 * "community_version" preference, which defaults to "V3". initData reads that preference and calls
 * replace. replace swaps in the chosen fragment and wires its switchCallback to show a toast and
 * call replace again with the other version, then stores the choice. onResume also starts
 * viewModel.getDis() when BluettiUtils.isChinese(). After the first resume it swaps screens if the
 * stored version no longer matches currentVersion.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.fragment.CommunityHomeFragmentV3
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.AnalyticsUtils

class CommunityFragmentV3 : BaseFragment() {
    private lateinit var currentVersion: String
    private val viewModel: CommunityViewModel by sharedViewModel()
    /**
     * Stays true until the end of the first onResume, so the resume that directly follows initData
     * skips the preference re-check.
     */
    private var isInit = true

    override fun getLayoutResId(): Int {
        return R.layout.v3_fragment_container
    }

    override fun initView() {

    }

    override fun initData() {
        // Any stored value other than exactly "V3" makes replace load the older CommunityFragment.
        currentVersion = requireContext().getSpValue("community_version", "V3")!!
        replace(currentVersion)
    }

    fun replace(version: String) {
        currentVersion = version
        // With no attached activity no transaction is made, but the version below is still stored
        // and logged.
        activity?.let {
            val transaction = it.supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.fragment_container,
                if (currentVersion == "V3") {
                    CommunityHomeFragmentV3().apply {
                        switchCallback = {
                            XToastUtils.show(
                                requireActivity(),
                                getString(R.string.v3_community_switch_old)
                            )
                            replace("V2")
                        }
                    }
                } else {
                    CommunityFragment().apply {
                        // Each child gets a callback that calls back into this fragment with the
                        // opposite version, so switching can alternate indefinitely.
                        switchCallback = {
                            XToastUtils.show(
                                requireActivity(),
                                getString(R.string.v3_community_switch_new)
                            )
                            replace("V3")
                        }
                    }
                }
            )
            transaction.commit()
        }
        // Persisting here lets later initData calls and the onResume check below see the latest
        // choice.
        context?.putSpValue("community_version", currentVersion)
        // This fires on every replace to "V2", including the first load in initData when "V2" is
        // stored.
        if (currentVersion == "V2") {
            AnalyticsUtils.logEvent("switch_the_old_neighborhood")
        }
    }

    override fun onResume() {
        super.onResume()
        if (BluettiUtils.isChinese()) {
            viewModel.getDis().start()
        }
        // Switch to the stored version if it was changed elsewhere
        if (!isInit){
            // Catches a version that was stored elsewhere while this fragment was paused.
            if (currentVersion != requireContext().getSpValue("community_version", "V3")){
                replace(requireContext().getSpValue("community_version", "V3")!!)
            }
        }
        if (isInit){
            isInit = false
        }
    }
}
