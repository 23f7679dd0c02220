/*
 * Leads the user through pairing hubs, switching among fragments in one frame and acting as the
 * callback for each of them. Tapping search checks the Bluetooth or location permissions, then
 * scans for 5 seconds. The scan leads to a not-found screen or a hub picker. Pairing the chosen
 * hubs shows a success or failure status for 2 seconds before moving on to the frequency step or
 * back to not-found. The final step starts a channel scan on each connected hub, then opens the
 * navigator unless dismiss-only was requested.
 */
package com.evriren.lighting.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evriren.lighting.R
import com.evriren.lighting.fragments.PairingAnimationFragment
import com.evriren.lighting.fragments.PairingHubNotFoundFragment
import com.evriren.lighting.fragments.PairingHubNotFoundFragment.OnHubNotFoundListener
import com.evriren.lighting.fragments.PairingInstructionsFragment
import com.evriren.lighting.fragments.PairingInstructionsFragment.OnSearchForHubsListener
import com.evriren.lighting.fragments.PairingSelectHubsFragment
import com.evriren.lighting.fragments.PairingSelectHubsFragment.OnPairHubs
import com.evriren.lighting.fragments.PairingSetFrequencyFragment
import com.evriren.lighting.fragments.PairingSetFrequencyFragment.OnFindFlashUnits
import com.evriren.lighting.helpers.sendSupportEmail
import com.evriren.lighting.navigator.NavigatorActivity
import com.evriren.lighting.services.HubService
import com.polidea.rxandroidble2.RxBleDevice
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Used for both permission requests: Bluetooth scan and connect on Android 12 and later, and fine
 * location on older versions.
 */
const val ACCESS_FINE_LOCATION_REQUEST_CODE = 101

/**
 * Intent extra; when true, finishing the flow only closes this screen instead of also opening the
 * navigator.
 */
