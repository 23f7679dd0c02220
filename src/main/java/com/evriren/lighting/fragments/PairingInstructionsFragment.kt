/*
 * Shows the pairing instructions screen and reports a tap on its search button to a listener the
 * host supplies. setOnSearchForHubsListener must be called before the button is tapped, because
 * the listener is a lateinit field and reading it while unset throws.
 */
package com.evriren.lighting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.evriren.lighting.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PairingInstructionsFragment : Hilt_PairingInstructionsFragment() {

    private lateinit var onSearchForHubsListener: OnSearchForHubsListener

    fun setOnSearchForHubsListener(callback: OnSearchForHubsListener) {
        onSearchForHubsListener = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pairing_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() returns the view that onCreateView has already inflated, so the lookup
        // finds the button from this layout.
        requireView().findViewById<Button>(R.id.searchButton).setOnClickListener {
            onSearchForHubsListener.searchForHubsWasTapped()
        }
    }

    interface OnSearchForHubsListener {
        fun searchForHubsWasTapped()
    }
}
