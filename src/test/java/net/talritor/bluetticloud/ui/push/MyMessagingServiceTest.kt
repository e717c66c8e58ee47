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

    @Test
    fun aMessageIsShownAndItsTapOpensTheScreenItsRouteNames() {
        val service = Robolectric.setupService(MyMessagingService::class.java)
        // category 2, native route 21: the user's coupons
        val payload = """{"category":2,"service":2,"id":"n-2","notifyId":"n-2",""" +
            """"jumpResources":{"bannerType":2,"nativeEnum":21,"paramList":[]}}"""
        service.onMessageReceived(RemoteMessage(mapOf("payload" to payload), RemoteMessage.Notification("Your coupon", "A coupon is waiting")))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Your coupon", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("A coupon is waiting", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(UserCouponsActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun anAlarmMessageWithFewerThanThreeParamsIsStillShown() {
        val service = Robolectric.setupService(MyMessagingService::class.java)
        // category 1, native route 22 (device alarm) carrying only the device model
        val payload = """{"category":1,"service":1,"id":"n-5","notifyId":"n-5",""" +
            """"jumpResources":{"bannerType":2,"nativeEnum":22,"paramList":[{"value":"AC180"}]}}"""
        service.onMessageReceived(RemoteMessage(mapOf("payload" to payload), RemoteMessage.Notification("Device alarm", "Your AC180 reports an alarm")))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Device alarm", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
    }
}
