/*
 * Plays one video full-screen using the "url", "title" and "videoId" arguments, and resumes it
 * where the same user last stopped. initView loads the URL behind a loading dialog. Once the
 * player is prepared, it seeks to the saved position, records the video's aspect ratio and calls
 * videoViewSize, which runs again on configuration changes. onResume starts playback and onPause
 * pauses it. onStop saves the current position in shared preferences under the user id joined to
 * the video id.
 */
package net.talritor.bluetticloud.ui.service.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.MediaController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.FragmentVideoPlayBinding
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getScreenHeight
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue

class VideoPlayFragment : BaseFragment() {

    private lateinit var binding: FragmentVideoPlayBinding

    private val loadingDialog: BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(requireContext(), false)
    }

    private lateinit var mediaController: MediaController

    /**
     * Video width divided by height, set when the player is prepared; until then it stays 1.0, so
     * a resize before that treats the video as square.
     */
    private var videoRatio: Float = 1.0f

    override fun getLayoutResId(): Int {
        return R.layout.fragment_video_play
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the super call, so any code the base class runs from onViewCreated can
        // already read binding.
        binding = FragmentVideoPlayBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller =
                requireActivity().window.insetsController
            controller?.hide(WindowInsets.Type.statusBars())
        } else {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // SENSOR lets the screen follow the device into either orientation; rotations that reach
        // onConfigurationChanged resize the video.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        binding.titleLl.setPadding(
            0, if (!isFullScreen()) Jutils.getStatusBarHeight(requireContext()) else 0, 0, 0
        )
    }


    override fun initView() {

        // Stays up until either the prepared listener or the error listener closes it.
        loadingDialog.show()
        binding.run {

            video.setVideoPath(
                arguments?.getString("url")
            )

            tvTitle.text = arguments?.getString("title")

            imgLeft.setOnClickListener {
                Navigation.findNavController(root).popBackStack()
            }

            // Subclassed so the title bar appears and disappears together with the playback
            // controls.
            mediaController = object : MediaController(requireContext()) {
                override fun show() {
                    super.show()
                    binding.titleLl.visibility = View.VISIBLE
                }

                override fun hide() {
                    super.hide()
                    binding.titleLl.visibility = View.GONE
                }
            }

            mediaController.setAnchorView(video)

            video.setMediaController(mediaController)
            video.setOnPreparedListener { mp ->

                val userId =  BluettiUtils.getUserId()
                if (userId != null) {
                    arguments?.let {
                        val videoId = it.getString("videoId")
                        if (videoId != null) {
                            // Seeks to the position stored by onStop; the default 0 starts from
                            // the beginning, and without a user id or video id no seek happens.
                            video.seekTo(requireContext().getSpValue(userId + videoId, 0).toInt())
                            LogUtils.show("seekTo ${requireContext().getSpValue(userId + videoId, 0)}")
                        }
                    }
                }


                loadingDialog.close()
                // Float division: a 1920x1080 video gives about 1.78. A zero height gives Infinity
                // or NaN, which fails the screenRatio > videoRatio test and so takes the
                // full-width branch.
                videoRatio  = mp.videoWidth.toFloat() / mp.videoHeight
                videoViewSize()
            }
            video.setOnErrorListener { _, _, _ ->
                loadingDialog.close()
                // Returning false leaves VideoView's own error handling in place after the dialog
                // closes.
                false
            }
        }
    }

    /**
     * Fits the video by its limiting side. Portrait 1080x2400 gives 0.45, below 1.78, so width
     * becomes 1080 and height wraps. Landscape 2400x1080 gives 2.22, so height becomes 1080 and
     * width wraps.
     */
    private fun videoViewSize(){
        binding.let {

            val params = it.video.layoutParams as ConstraintLayout.LayoutParams

            // 屏幕宽高比
            val screenRatio: Float = requireContext().getScreenWidth().toFloat() / requireContext().getScreenHeight()

            // 屏幕宽高比 > 视频宽高比
            if (screenRatio > videoRatio) {
                // 按全屏高度
                params.height = requireContext().getScreenHeight()
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // 按全屏宽度
                params.width = requireContext().getScreenWidth()
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            it.video.layoutParams = params

            var marginTop = 0
            if (!isFullScreen()){
                marginTop = Jutils.getStatusBarHeight(requireContext())
            }
            binding.titleLl.setPadding(0, marginTop, 0, 0)

            // On Android P and later, the first cutout rect's height is added to the top padding
            // so the title clears a notch; this replaces the padding set just above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val decorView = requireActivity().window.decorView
                val windowInsets = decorView.rootWindowInsets
                val displayCutout = windowInsets.displayCutout
                if (displayCutout != null) {
                    val rects = displayCutout.boundingRects
                    if (rects.isNotEmpty()) {
                        binding.titleLl.setPadding(
                            0,  marginTop+
                                    displayCutout.boundingRects[0].height(), 0, 0
                        )
                    }
                }
            }

        }

    }

    // true when FLAG_FULLSCREEN is not set on the window
    private fun isFullScreen(): Boolean {
        val fullScreenFlag: Int = WindowManager.LayoutParams.FLAG_FULLSCREEN
        val lp: WindowManager.LayoutParams = requireActivity().window.attributes
        // Masking with the inverted flag clears only the fullscreen bit, so the result equals
        // flags exactly when that bit was already clear.
        return lp.flags and fullScreenFlag.inv() == lp.flags
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        videoViewSize()
    }

    override fun onResume() {
        super.onResume()
        binding.video.start()
    }


    override fun onPause() {
        super.onPause()
        binding.video.pause()
    }

    override fun onStop() {
        super.onStop()
        val userId = BluettiUtils.getUserId()
        if (userId != null) {
            arguments?.let {
                val videoId = it.getString("videoId")
                if (videoId != null) {
                    // The prepared listener reads this same key to resume playback later.
                    requireContext().putSpValue(userId + videoId, binding.video.currentPosition)
                    LogUtils.show("currentPosition = ${binding.video.currentPosition}")
                }
            }
        }


    }
}
