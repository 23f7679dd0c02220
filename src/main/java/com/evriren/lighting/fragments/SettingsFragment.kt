/*
 * Renders the settings screen and wires its rows: managing the hub is handed to a host-supplied
 * SettingsActions callback, support opens an email, and licenses open the open-source license
 * list. The version label also works as a hidden switch. A touch listener counts quick taps, and
 * on the fifth it flips the stored testing-mode flag, disconnects every hub through HubService and
 * redraws the label. refreshUI reads that flag, so it runs once when the view is created and again
 * after each flip.
 */
package com.evriren.lighting.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import com.evriren.lighting.R
import com.evriren.lighting.helpers.getAppVersion
import com.evriren.lighting.helpers.sendSupportEmail
import com.evriren.lighting.services.HubService
import com.evriren.lighting.services.SharedPreferencesService
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    /**
     * Must be set through setActionListener before the manage-hub row is tapped, because an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var settingsActionCallback: SettingsActions
    fun setActionListener(callback: SettingsActions) {
        settingsActionCallback = callback
    }

    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    @Inject
    lateinit var hubService: HubService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.manage_hub).setOnClickListener {
            settingsActionCallback.hubPressed()
        }

        requireView().findViewById<TextView>(R.id.contact_support).setOnClickListener {
            sendSupportEmail(requireContext())
        }

        requireView().findViewById<TextView>(R.id.software_licenses).setOnClickListener {
            val intent = Intent(activity, OssLicensesMenuActivity::class.java)
            startActivity(intent)
        }

        // track taps for testing mode.  5 quick taps to enable, 5 more to disable
        requireView().findViewById<TextView>(R.id.version_info).setOnTouchListener(object :
            View.OnTouchListener {
            // The state lives in the listener object, so the count carries across touches for as
            // long as this view keeps the listener.
            var numberOfTaps = 0
            var lastTapMillis = 0L
            var touchDownMillis = 0L

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    touchDownMillis = System.currentTimeMillis()
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    // A press held longer than the tap timeout breaks the streak and returns
                    // false, which leaves the event unconsumed.
                    if (System.currentTimeMillis() - touchDownMillis > ViewConfiguration.getTapTimeout()) {
                        //it was not a tap
                        numberOfTaps = 0
                        lastTapMillis = 0
                        return false
                    }

                    // A tap extends the streak only if it lands within the double-tap timeout of
                    // the previous tap; otherwise it starts a new streak at 1, so five taps each
                    // inside that timeout count 1, 2, 3, 4, 5.
                    if (numberOfTaps > 0 && (System.currentTimeMillis() - lastTapMillis) < ViewConfiguration.getDoubleTapTimeout()) {
                        numberOfTaps += 1
                    } else {
                        numberOfTaps = 1
                    }

                    lastTapMillis = System.currentTimeMillis()

                    // Fires only when the count equals 5, and further taps in the same streak
                    // count on past 5, so another toggle needs a fresh streak.
                    if (numberOfTaps == 5) {
                        sharedPreferencesService.setIsInTestingMode(!sharedPreferencesService.getIsInTestingMode())
                        hubService.disconnectFromAllHubs()
                        refreshUI()
                    }
                }

                return true
            }

        })
        refreshUI()
    }

    private fun refreshUI() {
        val context = requireContext()
        var versionString = "Version ${getAppVersion(context)}"
        if (sharedPreferencesService.getIsInTestingMode()) {
            versionString += " - Testing Mode"
        }
        requireView().findViewById<TextView>(R.id.version_info).text = versionString
    }

    interface SettingsActions {
        fun hubPressed()
    }
}
