/*
 * Feeds a RecyclerView with one row per set-up flash unit, a scan row, and, when some units are
 * hidden until discovered, a toggle row that can reveal those units below it. Callers push
 * snapshots through the update methods: units, connected and discovered maps, firmware and battery
 * sets, and scanning state. Each update stores its value and rebinds every row. Position helpers
 * derive the row layout from the two unit lists, and getItemViewType, getItemCount and
 * onBindViewHolder all rely on them agreeing. Flash rows work out their connection state at bind
 * time and send edits back through FlashUnitListener, with power changes debounced on a shared
 * timer.
 */
package com.evriren.lighting.flash_units

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evriren.lighting.R
import com.evriren.lighting.databinding.ListItemFlashUnitBinding
import com.evriren.lighting.databinding.ListItemHiddenFlashUnitsVisibilityButtonBinding
import com.evriren.lighting.databinding.ListItemScanForFlashBinding
import com.evriren.lighting.model.SetupFlashUnit
import com.evriren.lighting.services.CSXCVFlashUnit
import com.evriren.lighting.services.ModelMode
import com.evriren.lighting.services.ScanningState
import com.evriren.lighting.services.TTLZone
import com.evriren.lighting.views.GradientSegmentedSlider
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Row order is: visible units by channel, then the scan row, then the toggle row if any unit is
 * hidden, then the hidden units, but only while they are being shown. With 3 visible and 2 hidden
 * units shown, that gives positions 0–2, 3, 4 and 5–6.
 */
