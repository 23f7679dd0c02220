// Stand-in for FirebaseAnalytics. The served one needs a default FirebaseApp built from the
// project's Firebase configuration, which this project does not have, and the app builds its
// AnalyticsService before it initialises FirebaseApp. This one records each event with its
// parameters and writes it to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    val events = mutableListOf<Pair<String, Bundle>>()

    fun logEvent(name: String, params: Bundle?) {
        val bundle = params ?: Bundle()
        events.add(name to bundle)
        Log.i("FirebaseAnalytics", "$name ${bundle.keySet().associateWith { bundle.get(it) }}")
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }
}
