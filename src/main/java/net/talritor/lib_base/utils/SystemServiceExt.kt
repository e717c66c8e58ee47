/*
 * Exposes Android system services as nullable extension properties on Context. Each getter calls a
 * reified generic helper whose type argument is inferred from the property's declared type, and
 * that helper asks ContextCompat.getSystemService for that class. Because the getter runs on every
 * read, each access repeats the lookup instead of keeping a field. A null result means the class
 * maps to no service on the running platform, so callers must null-check. No state is shared and
 * no call order is required.
 */
package net.talritor.lib_base.utils

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.DownloadManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.SearchManager
import android.app.UiModeManager
import android.app.job.JobScheduler
import android.bluetooth.BluetoothManager
import android.content.ClipboardManager
import android.content.Context
import android.hardware.SensorManager
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaRouter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.PowerManager
import android.os.Vibrator
import android.os.storage.StorageManager
import android.telephony.CarrierConfigManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

/**
 * @Des 获取系统服务
 */

inline fun <reified T : Any> Context.getSystemService(): T? = ContextCompat.getSystemService(this, T::class.java)

// android view
val Context.windowManager: WindowManager? get() = getSystemService()

// android content
val Context.clipboardManager: ClipboardManager? get() = getSystemService()

// android view
val Context.layoutInflater: LayoutInflater? get() = getSystemService()

// android app
val Context.activityManager: ActivityManager? get() = getSystemService()

/**
 * Only the declared type picks the service, so changing it to another class silently changes which
 * service is looked up.
 */
val Context.powerManager: PowerManager? get() = getSystemService()

val Context.alarmManager: AlarmManager? get() = getSystemService()

val Context.notificationManager: NotificationManager? get() = getSystemService()

val Context.keyguardManager: KeyguardManager? get() = getSystemService()

val Context.locationManager: LocationManager? get() = getSystemService()

val Context.searchManager: SearchManager? get() = getSystemService()

val Context.storageManager: StorageManager? get() = getSystemService()

/**
 * Yields null rather than throwing when the platform maps no service to this class.
 */
val Context.vibrator: Vibrator? get() = getSystemService()

// android net
val Context.connectivityManager: ConnectivityManager? get() = getSystemService()

val Context.wifiManager: WifiManager? get() = getSystemService()

val Context.bluetoothManager: BluetoothManager? get() = getSystemService()

val Context.audioManager: AudioManager? get() = getSystemService()

val Context.mediaRouter: MediaRouter? get() = getSystemService()

val Context.telephonyManager: TelephonyManager? get() = getSystemService()

val Context.sensorManager: SensorManager? get() = getSystemService()

/**
 * The telephony classes here may map to no service on some platform levels, so expect null.
 */
val Context.subscriptionManager: SubscriptionManager? get() = getSystemService()

val Context.carrierConfigManager: CarrierConfigManager? get() = getSystemService()

// android view
val Context.inputMethodManager: InputMethodManager? get() = getSystemService()

val Context.uiModeManager: UiModeManager? get() = getSystemService()

val Context.downloadManager: DownloadManager? get() = getSystemService()

val Context.batteryManager: BatteryManager? get() = getSystemService()

val Context.jobScheduler: JobScheduler? get() = getSystemService()

/**
 * Like every property above, this performs a fresh lookup per read, so keep the result in a local
 * when it is used repeatedly.
 */
val Context.accessibilityManager: AccessibilityManager? get() = getSystemService()