class FlashUnitsListAdapter(
    private val flashUnitListener: FlashUnitListener,
    private val scanForFlashUnitsClickListener: ScanForFlashUnitsClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Units whose isHiddenUntilDiscovered is false, sorted by channel. Their list index equals
     * their adapter position.
     */
    private val setupFlashUnits = mutableListOf<SetupFlashUnit>()
    /**
     * Units whose isHiddenUntilDiscovered is true, sorted by channel. They are counted in
     * getItemCount only while isShowingHiddenFlashUnits is true.
     */
    private val hiddenSetupFlashUnits = mutableListOf<SetupFlashUnit>()
    /**
     * Rows whose unit is in this set show the update flag instead of the settings carrot. The
     * check is a plain set membership test done in onBindViewHolder.
     */
    private var setupFlashUnitsNeedingFirmwareUpdates: Set<SetupFlashUnit> = setOf()
    private var setupFlashUnitsWithLowBattery: Set<SetupFlashUnit> = setOf()
    /**
     * Only the set values are searched when binding; the MAC keys are ignored. A unit found here
     * is bound as Connected.
     */
    private var connectedFlashUnitsByMACAddress: Map<String, Set<CSXCVFlashUnit>> = mapOf()
    /**
     * This map is only consulted when no connected entry matches. A match here yields
     * LostConnection; no match at all yields NotDiscovered.
     */
    private var discoveredFlashUnitsByMACAddress: Map<String, Set<CSXCVFlashUnit>> = mapOf()

    /**
     * The lambda reads isShowingHiddenFlashUnits when the button is clicked, not when the listener
     * is built, so the later declaration is fine. A full refresh is needed because the item count
     * grows or shrinks by the number of hidden units.
     */
    private val hiddenFlashUnitsVisibilityButtonClickListener: HiddenFlashUnitsVisibilityButtonClickListener = HiddenFlashUnitsVisibilityButtonClickListener{
        isShowingHiddenFlashUnits = !isShowingHiddenFlashUnits
        this@FlashUnitsListAdapter.notifyDataSetChanged()
    }
    
    /**
     * Starts false, so hidden units stay out of the list until the toggle row is pressed.
     */
    private var isShowingHiddenFlashUnits: Boolean = false
    
    /**
     * Only affects the scan row, but every update still triggers a full refresh.
     */
    private var scanningState: ScanningState = ScanningState.NotScanning

    /**
     * Both lists are cleared first so that categorizeSetupFlashUnits re-splits only the new units;
     * otherwise old hidden units would be merged back in.
     */
    fun updateSetupFlashUnits(newSetupFlashUnits: List<SetupFlashUnit>) {
        setupFlashUnits.clear()
        hiddenSetupFlashUnits.clear()

        setupFlashUnits.addAll(newSetupFlashUnits)

        categorizeSetupFlashUnits()
    }

    /**
     * Merges the two lists and splits them again by isHiddenUntilDiscovered. It can be called on
     * its own after a unit's hidden flag changes, to move that unit between sections without a new
     * list.
     */
    fun categorizeSetupFlashUnits() {
        // The merged copy must be taken before the clears below, because it is the only place the
        // units remain.
        val combinedArray = setupFlashUnits + hiddenSetupFlashUnits

        setupFlashUnits.clear()
        hiddenSetupFlashUnits.clear()

        setupFlashUnits.addAll(combinedArray.filter{ it.isHiddenUntilDiscovered == false})
        // The size guards only skip sorting lists of zero or one unit. sortBy is stable, so units
        // on the same channel keep their incoming order.
        if (setupFlashUnits.count() > 1) {
            setupFlashUnits.sortBy { it.channel }
        }
        hiddenSetupFlashUnits.addAll(combinedArray.filter{ it.isHiddenUntilDiscovered})
        if (hiddenSetupFlashUnits.count() > 1) {
            hiddenSetupFlashUnits.sortBy { it.channel }
        }

        notifyDataSetChanged()
    }

    fun updateConnectedFlashUnitsByMACAddress(newConnectedFlashUnitsByMACAddress: Map<String, Set<CSXCVFlashUnit>>) {
        connectedFlashUnitsByMACAddress = newConnectedFlashUnitsByMACAddress

        notifyDataSetChanged()
    }

    fun updateDiscoveredFlashUnitsByMACAddress(newDiscoveredFlashUnitsByMACAddress: Map<String, Set<CSXCVFlashUnit>>) {
        discoveredFlashUnitsByMACAddress = newDiscoveredFlashUnitsByMACAddress

        notifyDataSetChanged()
    }

    fun updateSetupFlashUnitsNeedingFirmwareUpdates(setupFlashUnitsNeedingFirmwareUpdates: Set<SetupFlashUnit>) {
        this.setupFlashUnitsNeedingFirmwareUpdates = setupFlashUnitsNeedingFirmwareUpdates

        notifyDataSetChanged()
    }

    fun updateSetupFlashUnitsWithLowBattery(setupFlashUnitsWithLowBattery: Set<SetupFlashUnit>) {
        this.setupFlashUnitsWithLowBattery = setupFlashUnitsWithLowBattery

        notifyDataSetChanged()
    }

    fun updateScanningState(scanningState: ScanningState) {
        this.scanningState = scanningState

        notifyDataSetChanged()
    }

    enum class ViewTypes {
        FLASH_UNIT,
        SCAN_FOR_FLASH_UNITS_BUTTON,
        HIDDEN_FLASH_UNITS_VISIBILITY_BUTTON,
    }

    /**
     * Visible unit rows fill positions 0 to size−1. With no visible units the range is empty, so
     * no position matches it.
     */
    private fun setupFlashUnitPositions(): IntRange {
        return if (setupFlashUnits.isNotEmpty()) {
            IntRange(0, setupFlashUnits.size-1)
        } else {
            IntRange.EMPTY
        }
    }

    /**
     * The scan row always comes directly after the visible units. With no visible units it sits at
     * position 0.
     */
    private fun scanForFlashUnitsButtonPosition(): Int {
        return setupFlashUnits.size
    }

    /**
     * Returns −1 when nothing is hidden. No real adapter position is negative, so the toggle row
     * then never matches.
     */
    private fun hiddenFlashUnitsVisibilityButtonPosition(): Int {
        return if (hiddenSetupFlashUnits.isNotEmpty()) {
            scanForFlashUnitsButtonPosition() + 1
        } else {
            -1
        }
    }

    /**
     * Hidden unit rows start right after the toggle row. With 3 visible and 2 hidden units, the
     * toggle row is at 4 and this range is 5..6. The range is computed even while hidden units are
     * not shown; getItemCount keeps those positions from being asked for.
     */
    private fun hiddenFlashUnitPositions(): IntRange {
        return if (hiddenSetupFlashUnits.isNotEmpty()) {
            IntRange(hiddenFlashUnitsVisibilityButtonPosition() + 1, hiddenFlashUnitsVisibilityButtonPosition() + hiddenSetupFlashUnits.size)
        } else {
            IntRange.EMPTY
        }
    }

    /**
     * The checks run in layout order. A flash row type serves both the visible and the hidden
     * ranges, so onBindViewHolder must work out which list the position belongs to.
     */
    override fun getItemViewType(position: Int): Int {
        val setupFlashUnitPositions = setupFlashUnitPositions()

        return if (setupFlashUnitPositions.contains(position)) {
            ViewTypes.FLASH_UNIT.ordinal
        } else if (position == scanForFlashUnitsButtonPosition()) {
            ViewTypes.SCAN_FOR_FLASH_UNITS_BUTTON.ordinal
        } else if (position == hiddenFlashUnitsVisibilityButtonPosition()) {
            ViewTypes.HIDDEN_FLASH_UNITS_VISIBILITY_BUTTON.ordinal
        } else if (hiddenFlashUnitPositions().contains(position)) {
            ViewTypes.FLASH_UNIT.ordinal
        } else {
            // Reached only if a position lies outside the layout that getItemCount describes.
            throw IllegalStateException("FlashUnitsListAdapter unexpected position in getItemViewType")
        }
    }

    /**
     * View types are enum ordinals, so they must match the values returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewTypes.FLASH_UNIT.ordinal) {
            val binding = ListItemFlashUnitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FlashUnitViewHolder(binding)
        } else if (viewType == ViewTypes.SCAN_FOR_FLASH_UNITS_BUTTON.ordinal) {
            val binding = ListItemScanForFlashBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ScanForFlashUnitsButtonViewHolder(binding)
        } else if (viewType == ViewTypes.HIDDEN_FLASH_UNITS_VISIBILITY_BUTTON.ordinal) {
            val binding = ListItemHiddenFlashUnitsVisibilityButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HiddenFlashUnitsVisibilityButtonViewHolder(binding)
        } else {
            throw IllegalStateException("FlashUnitsListAdapter unexpected viewType in onCreateViewHolder")
        }
    }

    /**
     * With 3 visible and 2 hidden units, this gives 3+1+1 = 5 rows while hidden units are
     * collapsed and 7 while they are shown.
     */
    override fun getItemCount(): Int {
        var itemCount: Int = setupFlashUnits.size + 1 // flash units + scan button
        if (hiddenSetupFlashUnits.isNotEmpty()) {
            itemCount += 1 // view hidden flashes button
        }
        if (isShowingHiddenFlashUnits) {
            itemCount += hiddenSetupFlashUnits.size // + hidden flash units
        }
        return itemCount
    }

    /**
     * Dispatches on the holder class rather than the view type. Each branch passes the adapter's
     * current state into bind, so every update method's refresh reaches every row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FlashUnitViewHolder -> {
                val setupFlashUnitPositions = setupFlashUnitPositions()
                val newSetupFlashUnit = if (setupFlashUnitPositions.contains(position)) {
                    setupFlashUnits[position]
                } else if (hiddenFlashUnitPositions().contains(position)) {
                    // Converts the position to a hidden-list index. For example, position 6 minus
                    // range start 5 gives index 1.
                    hiddenSetupFlashUnits[position - hiddenFlashUnitPositions().first]
                } else {
                    throw IllegalStateException("FlashUnitsListAdapter unexpected position in onBindViewHolder")
                }
                // Finds the first device in any connected set whose instanceID equals the unit's
                // instanceId. The whole map is searched on every bind.
                val connectedFlashUnit: CSXCVFlashUnit? = connectedFlashUnitsByMACAddress.mapNotNull { entry ->
                    entry.value.firstOrNull {
                        it.instanceID() == newSetupFlashUnit.instanceId
                    }
                }.firstOrNull()
                // Connected takes priority, so a unit present in both maps is shown as Connected.
                val flashUnitConnectionState = if (connectedFlashUnit != null) {
                    FlashUnitConnectionState.Connected
                } else {
                    val discoveredFlashUnit = discoveredFlashUnitsByMACAddress.mapNotNull { entry ->
                        entry.value.firstOrNull {
                            it.instanceID() == newSetupFlashUnit.instanceId
                        }
                    }.firstOrNull()
                    if (discoveredFlashUnit != null) {
                        FlashUnitConnectionState.LostConnection
                    } else {
                        FlashUnitConnectionState.NotDiscovered
                    }
                }
                holder.bind(
                    newSetupFlashUnit,
                    setupFlashUnitsNeedingFirmwareUpdates.contains(newSetupFlashUnit),
                    setupFlashUnitsWithLowBattery.contains(newSetupFlashUnit),
                    flashUnitListener,
                    flashUnitConnectionState
                )
            }
            is ScanForFlashUnitsButtonViewHolder -> {
                holder.bind(scanForFlashUnitsClickListener, scanningState)
            }
            is HiddenFlashUnitsVisibilityButtonViewHolder -> {
                holder.bind(hiddenFlashUnitsVisibilityButtonClickListener, isShowingHiddenFlashUnits)
            }
        }
    }

    /**
     * Binds one unit row. The two TimerTask fields belong to the holder, so a debounce or
     * long-press repeat started on one row is cancelled only by that same row's buttons.
     */
    class FlashUnitViewHolder(val binding: ListItemFlashUnitBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the pending delayed report of the flash power value. Each new step cancels it, so
         * only the last value within 500 ms reaches the listener.
         */
        private var flashPowerDebounceTimer: TimerTask? = null
        /**
         * Holds the repeating task that steps power while a button is held. A touch up or cancel
         * event on either button stops it.
         */
        private var flashPowerLongPressRepeatingTimer: TimerTask? = null

        companion object {
            // One timer thread for the power buttons of every row; a cancelled task leaves no
            // thread behind.
            private val powerButtonTimer = Timer(true)
        }

        /**
         * Runs again on every refresh and on recycling. Every listener and visibility setting is
         * therefore assigned on each call, so nothing from the row's previous unit or state is
         * left behind.
         */
        fun bind(
            setupFlashUnit: SetupFlashUnit,
            needsFirmwareUpdate: Boolean,
            hasLowBattery: Boolean,
            flashUnitListener: FlashUnitListener,
            connectionState: FlashUnitConnectionState,
        ) {
            binding.flashUnitName.text = setupFlashUnit.name

            // The old listener is detached before isChecked is set, so that restoring the switch
            // for a recycled row does not fire onOffSwitchWasUpdated.
            binding.pairedSwitch.setOnCheckedChangeListener(null)
            binding.pairedSwitch.isChecked = (setupFlashUnit.isOn == true)
            binding.pairedSwitch.setOnCheckedChangeListener { _, isChecked ->
                flashUnitListener.onOffSwitchWasUpdated(isChecked, setupFlashUnit)
            }

            // The editing controls show for units that are on and have been seen, or for hidden
            // units. The NotDiscovered branch further down sets them to GONE again, and that later
            // assignment wins.
            binding.editingView.visibility = if ((setupFlashUnit.isOn == true && connectionState != FlashUnitConnectionState.NotDiscovered) || setupFlashUnit.isHiddenUntilDiscovered) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (setupFlashUnit.flashIsOn == true) {
                binding.toggleFlashPowerButton.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_power_on))
                binding.toggleFlashPowerText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.beige))
                binding.flashPower.visibility = View.VISIBLE
            } else {
                binding.toggleFlashPowerButton.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_power_off))
                binding.toggleFlashPowerText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.steel))
                binding.flashPower.visibility = View.GONE
            }
            binding.flashPowerValue.text = setupFlashUnit.flashPowerForDisplay().toString()
            binding.toggleFlashPowerButton.setOnClickListener {
                flashUnitListener.flashOnOffWasToggled(setupFlashUnit)
            }

            // Sets the lower bound for the flash power steps. With no min or max it stays 0.0, so
            // the value is pinned at 0.0. For example, max 100 and min 30 give −7.0, while max 20
            // and min 240 count as 20−(240−256) = 36 and give −3.6.
            val minimumFlashPower = setupFlashUnit.minimumFlashPower
            val maximumFlashPower = setupFlashUnit.maximumFlashPower
            var minimumFlashPowerLimit: Double = 0.0
            if (minimumFlashPower != null && maximumFlashPower != null) {
                // a minimum that is not below the maximum is counted as wrapped past 256
                minimumFlashPowerLimit = if (maximumFlashPower > minimumFlashPower) {
                    - ((maximumFlashPower - minimumFlashPower).toDouble() / 10.0)
                } else {
                    - (( maximumFlashPower - (minimumFlashPower - 256) ).toDouble() / 10.0)
                }
            }
            // Each click steps the value down by 0.1, no lower than the limit, and restarts a 500
            // ms debounce before flashPowerUpdated is called. For example, from −6.95 with a limit
            // of −7.0 the result is clamped to −7.0.
            binding.lowerFlashPower.setOnClickListener {
                var newValue: Double = binding.flashPowerValue.text.toString().toDouble() - 0.1
                newValue = newValue.coerceAtLeast(minimumFlashPowerLimit)

                // The long-press timer posts each click to the main thread, so the text is read
                // there; the text change is posted behind it.
                GlobalScope.launch(Dispatchers.Main) {
                    binding.flashPowerValue.text = String.format(Locale.US, "%.1f", newValue)
                }
                // Cancelling the pending report and scheduling a fresh one is what turns a burst
                // of steps into a single listener call.
                flashPowerDebounceTimer?.cancel()

                class FlashPowerDebounceTimer : TimerTask(){
                    override fun run() {
                        flashUnitListener.flashPowerUpdated(newValue, setupFlashUnit)
                    }
                }
                flashPowerDebounceTimer = FlashPowerDebounceTimer()
                // The debounce runs on the shared timer thread, so flashPowerUpdated is called off
                // the main thread.
                powerButtonTimer.schedule(flashPowerDebounceTimer, 500)
            }
            // Holding the button starts a repeat every 50 ms, beginning at once, that clicks the
            // button on its own thread. Each repeat steps the value and restarts the debounce. Any
            // earlier repeat from this row is cancelled first, so only one runs at a time.
            binding.lowerFlashPower.setOnLongClickListener { long ->
                flashPowerLongPressRepeatingTimer?.cancel()

                class LongPressTimer : TimerTask(){
                    override fun run() {
                        binding.lowerFlashPower.post { binding.lowerFlashPower.callOnClick() }
                    }
                }
                var longPressTimer = LongPressTimer()
                powerButtonTimer.scheduleAtFixedRate(longPressTimer, 0, 50)
                flashPowerLongPressRepeatingTimer = longPressTimer

                // Returning true consumes the long press, so no extra click fires when the finger
                // lifts.
                true
            }
            // Returning false leaves the event unconsumed, so the button's normal click and
            // long-click handling still runs. This listener only adds the stop on release or
            // cancel.
            binding.lowerFlashPower.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    flashPowerLongPressRepeatingTimer?.cancel()
                }
                false
            }
            // Mirrors the lower button, but clamps at 0.0 from above. Flash power therefore ranges
            // from the negative limit up to 0.0.
            binding.raiseFlashPower.setOnClickListener {
                var newValue: Double = binding.flashPowerValue.text.toString().toDouble() + 0.1
                newValue = newValue.coerceAtMost(0.0)

                GlobalScope.launch(Dispatchers.Main) {
                    binding.flashPowerValue.text = String.format(Locale.US, "%.1f", newValue)
                }
                flashPowerDebounceTimer?.cancel()

                class FlashPowerDebounceTimer : TimerTask(){
                    override fun run() {
                        flashUnitListener.flashPowerUpdated(newValue, setupFlashUnit)
                    }
                }
                flashPowerDebounceTimer = FlashPowerDebounceTimer()
                powerButtonTimer.schedule(flashPowerDebounceTimer, 500)
            }
            // Same repeat mechanism as the lower button. Both buttons share
            // flashPowerLongPressRepeatingTimer, so a new hold on either one stops any earlier
            // repeat.
            binding.raiseFlashPower.setOnLongClickListener { long ->
                flashPowerLongPressRepeatingTimer?.cancel()

                class LongPressTimer : TimerTask(){
                    override fun run() {
                        binding.raiseFlashPower.post { binding.raiseFlashPower.callOnClick() }
                    }
                }
                var longPressTimer = LongPressTimer()
                powerButtonTimer.scheduleAtFixedRate(longPressTimer, 0, 50)
                flashPowerLongPressRepeatingTimer = longPressTimer

                true
            }
            binding.raiseFlashPower.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    flashPowerLongPressRepeatingTimer?.cancel()
                }
                false
            }


            // Any mode other than Off shows the modeling controls as active and the slider as
            // visible.
            if (setupFlashUnit.modelMode != ModelMode.Off.name) {
                binding.toggleModelingButton.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_power_on))
                binding.toggleModelingText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.beige))
                binding.toggleModelingLightModeText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.beige))
                binding.modelingPower.visibility = View.VISIBLE
            } else {
                binding.toggleModelingButton.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_power_off))
                binding.toggleModelingText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.steel))
                binding.toggleModelingLightModeText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.steel))
                binding.modelingPower.visibility = View.GONE
            }
            // The mode string is shown as is beside the toggle.
            binding.toggleModelingLightModeText.text = setupFlashUnit.modelMode
            binding.toggleModelingButton.setOnClickListener {
                flashUnitListener.modelingLightWasToggled(setupFlashUnit)
            }

            // Falls back to the flash power limit when the unit lacks modeling bounds. For
            // example, max 80 and min 20 give −6.0. Unlike the flash limit, this one has no
            // wrap-around case.
            var minimumModelingPowerLimit: Double = minimumFlashPowerLimit
            val maximumModelPower = setupFlashUnit.maximumModelPower
            val minimumModelPower = setupFlashUnit.minimumModelPower
            if (maximumModelPower != null && minimumModelPower != null) {
                minimumModelingPowerLimit = - ((maximumModelPower - minimumModelPower).toDouble() / 10)
            }
            // In Track mode the slider range is shifted by the displayed flash power. For example,
            // with a limit of −6.0 and flash power −2.0, the range is −4.0 to 2.0; otherwise it is
            // −6.0 to 0.0.
            if (setupFlashUnit.modelMode == ModelMode.Track.description()) {
                binding.modelingPower.minimumValue = (minimumModelingPowerLimit.toFloat() - setupFlashUnit.flashPowerForDisplay()).toFloat()
                binding.modelingPower.maximumValue = (0F - setupFlashUnit.flashPowerForDisplay()).toFloat()
            } else {
                binding.modelingPower.minimumValue = minimumModelingPowerLimit.toFloat()
                binding.modelingPower.maximumValue = 0F
            }
            // When the mode is Off, the last mode that was on picks the slider value, so the
            // slider keeps that mode's setting while the light is off. Full pins the value at 0
            // and disables the slider; if no branch matches, the slider keeps its earlier value.
            if (setupFlashUnit.modelMode == ModelMode.Full.description() || (setupFlashUnit.modelMode == ModelMode.Off.description() && setupFlashUnit.lastOnModelMode == ModelMode.Full.description())) {
                binding.modelingPower.value = 0.0F
                binding.modelingPower.setEnabled(false)
            } else if (setupFlashUnit.modelMode == ModelMode.Track.description() || (setupFlashUnit.modelMode == ModelMode.Off.description() && setupFlashUnit.lastOnModelMode == ModelMode.Track.description())) {
                binding.modelingPower.value = setupFlashUnit.modelingLightOffsetForDisplay().toFloat()
                binding.modelingPower.setEnabled(true)
            } else if (setupFlashUnit.modelMode == ModelMode.Adjustable.description() || (setupFlashUnit.modelMode == ModelMode.Off.description() && setupFlashUnit.lastOnModelMode == ModelMode.Adjustable.description())) {
                binding.modelingPower.value = setupFlashUnit.modelingLightPowerForDisplay().toFloat()
                binding.modelingPower.setEnabled(true)
            }
            // Slider changes go straight to the listener with no debounce here, unlike the flash
            // power buttons.
            binding.modelingPower.onValueUpdatedListener = GradientSegmentedSlider.OnValueUpdatedListener { value ->
                flashUnitListener.modelingLightPowerUpdated(value.toDouble(), setupFlashUnit)
            }

            binding.channel.text = "CHANNEL: ${setupFlashUnit.channel}"
            // A missing TTL zone is shown as the description of TTLZone.None.
            binding.ttlZone.text = "ZONE: ${setupFlashUnit.ttlZone ?: TTLZone.None.description()}"
            if (setupFlashUnit.supportsModeSettings) {
                binding.mode.text = "MODE: ${setupFlashUnit.mode}"
            } else {
                binding.mode.text = "MODE: N/A"
            }
            // The update flag takes the carrot's place, so exactly one of the two is visible.
            if (needsFirmwareUpdate) {
                binding.settingsCarrot.visibility = View.GONE
                binding.settingsUpdateFlag.visibility = View.VISIBLE
            } else {
                binding.settingsCarrot.visibility = View.VISIBLE
                binding.settingsUpdateFlag.visibility = View.GONE
            }
            binding.settings.setOnClickListener {
                flashUnitListener.settingButtonWasClicked(setupFlashUnit)
            }

            // Cleared first because only the NotDiscovered and LostConnection branches set a
            // handler. Without this, a recycled Connected row would keep the previous unit's click
            // action.
            binding.flashUnitNameLinearLayout.setOnClickListener(null)

            // Low battery only colours the name for connected units. Lost-connection units always
            // use the alert colour, while still showing the battery icon.
            if (connectionState == FlashUnitConnectionState.Connected) {
                if (hasLowBattery) {
                    binding.flashUnitName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tomato))
                    binding.lowBattery.visibility = View.VISIBLE
                } else {
                    binding.flashUnitName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                    binding.lowBattery.visibility = View.GONE
                }

                binding.pairedSwitch.visibility = View.VISIBLE
                binding.missingFlash.visibility = View.GONE
                binding.connectivityErrorFlash.visibility = View.GONE
                binding.viewToMask.alpha = 1.0F
            } else if (connectionState == FlashUnitConnectionState.NotDiscovered) {
                binding.flashUnitName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tomato))
                binding.lowBattery.visibility = View.GONE

                binding.pairedSwitch.visibility = View.GONE
                binding.missingFlash.visibility = View.VISIBLE
                binding.missingFlash.setOnClickListener {
                    flashUnitListener.missingFlashUnitClicked(setupFlashUnit)
                }
                binding.connectivityErrorFlash.visibility = View.GONE
                binding.viewToMask.alpha = 1.0F
                // Overrides the editing visibility set earlier, so an undiscovered unit never
                // shows editing controls, even when it is hidden until discovered.
                binding.editingView.visibility = View.GONE

                binding.flashUnitNameLinearLayout.setOnClickListener {
                    flashUnitListener.missingFlashUnitClicked(setupFlashUnit)
                }
            } else if (connectionState == FlashUnitConnectionState.LostConnection) {
                binding.flashUnitName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tomato))
                binding.lowBattery.visibility = if (hasLowBattery) { View.VISIBLE } else { View.GONE }

                binding.pairedSwitch.visibility = View.VISIBLE
                binding.missingFlash.visibility = View.GONE
                binding.connectivityErrorFlash.visibility = View.VISIBLE
                binding.viewToMask.alpha = 1.0F

                // A unit with a lost connection reports taps on its name separately from a missing
                // unit.
                binding.flashUnitNameLinearLayout.setOnClickListener {
                    flashUnitListener.disconnectedFlashUnitClicked(setupFlashUnit)
                }
            }

            // For hidden units the overlay is shown and its taps go to hiddenFlashUnitClicked. The
            // listener is attached even when the overlay is gone.
            binding.touchOverlay.visibility = if (setupFlashUnit.isHiddenUntilDiscovered) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.touchOverlay.setOnClickListener {
                flashUnitListener.hiddenFlashUnitClicked(setupFlashUnit)
            }
        }
    }

    /**
     * Both scan buttons are rebound on each refresh to reflect the latest scanningState.
     */
    class ScanForFlashUnitsButtonViewHolder(private val binding: ListItemScanForFlashBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            clickListener: ScanForFlashUnitsClickListener,
            scanningState: ScanningState
        ) {
            binding.scanActiveChannels.setOnClickListener {
                clickListener.scanForFlashUnitsOnActiveChannelsClicked()
            }
            binding.scanAllChannels.setOnClickListener {
                clickListener.scanForFlashUnitsOnAllChannelsClicked()
            }
            // Both buttons are disabled while any channel scan is running, so a second scan cannot
            // be started alongside it.
            binding.scanActiveChannels.isEnabled = scanningState.isScanningChannels().not()
            binding.scanAllChannels.isEnabled = scanningState.isScanningChannels().not()

            // Only the bar for the running scan is shown. For any other state the bars keep their
            // current visibility.
            when (scanningState) {
                ScanningState.NotScanning -> {
                    binding.scanActiveChannelsProgressBar.visibility = View.GONE
                    binding.scanAllChannelsProgressBar.visibility = View.GONE
                }
                ScanningState.ScanningActiveChannels -> {
                    binding.scanActiveChannelsProgressBar.visibility = View.VISIBLE
                    binding.scanAllChannelsProgressBar.visibility = View.GONE
                }
                ScanningState.ScanningAllChannels -> {
                    binding.scanActiveChannelsProgressBar.visibility = View.GONE
                    binding.scanAllChannelsProgressBar.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * The label reflects whether hidden units are currently shown. The click handler flips that
     * flag and refreshes the adapter.
     */
    class HiddenFlashUnitsVisibilityButtonViewHolder(private val binding: ListItemHiddenFlashUnitsVisibilityButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(clickListener: HiddenFlashUnitsVisibilityButtonClickListener,
            isShowingHiddenFlashUnits: Boolean
        ) {
            binding.hiddenFlashUnitsVisibilityButton.setOnClickListener {
                clickListener.onHiddenFlashUnitsVisibilityButtonClicked()
            }

            if (isShowingHiddenFlashUnits) {
                binding.hiddenFlashUnitsVisibilityButton.text = "Hide Hidden Flashes"
            } else {
                binding.hiddenFlashUnitsVisibilityButton.text = "Show Hidden Flashes"
            }
        }
    }
}
