/*
 * Shows a dialog that offers a video about new features, with a watch button and a later button.
 * Both buttons go through the overridden dismiss, which records in SharedPreferencesService that
 * the dialog has been shown. So either choice marks it as seen. The watch button also calls the
 * listener given to setActionListener, which must be set before that tap.
 */
package com.evriren.lighting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evriren.lighting.databinding.DialogNewFeaturesBinding
import com.evriren.lighting.services.SharedPreferencesService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class NewFeaturesDialogFragment: Hilt_NewFeaturesDialogFragment() {
    interface NewFeaturesActions {
        fun watchVideoPressed()
    }

    fun setActionListener(callback: NewFeaturesActions) {
        newFeaturesActionCallback = callback
    }

    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    private lateinit var binding: DialogNewFeaturesBinding

    /**
     * This is lateinit and not kept in the arguments, so reading it before setActionListener
     * throws, and a recreated dialog has no listener until it is set again.
     */
    private lateinit var newFeaturesActionCallback: NewFeaturesActions

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNewFeaturesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.watchVideoButton.setOnClickListener {
            dismiss()
            // This runs after dismiss, so the shown flag is already saved when the listener acts.
            newFeaturesActionCallback.watchVideoPressed()
        }

        binding.maybeLaterButton.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        sharedPreferencesService.setHasBeenShownNewFeaturesDialog(true)
        super.dismiss()
    }
}
