/*
 * Serializer for a type hierarchy rooted at a base class. The constructor records the base class
 * and an empty descriptor list. The descriptor itself comes from a lazy value and is computed on
 * the first getDescriptor call rather than at construction.
 */
package app.serialization;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.lazy.LazyFactory;
import app.lazy.LazyHolder;
import app.lazy.LazyValue;
import app.serialcore.PolymorphicSerializerBase;
import app.types.ImageRequest2;

import com.velririo.tutorial.vsltemplate2.onboarding.DispatchFunction0;

public final class PolymorphicSerializer extends PolymorphicSerializerBase {
    public final ImageRequest2 baseClass;
    public final List descriptors;
    public final Object lazyDescriptor;

    public PolymorphicSerializer(ImageRequest2 imageRequest2) {
        // A null base class throws NullPointerException before any field is set.
        imageRequest2.getClass();
        this.baseClass = imageRequest2;
        this.descriptors = CollectionsKt.emptyList();
        // The function is given this serializer, so the descriptor it builds can refer back to it.
        this.lazyDescriptor = LazyFactory.create(LazyHolder.PUBLICATION, new DispatchFunction0(this, 10));
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }

    @Override
    public final ImageRequest2 getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The lazy value must yield a SerialDescriptor; otherwise the cast throws
        // ClassCastException.
        return (SerialDescriptor) ((LazyValue) this.lazyDescriptor).getValue();
    }
}
