package com.unity3d.mediation.vungleadapter

import android.content.Context
import androidx.startup.Initializer
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager

/**
 * Performs the Module initialization.
 *
 */
class VungleModuleInitializer : Initializer<Unit> {
    /**
     * Runs through androidx.startup during app startup, with no dependencies on other
     * initializers.
     */
    override fun create(context: Context) {
        registerAdapters(context)
    }

    /**
     * Returns the list of modules on which Module initializer depends.
     *
     * @return empty list
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    @SuppressWarnings("WeakerAccess")
    fun registerAdapters(context: Context) {
        // Registers a new provider instance under the VUNGLE network key.
        MediationAdaptersManager.registerAdNetwork(VungleAdaptersProvider.getAdNetwork(), VungleAdaptersProvider())
    }
}
