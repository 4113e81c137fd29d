package com.velririo.tutorial.core.lfo.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Base view holder for the items of [FOCoreLanguageAdapter].
 */

public abstract class FOCoreLanguageViewHolder(view: View) : RecyclerView.ViewHolder(view)
