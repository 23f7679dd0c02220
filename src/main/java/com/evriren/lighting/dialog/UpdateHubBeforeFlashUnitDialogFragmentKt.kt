package com.evriren.lighting.dialog

/**
 * Result code for the Go To Hubs choice; keep it distinct from other codes.
 */
const val GO_TO_HUBS_RESULT_CODE = 103
