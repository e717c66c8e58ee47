/*
 * Opens UserFeedbackActivity and waits for the four feedback types from the dictionary. It then
 * calls the type list's click listener for the first type and idles the main looper so posted work
 * runs before polling. It checks that the product form has nine fields and that its deviceModel
 * field offers AC180 and EB70S.
 */
package net.talritor.bluetticloud.ui.service

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.bluetticloud.ui.service.data.bean.FeedbackItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserFeedbackActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun theFeedbackTypesComeFromTheDictionaryAndOneOpensItsForm() {
        val activity = Robolectric.buildActivity(UserFeedbackActivity::class.java).setup().get()
        val types = activity.findViewById<RecyclerView>(R.id.rv_feedback_type)
        LoginStandIn.waitFor("the feedback types") { types.adapter?.itemCount == 4 }

        val adapter = types.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, types, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // the product form: name, email, model, serial number, country, channel, order number,
        // problem types and the description with pictures
        LoginStandIn.waitFor("the product form") {
            (activity.findViewById<RecyclerView>(R.id.rv_feedback)?.adapter as? FeedbackItemAdapter)?.data?.size == 9
        }
        val form = activity.findViewById<RecyclerView>(R.id.rv_feedback).adapter as FeedbackItemAdapter
        // first throws if no field has the key deviceModel. datas may be null, and then the
        // comparison fails instead of throwing.
        assertEquals(listOf("AC180", "EB70S"), form.data.first { it.key == "deviceModel" }.datas?.map { it.value })
    }
}
