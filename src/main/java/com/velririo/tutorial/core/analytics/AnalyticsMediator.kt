package com.velririo.tutorial.core.analytics

import com.velririo.tutorial.core.analytics.plugin.AnalyticsPlugin

/**
 * Private constructor; the one shared instance comes from getInstance.
 */
class AnalyticsMediator private constructor() {
    val plugins: MutableList<AnalyticsPlugin> = mutableListOf()

    /**
     * Add an plugin to the mediator
     */
    fun addPlugin(plugin: AnalyticsPlugin): AnalyticsMediator {
        plugins.add(plugin)
        return this
    }

    /**
     * Remove an plugin from the mediator
     */
    fun removePlugin(plugin: AnalyticsPlugin): AnalyticsMediator {
        // If a plugin was added twice, only its first entry is removed.
        plugins.remove(plugin)
        return this
    }

    /**
     * Add list of plugin to the mediator
     */
    fun addPlugin(vararg plugin: AnalyticsPlugin): AnalyticsMediator {
        plugins.addAll(plugin)
        return this
    }

    /**
     * Remove an plugin from the mediator (by class)
     */
    fun removePlugin(plugin: Class<out AnalyticsPlugin>): AnalyticsMediator {
        // Matches the exact runtime class only; subclasses stay registered.
        plugins.removeAll { it.javaClass == plugin }
        return this
    }

    companion object {
        @Volatile
        private var _instance: AnalyticsMediator? = null

        /**
         * Get singleton instance
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AnalyticsMediator = synchronized(this) {
            // Creation is locked, so concurrent first calls still share one instance.
            _instance ?: AnalyticsMediator().also { _instance = it }
        }
    }
}
