/*
 * Receives Firebase Cloud Messaging pushes and turns those carrying a notification payload into a
 * tappable system notification. onMessageReceived supplies placeholder title and body text when
 * they are missing, then sendNotification parses the data map with MessageDataParser and fills a
 * single Intent. Category 1 messages without jump resources open the device list or the start
 * screen depending on login state, while everything else goes through jump, which picks the target
 * activity and extras from the banner type and native enum. The intent is wrapped in an immutable
 * PendingIntent, a channel is registered on Android O and later, and the notification is posted
 * under a fixed id.
 */
package net.talritor.bluetticloud.sdk.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleObserver

import com.blankj.utilcode.util.LogUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.sdk.fcm.parse.MessageDataParser
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityIdeaActivity
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.device.activity.DeviceAlarmSolutionActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceBluetoothScanActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.main.StartActivity
import net.talritor.bluetticloud.ui.service.activity.AfterSaleApplyActivity
import net.talritor.bluetticloud.ui.service.activity.AfterSaleInstallActivity
import net.talritor.bluetticloud.ui.service.activity.ServiceContactUsActivity
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.bluetticloud.ui.service.data.AfterSaleType
import net.talritor.bluetticloud.ui.settings.activity.BucksCouponDetailsActivity
import net.talritor.bluetticloud.ui.settings.activity.UserCouponsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopBucksActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsListActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopOrderDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopSignActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopSpecialOffersListActivity
import net.talritor.bluetticloud.ui.shop.activity.ShoppingCartActivity
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType

/**
 * Stateless FCM service: every push is handled independently, and the only shared value is the
 * channel id constant.
 */
class MyMessagingService : FirebaseMessagingService(), LifecycleObserver {

    companion object {
        /**
         * Used both when creating the channel and when building the notification; on Android O and
         * later both must match or the notification has no channel to post to.
         */
        private const val CHANNEL_ID = "fcm_channel_id"
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Data-only messages have no notification payload, so nothing happens for them here.
        message.notification?.let {
            val title = it.title ?: "Default Title"
            val body = it.body ?: "Default Body"
            sendNotification(title, body, message.data)
        }
    }

