/*
 * Shows product manuals grouped into collapsible categories for a chosen country. initData calls
 * findCountries; when that succeeds, it fills countryList, puts the selected country's value into
 * edtCountry and loads that country's manuals through getManualList. The country popup reloads the
 * manuals the same way. The search button and the model taps look up the country whose value
 * equals the field's current text, so countryList and edtCountry are shared state that both paths
 * read. DeviceCategoriesAdapter binds each ManualBean row with a nested three-column grid, and
 * DeviceModelsAdapter fills that grid with the row's Content entries.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.DeviceProductCategoryActivityBinding
import net.talritor.bluetticloud.ui.device.data.Kvalue
import net.talritor.bluetticloud.ui.device.data.bean.Content
import net.talritor.bluetticloud.ui.device.data.bean.ManualBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceVersionModel
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceProductCategoryActivity : BaseFullActivity() {

    companion object {
        const val EXTRA_SCENE = "scene"
        const val SCENE_PRODUCE_MANUAL = 1
        const val SCENE_BLUETOOTH_SCAN = 2
        /**
         * Packs the scene under EXTRA_SCENE; start simply launches the intent built here.
         */
        fun startIntent(context: Context, scene: Int): Intent {
            return Intent(context, DeviceProductCategoryActivity::class.java)
                .putExtra(EXTRA_SCENE, scene)
        }

        fun start(context: Context, scene: Int) {
            context.startActivity(startIntent(context, scene))
        }
    }

    lateinit var binding: DeviceProductCategoryActivityBinding
    private lateinit var categoriesAdapter: DeviceCategoriesAdapter

    val viewModel by viewModel<DeviceBaseModel>()

    /**
     * Starts empty, so the country picker does nothing until findCountries has stored a result.
     */
    private var countryList: List<Kvalue> = mutableListOf()

    val deviceVersionModel by viewModel<DeviceVersionModel>()

    override fun initView() {
        super.initView()
        binding = DeviceProductCategoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.edtCountry.setOnClickListener {
            hideKeyboard()
            // Ignores clicks that come within 500 ms of the previous one.
            if (CommonUtils.isFastClicked(500L)) return@setOnClickListener
            if (countryList.isEmpty()) return@setOnClickListener
            val popup = TextSelectPopup(this, getString(R.string.common_select))
            countryList.forEach {
                // Each option reloads the manuals for its key, or skips the reload when the key is
                // null, and then writes its value into the field that the later lookups compare
                // against.
                popup.addOption(it.value) {
                    it.key?.let { key -> getManualList(key) }
                    binding.edtCountry.setText(it.value)
                }
            }
            popup.showAtBottom()
        }
        binding.toolBar.rightView.setOnClickListener {
            // If no country's value equals the field's text, nothing is launched.
            val selectCountry = countryList.find { it.value == binding.edtCountry.text }
            selectCountry?.let { country -> ManualSearchActivity.go(this, country) }
        }
        categoriesAdapter = DeviceCategoriesAdapter(
            deviceModelSelected = {
                val selectCountry = countryList.find { it.value == binding.edtCountry.text }
                selectCountry?.let { country ->
                    DeviceProductManualActivity.go(this, country, it.contentId)
                }
            },
            show = {
                categoriesAdapter.data[it].show = !categoriesAdapter.data[it].show
                categoriesAdapter.notifyDataSetChanged()
            })
        binding.rvData.adapter = categoriesAdapter
    }


    override fun initData() {
        findCountries()
    }

    //查询产品手册
    fun getManualList(countryId: String) {
        // Each call subscribes to a new result stream tied to this activity's lifecycle.
        deviceVersionModel.getManualList(countryId).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    result.data?.forEach {
                        // Every category starts expanded, and categories without contents are
                        // dropped before they reach the adapter.
                        it.show = true
                    }
                    categoriesAdapter.setList(result.data?.filter { item -> item.contents.isNotEmpty() })
                }

                is ApiResult.Error -> {
                    val msg = result.exception.msg.toString()
                }
            }
            // Runs after both outcomes; on error the adapter keeps its earlier rows, so the empty
            // view reflects whatever was shown before.
            binding.viewEmpty.isVisible = categoriesAdapter.data.isEmpty()
            binding.rvData.isGone = categoriesAdapter.data.isEmpty()
        }
    }

    //查询支持国家
    private fun findCountries(position: Int = 0) {
        deviceVersionModel.findCountries().observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    result.data?.let { data ->
                        countryList = data
                        // An empty country list hides both the list and the picker and shows the
                        // empty view instead.
                        if (countryList.size > 0) {
                            binding.edtCountry.setText(countryList[position].value)
                            countryList[position].key?.let {
                                getManualList(it)
                            }
                        } else {
                            binding.rvData.visibility = View.GONE
                            binding.edtCountry.visibility = View.GONE
                            binding.viewEmpty.visibility = View.VISIBLE
                        }
                    }
                }

                is ApiResult.Error -> {
                    val msg = result.exception.msg.toString()
                    // A failed country query falls back to the same empty state as an empty list.
                    binding.rvData.visibility = View.GONE
                    binding.edtCountry.visibility = View.GONE
                    binding.viewEmpty.visibility = View.VISIBLE
                }
            }
        }

    }

    private fun deviceCategoryList() {
    }

    /**
     * isShow controls only the fold arrow's visibility, and its default of true shows the arrow;
     * show receives the adapter position of the tapped row.
     */
    class DeviceCategoriesAdapter(
        val deviceModelSelected: (Content) -> Unit,
        val show: (Int) -> Unit,
        val isShow: Boolean = true
    ) :
        BaseQuickAdapter<ManualBean, BaseViewHolder>(R.layout.device_product_category_item) {

        override fun convert(holder: BaseViewHolder, item: ManualBean) {
            holder.getViewOrNull<TextView>(R.id.tv_category_name)?.run {
                text = item.name
                setOnClickListener { show.invoke(getItemPosition(item)) }
            }
            holder.getViewOrNull<RecyclerView>(R.id.rv_device_model)
                ?.let { recyclerView ->
                    recyclerView.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                    if (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
                    if (recyclerView.itemDecorationCount == 0)
                        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, dp2px(context, 20f), false))
                    // A new inner adapter is built for each bind, and its click hands that grid's
                    // own Content at the tapped position to deviceModelSelected.
                    DeviceModelsAdapter().apply {
                        setOnItemClickListener { _, _, position ->
                            deviceModelSelected.invoke(this.data[position])
                        }
                    }.let { adapter ->
                        recyclerView.adapter = adapter
                        adapter.setList(item.contents)
                    }
                    // Collapsed rows hide only the grid; the category name stays visible.
                    recyclerView.isVisible = item.show
                }
            holder.getViewOrNull<ImageView>(R.id.iv_fold)?.let {
                it.isVisible=isShow
                // Resolves the icon from a theme attribute: the fold arrow when the row is
                // expanded, the unfold arrow when it is collapsed.
                it.setImageResource(getThemeAttr(it.context, if (item.show) R.attr.common_ic_arrow_fold_gray else R.attr.common_ic_arrow_unfold_gray).resourceId)
                it.setOnClickListener { _ ->
                    show.invoke(getItemPosition(item))
                }
            }
        }
    }

    /**
     * Each grid cell shows the content's name and loads its image URL into iv_product.
     */
    class DeviceModelsAdapter :
        BaseQuickAdapter<Content, BaseViewHolder>(R.layout.device_product_category_model_item) {
        override fun convert(holder: BaseViewHolder, item: Content) {
            holder.getViewOrNull<TextView>(R.id.tv_model_name)?.run {
                text = item.contentName
            }
            holder.getViewOrNull<ImageView>(R.id.iv_product)?.run {
                bluettiLoadUrl(item.img)
            }
        }

    }

}
