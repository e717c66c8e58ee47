/*
 * Collects a contact request (region, name, phone, email, message and up to three pictures) and
 * sends it through AfterSaleViewModel, closing the screen once the result is a success. initView
 * wires the submit button, the region field and the picture grid. The region list is fetched on
 * the first tap, then cached in regionList, and the bottom popup reads that cache by position.
 * selectedPictures mirrors the adapter's images: the picker callback replaces it wholesale and the
 * remove callback deletes by index, so both must keep the same order. The optional order id comes
 * in through the intent extra that start sets.
 */
package net.talritor.bluetticloud.ui.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.core.app.ActivityCompat
import com.luck.picture.lib.permissions.PermissionChecker
import java.io.File
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.MeContactUsActivityBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.OnPictureSelectorListener
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapter
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.settings.bean.ContactUsReq
import net.talritor.bluetticloud.ui.settings.bean.RegionBean
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsActivity : BaseFullActivity() {
    private lateinit var mImageAdapter: GridImageUploadAdapter
    /**
     * Pictures attached to the request; each becomes a File from its compressPath at submit time.
     * Removal uses the adapter position, so this list must stay index-aligned with mImageAdapter's
     * data.
     */
    var selectedPictures: ArrayList<BluettiMedia> = arrayListOf()
    private val viewModel: AfterSaleViewModel by viewModel()
    private val regionList = mutableListOf<RegionBean>()
    private lateinit var binding:MeContactUsActivityBinding
    /**
     * Set only when a region is picked in the popup; otherwise it stays null and is passed to
     * ContactUsReq as null.
     */
    private var selectedRegionId: String? = null
    override fun initView() {
        super.initView()
        binding = MeContactUsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnSubmit.setOnClickListener { onSubmit() }
        // With an empty cache the tap only starts the fetch, and getRegionList opens the popup
        // itself once data arrives; later taps reuse the cached list.
        binding.tvRegion.setOnClickListener {
            if (regionList.isEmpty()) {
                getRegionList()
            } else {
                showSelectRegionDialog()
            }
        }
        mImageAdapter = GridImageUploadAdapter(this, onAddPicClickListener)
        // The grid limit of 3 matches maxSelectNum, which onAddPicClick passes to the picker.
        mImageAdapter.setSelectMax(3)
        mImageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                if (mImageAdapter.data.size > 0) {
                    PictureSelectorHelper.openPreview(this@ContactUsActivity, mImageAdapter.data, position)
                }
            }
        })
        val manager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvImages.layoutManager = manager
        binding.rvImages.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                dp2px(this@ContactUsActivity, 12f),
                false
            )
        )
        binding.rvImages.adapter = mImageAdapter
    }

    private fun onSubmit() {
        // The checks run in the order region, name, email, content; the first empty one shows its
        // toast and stops submission. Phone is not checked. The region check reads the displayed
        // text, which only the popup fills, at the same time as it sets selectedRegionId.
        if (binding.tvRegion.text.isNullOrEmpty()) {
            toast(this@ContactUsActivity, R.string.address_region_tips)
            return
        }
        if (binding.edtName.text.toString().isEmpty()) {
            toast(this@ContactUsActivity, R.string.prompt_input_name)
            return
        }
        if (binding.edtEmail.text.toString().isEmpty()) {
            toast(this@ContactUsActivity, R.string.hint_contract_email)
            return
        }
        if (binding.edtContent.text.toString().isEmpty()) {
            toast(this@ContactUsActivity, R.string.prompt_content)
            return
        }
        // Each tap starts a new request with its own observer. A success toasts and finishes the
        // screen, an error shows the exception's msg, and any other result type is ignored.
        viewModel.contactUs(ContactUsReq(
            binding.edtName.text.toString().trim(),
            binding.edtPhone.text.toString().trim(),
            binding.edtEmail.text.toString().trim(),
            binding.edtContent.text.toString().trim(),
            intent.getStringExtra("order_id"),
            regionId = selectedRegionId,
            files = selectedPictures.map { File(it.compressPath) }
        )).observe(this){
            when(it){
                is ApiResult.Success -> {
                    toast(this@ContactUsActivity, R.string.submit_success)
                    finish()
                }
                is ApiResult.Error -> {
                    toast(this@ContactUsActivity, it.exception.msg.toString())
                }
                else -> {
                }
            }
        }
    }

    /***
     * 图片添加/删除回调
     */
    private val onAddPicClickListener = object : GridImageUploadAdapter.onAddPicClickListener {
        // item is the index the adapter removed; removing the same index here keeps both lists
        // aligned. The list argument is not used.
        override fun onPictureRemove(item: Int, list: List<BluettiMedia>) {
            selectedPictures.removeAt(item)//移除选中图片
        }

        override fun onAddPicClick() {
            val maxSelectNum = 3
            // Without storage permission this tap only requests it and does not open the picker.
            if (!PermissionChecker.checkSelfPermission(this@ContactUsActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                ActivityCompat.requestPermissions(this@ContactUsActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            } else {
                // The current adapter data is passed as the preselection. The picker's result then
                // replaces both selectedPictures and the adapter contents entirely, rather than
                // appending.
                val imageSelectLists: List<BluettiMedia> = mImageAdapter.data
                PictureSelectorHelper.create(
                    this@ContactUsActivity,
                    maxSelectNum = maxSelectNum,
                    selectedList = imageSelectLists,
                    resultCallback = MyResultCallback {
                        selectedPictures.clear()
                        selectedPictures.addAll(it)
                        mImageAdapter.setList(it)
                        mImageAdapter.notifyDataSetChanged()
                    })
            }
        }
    }

    /**
     * Adapts a lambda to OnPictureSelectorListener; onCancel does nothing, so a cancelled pick
     * leaves both lists unchanged.
     */
    private inner class MyResultCallback(val resultCallback: (list: List<BluettiMedia>) -> Unit) :
        OnPictureSelectorListener<BluettiMedia> {
        override fun onResult(result: ArrayList<BluettiMedia>) {
            resultCallback(result)
        }

        override fun onCancel() {}
    }

    /**
     * 询问地区列表
     */
    private fun getRegionList() {
        // Only a success with non-null data fills the cache and opens the popup. Errors are
        // dropped silently and leave the cache empty, so the next tap fetches again. Clearing
        // first keeps a repeated fetch from duplicating entries.
        viewModel.regionList().observe(this){
            when(it){
                is ApiResult.Success -> {
                    val resultList = it.data
                    if (regionList.isNotEmpty()) regionList.clear()
                    resultList?.let { result ->
                        regionList.addAll(result)
                        showSelectRegionDialog()
                    }
                }
                else -> {}
            }
        }
    }
    /**
     * 显示选择地区弹窗
     */
    private fun showSelectRegionDialog() {
        // Each call builds a new popup and adapter. The adapter holds regionList itself, so a
        // clicked position maps to the same entry the click handler reads.
        val mPopView = View.inflate(this, R.layout.me_dialog_select_region, null)
        val mPopCountryCode = ShowDialogUtils.createCommonPopupWindow(this, mPopView)
        mPopView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { mPopCountryCode.dismiss() }
        val regionAdapter = RegionsAdapter(regionList)
        val recyclerView = mPopView.findViewById<RecyclerView>(R.id.recyclerView)
        // A pick writes both the visible name and the id, then dismisses, keeping the text check
        // in onSubmit consistent with selectedRegionId.
        regionAdapter.setOnItemClickListener { _, _, position ->
            binding.tvRegion.text = regionList[position].name
            selectedRegionId = regionList[position].id
            mPopCountryCode.dismiss()
        }
        recyclerView.adapter = regionAdapter
        mPopCountryCode.showAtLocation(this.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    private inner class RegionsAdapter(data: MutableList<RegionBean>) :
        BaseQuickAdapter<RegionBean, BaseViewHolder>(R.layout.me_item_contact_us_region, data) {
        override fun convert(holder: BaseViewHolder, item: RegionBean) {
            holder.getView<TextView>(R.id.tv_region_name).text = item.name
            // The divider is hidden only on the first row, so lines appear between entries and not
            // above the list.
            holder.getView<View>(R.id.view_line).visibility =
                if (holder.layoutPosition != 0) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * A null orderId still puts the extra, and getStringExtra then yields null for the
         * request's order field.
         */
        fun start(context: Context, orderId: String? = null) {
            context.run {
                startActivity(
                    Intent(this, ContactUsActivity::class.java)
                        .putExtra("order_id", orderId)
                )
            }
        }
    }
}
