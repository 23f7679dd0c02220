/*
 * Shows the launch screen while signing in to Firebase anonymously and checking for paired hubs.
 * Once the check finishes, it waits 3 seconds, then opens the navigator if any hub is paired, or
 * the pairing flow if none is, and closes itself. The sign-in result does not affect where the app
 * goes.
 */
package com.evriren.lighting.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.evriren.lighting.model.HubRepository
import com.evriren.lighting.navigator.NavigatorActivity
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity() {
    @Inject
    lateinit var hubRepository: HubRepository

    private lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        auth = FirebaseAuth.getInstance()

        // Sign-in runs in parallel with the paired-hub check and is not awaited, and its success
        // branch only reads currentUser.
        auth.signInAnonymously()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        auth.currentUser
                    }
                }

        // The 3000 ms delay is posted only after the repository read finishes, so the total wait
        // is the lookup time plus 3 seconds.
        GlobalScope.launch {
            val hasPairedHubs = hubRepository.pairedHubs.isNotEmpty()
            runOnUiThread {
                // Keep the launch screen visible briefly before moving on
                Handler().postDelayed({
                    // Nothing opens once the user has backed out of this screen
                    if (isFinishing) return@postDelayed
                    // Example: one or more paired hubs opens NavigatorActivity, and an empty list
                    // opens PairingActivity.
                    val intent = Intent(this@LaunchActivity, if (hasPairedHubs) NavigatorActivity::class.java else PairingActivity::class.java)
                    startActivity(intent)
                    // Finishing removes the launch screen from the back stack.
                    finish()
                }, 3000)
            }
        }
    }
}
