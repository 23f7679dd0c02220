/*
 * Opens a mail app with a prefilled support message that ends with the app version and device
 * name; if launching throws, it opens a web contact page instead.
 */
package com.evriren.lighting.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat

fun sendSupportEmail(context: Context) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("app@vendor.example"))
    intent.putExtra(Intent.EXTRA_SUBJECT, "Support for Lighting Mobile App")
    intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\n\n\n\n" +
            "App: ${getAppVersion(context)}\n" +
            "Device: ${getDeviceName()}")
    // Any exception, such as no app handling mailto, takes the fallback.
    try {
        ContextCompat.startActivity(context, intent, null)
    } catch (t: Exception) {
        openWebActivity(context, "https://www.vendor.example/Contact-Us", "Contact Support")
    }
}
