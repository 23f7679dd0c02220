/*
 * Room relation result: one Setup plus every setup_flash_unit row whose setup_id equals its id.
 */
package com.evriren.lighting.model

import androidx.room.Embedded
import androidx.room.Relation

data class SetupAndSetupFlashUnits(
        @Embedded val setup: Setup,
        @Relation(
                parentColumn = "id",
                entityColumn = "setup_id"
        )
        var setupFlashUnits: List<SetupFlashUnit> = listOf()
)
