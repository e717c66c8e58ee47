/*
 * Runs the community tab: a ViewPager2 with three child fragments linked to a TabLayout, a search
 * button, and an avatar button whose action depends on whether the user has a linked forum
 * account. onViewCreated sets the status-bar padding, builds the pager and tabs, then observes the
 * shared disUserLiveData. onResume refreshes userInfo and starts the view model's getDis() work
 * when the user has a country and BluettiUtils.isChinese() is false. With no disId, the observer
 * opens the bind guideline dialog; otherwise it loads the avatar and links it to the user page.
 * bindAccount and getCaptcha turn view model LiveData results into pass/fail callbacks, and a
 * successful bind posts the new user back into disUserLiveData.
 */
package net.talritor.bluetticloud.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlin.LazyThreadSafetyMode
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadCircle
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.databinding.TabFragmentCommunityBinding
import net.talritor.bluetticloud.ui.community_v2.activity.CommunitySearchActivity
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityUserActivity
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityDisUserBean
import net.talritor.bluetticloud.ui.community_v2.fragment.CommunityHomeFragment
import net.talritor.bluetticloud.ui.community_v2.fragment.CommunityLatestFragment
import net.talritor.bluetticloud.ui.community_v2.fragment.CommunityTopicFragment
import net.talritor.bluetticloud.ui.community_v2.tools.CommunityHelper
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.community_v2.viewmodel.disUserLiveData
import net.talritor.bluetticloud.ui.main.widget.CommunityTabBindEmailDialog
import net.talritor.bluetticloud.ui.main.widget.CommunityTabBindGuidelineDialog
import net.talritor.bluetticloud.ui.settings.activity.UserBindNewAccountActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.AnalyticsUtils

class CommunityFragment : Fragment(R.layout.tab_fragment_community) {

