package com.evriren.lighting.helpers

import android.content.Context
import android.os.Build

/**
 * The version name of the installed app, as the support e-mail and the settings screen show it.
 */
fun getAppVersion(context: Context?): String? {
    return context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
}

/**
 * The phone's maker and model, for example "Google Pixel 8".
 */
fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER.replaceFirstChar { it.uppercase() }
    return if (Build.MODEL.startsWith(Build.MANUFACTURER, ignoreCase = true)) Build.MODEL else "$manufacturer ${Build.MODEL}"
}
