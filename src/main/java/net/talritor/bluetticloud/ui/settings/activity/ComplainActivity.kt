/*
 * Collects a name, phone, email, description and up to nine pictures, checks them, and sends them
 * as a contact request through the after-sale view model. initView builds the layout and sets up
 * the picture grid. The grid's add callback opens the picture selector, and each result replaces
 * both selectedPictures and the adapter's list. Tapping submit hides the keyboard and ignores
 * clicks within 500 ms. onSubmit then checks the fields, turns the pictures into files, shows a
 * loading dialog and watches the result, closing the screen one second after success.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ComplainActivityBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.OnPictureSelectorListener
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapter
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.settings.bean.ContactUsReq
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.FullyGridLayoutManager
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComplainActivity : BaseFullActivity(), View.OnClickListener {
    private lateinit var binding: ComplainActivityBinding
    private val viewModel by viewModel<AfterSaleViewModel>()

    /**
     * Kept in step with the adapter's list: replaced whole on each selector result and shrunk by
     * index when the adapter reports a removal. onSubmit builds the upload files from this list
     * only.
     */
    var selectedPictures = arrayListOf<BluettiMedia>()

    /**
     * Assigned in initView; the add-picture callback reads it, so it must be set before any
     * adapter callback fires.
     */
    lateinit var mImageAdapter: GridImageUploadAdapter

    override fun initView() {
        super.initView()
        binding = ComplainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.edtPhone.setInputType(EditorInfo.TYPE_CLASS_PHONE)
        binding.edtEmail.setInputType(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.btnSubmit.setOnClickListener(this)
        mImageAdapter = GridImageUploadAdapter(this, onAddPicClickListener)
        // Limit of 9 matches the maximum passed to the picture selector in onAddPicClick.
        mImageAdapter.setSelectMax(9)
        mImageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Preview opens only when the adapter holds at least one item; the tapped position
                // is passed on unchanged.
                if (mImageAdapter.data.size > 0) {
                    PictureSelectorHelper.openPreview(
                        this@ComplainActivity,
                        mImageAdapter.data,
                        position
                    )
                }
            }
        })
        // The column count of 3 must match the span count given to the spacing decoration below,
        // or the 12dp gaps fall on the wrong items.
        binding.rvImages.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.rvImages.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                dp2px(
                    this,
                    12f
                ), false
            )
        )
        binding.rvImages.adapter = mImageAdapter
    }

    private val onAddPicClickListener: GridImageUploadAdapter.onAddPicClickListener =
        object : GridImageUploadAdapter.onAddPicClickListener {
            // Removes by the index the adapter reports and ignores the list argument, so it relies
            // on both lists sharing one order, as they do after each selector result.
            override fun onPictureRemove(index: Int, list: MutableList<BluettiMedia>) {
                selectedPictures.removeAt(index)
            }

            override fun onAddPicClick() {
                // Starts the selector from the pictures already shown. A result replaces the old
                // list in both places and redraws the whole grid.
                PictureSelectorHelper.create(
                    this@ComplainActivity,
                    9,
                    mImageAdapter.getData(),
                    MyResultCallback {
                        selectedPictures.clear()
                        selectedPictures.addAll(it)
                        mImageAdapter.setList(it)
                        mImageAdapter.notifyDataSetChanged()
                    }
                )
            }
        }

    /**
     * Turns the selector's listener into a lambda; cancel does nothing, so the current selection
     * stays as it was.
     */
    private class MyResultCallback(
        val resultCallback: (result: List<BluettiMedia>) -> Unit
    ) : OnPictureSelectorListener<BluettiMedia> {
        override fun onResult(result: ArrayList<BluettiMedia>) {
            resultCallback(result)
        }

        override fun onCancel() {
        }
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden before the fast-click check, so even a click that is dropped
        // still hides it.
        hideKeyboard(this)
        if (CommonUtils.isFastClicked(500)) return
        when (v?.id) {
            binding.btnSubmit.id -> {
                onSubmit()
            }
        }
    }

    /**
     * Checks run in this order: name, email empty, email format, description. The first failure
     * shows its toast and returns. Phone is never checked and may be empty.
     */
    private fun onSubmit() {
        // The email checks read the untrimmed text. Values are trimmed when the request is built
        // below.
        if (binding.edtName.text.toString().trim().isEmpty()) {
            val toast = getString(R.string.prompt_input_name)
            XToastUtils.show(this, toast)
            return
        }
        if (binding.edtEmail.text.toString().isEmpty()) {
            val toast = getString(R.string.common_email_tips)
            XToastUtils.show(this, toast)
            return
        }
        if (!RegexUtils.validate(
                "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*",
                binding.edtEmail.text.toString()
            )
        ) {
            val toast = getString(R.string.user_email_input_error_tips)
            XToastUtils.show(this, toast)
            return
        }
        if (binding.edtDesc.text.toString().trim().isEmpty()) {
            val toast = getString(R.string.prompt_content)
            XToastUtils.show(this, toast)
            return
        }

        val name = binding.edtName.text.toString().trim()
        val phone = binding.edtPhone.text.toString().trim()
        val email = binding.edtEmail.text.toString().trim()
        val content = binding.edtDesc.text.toString().trim()

        val files: List<File> = selectedPictures.map {
            var file = File(
                if (Build.MANUFACTURER == "HUAWEI" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it.realPath
                } else {
                    it.compressPath
                }
            )
            file
        }

        val req = ContactUsReq(name, phone, email, content, files = files)
        val loading = BluettiLoadingDialog(this@ComplainActivity, false)
        loading.show()
        // Every emission closes the dialog, including results that are neither Success nor Error,
        // which then show no toast.
        viewModel.contactUs(req).observe(this) {
            loading.close()
            if (it is ApiResult.Success) {
                val toast = getString(R.string.submit_success)
                XToastUtils.showSuccess(this, toast)

                // 延迟 1 秒后执行
                val coroutineScope = CoroutineScope(Dispatchers.Main)
                // Runs on the main dispatcher in a scope of its own, not tied to the activity's
                // lifecycle, so finish still happens one second later after the observer has
                // returned.
                coroutineScope.launch {
                    delay(1000)
                    finish()
                    // 关闭协程作用域
                    coroutineScope.cancel()
                }

            } else if (it is ApiResult.Error) {
                // If msg is null, toString turns it into the text null, and that is what the toast
                // shows.
                XToastUtils.showError(this, it.exception.msg.toString())
            }
        }
    }
}
