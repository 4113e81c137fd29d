/*
 * A single Function1 whose behaviour is fixed at construction by an integer kind. invoke routes
 * each call to one of thirty private branches, and each branch casts its argument to the type it
 * expects. The branches range from negating an Int and checking night mode to rendering a type
 * projection, finding the hosting Activity, setting up JSON descriptors or config, and testing
 * characters. A branch given an argument of the wrong type throws ClassCastException from its
 * cast.
 */
package ui.home

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle
import com.elrino.aigenerate.network.model.aistyle.BeautyConfiguration
import com.elrino.aigenerate.network.model.aistyle.BeautyFeature
import com.elrino.rates.adapter.RatingAdapter
import com.velririo.tutorial.core.analytics.AnalyticsEvent
import descriptor.DescriptorBuilder
import io.ktor.http.auth.HttpAuthHeaderKt
import jsonsupport.DescriptorProvider
import jsonsupport.JsonConfigBuilder
import jsonsupport.LazyDescriptor
import jsonwriter.JsonStringWriter
import kotlin.jvm.internal.w0_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.json.JsonElement
import language.LanguageEvent
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.ZipFilesKt

class LambdaDispatcher(
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Always selects kind 8, the type-projection renderer.
     */
    constructor(reference: w0_2) : this(8)

    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0–29, negatives included, also runs the branch 29 character test.
        return when (kind) {
            0 -> invoke0(p1)
            1 -> invoke1(p1)
            2 -> invoke2(p1)
            3 -> invoke3(p1)
            4 -> invoke4(p1)
            5 -> invoke5(p1)
            6 -> invoke6(p1)
            7 -> invoke7(p1)
            8 -> invoke8(p1)
            9 -> invoke9(p1)
            10 -> invoke10(p1)
            11 -> invoke11(p1)
            12 -> invoke12(p1)
            13 -> invoke13(p1)
            14 -> invoke14(p1)
            15 -> invoke15(p1)
            16 -> invoke16(p1)
            17 -> invoke17(p1)
            18 -> invoke18(p1)
            19 -> invoke19(p1)
            20 -> invoke20(p1)
            21 -> invoke21(p1)
            22 -> invoke22(p1)
            23 -> invoke23(p1)
            24 -> invoke24(p1)
            25 -> invoke25(p1)
            26 -> invoke26(p1)
            27 -> invoke27(p1)
            28 -> invoke28(p1)
            29 -> invoke29(p1)
            else -> invoke29(p1)
        }
    }

    @Suppress("unchecked_cast")
    private fun invoke0(p1: Any?) {
        val event = p1 as HomeEvent
        // no-op
    }

    @Suppress("unchecked_cast")
    private fun invoke1(p1: Any?) {
        val event = p1 as HomeEvent
        // no-op
    }

    @Suppress("unchecked_cast")
    private fun invoke2(p1: Any?): Int {
        val value = p1 as Int
        // Example: 5 gives -5, while Int.MIN_VALUE overflows and comes back as Int.MIN_VALUE; kind
        // 3 is identical.
        return -value
    }

    @Suppress("unchecked_cast")
    private fun invoke3(p1: Any?): Int {
        val value = p1 as Int
        return -value
    }

    @Suppress("unchecked_cast")
    private fun invoke4(p1: Any?): Any? {
        val start = p1 as MatchResult
        return HttpAuthHeaderKt.a(start)
    }

    @Suppress("unchecked_cast")
    private fun invoke5(p1: Any?): Boolean {
        val resources = p1 as Resources
        // Returns false whatever the resources say.
        return false
    }

    /**
     * Example: a uiMode of 0x21 masked with 0x30 leaves 0x20, which is UI_MODE_NIGHT_YES, so the
     * result is true.
     */
    @Suppress("unchecked_cast")
    private fun invoke6(p1: Any?): Boolean {
        val resources = p1 as Resources
        // true when the configuration is in night mode
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    @Suppress("unchecked_cast")
    private fun invoke7(p1: Any?): Any? {
        val entry = p1 as Map.Entry<*, *>
        return AnalyticsEvent.Event.toParameter(entry)
    }

    @Suppress("unchecked_cast")
    private fun invoke8(p1: Any?): String {
        val it = p1 as KTypeProjection
        // A null variance marks a star projection, which renders as a bare "*".
        val variance = it.variance ?: return "*"
        val type = it.type
        val typeString = if (type is w0_2) type.a(true) else type.toString()
        // The when covers every KVariance value, so no else is needed; for example, an OUT
        // projection whose type renders as kotlin.String gives "out kotlin.String".
        return when (variance) {
            KVariance.INVARIANT -> typeString
            KVariance.IN -> "in $typeString"
            KVariance.OUT -> "out $typeString"
        }
    }

    @Suppress("unchecked_cast")
    private fun invoke9(p1: Any?): Activity? {
        val scope = p1 as CompositionLocalAccessorScope
        var context: Context? = with(scope) { LocalContext.currentValue }
        // Unwrap context wrappers until an Activity is found
        while (context is ContextWrapper) {
            // Activity is itself a ContextWrapper, so it must be checked before unwrapping, or the
            // loop would step past it.
            if (context is Activity) {
                return context
            }
            // The loop stops as soon as a base context is not a ContextWrapper, and null is then
            // returned.
            context = context.baseContext
        }
        // Also reached right away when LocalContext yields a context that is not a ContextWrapper.
        return null
    }

    @Suppress("unchecked_cast")
    private fun invoke10(p1: Any?): String {
        val category = p1 as CategoryStyle
        // The same key comes back for every category.
        return "category_item"
    }

    @Suppress("unchecked_cast")
    private fun invoke11(p1: Any?) {
        val event = p1 as LanguageEvent
        // no-op
    }

    @Suppress("unchecked_cast")
    private fun invoke12(p1: Any?) {
        val builder = p1 as DescriptorBuilder
        // Registers five named elements, each with a LazyDescriptor over a DescriptorProvider
        // whose kind runs 0 to 4 in the same order as the names.
        DescriptorBuilder.addElement(builder, "JsonPrimitive", LazyDescriptor(DescriptorProvider(0)))
        DescriptorBuilder.addElement(builder, "JsonNull", LazyDescriptor(DescriptorProvider(1)))
        DescriptorBuilder.addElement(builder, "JsonLiteral", LazyDescriptor(DescriptorProvider(2)))
        DescriptorBuilder.addElement(builder, "JsonObject", LazyDescriptor(DescriptorProvider(3)))
        DescriptorBuilder.addElement(builder, "JsonArray", LazyDescriptor(DescriptorProvider(4)))
    }

    @Suppress("unchecked_cast")
    private fun invoke13(p1: Any?): String {
        // Destructures the entry through component1 and component2, and throws if the argument is
        // not a Map.Entry.
        val (k, v) = p1 as Map.Entry<String, JsonElement>
        val builder = StringBuilder()
        // The key goes through JsonStringWriter.appendString into the builder, while the value is
        // appended through its own toString after the colon.
        JsonStringWriter.appendString(k, builder)
        return builder.append(':').append(v).toString()
    }

    @Suppress("unchecked_cast")
    private fun invoke14(p1: Any?) {
        // Mutates the builder in place and returns Unit; kinds 14 to 17 make exactly the same two
        // settings, so they are interchangeable.
        val builder = p1 as JsonConfigBuilder
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }

    @Suppress("unchecked_cast")
    private fun invoke15(p1: Any?) {
        val builder = p1 as JsonConfigBuilder
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }

    @Suppress("unchecked_cast")
    private fun invoke16(p1: Any?) {
        val builder = p1 as JsonConfigBuilder
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }

    @Suppress("unchecked_cast")
    private fun invoke17(p1: Any?) {
        val builder = p1 as JsonConfigBuilder
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }

    @Suppress("unchecked_cast")
    private fun invoke18(p1: Any?): Any? {
        val feature = p1 as BeautyFeature
        return BeautyConfiguration.featureName(feature)
    }

    @Suppress("unchecked_cast")
    private fun invoke19(p1: Any?): Any? {
        val feature = p1 as BeautyFeature
        return BeautyConfiguration.featureKey(feature)
    }

    @Suppress("unchecked_cast")
    private fun invoke20(p1: Any?): Iterator<*> {
        val sequence = p1 as Sequence<*>
        // Each call asks the sequence for a new iterator, so a sequence that can be iterated only
        // once throws on the second request.
        return sequence.iterator()
    }

    @Suppress("unchecked_cast")
    private fun invoke21(p1: Any?): Any? {
        // Identity: returns the argument unchanged, null included.
        return p1
    }

    @Suppress("unchecked_cast")
    private fun invoke22(p1: Any?): Boolean {
        // True only for null; every other value, even an empty string, gives false.
        return p1 == null
    }

    @Suppress("unchecked_cast")
    private fun invoke23(p1: Any?): Any? {
        val entry = p1 as ZipEntry
        return ResourceFileSystem.a(entry)
    }

    @Suppress("unchecked_cast")
    private fun invoke24(p1: Any?): Any? {
        val entry = p1 as ZipEntry
        return ZipFilesKt.b(entry)
    }

    @Suppress("unchecked_cast")
    private fun invoke25(p1: Any?): String {
        val it = p1 as Int
        // The Int is cast but ignored, so every position gets the same key.
        return "image_item"
    }

    @Suppress("unchecked_cast")
    private fun invoke26(p1: Any?): Any? {
        val count = p1 as Int
        return RatingAdapter.ratingLabel(count)
    }

    @Suppress("unchecked_cast")
    private fun invoke27(p1: Any?): Boolean {
        val prefix = p1 as Char
        // True only for '-'; kind 28 applies the same test, and an argument that is not a Char
        // throws.
        return prefix == '-'
    }

    @Suppress("unchecked_cast")
    private fun invoke28(p1: Any?): Boolean {
        val next = p1 as Char
        return next == '-'
    }

    @Suppress("unchecked_cast")
    private fun invoke29(p1: Any?): Boolean {
        val next = p1 as Char
        // Matches 'T' in either case, and is also the fallback for any out-of-range kind.
        return next == 'T' || next == 't'
    }
}
