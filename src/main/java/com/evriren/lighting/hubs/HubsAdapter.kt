/*
 * Shows paired hubs in a list that ends with one fixed row for pairing a new hub. Four update
 * methods replace the hub list, the devices needing firmware updates, the flash units per MAC
 * address and the connected devices, and each call forces a full rebind. When a hub row is bound,
 * it looks up its own status in those collections by MAC address. Its view holder then connects
 * the row's buttons and switch to the listeners passed in. Because every bind reads whatever state
 * is current, the update methods can be called in any order.
 */
package com.evriren.lighting.hubs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.lighting.R
import com.evriren.lighting.databinding.ListItemConnectedHubBinding
import com.evriren.lighting.databinding.ListItemPairNewHubBinding
import com.evriren.lighting.model.Hub
import com.evriren.lighting.services.CSXCVFlashUnit
import com.polidea.rxandroidble2.RxBleDevice

class HubsAdapter(
    private val pairNewHubClickListener: PairNewHubClickListener,
    private val unpairHubClickListener: UnpairHubClickListener,
    private val updateFrequencyClickListener: UpdateFrequencyClickListener,
    private val updateFirmwareClickListener: UpdateFirmwareClickListener,
    private val ttlModeToggledListener: TTLModeToggledListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is cleared and refilled in place, so the index of each hub matches its adapter
     * position.
     */
    private var hubs: ArrayList<Hub> = arrayListOf()
    /**
     * Matching is done on macAddress, not on device identity, so any device with the hub's MAC
     * address counts.
     */
    private var hubsNeedingFirmwareUpdates = setOf<RxBleDevice>()
    /**
     * Keyed by hub MAC address. A hub with no entry is shown with zero connected flash units.
     */
    private var connectedFlashUnitsByMACAddress = mapOf<String, Set<CSXCVFlashUnit>>()
    private var connectedHubs = setOf<RxBleDevice>()

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * don't show until this is called again.
     */
    fun updateHubs(newHubs: List<Hub>) {
        hubs.clear()
        hubs.addAll(newHubs)
        notifyDataSetChanged()
    }

    fun updateHubsNeedingFirmwareUpdates(hubsNeedingFirmwareUpdates: Set<RxBleDevice>) {
        this.hubsNeedingFirmwareUpdates = hubsNeedingFirmwareUpdates
        notifyDataSetChanged()
    }

    fun updateConnectedFlashUnitsByMACAddress(newConnectedFlashUnitsByMACAddress: Map<String, Set<CSXCVFlashUnit>>) {
        this.connectedFlashUnitsByMACAddress = newConnectedFlashUnitsByMACAddress
        notifyDataSetChanged()
    }

    fun updateConnectedHubs(newConnectedHubs: Set<RxBleDevice>) {
        this.connectedHubs = newConnectedHubs
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 to hubs.size - 1 are hub rows, and the position equal to hubs.size is the
        // pairing row. For example, with 2 hubs, position 2 gets PAIR_NEW_HUB.
        return if (position < hubs.size) ViewTypes.HUB.ordinal else ViewTypes.PAIR_NEW_HUB.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the ordinal returned by getItemViewType. Any value other than HUB gets the
        // pairing layout.
        val holder = if (viewType == ViewTypes.HUB.ordinal) {
            val binding = ListItemConnectedHubBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HubViewHolder(binding)
        } else {
            val binding = ListItemPairNewHubBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PairNewHubViewHolder(binding)
        }

        return holder
    }

    override fun getItemCount(): Int {
        // The extra one is the trailing pairing row, so an empty hub list still shows one row.
        return hubs.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HubViewHolder) {
            // Only positions below hubs.size produce a HubViewHolder, so this index stays within
            // the list.
            val hub = hubs[position]
            val needsFirmwareUpdates =
                hubsNeedingFirmwareUpdates.any { it.macAddress == hub.macAddress }
            // A missing map entry falls back to 0 through the elvis operator.
            val numberOfConnectedFlashUnits = connectedFlashUnitsByMACAddress[hub.macAddress]?.size ?: 0
            val isConnected = connectedHubs.any { it.macAddress == hub.macAddress }
            holder.bind(hub, position, needsFirmwareUpdates, unpairHubClickListener, updateFrequencyClickListener, updateFirmwareClickListener, ttlModeToggledListener, numberOfConnectedFlashUnits, isConnected)
        } else if (holder is PairNewHubViewHolder) {
            holder.bind(pairNewHubClickListener)
        }

    }

    enum class ViewTypes {
        HUB, PAIR_NEW_HUB
    }

    /**
     * Each call to bind rewrites every field and listener, because a recycled row may still hold
     * another hub's values.
     */
    class HubViewHolder(private val binding: ListItemConnectedHubBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            hub: Hub,
            position: Int,
            needsFirmwareUpdates: Boolean,
            unpairHubClickListener: UnpairHubClickListener,
            updateFrequencyClickListener: UpdateFrequencyClickListener,
            updateFirmwareClickListener: UpdateFirmwareClickListener,
            ttlModeToggledListener: TTLModeToggledListener,
            numberOfConnectedFlashUnits: Int,
            isConnected: Boolean)
        {
            if (isConnected) {
                // The displayed number is one-based: position 0 reads "HUB 1 - CONNECTED".
                binding.hubTitleTextView.text = "HUB ${position + 1} - CONNECTED"
            } else {
                binding.hubTitleTextView.text = "HUB ${position + 1}"
            }
            binding.unpairButton.setOnClickListener { unpairHubClickListener.onUnpairHubClicked(hub) }

            binding.hubSerialValueRow.titleTextView.text = "HUB Serial"
            binding.hubSerialValueRow.subtitleTextView.text = hub.serialNumber
            binding.hubFirmwareValueRow.titleTextView.text = "Firmware"

            // Only a hub with a pending update gets the tomato color and a clickable firmware row.
            if (needsFirmwareUpdates) {
                binding.hubFirmwareValueRow.subtitleTextView.text =
                    hub.firmwareVersion + " - Update available"
                binding.hubFirmwareValueRow.subtitleTextView.setTextColor(itemView.resources.getColor(R.color.tomato, null))
                binding.hubFirmwareValueRow.container.setOnClickListener {
                    updateFirmwareClickListener.onUpdateFirmwareClicked(
                        hub
                    )
                }
            } else {
                binding.hubFirmwareValueRow.subtitleTextView.text = hub.firmwareVersion
                binding.hubFirmwareValueRow.subtitleTextView.setTextColor(itemView.resources.getColor(R.color.steel, null))
                // Drop a listener left over from a recycled row bound to another hub
                binding.hubFirmwareValueRow.container.setOnClickListener(null)
            }
            binding.hubFrequencyValueRow.titleTextView.text = "Frequency"
            // A null frequency would be rendered as the text "null" by toString.
            binding.hubFrequencyValueRow.subtitleTextView.text = hub.frequency.toString()
            binding.hubFrequencyValueRow.container.setOnClickListener {
                updateFrequencyClickListener.onUpdateFrequencyClicked(
                    hub
                )
            }
            binding.hubConnectedFlashUnitsValueRow.titleTextView.text = "Connected Flash Units"
            binding.hubConnectedFlashUnitsValueRow.subtitleTextView.text = numberOfConnectedFlashUnits.toString()

            binding.hubTtlModeSwitchRow.titleTextView.text = "TTL Mode"
            // Detach the previous listener so setting the state doesn't report a toggle
            binding.hubTtlModeSwitchRow.toggleSwitch.setOnCheckedChangeListener(null)
            // Comparing with true makes a null ttlModeEnabled show as switched off.
            binding.hubTtlModeSwitchRow.toggleSwitch.isChecked = hub.ttlModeEnabled == true
            // The lambda captures the hub from this bind, so a toggle reports the hub currently
            // shown in the row.
            binding.hubTtlModeSwitchRow.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                ttlModeToggledListener.onTTLModeToggled(hub, isChecked)
            }
        }
    }

    class PairNewHubViewHolder(private val binding: ListItemPairNewHubBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(clickListener: PairNewHubClickListener) {
            // The pairing row has no per-item data, so only its click listener is set.
            binding.pairNewHubButton.setOnClickListener { clickListener.onPairNewHubClicked() }
        }
    }
}
