package com.evriren.lighting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.lighting.databinding.FragmentPairingAnimationBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown while PairingActivity searches for hubs and connects to them, with the status it sets.
 */
@AndroidEntryPoint
class PairingAnimationFragment : Hilt_PairingAnimationFragment() {
    private var binding: FragmentPairingAnimationBinding? = null
    private var statusText = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPairingAnimationBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.animationText?.text = statusText
    }

    /**
     * The text is kept, so a status set before the view exists shows once it is created.
     */
    fun setStatusText(text: String) {
        statusText = text
        binding?.animationText?.text = text
    }
}