    /**
     * The view model is obtained through Koin with the hosting activity as owner and created on
     * first use, so requireActivity() throws if that first use happens while the fragment is
     * detached.
     */
    private val viewModel: CommunityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().getViewModel()
    }
    /**
     * Assigned in onViewCreated; any access before that throws.
     */
    lateinit var binding: TabFragmentCommunityBinding
    /**
     * Latest value delivered to the observer while resumed; null until then.
     */
    private var disUid: CommunityDisUserBean? = null
    /**
     * Created once by bindDialog(String) and reused, so later calls only update its account text.
     */
    var bindDialog: CommunityTabBindGuidelineDialog? = null
    private var bindEmailDialog: CommunityTabBindEmailDialog? = null
    /**
     * Run when ivSwitch is clicked; if it is null, the click does nothing.
     */
    var switchCallback: (() -> Unit)? = null
    var userInfo: UserInfo? = null


    // After binding a new account, poll the user info until the masked email shows up
    private val bindEmailActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Canceled or failed results skip the polling entirely.
        if (it.resultCode == Activity.RESULT_OK) {
            // Tied to the fragment's lifecycle, so the loop pauses while the fragment is not
            // resumed and stops when the fragment is destroyed.
            lifecycleScope.launchWhenResumed {
                // Up to 10 reads with a 500 ms wait after each miss, so a value that never arrives
                // ends the loop after about 5 seconds.
                for (attempt in 0 until 10) {
                    userInfo = BluettiUtils.getUserInfo()
                    // Null and empty emailDePrivacy both count as not ready yet.
                    if ((userInfo?.emailDePrivacy?.length ?: 0) > 0) {
                        bindDialog?.setAccountText(userInfo?.emailDePrivacy ?: "", userInfo?.email ?: "")
                        break
                    }
                    delay(500)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = TabFragmentCommunityBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Top padding equals the status bar height taken from the current context.
                binding.root.setPadding(0, CommunityHelper.getStatusBarHeight(context), 0, 0)
                // Removing the listener on its first call applies the padding once instead of on
                // every layout pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })

        initView()
        initData()
    }

    fun initView() {
        binding.ivSwitch.setOnClickListener { switchCallback?.invoke() }

        // Fragment instances are built up front and createFragment returns the same instance per
        // position, so both lists must keep the same length and order: the item count comes from
        // tabTitles while pages come from tabFragments.
        val tabFragments = arrayListOf<Fragment>()
        val tabTitles = ArrayList<Int>()
        tabFragments.add(CommunityHomeFragment())
        tabFragments.add(CommunityTopicFragment())
        tabFragments.add(CommunityLatestFragment())
        tabTitles.add(R.string.community_home)
        tabTitles.add(R.string.community_category)
        tabTitles.add(R.string.community_latest)

        binding.viewPage2.adapter =
            object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun getItemCount(): Int = tabTitles.size

                override fun createFragment(position: Int): Fragment = tabFragments[position]
            }

        binding.viewPage2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // For example, selecting position 1 makes tab 1's text bold and tabs 0 and 2 normal.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabFragments.indices.forEach {
                    val tab = binding.tabLayout.getTabAt(it)
                    // A missing tab or view gives a count of 0, so that tab is skipped.
                    for (index in 0 until (tab?.view?.childCount ?: 0)) {
                        val widget = tab?.view?.getChildAt(index)
                        if (widget is TextView) {
                            widget.setTypeface(null, if (it == position) Typeface.BOLD else Typeface.NORMAL)
                        }
                    }
                }
            }
        })
        // Asks ancestors not to intercept touches on the pager, then returns whatever the pager's
        // own onTouchEvent returns.
        binding.viewPage2.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
        }

        // Needs the adapter set above, since the mediator builds one tab per adapter item and
        // takes each title from tabTitles by position.
        TabLayoutMediator(binding.tabLayout, binding.viewPage2) { tab, position ->
            tab.text = getString(tabTitles[position])
            val tabs = tab.view
            // Returning true consumes long presses so the tab view does nothing more with them.
            tabs.setOnLongClickListener { true }
        }.attach()

        binding.tvSearch.setOnClickListener {
            // A click within 500 ms of the previous one is ignored.
            if (CommonUtils.isFastClicked(500L)) return@setOnClickListener
            startActivity(Intent(activity, CommunitySearchActivity::class.java))
        }
    }

    fun initData() {

        hasDisObserve()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the dialogs and the observer use current account data.
        userInfo = BluettiUtils.getUserInfo()
        if (userInfo != null && userInfo?.country != null && canUseDis()) {
            // Skipped when there is no user or country, or when BluettiUtils.isChinese() is true.
            viewModel.getDis().start()
        }

        //统计页面浏览
        val pageName = this::class.java.simpleName
        // Logged on every resume, using the runtime class's simple name.
        AnalyticsUtils.fragmentScreenView(pageName)
    }

    private fun canUseDis() = !BluettiUtils.isChinese()

    private fun hasDisObserve() {
        // The observer is removed with the view's lifecycle. Since it drops values that arrive
        // while the fragment is only started, a value delivered at start is ignored until a new
        // one is set.
        disUserLiveData.observe(viewLifecycleOwner, {
            //不在tab也不需要响应
            if (!isResumed) return@observe

            disUid = it
            // The avatar stays hidden while BluettiUtils.isChinese() is true.
            binding.ivAvatar.setVisibility(if (canUseDis()) View.VISIBLE else View.GONE)
            // A null bean and an empty disId both count as not linked, and the guideline dialog
            // opens on each such emission.
            if (disUid?.disId.isNullOrEmpty()) {
                val emailDePrivacy = userInfo?.emailDePrivacy ?: ""
                bindDialog(emailDePrivacy)
                binding.ivAvatar.setOnClickListener {
                    if (canUseDis()) bindDialog(
                        userInfo?.emailDePrivacy ?: ""
                    )
                }

            } else {
                // Without a context the image is not loaded, but the click listener below is still
                // set.
                context?.let { ctx ->
                    binding.ivAvatar.bluettiLoadCircle(
                        disUid?.avatar_template,
                        ctx.getThemeAttr(R.attr.user_default_avatar).resourceId
                    )
                }
                binding.ivAvatar.setOnClickListener {
                    Intent(context, CommunityUserActivity::class.java).apply {
                        putExtra("userId", disUid?.disId)
                        putExtra("userName", disUid?.disUserName)
                        startActivity(this)
                    }
                }
            }
        })
    }

    /**
     * Builds the guideline dialog only on its first call. Its bind callback opens the new-account
     * screen when the email is empty (its result starts the polling above) and otherwise calls
     * bindAccount with isLogin true and no captcha. tapNormal opens the email dialog, whose two
     * callbacks request a captcha and then bind with isLogin false.
     */
    private fun bindDialog(emailDePrivacy: String) {
        activity?.let {
            if (bindDialog == null) {
                bindDialog = CommunityTabBindGuidelineDialog(it,
                    getString(R.string.community_bind_guideline_title),
                    getString(R.string.community_bind_guideline_content1) + "\n" +
                            getString(R.string.community_bind_guideline_content2) + "\n" +
                            getString(R.string.community_bind_guideline_content3),
                    emailDePrivacy,
                    userInfo?.email,
                    if (TextUtils.isEmpty(userInfo?.email)) "" else getString(R.string.community_bind_email_btn),
                    { email, username, callback ->
                        if (TextUtils.isEmpty(email)) {
                            val intent = Intent(activity, UserBindNewAccountActivity::class.java)
                            intent.putExtra("type", "phone_mail_new")
                            bindEmailActivityResult.launch(intent)
                        } else {
                            bindAccount(true, "", email, username) { result -> callback.invoke(result) }
                        }
                    },
                    tapNormal = {
                        bindEmailDialog = CommunityTabBindEmailDialog(
                            it,
                            getString(R.string.community_bind_email_title),
                            userInfo?.email ?: "",
                            { emailAddress, result ->
                                getCaptcha(emailAddress) { bindResult ->
                                    result.invoke(bindResult)
                                }
                            },
                            { emailAddress, captcha, result ->
                                bindAccount(false, captcha, emailAddress, "") { bindResult ->
                                    result.invoke(
                                        bindResult
                                    )
                                }
                            })
                        bindEmailDialog?.show()
                    })
            }
            // Runs on every call, so a dialog that already exists shows the latest masked and raw
            // email.
            bindDialog?.setAccountText(emailDePrivacy, userInfo?.email)
            // The guideline dialog is not shown while the email dialog is open.
            if (bindEmailDialog?.isShowing != true) bindDialog?.show()
        }
    }

    /**
     * Reports true only for a Success whose data equals true; null data and errors report false,
     * and errors also show a toast.
     */
    private fun findName(name: String, callback: (isPass: Boolean) -> Unit) {
        viewModel.findName(name).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    callback.invoke(it.data == true)
                }
                is ApiResult.Error -> {
                    callback.invoke(false)
                    activity?.let { it1 -> XToastUtils.showError(it1, it.exception.msg.toString()) }
                }
                else ->{
                }
            }
        }
    }

    /**
     * Observes the view model's result with the view lifecycle; loading or other states leave the
     * callback uncalled.
     */
    private fun bindAccount(
        isLogin: Boolean,
        captcha: String,
        email: String,
        name: String,
        callback: (isPass: Boolean) -> Unit
    ) {
        viewModel.createDisUser(isLogin, captcha, email, name)
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        // The dialog callback runs before the new user is posted.
                        callback.invoke(true)
                        // Posting re-runs the observer, which takes the linked branch once disId
                        // is non-empty and rewires the avatar to open the user page.
                        disUserLiveData.postValue(it.data)
                        activity?.run {
                            XToastUtils.show(
                                this,
                                getString(R.string.community_bind_success)
                            )
                        }
                    }
                    is ApiResult.Error -> {
                        callback.invoke(false)
                        activity?.let { it1 -> XToastUtils.showError(it1, it.exception.msg.toString()) }
                    }
                    else -> {}
                }
            }
    }

    /**
     * Success triggers a confirmation toast and error triggers a toast with the error message;
     * both report the result through the callback first.
     */
    private fun getCaptcha(email: String, callback: (isPass: Boolean) -> Unit) {
        viewModel.getCaptcha(email)
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        callback.invoke(true)
                        activity?.run { XToastUtils.show(this, getString(R.string.tips_verification_to_email_done)) }
                    }
                    is ApiResult.Error -> {
                        // The error uses XToastUtils.show, unlike bindAccount and findName, which
                        // use showError.
                        callback.invoke(false)
                        activity?.run {
                            XToastUtils.show(
                                this,
                                it.exception.msg.toString(),

                                )
                        }
                    }
                    else -> {}
                }
            }
    }
}
