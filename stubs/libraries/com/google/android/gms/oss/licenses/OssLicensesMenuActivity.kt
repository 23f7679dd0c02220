// Stand-in for play-services-oss-licenses, which no registry here serves: a plain screen that
// lists the open-source libraries the app uses.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@OssLicensesMenuActivity, android.R.layout.simple_list_item_1, LIBRARIES)
        })
    }

    private companion object {
        val LIBRARIES = listOf(
            "AndroidX (Apache License 2.0)",
            "Material Components for Android (Apache License 2.0)",
            "Dagger and Hilt (Apache License 2.0)",
            "Room (Apache License 2.0)",
            "Firebase Android SDK (Apache License 2.0)",
            "Guava (Apache License 2.0)",
            "Kotlin and kotlinx.coroutines (Apache License 2.0)",
            "RxJava and RxAndroid (Apache License 2.0)",
            "RxAndroidBle (Apache License 2.0)",
            "RxRelay and ReplayingShare (Apache License 2.0)"
        )
    }
}
