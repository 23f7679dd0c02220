/*
 * Drives a RecyclerView with a fixed frame: a clear-current-setup row at position 0, a header at
 * 1, the setups (or one placeholder when there are none) from 2, and a create-new-setup button
 * last. The owner pushes state through three update methods, and each redraws every row.
 * getItemCount, getItemViewType and onBindViewHolder all derive positions from the same setup
 * list. Binding then passes the editing flag, whether the row is the current setup, and the
 * listeners into each holder.
 */
package com.evriren.lighting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evriren.lighting.R
import com.evriren.lighting.databinding.ListItemCreateNewSetupBinding
import com.evriren.lighting.databinding.ListItemHeaderBinding
import com.evriren.lighting.databinding.ListItemSetupBinding
import com.evriren.lighting.databinding.ListItemSetupPlaceholderBinding
import com.evriren.lighting.model.SetupAndSetupFlashUnits
import com.evriren.lighting.services.SetupService

class SetupsListAdapter(
    private val clearCurrentSetupClickListener: ClearCurrentSetupClickListener,
    private val setupListener: SetupListener,
    private val createNewSetupClickListener: CreateNewSetupClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ordinals serve as the view type ints, and getItemViewType and onCreateViewHolder both
     * compare against ordinal, so the two stay in step if entries are reordered.
     */
    enum class ViewTypes {
        CLEAR_CURRENT_SETUP,
        SETUPS_HEADER,
        CREATE_FIRST_SETUP_PLACEHOLDER,
        SETUP,
        CREATE_NEW_SETUP_BUTTON
    }

    /**
     * Backing list for the setup rows: index i is shown at adapter position i + 2.
     */
    private var setupsAndSetupFlashUnits: ArrayList<SetupAndSetupFlashUnits> = arrayListOf()
    /**
     * When true, setup rows show edit tools instead of selection icons, and the clear row is
     * dimmed and ignores taps.
     */
    private var isEditing: Boolean = false
    /**
     * Null means no setup is active, which marks the clear row as selected.
     */
    private var currentSetupID: Int? = null

    /**
     * Copies into the adapter's own list and redraws all rows, since the row count and the button
     * position both depend on the list size.
     */
    fun updateSetupsAndSetupFlashUnits(newSetupsAndSetupFlashUnits: List<SetupAndSetupFlashUnits>) {
        setupsAndSetupFlashUnits.clear()
        setupsAndSetupFlashUnits.addAll(newSetupsAndSetupFlashUnits)
        notifyDataSetChanged()
    }

    /**
     * The editing flag affects the binding of every row, so all rows are redrawn.
     */
    fun updateIsEditing(isEditing: Boolean) {
        this.isEditing = isEditing
        notifyDataSetChanged()
    }

    /**
     * A new current ID can move the selected icon between any two rows, so all rows are redrawn.
     */
    fun updateCurrentSetupID(setupID: Int?) {
        currentSetupID = setupID
        notifyDataSetChanged()
    }

    /**
     * With 3 setups this is 2..4; with none it is 2..2, the single slot where the placeholder
     * goes.
     */
    private fun setupPositions(): IntRange {
        val range = if (setupsAndSetupFlashUnits.isNotEmpty()) {
            IntRange(2, setupsAndSetupFlashUnits.size + 1)
        } else {
            // No setups yet
            IntRange(2, 2)
        }
        return range
    }

    /**
     * One past the last setup slot: 5 with 3 setups, 3 with none.
     */
    private fun createNewSetupButtonPosition(): Int {
        return setupPositions().last + 1
    }

    /**
     * Positions 0 and 1 are fixed, and the setups range is tested before the button position. The
     * same range yields the placeholder when the list is empty, and positions outside all of these
     * give -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ViewTypes.CLEAR_CURRENT_SETUP.ordinal
            1 -> ViewTypes.SETUPS_HEADER.ordinal
            in setupPositions() -> {
                if (setupsAndSetupFlashUnits.isEmpty()) {
                    ViewTypes.CREATE_FIRST_SETUP_PLACEHOLDER.ordinal
                } else {
                    ViewTypes.SETUP.ordinal
                }
            }
            createNewSetupButtonPosition() -> ViewTypes.CREATE_NEW_SETUP_BUTTON.ordinal
            else -> -1 // Unknown position
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            ViewTypes.CLEAR_CURRENT_SETUP.ordinal -> {
                // The clear row reuses the setup row layout, so ClearSetupViewHolder hides the
                // channel line and sets its own name.
                val binding = ListItemSetupBinding.inflate(LayoutInflater.from(context), parent, false)
                ClearSetupViewHolder(binding)
            }
            ViewTypes.SETUPS_HEADER.ordinal -> {
                val binding = ListItemHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                SetupsHeaderViewHolder(binding)
            }
            ViewTypes.CREATE_FIRST_SETUP_PLACEHOLDER.ordinal -> {
                val binding = ListItemSetupPlaceholderBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                CreateFirstSetupPlaceholderViewHolder(binding)
            }
            ViewTypes.SETUP.ordinal -> {
                val binding = ListItemSetupBinding.inflate(LayoutInflater.from(context), parent, false)
                SetupViewHolder(binding)
            }
            else -> {
                // This branch handles CREATE_NEW_SETUP_BUTTON and any other type value, including
                // -1.
                val binding = ListItemCreateNewSetupBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                CreateNewSetupButtonViewHolder(binding)
            }
        }
    }

    /**
     * Counts two fixed rows, plus the button, plus either the setups or one placeholder: 3 setups
     * give 6, none gives 4.
     */
    override fun getItemCount(): Int {
        return if (setupsAndSetupFlashUnits.isEmpty()) {
            4
        } else {
            setupsAndSetupFlashUnits.size + 3
        }
    }

    /**
     * Dispatches on holder class rather than position, and the placeholder holder matches no
     * branch because it has nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClearSetupViewHolder) {
            // The clear row counts as selected exactly when no setup is active.
            holder.bind(isEditing, currentSetupID == null, clearCurrentSetupClickListener)
        } else if (holder is SetupsHeaderViewHolder) {
            holder.bind()
        } else if (holder is SetupViewHolder) {
            // Subtracting the two fixed rows gives the list index, so position 4 binds the setup
            // at index 2.
            val setupAndSetupFlashUnits = setupsAndSetupFlashUnits[position - 2]
            val setupID = setupAndSetupFlashUnits.setup.id
            // Only the row whose setup id equals currentSetupID gets the selected icon.
            holder.bind(setupAndSetupFlashUnits, isEditing, currentSetupID == setupID, setupListener)
        } else if (holder is CreateNewSetupButtonViewHolder) {
            holder.bind(createNewSetupClickListener)
        }
    }

    /**
     * Binds the first row, which stands for having no active setup and clears the current one when
     * tapped.
     */
    class ClearSetupViewHolder(private val binding: ListItemSetupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            isEditing: Boolean, isCurrentSetup: Boolean,
            clearCurrentSetupClickListener: ClearCurrentSetupClickListener
        ) {
            binding.setupName.text = "No Setup Active"
            binding.setupChannels.visibility = View.GONE

            // Both branches set alpha, clickability and icon visibility, because a bound view
            // keeps whatever values its previous bind left.
            if (isEditing) {
                binding.root.alpha = 0.5f
                binding.root.isClickable = false
                binding.selected.visibility = View.GONE
            } else {
                binding.root.alpha = 1f
                binding.root.isClickable = true
                binding.root.setOnClickListener {
                    clearCurrentSetupClickListener.clearCurrentSetupWasClicked()
                }
                binding.selected.visibility = View.VISIBLE
                if (isCurrentSetup) {
                    binding.selected.setImageDrawable(
                        ContextCompat.getDrawable(binding.root.context, R.drawable.ic_selected)
                    )
                } else {
                    binding.selected.setImageDrawable(
                        ContextCompat.getDrawable(binding.root.context, R.drawable.ic_unselected)
                    )
                }
            }
        }
    }

    /**
     * Sets the fixed section title.
     */
    class SetupsHeaderViewHolder(private val binding: ListItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.titleTextView.text = "SETUPS"
        }
    }

    /**
     * Has no bind method, and its layout is shown as inflated.
     */
    class CreateFirstSetupPlaceholderViewHolder(binding: ListItemSetupPlaceholderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Binds one setup row: its name, its selected icon, its active channels, and either a select
     * handler or edit and delete handlers, depending on the editing flag.
     */
    class SetupViewHolder(private val binding: ListItemSetupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            setupAndSetupFlashUnits: SetupAndSetupFlashUnits,
            isEditing: Boolean,
            isCurrentSetup: Boolean,
            setupListener: SetupListener
        ) {
            val setup = setupAndSetupFlashUnits.setup

            binding.setupName.text = setup.name

            if (isCurrentSetup) {
                binding.selected.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_selected)
                )
            } else {
                binding.selected.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_unselected)
                )
            }

            // A null result blanks the channel line rather than leaving text from the row's
            // previous bind.
            val activeChannels = SetupService.activeChannelsForSetupAndSetupFlashUnits(
                setupAndSetupFlashUnits
            )
            if (activeChannels != null) {
                // Builds "Channel 3" for one channel and "Channels 1, 2" for two, adding the
                // plural s only when there is more than one.
                val channelsString = activeChannels.joinToString(", ") { it.toString() }
                binding.setupChannels.text =
                    "Channel${if (activeChannels.size > 1) "s" else ""} $channelsString"
            } else {
                binding.setupChannels.text = ""
            }

            // Editing swaps the selected icon for the edit and trash buttons.
            if (isEditing) {
                binding.selected.visibility = View.GONE
                binding.editTools.visibility = View.VISIBLE
                binding.editButton.setOnClickListener {
                    setupListener.editSetupWasClicked(setup)
                }
                binding.trashButton.setOnClickListener {
                    setupListener.deleteSetupWasClicked(setup)
                }
                // Clearing the row listener stops a tap on the row from selecting the setup while
                // editing; otherwise the row would keep its earlier select handler.
                binding.setupView.setOnClickListener(null)
            } else {
                binding.selected.visibility = View.VISIBLE
                binding.editTools.visibility = View.GONE
                binding.setupView.setOnClickListener {
                    setupListener.selectSetupWasClicked(setup)
                }
            }
        }
    }

    class CreateNewSetupButtonViewHolder(
        private val binding: ListItemCreateNewSetupBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The handler is set on every bind, replacing any handler the view held before.
         */
        fun bind(clickListener: CreateNewSetupClickListener) {
            binding.createNewSetup.setOnClickListener { clickListener.createNewSetupWasClicked() }
        }
    }
}
