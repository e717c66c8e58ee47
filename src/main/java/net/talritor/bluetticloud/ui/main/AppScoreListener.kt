/*
 * Handles the three answers from the app-rating popup for MainActivity and logs each one as an
 * analytics event. A like starts the Play in-app review flow. When that flow finishes, the
 * listener asks the common view model whether a good comment exists, then shows a thanks toast on
 * true or the error message on failure. A dislike opens the feedback screen, and a pass only logs
 * the event.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.xpopup.AppScorePopup
import net.talritor.lib_network.ApiResult

class AppScoreListener(private val activity: MainActivity) : AppScorePopup.OnAppScoreListener {
    override fun onLike() {
        activity.addAppScoreClickAnalyticsEvent("like")
        val manager: ReviewManager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // Launching the flow needs the ReviewInfo from a successful request, so a failed request
        // ends here without any message.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful){
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    if (it.isSuccessful &&  it.isComplete){
                        // Observed against the activity's lifecycle. Results other than Success or
                        // Error fall through and show nothing.
                        activity.commViewModel.hasGoodComment().observe(activity){res ->
                            when(res){
                                is ApiResult.Success -> {
                                    if (res.data==true){
                                        XToastUtils.showSuccess(activity, "Thank you!")
                                    }
                                }
                                is ApiResult.Error -> {
                                    XToastUtils.showError(activity, res.exception.msg.toString())
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBad() {
        activity.startActivity(Intent(activity, UserFeedbackActivity::class.java))
        activity.addAppScoreClickAnalyticsEvent("unlike")
    }

    override fun onPass() {
        activity.addAppScoreClickAnalyticsEvent("pass")
    }
}
