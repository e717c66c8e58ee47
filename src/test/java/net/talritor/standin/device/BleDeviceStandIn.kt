/*
 * Puts the ModbusDevice stand-in behind Robolectric's Bluetooth shadows, so the app finds it in a BLE
 * scan and talks to it over GATT: it advertises service 0000ff00 with its name and the brand as
 * manufacturer data; a GATT connection to it offers service ff00 with notify ff01 (CCCD 2902) and
 * write ff02. Frames written to ff02 (in packets of any size) are answered on ff01 in 20-byte
 * notifications, from the device's own thread, as a phone's Bluetooth stack would deliver them; the
 * device's firmware receiver (FirmwareReceiver) takes the OTA transfer on the same link.
 * The fridge (FridgeTextDevice) is put behind the same link: its text commands, each ending in a
 * newline, are answered with its status report. installAll puts every device of a folder of data files
 * (stubs/device) behind BLE, and each one that names an MQTT topic on the broker too (MqttDeviceStandIn).
 */
package net.talritor.standin.device

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.view.WindowManagerGlobal
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.util.UUID

class BleDeviceStandIn private constructor(
    private val name: String,
    private val address: String,
    private val brand: String,
    /** The length of the request that starts the buffer, or -1 while it is not known yet. */
    private val requestLength: (ByteArray) -> Int,
    /** The answers to a request, each sent on its own. */
    private val answer: (ByteArray) -> List<ByteArray>
) {
    constructor(device: ModbusDevice) : this(device.bluetoothName, device.address, device.brand,
        { device.firmwareReceiver.requestLength(it) }, { device.firmwareReceiver.answers(it) })

    constructor(fridge: FridgeTextDevice) : this(fridge.bluetoothName, fridge.address, "",
        { bytes -> bytes.indexOf('\n'.code.toByte()).let { if (it < 0) -1 else it + 1 } },
        { frame -> listOfNotNull(fridge.handle(String(frame))?.toByteArray()) })

    companion object {
        val SERVICE: UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        const val PACKET = 20

        /** "addr = value,…" of a handled 06 or 10 request ("<request hex> -> <answer hex>"), else null. */
        private fun written(line: String): String? {
            val frame = Regex("""^([0-9A-F]{2})(06|10)([0-9A-F]{4})([0-9A-F]+) ->""").find(line) ?: return null
            val (_, function, addr, rest) = frame.destructured
            val words = if (function == "06") rest.substring(0, 4) else rest.substring(6, rest.length - 4)
            return "${addr.toInt(16)} = " + words.chunked(4).joinToString(",") { it.toInt(16).toString() }
        }

        /** Installs each device of the folder's data files (the fridge's by its "fields"); the broker's URL may be null. */
        @JvmStatic
        fun installAll(context: Context, folder: File, brokerUrl: String?, log: PrintStream) {
            folder.listFiles { _, name -> name.endsWith(".json") }.orEmpty().sorted().forEach { file ->
                if (JSONObject(file.readText()).has("fields")) {
                    val fridge = FridgeTextDevice.load(file)
                    fridge.log = { log.println("[device] ${fridge.bluetoothName} $it") }
                    BleDeviceStandIn(fridge).install(context)
                    return@forEach
                }
                val device = ModbusDevice.load(file)
                device.log = { line -> written(line)?.let { log.println("[device] ${device.bluetoothName} write $it") } }
                BleDeviceStandIn(device).install(context)
                if (brokerUrl != null && device.mqttTopic != null) {
                    try {
                        MqttDeviceStandIn(device, brokerUrl).start()
                    } catch (e: Exception) {
                        log.println("[mqtt] ${file.name} is not on the broker: $e")
                    }
                }
            }
        }
    }

    private val thread = HandlerThread("BleDeviceStandIn").apply { start() }
    private val handler = Handler(thread.looper)
    lateinit var bluetoothDevice: BluetoothDevice
        private set

    /** Turns Bluetooth on, grants the app its Bluetooth permissions and starts advertising. */
    fun install(context: Context): BleDeviceStandIn {
        val app = context.applicationContext as Application
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val adapter: BluetoothAdapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        bluetoothDevice = adapter.getRemoteDevice(address)
        val shadowDevice: ShadowBluetoothDevice = shadowOf(bluetoothDevice)
        shadowDevice.setName(name)
        shadowDevice.setGattConnectionInterceptor { gatt -> accept(gatt) }
        val record = ScanRecord.parseFromBytes(advertising())
        val result = ScanResult(bluetoothDevice, record, -58, SystemClock.elapsedRealtimeNanos())
        shadowOf(adapter.bluetoothLeScanner).addScanResult(result)
        return this
    }

    /** Flags, the 16-bit service list (FF00), the complete name and the brand as manufacturer data. */
    private fun advertising(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(2, 0x01, 0x06))
        out.write(byteArrayOf(3, 0x03, 0x00, 0xFF.toByte()))
        val nameBytes = name.toByteArray()
        out.write(nameBytes.size + 1)
        out.write(0x09)
        out.write(nameBytes)
        val brandBytes = brand.toByteArray()
        out.write(brandBytes.size + 3)
        out.write(0xFF)
        out.write(byteArrayOf(0, 0))
        out.write(brandBytes)
        return out.toByteArray()
    }

    private fun accept(gatt: BluetoothGatt) {
        val shadowGatt: ShadowBluetoothGatt = Shadow.extract(gatt)
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val notify = BluetoothGattCharacteristic(
            NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ
        )
        notify.addDescriptor(
            BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE)
        )
        val write = BluetoothGattCharacteristic(
            WRITE,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        service.addCharacteristic(notify)
        service.addCharacteristic(write)
        shadowGatt.addDiscoverableService(service)
        shadowGatt.allowCharacteristicNotification(notify)
        val app = shadowGatt.gattCallback
        val buffer = ByteArrayOutputStream()
        shadowGatt.gattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
                app.onConnectionStateChange(gatt, status, newState)

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
                app.onDescriptorWrite(gatt, descriptor, status)

            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

            override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(gatt, rssi, status)

            @Deprecated("Deprecated in Java")
            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                val packet = characteristic.value?.copyOf()
                app.onCharacteristicWrite(gatt, characteristic, status)
                if (characteristic.uuid == WRITE && packet != null) received(gatt, notify, buffer, packet, app)
            }
        }
        // The peer accepts the connection a moment later, as a real one does.
        Handler(Looper.getMainLooper()).post { gatt.connect() }
    }

    private fun received(
        gatt: BluetoothGatt,
        notify: BluetoothGattCharacteristic,
        buffer: ByteArrayOutputStream,
        packet: ByteArray,
        app: BluetoothGattCallback
    ) {
        val frame: ByteArray
        synchronized(buffer) {
            buffer.write(packet)
            val bytes = buffer.toByteArray()
            val length = requestLength(bytes)
            if (length < 0 || bytes.size < length) return
            frame = bytes.copyOf(length)
            buffer.reset()
        }
        val replies = answer(frame)
        if (replies.isEmpty()) return
        handler.postDelayed({
            replies.flatMap { it.toList().chunked(PACKET) }.forEach { chunk ->
                val value = chunk.toByteArray()
                // As the system does: the value is set, then the callback is called with it.
                notify.value = value
                app.onCharacteristicChanged(gatt, notify, value)
            }
        }, 10)
    }

    /**
     * Also takes down the windows the test left open. Robolectric starts the main queue's barrier tokens
     * again in the next test, where a window left with a traversal pending, updated by the events that
     * still reach it, would remove the barrier of another window.
     */
    fun stop() {
        thread.quitSafely()
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.forEach { name -> windows.getRootView(name)?.let { windows.removeView(it, true) } }
    }
}
