package com.velririo.tutorial.core.onboarding.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base fragment for pager-based onboarding pages.
 *
 * The UI update is deferred: unless [invokeLazyPager] was called, the page is marked for update
 * as soon as its view is created; otherwise it waits for [updateUiIfNeed].
 */
abstract class OnboardingFragmentLazyPager : Fragment() {

    /**
     * Becomes true when the page should run [onFragmentSelected] and [updateUI].
     */
    private val stateUpdateUi = MutableStateFlow(false)

    /**
     * Kept so the same inflated view is returned from onCreateView.
     */
    private var rootView: View? = null

    /**
     * One-time guard for [onViewInitialized] (runs at the end of [onViewCreated]).
     */
    private val hasInitView = AtomicBoolean(false)

    /**
     * One-time guard for [updateUiIfNeed].
     */
    private var isUpdateUI = AtomicBoolean(false)

    /**
     * When true, [onViewCreated] does not trigger the update; set via [invokeLazyPager].
     */
    private var isLazyUpdateUi = AtomicBoolean(false)

    /**
     * Defaults to configLayoutRes; override it to choose the layout at runtime.
     */
    open val remoteConfigLayoutRes: Int get() = configLayoutRes

    abstract val configLayoutRes: Int

    /**
     * Called from [onViewCreated] before the UI update is scheduled.
     * Bind view listeners, set adapters, initialize custom views here.
     */
    open fun configUIContent() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout_* attributes on the layout's root are not
        // applied.
        rootView = inflater.inflate(remoteConfigLayoutRes, null)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configUIContent()
        // Runs on every view creation. A new collector of the StateFlow receives its current
        // value, so once the state is true, a recreated view runs onFragmentSelected and updateUI
        // again.
        updateUI(view, savedInstanceState)

        /*
          Notify that the view is initialized.
          This runs only once per fragment instance, even if the view is created again.
         */
        if (hasInitView.compareAndSet(false, true)) {
            onViewInitialized()
        }
    }

    /**
     * Called once, at the end of the first [onViewCreated].
     */
    open fun onViewInitialized() {}

    /**
     * Loads or refreshes the page content once the page is due for an update.
     */
    abstract fun updateUI()

    /** Called when this page becomes the selected one. */
    open fun onFragmentSelected() = Unit

    /** Called when this page is no longer selected. */
    open fun onFragmentUnSelected() = Unit

    /**
     * Entry point for [updateUI] execution.
     */
    private fun updateUI(view: View, savedInstanceState: Bundle?) {

        // invokeLazyPager must be called before onViewCreated for this check to defer the update.
        if (!isLazyUpdateUi.get()) {
            // Not lazy: mark the page for update right away.
            updateUiIfNeed(true)
        }

        // Runs onFragmentSelected and updateUI once the state turns true.
        stateUpdateUi.onEach { isVisible ->
            if (isVisible) {
                // onFragmentSelected always runs before updateUI.
                lifecycleScope.launch(Dispatchers.Main) {
                    onFragmentSelected()
                    updateUI()
                }
            }
        }.launchIn(lifecycleScope)
    }

    fun invokeLazyPager() {
        // One-way: nothing resets this flag to false.
        isLazyUpdateUi.compareAndSet(false, true)
    }

    /**
     * Safe to call multiple times; only the first call has an effect.
     *
     * @param isDefaultTab `true` sets [stateUpdateUi], which triggers [onFragmentSelected] + [updateUI]
     *   via the flow collector. `false` runs [updateUI] once the fragment is resumed.
     */
    internal fun updateUiIfNeed(isDefaultTab: Boolean) {
        // Only the first call per fragment instance has an effect; later calls, whatever their
        // argument, are ignored.
        if (!isUpdateUI.compareAndSet(false, true)) return

        if (isDefaultTab) {
            // The new state is always true, so this loop only sets the value to true. Equal values
            // are not re-emitted, so each collector sees true at most once.
            do {
                val oldState = stateUpdateUi.value
                val newState = true
            } while (!stateUpdateUi.compareAndSet(oldState, newState))
        } else {
            // Run [updateUI] once the fragment is resumed.
            lifecycleScope.launchWhenResumed {
                updateUI()
            }
        }
    }
}
