/*
 * Keeps a few app settings in one private SharedPreferences file: the current setup ID and three
 * flags. Hilt provides one shared instance, which is built from the application context. Each
 * setter opens an editor and calls apply(). With apply(), a read right after the setter already
 * sees the new value in memory, while the disk write is queued in the background. Each getter
 * supplies its own default for a missing key, so callers never see an unset value as an error.
 */
package com.evriren.lighting.services

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPreferencesService @Inject constructor(@ApplicationContext val applicationContext: Context) {
    private val sharedPreferences: SharedPreferences = applicationContext.getSharedPreferences("Buff", Context.MODE_PRIVATE)

    fun getCurrentSetupID(): Int? {
        // -1 marks that no setup ID is stored
        val currentSetupID = sharedPreferences.getInt(CURRENT_SETUP_ID_KEY, -1)

        // A stored ID of -1 also comes back as null, because the code cannot tell it apart from a
        // missing key.
        return if (currentSetupID != -1) { currentSetupID } else { null }
    }
    fun setCurrentSetupID(currentSetupID: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(CURRENT_SETUP_ID_KEY, currentSetupID)
        editor.apply()
    }
    fun clearCurrentSetupID() {
        val editor = sharedPreferences.edit()
        // Removing the key, instead of writing -1, lets getCurrentSetupID fall back to its default
        // and return null.
        editor.remove(CURRENT_SETUP_ID_KEY)
        editor.apply()
    }

    fun setHasBeenPromptedToCreateSetup(value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(HAS_BEEN_PROMPTED_TO_CREATE_SETUP_KEY, value)
        editor.apply()
    }
    fun getHasBeenPromptedToCreateSetup(): Boolean {
        // Returns false until a value is stored.
        return sharedPreferences.getBoolean(HAS_BEEN_PROMPTED_TO_CREATE_SETUP_KEY, false)
    }

    fun setIsInTestingMode(value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(IS_IN_TESTING_MODE_KEY, value)
        editor.apply()
    }
    fun getIsInTestingMode(): Boolean {
        return sharedPreferences.getBoolean(IS_IN_TESTING_MODE_KEY, false)
    }

    fun setHasBeenShownNewFeaturesDialog(value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(HAS_BEEN_SHOWN_NEW_FEATURES_DIALOG_KEY, value)
        editor.apply()
    }
    fun getHasBeenShownNewFeaturesDialog(): Boolean {
        return sharedPreferences.getBoolean(HAS_BEEN_SHOWN_NEW_FEATURES_DIALOG_KEY, false)
    }

    companion object {
        private const val CURRENT_SETUP_ID_KEY = "CURRENT_SETUP_ID_KEY"
        private const val HAS_BEEN_PROMPTED_TO_CREATE_SETUP_KEY = "HAS_BEEN_PROMPTED_TO_CREATE_SETUP_KEY"
        /**
         * The stored key reads SHOW, not SHOWN. Renaming it would make existing installs lose the
         * saved flag.
         */
        private const val HAS_BEEN_SHOWN_NEW_FEATURES_DIALOG_KEY = "HAS_BEEN_SHOW_NEW_FEATURES_DIALOG_KEY"
        private const val IS_IN_TESTING_MODE_KEY = "IS_IN_TESTING_MODE_KEY"
    }
}