const val SHOULD_DISMISS_ONLY = "should_dismiss_only"
@AndroidEntryPoint
class PairingActivity : Hilt_PairingActivity(), OnSearchForHubsListener, OnHubNotFoundListener,
        OnPairHubs, OnFindFlashUnits {

    @Inject
    lateinit var hubService: HubService

    /**
     * Subscription to the pairing result, disposed in onDestroy.
     */
    private var hubScanningDisposable: Disposable? = null

    /**
     * Main-looper handler for the delayed scan stop and fragment switches. Its callbacks are all
     * cleared in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var shouldDismissOnly: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pairing)

        shouldDismissOnly = intent.getBooleanExtra(SHOULD_DISMISS_ONLY, false)

        window.statusBarColor = ContextCompat.getColor(this@PairingActivity, R.color.colorPrimary)

        changeFragment(PairingInstructionsFragment())
    }

    /**
     * Registers this activity as the listener for the known fragment types before showing them.
     * Any other fragment, such as the animation, gets no listener.
     */
    private fun changeFragment(newFragment: Fragment) {
        when (newFragment) {
            is PairingInstructionsFragment -> newFragment.setOnSearchForHubsListener(this)
            is PairingHubNotFoundFragment -> newFragment.setOnHubNotFoundListener(this)
            is PairingSelectHubsFragment -> newFragment.setOnPairingResultListener(this)
            is PairingSetFrequencyFragment -> newFragment.setFindFlashUnitsCallback(this)
        }

        supportFragmentManager
                .beginTransaction().run {
                    replace(findViewById<FrameLayout>(R.id.pairing_frame).id, newFragment)
                    // Allowing state loss lets delayed callbacks switch fragments even after the
                    // activity state has been saved.
                    commitAllowingStateLoss()
                }
        // Runs the replace right away, so the new fragment is already added when callers go on to
        // set its status text.
        supportFragmentManager.executePendingTransactions()
    }

    // HUB SCANNING
    override fun searchForHubsWasTapped() {
        analyticsService.logPairingSearchedForHubs()

        // Android 12 and later need both Bluetooth permissions before scanning. Older versions
        // need fine location instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                searchForHubs()
            } else {
                ActivityCompat.requestPermissions(this,
                        arrayOf(android.Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
                        ACCESS_FINE_LOCATION_REQUEST_CODE)
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                        ACCESS_FINE_LOCATION_REQUEST_CODE)
            } else {
                searchForHubs()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            ACCESS_FINE_LOCATION_REQUEST_CODE -> {
                // Only the first result is checked, and the scan starts whether or not permission
                // was granted; the result changes only the value that is logged.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    analyticsService.logPermissionLocation(true)
                    searchForHubs()
                } else {
                    analyticsService.logPermissionLocation(false)
                    searchForHubs()
                }
            }
        }
    }

    private fun searchForHubs() {
        val animationFragment = PairingAnimationFragment()
        changeFragment(animationFragment)

        animationFragment.setStatusText("SEARCHING...")

        // The scan runs until the delayed callback stops it 5000 ms later, and the number of hubs
        // discovered by then picks the next screen.
        hubService.scanForHubs()

        handler.postDelayed({
            hubService.stopScanningForHubs()

            analyticsService.logPairingHubsFound(hubService.getDiscoveredHubs().size)
            // Example: 0 hubs shows the not-found screen, and 2 hubs shows the hub picker.
            if (hubService.getDiscoveredHubs().size == 0) {
                changeFragment(PairingHubNotFoundFragment())
            } else {
                changeFragment(PairingSelectHubsFragment())
            }
        }, 5000)
    }


    // SEARCH AGAIN
    override fun tryFindingAgain() {
        analyticsService.logPairingFailedTryAgain()

        searchForHubs()
    }

    // SEND MESSAGE
    override fun contactSupport() {
        analyticsService.logPairingFailedContactSupport()
        sendSupportEmail(this@PairingActivity)
    }

    // DO PAIRING
    override fun pairHubsButtonWasTapped(selectedHubs: Set<RxBleDevice>) {
        analyticsService.logPairingHubsSelected(selectedHubs.size)

        val animationFragment = PairingAnimationFragment()
        changeFragment(animationFragment)

        animationFragment.setStatusText("CONNECTING...")

        // Nothing is subscribed if pairWithHubs returns null, so the screen stays on CONNECTING.
        // Both result callbacks may arrive off the main thread, so they switch to it first.
        hubScanningDisposable = hubService.pairWithHubs(selectedHubs)?.subscribe({
            runOnUiThread {
                animationFragment.setStatusText("SUCCESS!")
                // The SUCCESS status stays up for 2 seconds before the frequency step replaces it.
                handler.postDelayed({
                    changeFragment(PairingSetFrequencyFragment())
                }, 2000)
                // isPairing is cleared on both success and failure.
                hubService.isPairing = false
            }
        }, {
            runOnUiThread {
                analyticsService.logPairingFailedToPair()
                animationFragment.setStatusText("FAILED TO PAIR")
                handler.postDelayed({
                    changeFragment(PairingHubNotFoundFragment())
                }, 2000)
                hubService.isPairing = false
                // After a failure, the service is asked to reconnect to the hubs that were already
                // known.
                hubService.attemptToReconnectToKnownHubs()
            }
        })
    }

    /**
     * A channel scan starts on every currently connected hub; a null connected-hubs value skips
     * this.
     */
    override fun onFindFlashUnits() {
        hubService.getConnectedHubs().value?.let {
            for (hub in it) {
                hubService.scanActiveOrAllChannels(hub)
            }
        }
        // When shouldDismissOnly is true, the screen just closes and returns to whatever opened
        // it.
        if (!shouldDismissOnly) {
            val intent = Intent(this, NavigatorActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    override fun onDestroy() {
        // Disposing stops pairing callbacks from reaching this activity after it is destroyed.
        hubScanningDisposable?.dispose()
        // The delayed screen changes would otherwise run on the destroyed activity
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
