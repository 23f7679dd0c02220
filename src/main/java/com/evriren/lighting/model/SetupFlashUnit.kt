/*
 * Holds a flash unit's settings as saved in one setup, linking a hub flash unit to a setup row.
 * Its companion builds copies from a hub flash unit or from another setup's unit through one
 * shared copy routine. It also carries the Parcelable creator, which reads fields in the order
 * writeToParcel writes them. The display helpers turn stored tenths into negated decimals.
 */
package com.evriren.lighting.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Both link columns are indexed; setup_id is the column the setup relation and the bulk delete
 * filter on.
 */
@Entity(tableName = "setup_flash_unit",
        indices = [
            Index("hub_flash_unit_id"),
            Index("setup_id")
        ])
data class SetupFlashUnit(
        @ColumnInfo(name = "hub_flash_unit_id") var hubFlashUnitId: Int,
        @ColumnInfo(name = "setup_id") var setupId: Int,
        @ColumnInfo(name = "is_hidden_until_discovered") var isHiddenUntilDiscovered: Boolean = false): FlashUnit() {

    /**
     * Stored as tenths and shown negated: 30 becomes -3.0, while null and 0 both give 0.0.
     */
    fun flashPowerForDisplay(): Double {
        return if (flashPower == null || flashPower == 0) 0.0 else -flashPower!!.toDouble() / 10
    }

    /**
     * Null and zero show as 0.0. For example, 15 shows as -1.5.
     */
    fun modelingLightPowerForDisplay(): Double {
        return if (modelingLightPower == null || modelingLightPower == 0) 0.0 else -modelingLightPower!!.toDouble() / 10
    }

    /**
     * Same conversion as the power helpers, so 5 shows as -0.5.
     */
    fun modelingLightOffsetForDisplay(): Double {
        return if (modelingLightOffset == null || modelingLightOffset == 0) 0.0 else -modelingLightOffset!!.toDouble() / 10
    }

    /**
     * Goes through the primary constructor, so isHiddenUntilDiscovered starts false, then sets the
     * inherited instanceId.
     */
    constructor(instanceId: String, hubFlashUnitId: Int, setupId: Int) : this(hubFlashUnitId, setupId) {
        this.instanceId = instanceId
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel: hub flash unit id, setup id, the flag as 1 or
     * 0, then the flash unit values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hubFlashUnitId)
        parcel.writeInt(setupId)
        parcel.writeInt(if (isHiddenUntilDiscovered) 1 else 0)
        writeFlashUnitValues(parcel)
    }

    companion object {
        /**
         * The new unit references the hub flash unit's id and the setup's id; all shared settings
         * come from the copy helper.
         */
        fun fromHubFlashUnitInSetup(hubFlashUnit: HubFlashUnit, setup: Setup): SetupFlashUnit {
            var setupFlashUnit = SetupFlashUnit(hubFlashUnit.id, setup.id)
            copyFlashUnitValuesToSetupFlashUnit(hubFlashUnit, setupFlashUnit)

            return setupFlashUnit
        }

        /**
         * Places an existing unit's settings in another setup; isHiddenUntilDiscovered is not
         * copied and starts false.
         */
        fun fromSetupFlashUnitInSetup(setupFlashUnit: SetupFlashUnit, setupID: Int): SetupFlashUnit {
            var newSetupFlashUnit = SetupFlashUnit(setupFlashUnit.hubFlashUnitId, setupID)
            copyFlashUnitValuesToSetupFlashUnit(setupFlashUnit, newSetupFlashUnit)

            return newSetupFlashUnit
        }

        /**
         * Copies the listed FlashUnit fields one by one, including instanceId; any field not named
         * here keeps the target's default, so a new field must be added here to survive copying.
         */
        private fun copyFlashUnitValuesToSetupFlashUnit(flashUnit: FlashUnit, setupFlashUnit: SetupFlashUnit) {
            setupFlashUnit.channel = flashUnit.channel
            setupFlashUnit.firmwareVersion = flashUnit.firmwareVersion
            setupFlashUnit.flashIsOn = flashUnit.flashIsOn
            setupFlashUnit.flashPower = flashUnit.flashPower
            setupFlashUnit.maximumFlashPower = flashUnit.maximumFlashPower
            setupFlashUnit.minimumFlashPower = flashUnit.minimumFlashPower

            setupFlashUnit.maximumModelPower = flashUnit.maximumModelPower
            setupFlashUnit.minimumModelPower = flashUnit.minimumModelPower
            setupFlashUnit.colorTemperature = flashUnit.colorTemperature
            setupFlashUnit.t1Duration = flashUnit.t1Duration
            setupFlashUnit.instanceId = flashUnit.instanceId

            setupFlashUnit.isOn = flashUnit.isOn
            setupFlashUnit.isSlaveCellOn = flashUnit.isSlaveCellOn
            setupFlashUnit.mode = flashUnit.mode
            setupFlashUnit.modelingLightOffset = flashUnit.modelingLightOffset
            setupFlashUnit.modelingLightPower = flashUnit.modelingLightPower
            setupFlashUnit.modelMode = flashUnit.modelMode
            setupFlashUnit.name = flashUnit.name
            setupFlashUnit.flashUnitType = flashUnit.flashUnitType
            setupFlashUnit.recycleIndicator = flashUnit.recycleIndicator
            setupFlashUnit.ttlZone = flashUnit.ttlZone
        }

        @JvmField val CREATOR = object : Parcelable.Creator<SetupFlashUnit> {
            // Reads the three ints in write order, with any nonzero flag meaning true, then fills
            // the flash unit values on the new instance.
            override fun createFromParcel(parcel: Parcel): SetupFlashUnit {
                return SetupFlashUnit(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0).apply { readFlashUnitValues(parcel) }
            }

            override fun newArray(size: Int): Array<SetupFlashUnit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
