package com.evriren.lighting.flash_units

/**
 * Identifies results from the flash details activity; must not clash with other request codes.
 */
const val FLASH_DETAILS_ACTIVITY_REQUEST_CODE = 102
