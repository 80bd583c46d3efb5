/*
 * Shows sign-in instructions for the ProviderType passed under "SELECTED_PROVIDER" and starts the
 * sign-in through InstructionsViewModel. F fills the texts, wires the buttons and subscribes to
 * viewModel.events, so createContentView must already have inflated the binding and injected the
 * view model. After connect is clicked, the emitted events set whether the buttons are enabled,
 * set the connect label and pick the next screen: ConnectedController on success,
 * SettingsController on cancel, or a snackbar on error. The toolbar navigation, the secondary
 * button and y() all call requestSignOut.
 */
package com.onegravity.sudoku.cloudsync.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
import com.a.a.I5.c
import com.app.common.databinding.InstructionsBinding
import com.app.common.events.AbstractEvent
import com.app.common.events.ProviderProcessCancelled
import com.app.common.events.ProviderProcessDone
import com.app.common.events.ProviderProcessError
import com.app.common.events.ProviderProcessRunning
import com.google.android.material.snackbar.Snackbar
import com.onegravity.sudoku.cloudsync.provider.ProviderType
import com.onegravity.sudoku.cloudsync.viewmodel.InstructionsViewModel
import com.onegravity.sudoku.sudoku10kfree.R
import com.onegravity.sudoku.util.BaseController
import toothpick.ktp.delegate.EagerDelegateProvider

class InstructionsController(args: Bundle) : BaseController() {

    private val provider = args.getSerializable("SELECTED_PROVIDER") as ProviderType

    /* dependencies */
    private val viewModel: InstructionsViewModel by EagerDelegateProvider(InstructionsViewModel::class.java)

    /* binding */
    private lateinit var binding: InstructionsBinding

    @SuppressLint("InflateParams")
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, bundle: Bundle?): View {
        binding = InstructionsBinding.inflate(inflater)
        scope.inject(this)

        T(false)

        return binding.root
    }

    override fun F(view: View) {
        super.F(view)

        // no provider was selected => pop this screen
        if (provider == ProviderType.NONE) {
            w().D()
        }

        // the provider we're going to connect to
        val currProviderName = viewModel.getProviderName(provider) ?: ""

        // the provider that is currently used for syncing (if any)
        val newProviderName = viewModel.getProviderName(viewModel.syncProvider) ?: ""

        binding.providerName.text = currProviderName

        // provider specific instructions
        when (provider) {
            // Only these three types get instructions text; any other type leaves the layout's own
            // text in place.
            ProviderType.GOOGLE_DRIVE -> binding.instructions.text = appResources().getString(R.string.instructions_google_drive)
            ProviderType.DROPBOX -> binding.instructions.text = appResources().getString(R.string.instructions_drop_box)
            ProviderType.BOX -> binding.instructions.text = appResources().getString(R.string.instructions_box)
            else -> {}
        }

        // Description (only show if user is already logged in to another provider)
        val syncProvider = viewModel.syncProvider
        // Example: syncing with DROPBOX while connecting to BOX shows the change notice. Syncing
        // with BOX while connecting to BOX, or not syncing at all (NONE), hides it.
        val isChangingProvider = syncProvider != provider && syncProvider != ProviderType.NONE
        binding.changeProvider.visibility = if (isChangingProvider) View.VISIBLE else View.GONE
        if (isChangingProvider) {
            // The first format argument is the provider already used for syncing and the second is
            // the one being connected to, matching the string's order.
            binding.changeProviderDescription.text =
                appResources().getString(R.string.instructions_change_desc, newProviderName, currProviderName)
        }

        updateConnectButton(inProgress = false)
        setButtonsEnabled(enabled = false)

        // Leaving through the toolbar is treated the same as the log-out button and the y()
        // override: each only requests sign-out.
        binding.toolbar.setNavigationOnClickListener { viewModel.requestSignOut() }

        // Log out button
        (binding.buttonBar.secondaryButton as Button).setOnClickListener {
            viewModel.requestSignOut()
        }

        // Connect button
        (binding.buttonBar.primaryButton as Button).setOnClickListener {
            // If n() returns null, the click does nothing: no sign-in starts and the label stays
            // on connect.
            n()?.let {
                viewModel.signIn(it, provider)
                updateConnectButton(inProgress = true)
            }
        }

        // After setup, both buttons end up enabled and the primary one shows the connect label.
        updateConnectButton(inProgress = false)
        setButtonsEnabled(true)

        // events from the view model
        val viewBinding = binding
        // Each subscription is handed to dispatchEvent, which adds it to helper. Each event goes
        // to onStateChanged. A failure in the stream goes to onErrorEvent, which only logs it.
        viewModel.events
            .i(this::dispatchEvent)
            .k(com.a.a.G5.b.a())
            .l(
                { event -> onStateChanged(event, viewBinding) },
                this::onErrorEvent,
                com.a.a.M5.a.c
            )
    }

    override fun y(): Boolean {
        viewModel.requestSignOut()
        return true
    }

    /** Register the subscription with the helper. */
    private fun dispatchEvent(e: c) = helper.add(e)

    /** React to events emitted from view model. */
    private fun onStateChanged(e: AbstractEvent, viewBinding: InstructionsBinding) {
        // This when is a statement, so any other AbstractEvent type is ignored. Running and Done
        // both disable the buttons, and only Error re-enables them, so the user can retry.
        when (e) {
            ProviderProcessCancelled -> {
                pushController(SettingsController())
            }
            ProviderProcessRunning -> {
                setButtonsEnabled(enabled = false)
                updateConnectButton(inProgress = true)
            }
            is ProviderProcessDone -> {
                setButtonsEnabled(enabled = false)
                updateConnectButton(inProgress = false)

                // show the post connect screen
                val args = Bundle()
                // Passes the same key and provider on, so ConnectedController can read them the
                // way this controller did.
                args.putSerializable("SELECTED_PROVIDER", provider)
                pushController(ConnectedController(args))
            }
            is ProviderProcessError -> {
                setButtonsEnabled(enabled = true)
                updateConnectButton(inProgress = false)
                // The message comes from the error event itself.
                showSnackBar(viewBinding.root, e.message)
            }
        }
    }

    private fun showSnackBar(view: View, msg: String) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show()
    }

    /** React to errors emitted from the view model. */
    private fun onErrorEvent(t: Throwable) {
        // The Throwable is not included in the log entry.
        loggerFactory.error("sudoku", "error processing view model events")
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        (binding.buttonBar.secondaryButton as Button).isEnabled = enabled
        (binding.buttonBar.primaryButton as Button).isEnabled = enabled
    }

    private fun updateConnectButton(inProgress: Boolean) {
        (binding.buttonBar.primaryButton as Button).text = appResources().getString(getTitle(inProgress))
    }

    @StringRes
    private fun getTitle(progress: Boolean): Int {
        // Returns a string resource id, which updateConnectButton resolves through appResources().
        return if (progress) R.string.button_connecting else R.string.button_connect
    }

}
