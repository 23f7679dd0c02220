/*
 * Shows the hub-not-found screen and passes its two button taps, contact support and try again, to
 * a listener the host sets through setOnHubNotFoundListener. The listener has to be set before
 * either button is tapped, because reading the unset lateinit field throws.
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
class PairingHubNotFoundFragment : Hilt_PairingHubNotFoundFragment() {

    /**
     * Only assigned by setOnHubNotFoundListener, and its internal visibility lets code in the same
     * module read it as well.
     */
    internal lateinit var hubNotFoundCallback: OnHubNotFoundListener

    fun setOnHubNotFoundListener(callback: OnHubNotFoundListener) {
        hubNotFoundCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pairing_hub_not_found, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.contact_support).setOnClickListener {
            hubNotFoundCallback.contactSupport()
        }

        requireView().findViewById<Button>(R.id.try_again).setOnClickListener {
            hubNotFoundCallback.tryFindingAgain()
        }
    }

    interface OnHubNotFoundListener {
        fun contactSupport()
        fun tryFindingAgain()
    }
}
