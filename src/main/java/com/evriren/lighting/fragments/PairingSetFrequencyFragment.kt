/*
 * Lets the user pick a frequency between MINIMUM_FREQUENCY and MAXIMUM_FREQUENCY for the last
 * connected hub. It then sends that frequency to HubService and asks the host to move on to
 * finding flash units. When the view is created, a coroutine reads the hub's stored frequency from
 * HubRepository and shows it. The minus and plus controls read the frequency_value text, step it
 * by one and write it back, so the TextView itself holds the current value.
 * setFindFlashUnitsCallback must be called before the find button is tapped.
 */
package com.evriren.lighting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evriren.lighting.R
import com.evriren.lighting.model.HubRepository
import com.evriren.lighting.services.HubService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * These are inclusive bounds that the lower and raise controls never step past.
 */
const val MINIMUM_FREQUENCY = 1
const val MAXIMUM_FREQUENCY = 16

@AndroidEntryPoint
class PairingSetFrequencyFragment : Hilt_PairingSetFrequencyFragment() {

    @Inject lateinit var hubService: HubService
    @Inject lateinit var hubRepository: HubRepository
    private lateinit var findFlashUnitsCallback: OnFindFlashUnits

    fun setFindFlashUnitsCallback(callback: OnFindFlashUnits) {
        findFlashUnitsCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pairing_set_frequency, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs off the main thread, so the text update is posted back through runOnUiThread.
        // If the fragment has no activity by then, nothing is shown.
        GlobalScope.launch {
            // lastOrNull() takes the final entry. A null value or an empty set skips the lookup, so
            // the field keeps its layout text.
            val connectedHub = hubService.getConnectedHubs().value?.lastOrNull()
            if (connectedHub != null) {
                val macAddress = connectedHub.macAddress
                val hub = hubRepository.getHubForMACAddress(macAddress)

                activity?.runOnUiThread {
                    // A hub with no stored frequency shows MINIMUM_FREQUENCY as its default. A view
                    // destroyed in the meantime is left alone.
                    if (hub?.frequency != null) {
                        view?.findViewById<TextView>(R.id.frequency_value)?.text = hub.frequency.toString()
                    } else {
                        view?.findViewById<TextView>(R.id.frequency_value)?.text = MINIMUM_FREQUENCY.toString()
                    }
                }
            }
        }

        requireView().findViewById<TextView>(R.id.lower_frequency).setOnClickListener {
            // For example, 5 becomes 4, while 1 stays at 1 because it is already the minimum.
            var frequency = requireView().findViewById<TextView>(R.id.frequency_value).text.toString().toInt()
            if (frequency > MINIMUM_FREQUENCY) {
                frequency -= 1
            }

            requireView().findViewById<TextView>(R.id.frequency_value).text = frequency.toString()
        }

        requireView().findViewById<TextView>(R.id.raise_frequency).setOnClickListener {
            // For example, 15 becomes 16, while 16 stays at 16 because it is already the maximum.
            var frequency = requireView().findViewById<TextView>(R.id.frequency_value).text.toString().toInt()
            if (frequency < MAXIMUM_FREQUENCY) {
                frequency += 1
            }

            requireView().findViewById<TextView>(R.id.frequency_value).text = frequency.toString()
        }

        requireView().findViewById<Button>(R.id.find_flash_units).setOnClickListener {
            // The hub is read again at tap time instead of being reused from the coroutine, so a
            // connected-hub list that has changed since then is picked up.
            val connectedHub = hubService.getConnectedHubs().value?.lastOrNull()
            if (connectedHub != null) {
                val frequency = requireView().findViewById<TextView>(R.id.frequency_value).text.toString().toInt()
                hubService.updateFrequencyForDevice(connectedHub, frequency)
            }

            // This is called whether or not a hub was connected, so the flow moves on even when no
            // frequency was sent.
            findFlashUnitsCallback.onFindFlashUnits()
        }
    }

    interface OnFindFlashUnits {
        fun onFindFlashUnits()
    }
}
