package com.evriren.lighting.activities

/**
 * Intent extra key that carries a hub flash unit id.
 */
const val HUB_FLASH_UNIT_ID_EXTRA_KEY = "hub_flash_unit_id_extra_key"
