/*
 * Lists the hubs that the injected HubService has discovered, lets the user select one and passes
 * that choice to a listener when the pair button is tapped. The selection is kept in hubsToPair
 * and is copied into HubPairingListAdapter after every tap so the list can mark it. The pairing
 * listener is lateinit and must be set before the pair button is tapped.
 */
package com.evriren.lighting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.evriren.lighting.R
import com.evriren.lighting.adapters.HubPairingListAdapter
import com.evriren.lighting.services.HubService
import com.polidea.rxandroidble2.RxBleDevice
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PairingSelectHubsFragment : Hilt_PairingSelectHubsFragment() {

    @Inject lateinit var hubService: HubService

    private lateinit var pairingResultCallback: OnPairHubs
    /**
     * Holds one device at most, because a new selection clears it first. An empty set means
     * nothing is selected.
     */
    private val hubsToPair: MutableSet<RxBleDevice> = mutableSetOf()

    fun setOnPairingResultListener(callback: OnPairHubs) {
        pairingResultCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pairing_select_hub, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listView = requireView().findViewById<ListView>(R.id.hub_list)

        val hubs = hubService.getDiscoveredHubs()
        val listOfHubs = ArrayList(hubs)
        val context = requireContext()
        // The adapter gets the same list that the click handler indexes, so a click position maps
        // to the row that was shown.
        val hubListAdapter = HubPairingListAdapter(context, listOfHubs)
        listView.adapter = hubListAdapter

        requireView().findViewById<ListView>(R.id.hub_list).setOnItemClickListener { _, _, position, _ ->
            val selectedHub = listOfHubs[position]

            // Tapping the selected hub again deselects it and leaves the set empty.
            if (hubsToPair.contains(selectedHub)) {
                hubsToPair.remove(selectedHub)
            } else {
                // Only one hub can be selected for pairing at a time
                hubsToPair.clear()
                hubsToPair.add(selectedHub)
            }

            // toSet() passes a copy, so the adapter sees later changes only when this is called
            // again.
            hubListAdapter.updateSelectedHubs(hubsToPair.toSet())
        }

        requireView().findViewById<Button>(R.id.pair_hubs).setOnClickListener {
            if (hubsToPair.isNotEmpty()) {
                // The live mutable set is passed, so later taps in this fragment change what the
                // listener holds.
                pairingResultCallback.pairHubsButtonWasTapped(hubsToPair)
            }
        }
    }

    interface OnPairHubs {
        fun pairHubsButtonWasTapped(selectedHubs: Set<RxBleDevice>)
    }
}
