/*
 * Shows a PDF inside the app, downloading it first from an address taken from the launching
 * intent: either a direct url, or a file id placed into the file-service address. initView must
 * run before initData, because it builds the binding and fixes the url that pdfShow reads. pdfShow
 * makes an empty cache file, shows the loading dialog and collects the FileViewModel download flow
 * into that file. On success the file is rendered with PdfViewer; on error a toast appears. The
 * title bar's right button hands the same url to an external app.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.danjdt.pdfviewer.PdfViewer
import com.danjdt.pdfviewer.interfaces.OnPageChangedListener
import com.danjdt.pdfviewer.utils.PdfPageQuality
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PdfActivityBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getVersionName
import net.talritor.lib_network.download.DownloadStatus
import net.talritor.lib_network.download.IDownloadBuild
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class PdfActivity : BaseFullActivity() {
	lateinit var binding: PdfActivityBinding
	val fileViewModel by viewModel<FileViewModel>()
	private var url = ""
	/**
	 * The %s slot receives the file id in initView.
	 */
	private var fileUrl =
		"${EnvManager.baseUrl}/api/midpfilec/file/v1/getFile?id=%s&gwcredentials=YOUR_GW_CREDENTIALS"
	internal val loadingDialog: BluettiLoadingDialog by lazy {
		BluettiLoadingDialog(this, false)
	}

	companion object {
		const val URL = "url"
		const val FILE_ID = "file_id"
		fun start(context: Context, url: String? = null,fileId: String = "") {
			context.startActivity(Intent(context, PdfActivity::class.java).putExtra(URL,url).putExtra(FILE_ID,fileId))
		}
	}

	override fun initView() {
		super.initView()
		binding = PdfActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// A non-empty URL extra wins; otherwise, with URL null and FILE_ID "42", the address
		// becomes the fileUrl with id=42.
		url = if (intent.getStringExtra(URL).isNullOrEmpty()) String.format(fileUrl,intent.getStringExtra(FILE_ID)) else intent.getStringExtra(URL) ?: ""
		binding.titleBar.tvRight.apply {
			text = this.context.getString(R.string.download)
			setOnClickListener {
				with(this@PdfActivity) {
					val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
					startActivity(browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
				}
			}
		}
	}

	override fun initData() {
		pdfShow()
	}

	private fun pdfShow() {
		LogUtils.show("url ======= " + url)
		// The millisecond timestamp gives each call its own file name, so existing files are
		// rarely deleted here.
		val file =
			File(cacheDir, "Manuals_${getVersionName()}_${System.currentTimeMillis()}")

		try {
			if (file.exists()) file.delete();
			if (!file.exists()) file.createNewFile()
		} catch (e: Exception) {
			LogUtils.show(e.toString())
			// If the file cannot be made, no dialog is shown and nothing is downloaded.
			return
		}

		loadingDialog.show()
		// lifecycleScope cancels the collection when the activity is destroyed.
		lifecycleScope.launch {
			fileViewModel.downloadFile(url, object : IDownloadBuild() {
				override val context: Context
					get() = this@PdfActivity.applicationContext

				override val downloadFile: File?
					get() = file

			}).collect {
						// Other statuses are ignored, so the dialog stays open until success or
						// error.
						when (it) {
							is DownloadStatus.DownloadSuccess -> {
								loadingDialog.close()
								LogUtils.show("download success")
								LogUtils.show(file.length())
								file?.run {
									LogUtils.show("showing pdf")
									PdfViewer.Builder(binding.pdfContainer)
										.quality(PdfPageQuality.QUALITY_1440)
										.setZoomEnabled(true)
										.setMaxZoom(3f)
										.setOnPageChangedListener(object : OnPageChangedListener {
											override fun onPageChanged(page: Int, total: Int) {
											}
										})
										.build().load(this)
								}
							}

							is DownloadStatus.DownloadError -> {
								loadingDialog.close()
								XToastUtils.show(this@PdfActivity, getString(R.string.download_failure))
							}
							else -> {}
						}
			}
		}

	}
}
