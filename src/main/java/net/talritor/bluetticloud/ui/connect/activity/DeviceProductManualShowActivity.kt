/*
 * Shows a device's product manual as a PDF. It reads a "deviceModel" extra, asks DeviceBaseModel
 * for a file id, downloads that file into the cache directory, then renders it in the PDF
 * container. A loading dialog shown in initData stays open until the download succeeds or a step
 * fails; on failure it is closed and an error toast appears. Since binding is lateinit, initView
 * must run before pdfShow.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.danjdt.pdfviewer.PdfViewer
import com.danjdt.pdfviewer.interfaces.OnPageChangedListener
import com.danjdt.pdfviewer.utils.PdfPageQuality
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.CommonPfgShowActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.download.DownloadStatus
import net.talritor.lib_network.download.IDownloadBuild
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class DeviceProductManualShowActivity : BaseFullActivity() {
    lateinit var binding: CommonPfgShowActivityBinding

    /**
     * Built on first use; initData shows it, and showManualError and the download handlers close
     * it.
     */
    private val loadingDialog by lazy { BluettiLoadingDialog(this, false) }

    override fun initView() {
        super.initView()
        binding = CommonPfgShowActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(R.string.device_product_manual)
    }

    override fun initData() {
        super.initData()
        // Without a "deviceModel" extra nothing is requested and the dialog is never shown.
        intent.getStringExtra("deviceModel")?.let { deviceModel ->
            loadingDialog.show()
            getProductManual(deviceModel = deviceModel)
        }
    }

    private fun getProductManual(deviceModel: String) {
        // Koin resolves the view model through a delegate local to this call.
        val deviceBaseModel: DeviceBaseModel by viewModel()
        with(deviceBaseModel) {
            // Only a Success result with a non-null file id starts the download; other results close
            // the loading dialog and show an error.
            getProductManual(deviceModel).observe(this@DeviceProductManualShowActivity) { result ->
                result?.let {
                    when (it) {
                        is ApiResult.Success -> {
                            val fileId = it.data
                            // For model "X1" this gives the cache file name "DEVICE_MANUAL_X1", so
                            // each model always maps to the same file name.
                            val fileName = "DEVICE_MANUAL_$deviceModel"
                            if (fileId != null) {
                                fileDownload(fileId,fileName)
                            } else {
                                showManualError()
                            }
                        }
                        else -> showManualError()
                    }
                }
            }
        }

    }
    private fun showManualError() {
        loadingDialog.close()
        XToastUtils.showError(
            this@DeviceProductManualShowActivity,
            getString(R.string.download_failure)
        )
    }

    internal fun fileDownload(fileId: String, saveFileName: String) {
        val fileViewModel: FileViewModel by viewModel()
        // The file is created before the download starts so the IDownloadBuild can hand back an
        // existing File.
        val file = createFile(saveFileName)

        // Because collection runs in lifecycleScope, it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            fileViewModel.downloadFileById(fileId, object: IDownloadBuild() {
                override val downloadFile: File
                    get() = file

                override val context: Context
                    get() = applicationContext

            }).collect {
                // Progress events are ignored, so the dialog stays open until a success or error
                // event arrives.
                when (it) {
                    is DownloadStatus.DownloadSuccess -> {
                        loadingDialog.close()
                        pdfShow(file)
                    }

                    is DownloadStatus.DownloadError -> {
                        XToastUtils.showError(
                            this@DeviceProductManualShowActivity,
                            getString(R.string.download_failure)
                        )
                        loadingDialog.close()
                    }

                    is DownloadStatus.DownloadProgress -> {

                    }
                }
            }
        }
    }

    internal fun pdfShow(file: File) {
        // Renders into binding.pdfContainer, which initView must already have set up; page-change
        // callbacks do nothing.
        PdfViewer.Builder(binding.pdfContainer)
            .quality(PdfPageQuality.QUALITY_1440)
            .setZoomEnabled(true)
            .setMaxZoom(3.0f)
            .setOnPageChangedListener(object : OnPageChangedListener {
                override fun onPageChanged(page: Int, total: Int) {

                }
            })
            .build().load(file)
    }
    private fun createFile(fileName: String): File {
        val file = File(cacheDir, fileName)
        // A file already present under this name is reused rather than replaced before the
        // download writes to it.
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }
}
