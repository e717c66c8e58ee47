/*
 * Shows a community post's web page in a WebView, with an author header above it holding an
 * avatar, a name, a certification badge and a like counter. initView reads the post from the
 * serialized "bean" extra and loads its URL with an Authorization header. The progress bar shows
 * load progress first, then scroll position. Liking and deleting go through the ModelCommunity
 * view model. On success they update the shared bean and return it to the caller through
 * setResult, with one of the companion's codes and the list position the intent carried.
 */
package net.talritor.bluetticloud.ui.community.activity

import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.luck.picture.lib.tools.ToastUtils
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.databinding.ActCmContextBinding
import net.talritor.bluetticloud.ui.community.bean.BeanThumb
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.data.viewmodel.ModelCommunity
import net.talritor.bluetticloud.ui.community.widget.NewWebView
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class MomentsWebViewActivity : BaseFullActivity() {

    val viewModel: ModelCommunity by viewModel()
    lateinit var binding:ActCmContextBinding

    /**
     * Post passed in by the caller. Its thumb fields are rewritten after each successful like
     * toggle, and the whole bean goes back in every result intent.
     */
    var bean: InvitationBean? = null
    /**
     * Post id used for deletion. It is filled from bean.postId only after the empty-author check
     * in initView, so otherwise it stays empty.
     */
    var id = ""

    /**
     * The caller tells outcomes apart by code: RESULT_CODE or HOT_RESULT_CODE after a like change
     * (the latter when an "ishot" extra was given), and REMOVE_RESULT_CODE after deletion.
     */
    companion object {
        const val PERSON_MOMENTS = "isPersonMoments"
        const val RESULT_CODE = 101
        const val HOT_RESULT_CODE = 102
        const val REMOVE_RESULT_CODE = 103
    }

    override fun initView() {
        binding = ActCmContextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.blockNetworkImage = false
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        intent.getStringExtra("name")?.let {
            binding.headTopView.setTitle(it)
        }

        bean = intent.getSerializableExtra("bean") as InvitationBean?
        val headers = mapOf("Authorization" to BluettiUtils.getToken(this))
        binding.webView.loadUrl(bean?.url.toString(), headers)

        // Shows the bar while loading and hides it once progress reaches 100.
        binding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressbar.setVisibility(View.VISIBLE)
                binding.progressbar.setProgress(newProgress)
                if (newProgress == 100) {
                    binding.progressbar.setVisibility(View.GONE)
                }
            }
        })

        binding.webView.settings.setSupportZoom(false);
        // After loading, the same progress bar becomes a reading-position indicator driven by the
        // NewWebView scroll callbacks.
        binding.webView.setOnScrollChangeListener(object : NewWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                binding.progressbar.setVisibility(View.VISIBLE)
                binding.progressbar.setProgress(100)
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                binding.progressbar.setVisibility(View.GONE)
                binding.progressbar.setProgress(0)
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                binding.progressbar.setVisibility(View.VISIBLE)
                val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
                // Progress is scrollTop divided by the scrollable height (contentHeight times
                // scale, minus view height, truncated to Int). For example, t=500,
                // contentHeight=1000, scale=2 and height=1000 give 500/1000, formatted "0.50" and
                // shown as 50. Locale.US keeps the decimal point so toFloatOrNull can parse the
                // string, and an unparsable result falls back to 0.
                val progress = (decimalFormat.format(t.toFloat() / (binding.webView.contentHeight.toFloat() * binding.webView.scale - binding.webView.height).toInt())).toFloatOrNull() ?: 0f
                binding.progressbar.setProgress((progress * 100).toInt())
            }
        })

        // The delete icon appears only when the caller opened the screen with PERSON_MOMENTS true
        // and the author uid matches the logged-in user id.
        if (intent.getBooleanExtra(PERSON_MOMENTS, false)) {
            if (bean?.author?.uid.equals(BluettiUtils.getUserId())) {
                binding.headTopView.setRightIcon(R.mipmap.icon_delete)
                binding.headTopView.rightView.setOnClickListener { removeMomments() }
            }
        }

        // An author with an empty id gets no author header
        if (bean?.author?.uid?.isEmpty() == true) {
            return
        }
        binding.imgIcon.visibility = View.VISIBLE
        binding.tvName.visibility = View.VISIBLE
        binding.ivCertification.visibility = View.VISIBLE
        binding.tvKudos.visibility = View.VISIBLE

       bean?.let {
           id = it.postId
           val userId = it.author?.uid
           if (!userId.isNullOrEmpty()) {
               // The avatar opens the author's moments only when a non-empty uid exists at setup
               // time.
               binding.imgIcon.setOnClickListener {
                   PersonMomentsActivity.startActFollow(bean?.author?.uid.toString())
               }
           }

           binding.tvName.text = it.author?.nickName
           binding.imgIcon.bluettiLoadAvatar(it.author?.avatar.toString())

           val des = bean?.author
           des?.let { it2 ->
               binding.ivCertification.visibility = if (it2.identity == 11 || it2.identity == 99) View.VISIBLE else View.GONE
           }

           // With a null thumbQty, the counter keeps its layout text and gets no click handler.
           if (it.thumbQty != null) {
               binding.tvKudos.isSelected = it.thumbByUser
               binding.tvKudos.text = it.thumbQty
               binding.tvKudos.setOnClickListener {
                   addMoveThumb(bean!!.postId,it)
               }
           }
       }


    }

    private fun removeMomments() {
        // Deletion runs only after the user confirms the dialog. Only ApiResult.Success is
        // handled: it toasts, returns the bean and position (-1 if none was passed), and finishes.
        ShowDialogUtils.showCommonDialog(this, getString(R.string.community_posts_delete_confirm_tips)) {
            viewModel.removeMoments(id).observe(this){ res->
                if (res is ApiResult.Success) {
                    ToastUtils.s(this@MomentsWebViewActivity, getString(R.string.community_delete_success_tips))
                    val intent = Intent()
                    intent.putExtra("bean", bean as Serializable?)
                    intent.putExtra("position", getIntent().getIntExtra("position", -1))
                    setResult(REMOVE_RESULT_CODE, intent)
                    finish()
                }
            }
        }
    }

    fun addMoveThumb(postId: String, v:View) {
        // Requests the opposite of the view's current selected state. The view changes only after
        // success, following the server's value.
        viewModel.give(BeanThumb(postId, v.isSelected.not())).observe(this){
            if (it is ApiResult.Success) {
                val textView = v as TextView
                // A value of 1 selects and adds one. A value of -1 deselects and subtracts one but
                // never goes below 0, so "0" stays "0". Any other value leaves the text unchanged.
                if(it.data?.value == 1){
                    textView.isSelected = true
                    textView.text = (textView.text.toString().toInt()+1).toString()
                } else if(it.data?.value == -1){
                    textView.isSelected = false
                    textView.text = (if (textView.text.toString().toInt() == 0) 0 else (textView.text.toString().toInt()-1)).toString()
                }
                bean?.thumbQty = textView.text as String
                bean?.thumbByUser = textView.isSelected
                // Each successful toggle overwrites the pending result, so the caller receives the
                // state after the last toggle.
                if (intent.getStringExtra("ishot") == null)
                {
                    LogUtils.show("RESULT_CODE")
                    val intent = Intent()
                    intent.putExtra("bean", bean as Serializable?)
                    intent.putExtra("position", getIntent().getIntExtra("position", -1))
                    setResult(RESULT_CODE, intent)
                }
                else{
                    LogUtils.show("HOT_RESULT_CODE")
                    val intent = Intent()
                    intent.putExtra("bean", bean as Serializable?)
                    intent.putExtra("position", getIntent().getIntExtra("position", -1))
                    setResult(HOT_RESULT_CODE, intent)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's own history and leaves the activity only when
        // none is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (binding.webView != null) {
            // The WebView loads a blank page, clears its cache and history, and is detached from
            // its parent before destroy, all before super.onDestroy.
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.webView.clearCache(true)
            binding.webView.clearHistory()
            binding.cl.removeView(binding.webView)
            binding.webView.destroy()
        }
        super.onDestroy()
    }
}
