/*
 * Shows a full-screen page with a back button and a title that follows the view model's title
 * value.
 */
package net.talritor.bluetticloud.ui.community_v2.activity

import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.CommunityUserActivityBinding
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityUserActivity : BaseFullActivity() {
	private lateinit var binding: CommunityUserActivityBinding
	private val viewModel by viewModel<CommunityViewModel>()

	override fun initView() {
		super.initView()

		// Inflating here assigns the lateinit binding, so nothing may read binding before initView
		// runs.
		binding = CommunityUserActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)

		binding.titleBar.leftView.setOnClickListener { onBackPressed() }

		// Observing with this activity as owner delivers titles only while it is active.
		viewModel.userActivityTitleLiveData.observe(this) {
			binding.titleBar.setTitle(it)
		}
	}
}
