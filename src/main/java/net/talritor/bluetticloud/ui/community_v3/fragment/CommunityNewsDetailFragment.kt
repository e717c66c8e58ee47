/*
 * Shows one community news item by filling its title, date and HTML body from the fragment
 * arguments, then fetching the item by id and overwriting those views with the server copy. The
 * HTML is rendered by load, which, once the page finishes, injects a style block built from the
 * stored dark-mode flag and font scale, and only then reveals the WebView. When the media type is
 * "2", a video controller is built with the cover and title. A separate request turns the media id
 * into a play URL for the same player. Links tapped inside the article open in H5Activity instead
 * of the WebView.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.V3CommunityNewsDetailFragmentBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.community_v2.tools.emptyHide
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityEventBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityNewsViewModel
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import net.talritor.bluetticloud.utils.TimeUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.VideoCompleteView
import net.talritor.bluetticloud.widget.VideoControlView
import net.talritor.bluetticloud.widget.VideoErrorView
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.GestureView

class CommunityNewsDetailFragment : BaseFragment() {

    private lateinit var binding: V3CommunityNewsDetailFragmentBinding
    private val viewModel: CommunityNewsViewModel by viewModel()
    private val userGuideViewModel:UserGuideViewModel by viewModel()
    /**
     * Template for String.format with three %s slots filled in this order: background color, font
     * size in px, text color. The %% keeps a literal percent sign for the image max-width.
     */
    private val js = "var style = document.createElement('style'); \n" +
            "           style.innerHTML = '*{margin: 5px;padding: 0;box-sizing: border-box;} body {background-color:%s;margin: 0 5px;font-size: %spx;word-break: break-word;line-height: 20px;color:%s} img {display: block;margin:8px auto;max-width: 100%%;height: auto;vertical-align: top;border-radius: 10px;}'; \n" +
            "           document.getElementsByTagName('head')[0].appendChild(style);"
    private var coverPhoto = ""
    override fun getLayoutResId(): Int {
        return R.layout.v3_community_news_detail_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = V3CommunityNewsDetailFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        binding.titleBar.setTitle(arguments?.getString("community_detail_page"))
        binding.titleBar.getLeftView().setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.tvTitle.text = arguments?.getString("community_detail_title")
        binding.tvTitle.emptyHide()
        // The argument is a millisecond count held as a string and formatted as day/month/year
        // without leading zeros; toLong throws NumberFormatException if the string is not numeric.
        binding.tvTime.text = arguments?.getString("community_detail_time")?.let {
            TimeUtils.millis2String(
                it.toLong(),
                "d/M/yyyy"
            )
        }

        binding.tvTime.emptyHide()
        // Calling toString on a null argument gives the text "null", so a missing cover reaches
        // getUrlForId as that string.
        coverPhoto = arguments?.getString("community_media_cover").toString()
        arguments?.getString("community_detail_detail")?.let {
            load(it)
        }

        //检查是否有视频 有视频则显示播放器
        arguments?.getString("community_media_type")?.let {
            when (it) {
                "2" -> {
                    binding.rclVideo.visibility=View.VISIBLE
                    initVideoPlayer(coverPhoto, arguments?.getString("community_detail_title").toString())
                }
                else -> {
                    binding.rclVideo.visibility=View.GONE
                }
            }
        }

        // The play URL is requested whenever a media id is present, whatever the media type; if
        // the type is not "2", the player stays hidden.
        arguments?.getString("community_media_id")?.let {
            getVideoPlayUrl(it)
        }


        arguments?.getString("community_detail_id")?.let {
            val findNews = viewModel.findNews(it)
            // Observes with the fragment as lifecycle owner, while getVideoPlayUrl uses
            // viewLifecycleOwner.
            findNews.observe(this){res ->
                when(res){
                    is ApiResult.Success -> {
                        val data: CommunityEventBean? = res.data
                        binding.tvTitle.text = data?.title
                        binding.tvTitle.emptyHide()
                        // reportTime is formatted the same way as the argument time, so the server
                        // value replaces the argument value in the same format.
                        binding.tvTime.text = data?.reportTime?.let { it1 ->
                            TimeUtils.millis2String(
                                it1.toLong(),
                                "d/M/yyyy"
                            )
                        }

                        binding.tvTime.emptyHide()
                        // Reloading goes through load again, which replaces the argument HTML and
                        // installs a fresh WebViewClient.
                        data?.content?.let { it1 -> load(it1) }
                    }
                    is ApiResult.Error -> {
                        val msg = res.exception.msg.toString()
                        XToastUtils.show(requireActivity(),msg)
                    }
                }
            }
        }
    }

    /**
     * Components are added to the controller in order, and the cover shown before playback is
     * resolved from the cover path through EnvManager.
     */
    private fun initVideoPlayer(coverPath: String, title: String) {
        val controller = StandardVideoController(requireContext())

        controller.setEnableOrientation(true)
        controller.addControlComponent(VideoCompleteView(requireContext()))
        controller.addControlComponent(VideoErrorView(requireContext()))
        val controlView = VideoControlView(requireContext())
        controlView.setVideoCover(
            EnvManager.getUrlForId(
                coverPath
            )
        )
        controlView.setVideoTitle(title)
        controlView.setVideoClickToPlay()
        controlView.enableSmallWindow(false)
        controller.addControlComponent(controlView)
        controller.addControlComponent(GestureView(requireContext()))
        binding.player.setVideoController(controller)
    }

    private fun getVideoPlayUrl(mediaId:String){
        userGuideViewModel.getMediaUrl(mediaId).observe(viewLifecycleOwner){
            when(it){
                is ApiResult.Error->{
                    XToastUtils.showError(requireActivity(), it.exception.message.toString())
                }
                is ApiResult.Success->{
                    binding.player.setUrl(it.data)
                }
            }
        }
    }

    override fun initData() {

    }

    fun load(url: String) {
        // The parameter holds raw HTML, not a URL; with a null base URL, relative links in it have
        // no base to resolve against.
        binding.webContent.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null)
        val viewBinding = binding
        binding.webContent.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Any navigation that carries a URL is handed to H5Activity and returns true, so
                // the WebView itself never leaves the article. Only a null request or URL falls
                // through to false.
                request?.url?.let {
                    H5Activity.startAct(it.toString(), requireContext())
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Dark mode defaults to true when nothing is stored, so the black background and
                // white text are used in that case.
                val globalDarkMode =
                    BaseApp.context.getSpValue("app_theme_dark", true)

                // JavaScript is switched on here, just before evaluateJavascript needs it, rather
                // than before the content loads.
                viewBinding.webContent.settings.javaScriptEnabled = true;
                // The font size is 16 times the stored scale; with the default 1.1, the style gets
                // 17.6 px.
                val scale = context?.getSpValue("app_font_scale", 1.1f) ?: 1.1f
                val format = String.format(
                    js,
                    if (globalDarkMode) "#000000" else "#F2F2F7",
                    (16 * scale).toString(),
                    if (globalDarkMode) "#FFFFFF" else "#313131"
                )
                // The WebView becomes visible only in the script callback, so the content appears
                // after the injected style has been applied.
                viewBinding.webContent.evaluateJavascript(format) {
                    viewBinding.webContent.visibility = View.VISIBLE
                }

            }
        }
    }

}
