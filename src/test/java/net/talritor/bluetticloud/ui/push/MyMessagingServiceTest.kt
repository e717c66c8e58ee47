/*
 * Feeds push messages straight into MyMessagingService and inspects the notification it posts.
 * receive builds the service through Robolectric, passes one message with a JSON payload and a
 * title and body, and returns the single notification the system manager then holds. The first
 * test checks the shown texts and the screen the tap opens. The second checks that an alarm with a
 * short parameter list is still posted.
 */
package net.talritor.bluetticloud.ui.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import net.talritor.bluetticloud.sdk.fcm.MyMessagingService
import net.talritor.bluetticloud.ui.settings.activity.UserCouponsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyMessagingServiceTest {

    /** Hands the service a message with [payload], [title] and [text], and returns the one notification it shows. */
    private fun receive(payload: String, title: String, text: String): android.app.Notification {
        // setupService creates the service through its lifecycle, so onMessageReceived runs on a
        // fully created instance.
        Robolectric.setupService(MyMessagingService::class.java)
            .onMessageReceived(RemoteMessage(mapOf("payload" to payload), RemoteMessage.Notification(title, text)))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() throws unless exactly one notification was posted, so a dropped message fails
        // the test here.
        return shadowOf(manager).allNotifications.single()
    }

    @Test
    fun aMessageIsShownAndItsTapOpensTheScreenItsRouteNames() {
        // category 2, native route 21: the user's coupons
        val shown = receive("""{"category":2,"service":2,"id":"n-2","notifyId":"n-2",""" +
            """"jumpResources":{"bannerType":2,"nativeEnum":21,"paramList":[]}}""", "Your coupon", "A coupon is waiting")
        assertEquals("Your coupon", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("A coupon is waiting", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        // The shadow exposes the intent wrapped in the notification's PendingIntent, so the tap
        // target can be checked without firing it.
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(UserCouponsActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun anAlarmMessageWithFewerThanThreeParamsIsStillShown() {
        // category 1, native route 22 (device alarm) carrying only the device model
        val shown = receive("""{"category":1,"service":1,"id":"n-5","notifyId":"n-5",""" +
            """"jumpResources":{"bannerType":2,"nativeEnum":22,"paramList":[{"value":"AC180"}]}}""", "Device alarm", "Your AC180 reports an alarm")
        // Reaching this line already proves one notification was posted; the title check confirms
        // that it is the alarm's.
        assertEquals("Device alarm", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
    }
}
