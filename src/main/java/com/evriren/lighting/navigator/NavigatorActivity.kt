/*
 * Hosts the app's main screen. A drawer menu swaps one fragment at a time into the content area
 * through changeFragment. That method also makes the activity the listener for the settings and
 * flash-unit fragments, and it switches the app bar between a logo and a text title.
 * NavigatorViewModel supplies the set of connected hubs that need firmware updates. That set
 * drives a flag in the menu and an update dialog, which is held back until the user has been
 * prompted to create a setup. The view model records that delay, and the delayed dialog is shown
 * once hasShownInitialSetupDialog turns true.
 */
package com.evriren.lighting.navigator

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.evriren.lighting.R
import com.evriren.lighting.databinding.ActivityNavigatorBinding
import com.evriren.lighting.dialog.NewFeaturesDialogFragment
import com.evriren.lighting.dialog.UpdateDialogFragment
import com.evriren.lighting.dialog.UpdateHubBeforeFlashUnitDialogFragment
import com.evriren.lighting.flash_units.FlashUnitsFragment
import com.evriren.lighting.fragments.ResourcesFragment
import com.evriren.lighting.fragments.SettingsFragment
import com.evriren.lighting.helpers.openWebActivity
import com.evriren.lighting.hubs.HubsFragment
import com.evriren.lighting.services.SharedPreferencesService
import com.evriren.lighting.setups.SetupsFragment
import com.evriren.lighting.setups.SetupsFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NavigatorActivity : Hilt_NavigatorActivity(),
    SettingsFragment.SettingsActions,
    NewFeaturesDialogFragment.NewFeaturesActions,
    UpdateHubBeforeFlashUnitDialogFragment.UpdateHubBeforeFlashUnitActions {

    @Inject lateinit var sharedPreferencesService: SharedPreferencesService

    private lateinit var binding: ActivityNavigatorBinding

    /**
     * Obtained through viewModels(), so its dialog flags survive configuration changes such as
     * rotation instead of resetting with the activity.
     */
    private val viewModel: NavigatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavigatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Status bar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        // Toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Fragment
        changeFragment(FlashUnitsFragment(), "BUFF")

        // Each emission is the current set of hubs needing updates, and an empty set hides the
        // flag. If the user has not yet been prompted to create a setup, the dialog is deferred by
        // setting a flag rather than shown.
        viewModel.connectedHubsNeedingFirmwareUpdates.observe(this) {
            binding.hubUpdateFlag.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE

            if (it.isNotEmpty() && viewModel.hasShownNeedsFirmwareUpdateDialog == false) {
                if (sharedPreferencesService.getHasBeenPromptedToCreateSetup()) {
                    showFirmwareUpdateAvailableDialog()
                } else {
                    viewModel.hasDelayedShowingFirmwareUpdateDialog = true
                }
            }
        }

        // Shows a deferred update dialog once the initial setup dialog has been shown. Clearing
        // the flag first stops a later true emission from showing it again through this path.
        viewModel.hasShownInitialSetupDialog.observe(this) {
            if (it && viewModel.hasDelayedShowingFirmwareUpdateDialog) {
                viewModel.hasDelayedShowingFirmwareUpdateDialog = false
                showFirmwareUpdateAvailableDialog()
            }
        }

        // Menu
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // With the drawer indicator disabled, the toggle shows the custom menu icon, and taps on
        // it go to the navigation click listener below, which opens or closes the drawer itself.
        toggle.isDrawerIndicatorEnabled = false
        toggle.setHomeAsUpIndicator(R.drawable.icon_action_menu)

        toggle.setToolbarNavigationClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
        // Registering the toggle keeps it in step with the drawer's open and closed events, and
        // syncState aligns the icon with the drawer's current state.
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        setUpMenuListeners()
    }

    /**
     * The shown flag is set before the dialog appears, so later non-empty hub sets seen by the
     * observer skip its first branch.
     */
    private fun showFirmwareUpdateAvailableDialog() {
        viewModel.hasShownNeedsFirmwareUpdateDialog = true
        UpdateDialogFragment().show(supportFragmentManager, "update")
    }

    private fun setUpMenuListeners() {
        binding.navFlashUnits.setOnClickListener {
            changeFragment(FlashUnitsFragment(), "BUFF")
        }

        // The setups screen gets a callback that returns to the flash units screen with true
        // passed to that fragment's constructor.
        binding.navSetups.setOnClickListener {
            changeFragment(
                SetupsFragment(
                    SetupsFragmentListener {
                        changeFragment(FlashUnitsFragment(true), "BUFF")
                    }
                ),
                "SETUPS"
            )
        }

        binding.navHub.setOnClickListener {
            changeFragment(HubsFragment(), "HUB")
        }

        binding.navResources.setOnClickListener {
            changeFragment(ResourcesFragment(), "RESOURCES")
        }

        binding.navWhatsNew.setOnClickListener {
            showWhatsNewFragment()
        }

        binding.navSettings.setOnClickListener {
            changeFragment(SettingsFragment(), "SETTINGS")
        }

        binding.navClose.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.navShop.setOnClickListener {
            openWebActivity(this, "https://www.shop.example/index.php", "STORE")
        }
    }

    /**
     * Helper function for changing the fragment displayed within the content of the app
     *
     * @param newFragment fragment to change the fragment to
     * @param title title shown in the app bar for fragments other than the flash units screen
     */
    fun changeFragment(newFragment: Fragment, title: String) {
        // Only these two fragment types get the activity as their action target, matching the
        // interfaces the class implements. This is wired before the transaction, so the fragment
        // has its listeners when it is attached.
        if (newFragment is SettingsFragment) {
            newFragment.setActionListener(this)
        } else if (newFragment is FlashUnitsFragment) {
            newFragment.newFeaturesActions = this
            newFragment.updateHubBeforeFlashUnitActions = this
        }

        // The buff icon in the header of the home screen and the header title for all other screens
        val isFlashUnitsFragment = newFragment is FlashUnitsFragment
        // For example, changeFragment(HubsFragment(), "HUB") shows the text HUB and hides the
        // logo. Any FlashUnitsFragment ignores its title and shows the logo instead.
        if (isFlashUnitsFragment) {
            binding.appBarTitle.visibility = View.GONE
            binding.appBarBuffLogoImageView.visibility = View.VISIBLE
        } else {
            binding.appBarTitle.text = title
            binding.appBarBuffLogoImageView.visibility = View.GONE
            binding.appBarTitle.visibility = View.VISIBLE
        }

        binding.drawerLayout.closeDrawer(GravityCompat.START)
        // replace removes whatever fragment is in the content container. Nothing is added to the
        // back stack, so Back does not return to the previous screen.
        supportFragmentManager.beginTransaction().apply {
            replace(binding.navigatorContent.id, newFragment)
            commit()
        }
    }

    /**
     * Back closes an open drawer first, and the default behaviour runs only when the drawer is
     * already closed.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    private fun showWhatsNewFragment() {
        openWebActivity(this, "https://www.shop.example/mobile-app", "WHAT'S NEW")
    }

    /**
     * These three overrides fulfil the action interfaces declared on the class. They route
     * fragment and dialog buttons either to the hubs screen or to the what's-new web page.
     */
    override fun hubPressed() {
        changeFragment(HubsFragment(), "HUB")
    }

    override fun watchVideoPressed() {
        showWhatsNewFragment()
    }

    override fun goToHubsPressed() {
        changeFragment(HubsFragment(), "HUB")
    }
}
