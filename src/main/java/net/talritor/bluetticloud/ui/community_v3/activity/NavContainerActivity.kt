/*
 * Hosts one Navigation graph picked by the caller. The companion start helpers put a graph
 * resource id, a start destination id and optional arguments into the Intent. initView reads them
 * back, makes that destination the graph's start and installs the graph on the fragment_container
 * NavController. Back presses move up inside the graph before the activity itself handles them.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.NavContainerActivityBinding
import net.talritor.bluetticloud.ui.main.MainActivity

class NavContainerActivity : BaseFullActivity() {
    private lateinit var binding: NavContainerActivityBinding

    companion object {
        /**
         * These extra keys are written by the start helpers and read in initView, so both sides
         * must change together.
         */
        const val KEY_NAV_ID = "key_nav_id"
        const val KEY_NAV_ARGS = "key_nav_args"
        const val KEY_FRAGMENT_ID = "key_fragment_id"

        const val ACTION_GO_COMMUNITY = "go_community"

        fun startCommunityFragment(
            context: Context, fragmentId: Int, args: Bundle? = null,
        ) {
            context.startActivity(
                Intent(context, NavContainerActivity::class.java). apply {
                    // The graph is fixed here, so fragmentId must be a destination inside the
                    // community container graph.
                    putExtra(KEY_NAV_ID, R.navigation.nav_community_container)
                    putExtra(KEY_FRAGMENT_ID, fragmentId)
                    putExtra(KEY_NAV_ARGS, args)
                }
            )
        }


        fun startFragment(
            context: Context, navId: Int, fragmentId: Int, args: Bundle? = null,
        ) {
            context.startActivity(
                Intent(context, NavContainerActivity::class.java). apply {
                    putExtra(KEY_NAV_ID, navId)
                    putExtra(KEY_FRAGMENT_ID, fragmentId)
                    putExtra(KEY_NAV_ARGS, args)
                }
            )
        }

        //跳转到community首页，
        fun goCommunityHome() {
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
            // The event carries no payload; finishOtherActivities keeps MainActivity open.
            LiveEventBus.get<Any?>(ACTION_GO_COMMUNITY).post(null)
        }
    }

    override fun initView() {
        binding = NavContainerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.initView()

        val navId = intent.getIntExtra(KEY_NAV_ID, -1)
        val fragmentId = intent.getIntExtra(KEY_FRAGMENT_ID, -1)

        // -1 is the default for a missing extra, so both ids must be passed or initView throws.
        if (navId == -1 || fragmentId == -1) {
            throw Throwable("要先传入navigation和fragment id")
        }
        val nc = Navigation.findNavController(this, R.id.fragment_container)
        val navigationInflater = nc.navInflater.inflate(navId)
        // The start destination is overridden before setGraph, so the requested fragment opens
        // first and receives the possibly null args bundle.
        navigationInflater.setStartDestination(fragmentId)
        nc.setGraph(
            navigationInflater, intent.getBundleExtra(
                KEY_NAV_ARGS
            )
        )
    }

    override fun onBackPressed() {
        // navigateUp returns false at the graph's start, so back then falls through to normal
        // activity handling.
        if (!Navigation.findNavController(this, R.id.fragment_container).navigateUp()) {
            super.onBackPressed()
        }
    }

}
