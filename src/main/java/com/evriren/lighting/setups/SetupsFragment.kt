/*
 * Shows the saved setups and lets the user select, clear, rename, delete or create one. Click
 * callbacks in the list adapter call SetupService and post changes to the LiveData in
 * SetupsViewModel. Observers on that LiveData then refresh the adapter and the options menu. The
 * edit and done menu items switch the view model's isEditing flag, and only one of the two is
 * visible at a time. Creating a setup is passed on to the optional listener given to the
 * constructor.
 */
package com.evriren.lighting.setups

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriren.lighting.R
import com.evriren.lighting.adapters.ClearCurrentSetupClickListener
import com.evriren.lighting.adapters.CreateNewSetupClickListener
import com.evriren.lighting.adapters.SetupListener
import com.evriren.lighting.adapters.SetupsListAdapter
import com.evriren.lighting.databinding.FragmentSetupsBinding
import com.evriren.lighting.dialog.RenameSetupDialogFragment
import com.evriren.lighting.services.SetupService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetupsFragment(private val setupsFragmentListener: SetupsFragmentListener? = null) : Hilt_SetupsFragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentSetupsBinding

    @Inject
    lateinit var setupService: SetupService

    private val viewModel: SetupsViewModel by viewModels()

    /**
     * Kept from onCreateOptionsMenu so that updateOptionsMenu can switch items later. While it is
     * still null, those updates do nothing.
     */
    private var optionsMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never called for this fragment and the edit
        // and done items do not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSetupsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = SetupsListAdapter(
            ClearCurrentSetupClickListener {
                setupService.clearCurrentlySelectedSetup()
                // postValue applies the change on the main thread a little later. The
                // currentSetupID observer then passes null to the adapter, which drops the current
                // selection.
                viewModel.currentSetupID.postValue(null)
            },
            SetupListener(
                { setup ->
                    setupService.setCurrentlySelectedSetupWithID(setup.id)
                    // The observer below sends this ID to the adapter so that the list can mark
                    // the chosen setup.
                    viewModel.currentSetupID.postValue(setup.id)
                },
                { setup ->
                    RenameSetupDialogFragment(setup).show(this.parentFragmentManager, "rename")
                    analyticsService.logSetupEditRename()
                },
                { setup ->
                    val builder = AlertDialog.Builder(context)

                    builder
                        .setTitle("Delete Setup")
                        .setPositiveButton("DELETE") { _, _ ->
                            analyticsService.logSetupDelete()
                            // Only the positive button deletes the setup; the negative button just
                            // closes the dialog.
                            setupService.deleteSetup(setup)
                        }
                        .setNegativeButton("CANCEL") { _, _ -> }
                        .setMessage("Please confirm that you want to delete the \"${setup.name}\" Setup.")

                    builder.create().show()
                }
            ),
            CreateNewSetupClickListener {
                analyticsService.logSetupCreate()
                // A fragment that the system recreates has no listener; the navigator replaces it
                // with the flash units screen as it starts again.
                setupsFragmentListener?.createNewSetupWasClicked()
            }
        )

        binding.setupList.layoutManager = LinearLayoutManager(context)
        binding.setupList.adapter = adapter

        viewModel.setupsAndSetupFlashUnits.observe(viewLifecycleOwner) { setups ->
            adapter.updateSetupsAndSetupFlashUnits(setups)

            // Hides this fragment's menu items while there are no setups, so edit is not offered
            // on an empty list.
            this.setMenuVisibility(setups.isNotEmpty())
        }
        // Each change switches which menu item is visible and puts the adapter into or out of edit
        // mode.
        viewModel.isEditing.observe(viewLifecycleOwner) { isEditing ->
            updateOptionsMenu(isEditing)
            adapter.updateIsEditing(isEditing)
        }
        viewModel.currentSetupID.observe(viewLifecycleOwner) { setupID -> adapter.updateCurrentSetupID(setupID) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        optionsMenu = menu
        inflater.inflate(R.menu.menu_setups, menu)

        // Applies the current editing state right away, because the isEditing observer may have
        // run before the menu existed. A null value counts as not editing.
        updateOptionsMenu(viewModel.isEditing.value)

        val editItem = optionsMenu?.findItem(R.id.edit_button)
        // A menu item with an action view does not pass taps to onOptionsItemSelected on its own,
        // so the click is forwarded here by hand.
        editItem?.actionView?.setOnClickListener {
            onOptionsItemSelected(editItem)
        }

        val doneItem = optionsMenu?.findItem(R.id.done_button)
        doneItem?.actionView?.setOnClickListener {
            onOptionsItemSelected(doneItem)
        }
    }

    /**
     * True hides edit and shows done; false or null does the reverse.
     */
    private fun updateOptionsMenu(isEditing: Boolean?) {
        if (isEditing == true) {
            optionsMenu?.findItem(R.id.edit_button)?.isVisible = false
            optionsMenu?.findItem(R.id.done_button)?.isVisible = true
        } else {
            optionsMenu?.findItem(R.id.edit_button)?.isVisible = true
            optionsMenu?.findItem(R.id.done_button)?.isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the tap as handled; other items go to the default handling.
        return when (item.itemId) {
            R.id.edit_button -> {
                // The isEditing observer reacts to this by swapping the visible items and telling
                // the adapter.
                viewModel.isEditing.postValue(true)
                true
            }
            R.id.done_button -> {
                viewModel.isEditing.postValue(false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
