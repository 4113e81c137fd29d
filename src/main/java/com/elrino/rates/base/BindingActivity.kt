/*
 * Subclasses supply inflateBinding and updateUI: onCreate inflates the binding, sets it as the
 * content and then calls updateUI once, so updateUI can rely on binding being ready. The base
 * context is wrapped with the module locale before anything is inflated.
 */
package com.elrino.rates.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.elrino.rates.ModuleRate

/**
 * An activity whose content is one ViewBinding, shown in the module locale. Needs an AppCompat
 * theme.
 */
abstract class BindingActivity<T : ViewBinding> : AppCompatActivity() {
    lateinit var binding: T
        private set

    override fun attachBaseContext(newBase: Context) {
        // Wrapping here, before onCreate, makes resources and layoutInflater resolve strings in
        // the module locale.
        super.attachBaseContext(ModuleRate.wrapContext(newBase))
    }

    /**
     * A subclass overriding onCreate must call super, or binding is never set and updateUI never
     * runs.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        updateUI()
    }

    abstract fun inflateBinding(layoutInflater: LayoutInflater): T

    abstract fun updateUI()

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
