// Part of the hub stand-in (see FakeHub.kt): the host's part that the tests and the start command
// share: the app's content providers started, as Android starts them with the process (Robolectric
// does not), Bluetooth on, the Bluetooth permissions granted as a user would, and a hub in range
// with the flash units of a studio: a LINK, a CELESTIAL, another smart unit and an analog unit.
package hubstandin

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object Studio {
    fun hostReady() {
        val app = RuntimeEnvironment.getApplication()
        val processLifecycle = ProcessLifecycleOwner.get()
        if (processLifecycle.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.evriren.lighting.androidx-startup")
        } else {
            // Robolectric keeps one process for all tests: the process lifecycle that a previous
            // test's app left behind starts again, as in a new process, for this app.
            val type = ProcessLifecycleOwner::class.java
            type.getDeclaredField("mStartedCounter").apply { isAccessible = true }.setInt(processLifecycle, 0)
            type.getDeclaredField("mResumedCounter").apply { isAccessible = true }.setInt(processLifecycle, 0)
            type.getDeclaredField("mPauseSent").apply { isAccessible = true }.setBoolean(processLifecycle, true)
            type.getDeclaredField("mStopSent").apply { isAccessible = true }.setBoolean(processLifecycle, true)
            val registry = processLifecycle.lifecycle as LifecycleRegistry
            val observers = LifecycleRegistry::class.java.getDeclaredField("mObserverMap").apply { isAccessible = true }.get(registry) as Iterable<*>
            observers.map { (it as Map.Entry<*, *>).key as LifecycleObserver }.filter { it !== app }.forEach { registry.removeObserver(it) }
            registry.currentState = Lifecycle.State.CREATED
            type.getDeclaredMethod("attach", Context::class.java).apply { isAccessible = true }.invoke(processLifecycle, app)
        }
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Turning Bluetooth on is announced to the apps, as Android does.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hubs made so far in this process: each gets its own address, out of reach of an earlier test's app. */
    private var hubsMade = 0

    fun hubInRange(number: Int = 1): FakeHub = FakeHub("AA:BB:CC:%02X:EE:%02X".format(++hubsMade, number), number).apply {
        units[1] = FakeFlashUnit("LINK 1200", FakeFlashUnit.SMART_PART_NUMBER, remoteFirmwareVersion = intArrayOf(2, 0, 0))
        units[2] = FakeFlashUnit("CELESTIAL 800", FakeFlashUnit.SMART_PART_NUMBER, remoteFirmwareVersion = intArrayOf(1, 2, 0))
        units[3] = FakeFlashUnit("Einstein Key", FakeFlashUnit.SMART_PART_NUMBER)
        units[5] = FakeFlashUnit("Flash Unit", FakeFlashUnit.ANALOG_PART_NUMBER)
        putInRange()
    }
}
