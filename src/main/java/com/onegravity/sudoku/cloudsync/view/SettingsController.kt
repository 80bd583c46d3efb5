/*
 * Lets the user turn cloud sync on or off, choose whether puzzles and settings are synced, and
 * pick one of three providers before going on. Each switch change is written straight to
 * SettingsViewModel. The chosen provider is kept there as selectedProvider: onProviderSelected and
 * onProviderChecked set it, and onNextClick reads it to push an InstructionsController under
 * "SELECTED_PROVIDER". The first value of providerStates presets the provider checks, while the
 * subscription made in F keeps updating each row's connected mark.
 */
package com.onegravity.sudoku.cloudsync.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.a.a.I5.c
import com.app.common.databinding.SettingsBinding
import com.app.common.setting.SettingView
import com.onegravity.sudoku.cloudsync.provider.ProviderType
import com.onegravity.sudoku.cloudsync.viewmodel.SettingsViewModel
import com.onegravity.sudoku.cloudsync.viewmodel.SettingsViewModel.ProviderStatus
import com.onegravity.sudoku.util.BaseController
import toothpick.ktp.delegate.EagerDelegateProvider

class SettingsController : BaseController() {

    /* dependencies */
    private val viewModel: SettingsViewModel by EagerDelegateProvider(SettingsViewModel::class.java)

    /* binding */
    private lateinit var binding: SettingsBinding

