/*
 * Asks for a name and saves the current setup under it, or lets the user skip. The create and skip
 * paths both end in the overridden dismiss. That dismiss sets the prompted-to-create flag and
 * posts hasShownInitialSetupDialog to the activity-scoped NavigatorViewModel, so every dismissal
 * through dismiss() counts as having shown the prompt. Save and skip are logged only while the
 * flag is still false, which means only on the first prompt.
 */
package com.evriren.lighting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.evriren.lighting.R
import com.evriren.lighting.databinding.DialogNewSetupBinding
import com.evriren.lighting.navigator.NavigatorViewModel
import com.evriren.lighting.services.SetupService
import com.evriren.lighting.services.SharedPreferencesService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class NewSetupDialogFragment: Hilt_NewSetupDialogFragment() {
    @Inject
    lateinit var setupService: SetupService

    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    private val navigatorViewModel: NavigatorViewModel by activityViewModels()

    private lateinit var binding: DialogNewSetupBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNewSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This clears the hint while the field has focus and puts it back when focus leaves.
        binding.setupNameInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.setupNameInput.hint = ""
            } else {
                binding.setupNameInput.hint = "Setup Name"
            }
        }

        binding.createSetup.setOnClickListener {
            val name = binding.setupNameInput.text.toString()

            // A whitespace-only name such as "  " is not saved. The underline switches to the
            // error drawable and the dialog stays open.
            if (name.isBlank()) {
                binding.inputWithUnderline.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.textview_with_error_divider)
            } else {
                setupService.saveCurrentSetupWithName(name)
                // This is checked before dismiss, which is where the flag is set, so the first
                // prompt still logs the save.
                if (!sharedPreferencesService.getHasBeenPromptedToCreateSetup()) {
                    analyticsService.logFlashUnitInitialSetupSave()
                }
                dismiss()
            }
        }

        binding.skipSetup.setOnClickListener {
            if (!sharedPreferencesService.getHasBeenPromptedToCreateSetup()) {
                analyticsService.logFlashUnitInitialSetupSkip()
            }
            dismiss()
        }
    }

    override fun dismiss() {
        sharedPreferencesService.setHasBeenPromptedToCreateSetup(true)
        // postValue hands the value to the main thread later, so observers may see true only after
        // this method returns.
        navigatorViewModel.hasShownInitialSetupDialog.postValue(true)
        super.dismiss()
    }
}
