/*
 * Keeps the view binding made in onCreateView, which onViewCreated then uses to hook the OK
 * button; Hilt's base class injects the dialog when it attaches.
 */
package com.evriren.lighting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.lighting.databinding.DialogHubUpdateBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells the user that a connected hub has a firmware update; OK closes it.
 */
@AndroidEntryPoint
class UpdateDialogFragment : Hilt_UpdateDialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws, so only onViewCreated and later code
     * may touch it.
     */
    private lateinit var binding: DialogHubUpdateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DialogHubUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setOnClickListener { dismiss() }
    }
}
