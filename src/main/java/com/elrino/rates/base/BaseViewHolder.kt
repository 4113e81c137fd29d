/*
 * Wraps a view binding and passes its root view to RecyclerView's ViewHolder.
 */
package com.elrino.rates.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<out T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
