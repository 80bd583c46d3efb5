/*
 * Shows a confirmation screen after a cloud provider is connected. It reads the ProviderType
 * passed under "SELECTED_PROVIDER", looks up that provider's display name in the ProviderRegistry
 * and puts it into the description text. createContentView inflates the binding and injects
 * dependencies, so it has to run before F, which reads both; the primary button then calls
 * w().D().
 */
package com.onegravity.sudoku.cloudsync.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.app.common.databinding.ConnectedBinding
import com.app.common.registry.ProviderRegistry
import com.onegravity.sudoku.cloudsync.provider.ProviderType
import com.onegravity.sudoku.sudoku10kfree.R
import com.onegravity.sudoku.util.BaseController
import toothpick.ktp.delegate.EagerDelegateProvider

class ConnectedController(args: Bundle) : BaseController() {

    /**
     * The cast fails when the controller is constructed if the bundle has no entry under this key,
     * because the result is cast to a non-null ProviderType.
     */
    private val provider = args.getSerializable("SELECTED_PROVIDER") as ProviderType

    /* dependencies */
    private val providerRegistry: ProviderRegistry by EagerDelegateProvider(ProviderRegistry::class.java)

    /* binding */
    private lateinit var binding: ConnectedBinding

    @SuppressLint("InflateParams")
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        binding = ConnectedBinding.inflate(inflater)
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

        // The right-hand side still reads the ProviderType field; the new local shadows it only
        // from here on and holds the registry's provider object, which may be null.
        val provider = providerRegistry.getProvider(provider)
        // If the registry has no provider for this type, the description is formatted with an
        // empty name.
        val providerName = provider?.name ?: ""
        binding.description.text = appResources().getString(R.string.connection_established_desc, providerName)

        val button = binding.buttonBar.primaryButton as Button
        button.setOnClickListener {
            w().D()
        }
    }

}