    /**
     * The new token is only handed to the superclass; nothing in this class stores it or sends it
     * anywhere.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    private fun sendNotification(title: String, messageBody: String, data: Map<String, String>) {
        LogUtils.d("MyMessagingService", "onMessageReceived: $data")
        // messageData can be null, which the safe calls below handle; in that case jump receives
        // null, matches no branch, and the intent carries only the NEW_TASK flag.
        val messageData = MessageDataParser.parse(data)
        val intent = Intent()
        // The request code is fixed at 0, so with FLAG_UPDATE_CURRENT a later push that resolves
        // to the same target class reuses the earlier PendingIntent and overwrites its extras,
        // because PendingIntent matching ignores extras.
        val requestCode = 0;
        // NEW_TASK is required because the activity is started through a PendingIntent from a
        // service, outside any existing activity task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // 跳转设备页面判断是否登录
        if (messageData?.category == 1) {
            // Inside this branch messageData is known to be non-null, so a category 1 message that
            // does carry jump resources is routed exactly like any other category.
            if (messageData.jumpResources != null) {
                jump(messageData.jumpResources, intent)
            } else {
                // With no explicit target, a logged-in user lands on the device list, and anyone
                // else starts from the start screen.
                if (BluettiUtils.isLogin(this)) {
                    intent.setClass(this, DeviceListActivityV2::class.java)
                } else {
                    intent.setClass(this, StartActivity::class.java)
                }
            }
        } else {
            // Every other category, and a null parse result, is routed only by jump.
            jump(messageData?.jumpResources, intent)
        }

        // On Android 12 and later a PendingIntent must declare its mutability, hence
        // FLAG_IMMUTABLE alongside FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getActivity(
            this, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating a channel whose id is already registered does
        // not duplicate it, so calling this on every push is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.app_launcher)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notification = notificationBuilder.build()
        // Notification id 0 is reused for every push, so each new notification replaces the one
        // already shown.
        notificationManager.notify(0, notification)
    }

    /**
     * Fills the caller's intent in place and returns nothing. bannerType 4 opens the link
     * externally, 1 opens it in the in-app web page, and 2 dispatches on nativeEnum. A null banner
     * or any other type leaves the intent untouched.
     */
    fun jump(data: BannerBean?, intent: Intent) {
        // 跳转类型
        when (data?.bannerType) {
            4 -> { // 外部浏览器打开链接
                // No component is set, so the system resolves which installed app handles the URL.
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(data.redirectUrl)
            }

            1 -> { // 内部网页打开链接
                // The URL travels as the "url" extra to the in-app web activity.
                intent.putExtra("url", data?.redirectUrl)
                intent.setClass(this, H5Activity::class.java)
            }

            2 -> {
                // 通过原生枚举跳转
                val paramList = data?.paramList
                when (data.nativeEnum) {
                    1 -> { // 绑定设备
                        intent.putExtra("isBind", true)
                        intent.setClass(this, DeviceBluetoothScanActivity::class.java)
                    }

                    2 -> { //跳签到
                        intent.setClass(this, ShopSignActivity::class.java)
                    }

                    3 -> { // 默认装备页面
                        // Goods type is always GENERAL for this route; only the tag varies.
                        intent.putExtra("goods_type", ShopGoodsType.GENERAL)
                        // An absent or empty param list yields an empty tag string instead of a
                        // missing extra.
                        if (!paramList.isNullOrEmpty()) {
                            intent.putExtra("tag", paramList[0].value)
                        } else {
                            intent.putExtra("tag", "")
                        }
                        intent.setClass(this, ShopGoodsListActivity::class.java)
                    }

                    4 -> { // 跳转商品详情
                        if (!paramList.isNullOrEmpty()) {
                            intent.putExtra("goods_id", paramList[0].value)
                        } else {
                            intent.putExtra("goods_id", "")
                        }
                        // Marks the detail page as opened from a banner-style jump.
                        intent.putExtra("enterFrom", "banner")
                        intent.setClass(this, ShopGoodsDetailsActivity::class.java)
                    }

                    5 -> { // 跳转专属价界面
                        intent.setClass(this, ShopSpecialOffersListActivity::class.java)
                    }

                    6 -> { // 跳转buck界面
                        intent.setClass(this, ShopBucksActivity::class.java)
                    }

                    7 -> { // 跳转兑换里面buck兑换卷详情
                        if (!paramList.isNullOrEmpty()) {
                            intent.putExtra("id", paramList[0].value)
                        } else {
                            intent.putExtra("id", "")
                        }
                        // Flags the coupon page as opened in exchange mode, with the coupon id
                        // taken from the first param.
                        intent.putExtra("is_exchange", true)
                        intent.setClass(this, BucksCouponDetailsActivity::class.java)
                    }

                    8 -> { // 跳转商城促销活动
                        intent.putExtra("goods_type", ShopGoodsType.GENERAL)
                        // Same list screen as case 3, but with the promotion flag set and no tag
                        // extra.
                        intent.putExtra("isPromotion", true)
                        intent.setClass(this, ShopGoodsListActivity::class.java)
                    }

                    9 -> { // 跳转预约上门安装
                        intent.setClass(this, AfterSaleInstallActivity::class.java)
                    }

                    10 -> { // 跳转保修
                        intent.putExtra(
                            "service_type",
                            AfterSaleType.REPAIR
                        )
                        // Opens the after-sale application preset to the repair service type.
                        intent.setClass(this, AfterSaleApplyActivity::class.java)
                    }

                    11 -> { // 跳转创建客服工单
                        intent.setClass(this, UserFeedbackActivity::class.java)
                    }

                    12 -> { // 跳转查看联系方式
                        intent.setClass(this, ServiceContactUsActivity::class.java)
                    }

                    13,
                    14,
                    18 -> { // 社区帖子详情
                        // Cases 13, 14 and 18 share one route: the first param becomes postId, or
                        // an empty string if there are no params. Enum 16 has no case and falls
                        // through to the empty else.
                        if (!paramList.isNullOrEmpty()) {
                            intent.putExtra("postId", paramList[0].value)
                        } else {
                            intent.putExtra("postId", "")
                        }
                        intent.setClass(this, CommunityPostDetailActivity::class.java)
                    }

                    15 -> { // 社区资讯详情
                        // Opens the generic navigation container with the community nav graph and
                        // the news detail fragment as destination.
                        intent.putExtra(
                            "key_nav_id",
                            R.navigation.nav_community_container
                        )
                        intent.putExtra("key_fragment_id", R.id.communityNewsDetailFragment)
                        // Fragment arguments travel as a nested Bundle under "key_nav_args",
                        // holding the page title and the detail id taken from the first param.
                        val args = Bundle()
                        args.putString(
                            "community_detail_page",
                            getString(R.string.v3_community_news_detail)
                        )
                        if (!paramList.isNullOrEmpty()) {
                            args.putString("community_detail_id", paramList[0].value)
                        } else {
                            args.putString("community_detail_id", "")
                        }
                        intent.putExtra("key_nav_args", args)
                        intent.setClass(this, NavContainerActivity::class.java)
                    }

                    17 -> { // 社区意见
                        intent.setClass(this, CommunityIdeaActivity::class.java)
                    }

                    19 -> { // 商品订单详情
                        // Reads the order id from the first param.
                        intent.putExtra("orderId", paramList!![0].value)
                        intent.setClass(this, ShopOrderDetailsActivity::class.java)
                    }

                    20 -> { // 购物车
                        intent.setClass(this, ShoppingCartActivity::class.java)
                    }

                    21 -> {//优惠券
                        intent.setClass(this, UserCouponsActivity::class.java)
                    }

                    // Expects at least three params in a fixed order: device model, push error
                    // code, then alarm tips. With fewer, the intent is left as it came in.
                    22 -> {//设备报警
                        // This return leaves jump entirely, so sendNotification still builds a
                        // notification from whatever the intent held before.
                        if ((paramList?.size ?: 0) < 3) return
                        val deviceModel = paramList!![0].value
                        val pushErrorCode = paramList[1].value
                        val deviceAlarmTips = paramList[2].value
                        val deviceFaultInfo = AlarmFaultInfo()
                        deviceFaultInfo.type = 2
                        // A tips value that is a single double-quote character becomes an empty
                        // name; for example, params [model, code, "] yield name "".
                        deviceFaultInfo.name =
                            if (deviceAlarmTips == "\"") "" else deviceAlarmTips
                        deviceFaultInfo.pushErrorCode = pushErrorCode
                        intent.putExtra("deviceModel", deviceModel)
                        // The serial number is always passed as an empty string on this route.
                        intent.putExtra("deviceSn", "")
                        intent.putExtra("deviceFault", deviceFaultInfo)
                        intent.setClass(this, DeviceAlarmSolutionActivity::class.java)
                    }

                    else -> {}
                }
            }
        }
    }

}
