/*
 * Shows a list of BLE devices, and each row gives the device name and a selected or unselected
 * icon. The caller replaces the selection through updateSelectedHubs, which copies the given set
 * into the adapter's own set and redraws every row. getView then checks each row's device against
 * that set to pick its icon.
 */
package com.evriren.lighting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evriren.lighting.R
import com.polidea.rxandroidble2.RxBleDevice

class HubPairingListAdapter(context: Context, private val values: ArrayList<RxBleDevice>) :
    ArrayAdapter<RxBleDevice>(context, -1, values) {

    /**
     * Membership here decides which icon each row gets, and it changes only through
     * updateSelectedHubs.
     */
    private var selectedHubs: MutableSet<RxBleDevice> = mutableSetOf()

    fun updateSelectedHubs(newSelectedHubs: Set<RxBleDevice>) {
        // Clearing before adding makes the selection an exact copy of the argument, so devices not
        // in it show as unselected.
        selectedHubs.clear()
        selectedHubs.addAll(newSelectedHubs)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // values is the same list handed to the ArrayAdapter, so position indexes it directly.
        val rxBleDevice = values[position]

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = inflater.inflate(R.layout.list_item_hub_pairing, parent, false)

        val hubNameTextView = rowView.findViewById<TextView>(R.id.hub_name)
        hubNameTextView.text = rxBleDevice.name

        val selectedImageView = rowView.findViewById<ImageView>(R.id.selected)
        // The check uses the device's own equality against the copied set.
        if (selectedHubs.contains(rxBleDevice)) {
            selectedImageView.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_selected)
            )
        } else {
            selectedImageView.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_unselected)
            )
        }

        return rowView
    }
}
