/*
 * Lists the encyclopedia modules for one device model and opens the matching screen for the tapped
 * one. goFromDevice passes the model as the "model" extra. initView builds one row per WikiModule
 * constant in declaration order, and open routes the tapped module to its screen, passing the
 * model on.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.WikiModule
import net.talritor.bluetticloud.databinding.LayoutMainProductEncyclopediaBinding
import net.talritor.bluetticloud.ui.device.activity.DeviceProductManualActivity
import net.talritor.bluetticloud.ui.service.adapter.EncyclopediaListAdapter

/**
 * A device model's encyclopedia: how to use, the manual, troubleshooting and the FAQ, each
 * opening its own screen for that model. The device settings open it when all four exist.
 */
class ProductEncyclopediaActivity : BaseFullActivity() {

    companion object {
        fun goFromDevice(context: Context, deviceModel: String) {
            context.startActivity(
                Intent(context, ProductEncyclopediaActivity::class.java).putExtra("model", deviceModel)
            )
        }
    }

    private lateinit var binding: LayoutMainProductEncyclopediaBinding

    override fun initView() {
        super.initView()
        binding = LayoutMainProductEncyclopediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.leftView.setOnClickListener { finish() }
        // A missing extra becomes an empty model string rather than null.
        val model = intent.getStringExtra("model").orEmpty()
        val modules = WikiModule.values()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = EncyclopediaListAdapter().apply {
            // Each row carries the module's code, its title text and its icon. The click maps the
            // position back through the same modules array, so row order and module order must
            // stay the same.
            setList(modules.map { Pair(it.code, Pair(getString(it.title), it.icon)) })
            setOnItemClickListener { _, _, position -> open(modules[position], model) }
        }
    }

    private fun open(module: WikiModule, model: String) {
        when (module) {
            WikiModule.HOW_TO_USE ->
                startActivity(Intent(this, UserVideoGuideActivity::class.java).putExtra("model", model))
            WikiModule.PRODUCT_MANUAL ->
                startActivity(Intent(this, DeviceProductManualActivity::class.java).putExtra("model", model))
            // Troubleshooting and the FAQ share one category screen, told apart by the scene
            // constant.
            WikiModule.SCAN_TROUBLE -> WikiModelCategoryActivity.start(this, WikiModelCategoryActivity.SCENE_DEVICE_TROUBLE_SHOOTING, model)
            WikiModule.COMMON_PROBLEM -> WikiModelCategoryActivity.start(this, WikiModelCategoryActivity.SCENE_DEVICE_FAQ, model)
        }
    }
}
