/*
 * Holds text as a string resource, a plain string, a styled CharSequence, or a resource formatted
 * with nested UiText arguments. Nothing is resolved until getBy receives a Context, so a UiText
 * can be built without one. Because it is Parcelable, it can be stored in a Bundle. The from
 * overloads choose the variant from the argument type.
 */
package com.elrino.rates.model

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UiText : Parcelable {
    abstract fun getBy(context: Context): CharSequence

    /**
     * Returns the resource id for the resource-backed variants, or null for literal text.
     */
    abstract fun getResId(): Int?

    @Parcelize
    data class StringResource(
        private val resId: Int,
    ) : UiText() {
        override fun getBy(context: Context): String = context.getString(resId)

        override fun getResId(): Int = resId
    }

    @Parcelize
    data class Dynamic(
        private val value: String,
    ) : UiText() {
        override fun getBy(context: Context): String = value

        override fun getResId(): Int? = null
    }

    @Parcelize
    data class AnnotateStringResource(
        val charSequence: CharSequence,
    ) : UiText() {
        override fun getBy(context: Context): CharSequence = charSequence

        override fun getResId(): Int? = null
    }

    @Parcelize
    class NestedStringResource(
        private val resId: Int,
        private vararg val args: UiText
    ) : UiText() {
        // Resolves each nested argument before formatting the outer string resource.
        override fun getBy(context: Context): String =
            context.getString(resId, *args.map { it.getBy(context) }
                .toTypedArray())

        /**
         * Returns only the outer id; the ids of the nested arguments are not exposed.
         */
        override fun getResId(): Int = resId
    }

    companion object {
        @JvmStatic
        fun from(resId: Int) = StringResource(resId)

        @JvmStatic
        fun from(value: String) = Dynamic(value)

        /**
         * A String argument binds to the more specific String overload, so only non-String
         * CharSequences reach this one.
         */
        @JvmStatic
        fun from(charSequence: CharSequence) = AnnotateStringResource(charSequence)

        @JvmStatic
        fun from(resId: Int, vararg args: UiText) = NestedStringResource(resId, *args)
    }
}