    @SuppressLint("InflateParams")
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, bundle: Bundle?): View {
        binding = SettingsBinding.inflate(inflater)
        scope.inject(this)

        T(false)

        // select the provider of the first status emitted by the view model
        val firstState = com.a.a.S5.h(viewModel.providerStates, 0L)
        // onProviderSelected receives that one status. It both checks the matching row and records
        // the type as selected.
        firstState.a(com.a.a.R5.b(this::onProviderSelected, com.a.a.M5.a.e, com.a.a.M5.a.c))

        return binding.root
    }

    override fun F(view: View) {
        super.F(view)

        // set initial view states
        binding.cloudSync.setChecked(viewModel.isCloudSyncEnabled())
        binding.puzzlesSync.setChecked(viewModel.isPuzzlesSyncEnabled())
        binding.settingsSync.setChecked(viewModel.isSettingsSyncEnabled())

        // monitor sync providers / sync status
        viewModel.providerStates
            .i(this::dispatchEvent)
            .n(com.a.a.G5.b.a())
            .l(
                this::onStateChanged,
                this::onErrorEvent,
                com.a.a.M5.a.c
            )

        // close button
        binding.toolbar.setNavigationOnClickListener { w().D() }

        // enable (disable) everything depending on enabling cloud sync
        binding.cloudSync.setOnSettingChangeListener(this::onEnabledChecked)

        // enable (disable) puzzles sync
        binding.puzzlesSync.setOnSettingChangeListener(this::onAutoSyncChecked)

        // enable (disable) settings sync
        binding.settingsSync.setOnSettingChangeListener(this::onWifiOnlyChecked)

        // All three rows share one handler and pass their own ProviderType, which is what makes
        // them behave as a single choice.
        binding.googleDrive.setOnSettingChangeListener { setting, checked -> onProviderChecked(ProviderType.GOOGLE_DRIVE, setting, checked) }
        binding.dropBox.setOnSettingChangeListener { setting, checked -> onProviderChecked(ProviderType.DROPBOX, setting, checked) }
        binding.box.setOnSettingChangeListener { setting, checked -> onProviderChecked(ProviderType.BOX, setting, checked) }

        // next button
        (binding.buttonBar.primaryButton as Button).setOnClickListener { onNextClick(it) }
    }

    /** Register the subscription with the helper. */
    private fun dispatchEvent(e: c) = helper.add(e)

    /** React to the first provider status emitted from the view model. */
    private fun onProviderSelected(providerStatus: ProviderStatus) {
        // A status whose type is NONE or any other value unchecks all three rows.
        updateProviderChecks(providerStatus.providerType)
        viewModel.setSelectedProvider(providerStatus.providerType)
    }

    /** React to provider status changes emitted from the view model. */
    private fun onStateChanged(providerStatus: ProviderStatus) {
        // At most one row is marked connected. Example: a DROPBOX status with isSignedIn true
        // gives (false, true, false), and any type other than the three providers clears all
        // marks.
        when (providerStatus.providerType) {
            ProviderType.GOOGLE_DRIVE -> setProviderConnected(providerStatus.isSignedIn, false, false)
            ProviderType.DROPBOX -> setProviderConnected(false, providerStatus.isSignedIn, false)
            ProviderType.BOX -> setProviderConnected(false, false, providerStatus.isSignedIn)
            else -> setProviderConnected(false, false, false)
        }
        // Recomputed here as well as after check changes, so the button stays current whenever a
        // status arrives.
        updateNextButton()
    }

    /** React to errors emitted from the view model. */
    private fun onErrorEvent(t: Throwable) {
        loggerFactory.error("sudoku", "error while processing providers")
    }

    /**
     * Example: with cloud sync on and box checked, the button is enabled; with cloud sync off it
     * is disabled whatever provider is checked.
     */
    private fun updateNextButton() {
        (binding.buttonBar.primaryButton as Button).isEnabled = (binding.cloudSync.isChecked()
                && (binding.googleDrive.isChecked() || binding.dropBox.isChecked() || binding.box.isChecked()))
    }

    /**
     * The third flag, named skyDrive, sets the box row.
     */
    private fun setProviderConnected(googleDrive: Boolean, dropBox: Boolean, skyDrive: Boolean) {
        binding.googleDrive.setConnected(googleDrive)
        binding.dropBox.setConnected(dropBox)
        binding.box.setConnected(skyDrive)
    }

    /**
     * Checks only the row that matches providerType; null or NONE unchecks all three. Then it
     * refreshes the next button, because the checks are part of its rule.
     */
    private fun updateProviderChecks(providerType: ProviderType?) {
        binding.googleDrive.setChecked(providerType == ProviderType.GOOGLE_DRIVE)
        binding.dropBox.setChecked(providerType == ProviderType.DROPBOX)
        binding.box.setChecked(providerType == ProviderType.BOX)
        updateNextButton()
    }

    private fun onProviderChecked(type: ProviderType, setting: SettingView, checked: Boolean) {
        // Only a check has an effect. Unchecking a row is not passed on, and selectedProvider
        // keeps its last value.
        if (checked) {
            viewModel.setSelectedProvider(type)
            updateProviderChecks(type)
        }
    }

    private fun onEnabledChecked(setting: SettingView, checked: Boolean) {
        // Stores the switch state and then enables or disables the rows that depend on it. The
        // next button is recomputed because this switch is part of its rule.
        viewModel.setCloudSyncEnabled(checked)

        // enable or disable the sync settings and the provider settings
        binding.puzzlesSync.setEnabled(checked)
        binding.settingsSync.setEnabled(checked)
        binding.googleDrive.setEnabled(checked)
        binding.dropBox.setEnabled(checked)
        binding.box.setEnabled(checked)

        updateNextButton()
    }

    private fun onAutoSyncChecked(setting: SettingView, checked: Boolean) {
        // Only stores the puzzles-sync state; the next button does not depend on it.
        viewModel.setPuzzlesSyncEnabled(checked)
    }

    private fun onWifiOnlyChecked(setting: SettingView, checked: Boolean) {
        // Only stores the settings-sync state.
        viewModel.setSettingsSyncEnabled(checked)
    }

    private fun onNextClick(v: View) {
        val type = viewModel.selectedProvider
        // With NONE selected, the click does nothing. Otherwise the type is passed under the key
        // that InstructionsController reads.
        if (type !== ProviderType.NONE) {
            val args = Bundle()
            args.putSerializable("SELECTED_PROVIDER", type)
            pushController(InstructionsController(args))
        }
    }

}
