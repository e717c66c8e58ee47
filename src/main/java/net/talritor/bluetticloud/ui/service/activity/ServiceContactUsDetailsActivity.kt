/*
 * Shows a detail screen titled with a continent name passed in by go, listing fixed subsidiary
 * labels. Tapping any row opens a contact dialog.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Context
import android.content.Intent

import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ServiceContactUsDetailsActivityBinding
import net.talritor.bluetticloud.ui.service.adapter.ContactCompanyAdapter
import net.talritor.bluetticloud.ui.service.view.ServiceContactCompanyDialog

class ServiceContactUsDetailsActivity : BaseFullActivity() {
    companion object {
        const val CONTINENT = "continent"

        /**
         * The title is read back from the CONTINENT extra. An intent started without it leaves the
         * title null.
         */
        fun go(context: Context, continent: String) {
            val intent = Intent(context, ServiceContactUsDetailsActivity::class.java)
            intent.putExtra(CONTINENT, continent)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ServiceContactUsDetailsActivityBinding

    override fun initView() {
        super.initView()
        binding = ServiceContactUsDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.setTitle(intent?.getStringExtra(CONTINENT))
    }

    override fun initData() {
        company()
    }

    private fun company() {
        // The four labels are hard-coded and do not depend on the continent extra.
        val mutableListOf = mutableListOf("美国子公司", "北美子公司", "南美子公司", "东亚子公司")
        val adapter = ContactCompanyAdapter()
        adapter.addData(mutableListOf)
        // Every row opens a new instance of the same dialog. The clicked position and item are not
        // passed to it.
        adapter.setOnItemClickListener { adapter, view, position ->
            ServiceContactCompanyDialog(this).show()
        }
        binding.layout.rvContent.adapter = adapter
    }
}
