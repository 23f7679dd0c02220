// Stand-in for play-services-oss-licenses, which no registry here serves: a plain screen that
// lists the open-source libraries the app packs, from the raw resource third_party_license_metadata
// that the build writes (build/android.sh), one library a line.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        val metadata = resources.getIdentifier("third_party_license_metadata", "raw", packageName)
        val libraries = resources.openRawResource(metadata).bufferedReader().use { it.readLines() }.filter { it.isNotBlank() }
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@OssLicensesMenuActivity, android.R.layout.simple_list_item_1, libraries)
        })
    }
}
