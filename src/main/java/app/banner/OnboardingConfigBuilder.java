/*
 * Fills in an OnboardingConfig2: each setter first calls copyOnWrite so the change lands on a
 * private copy, then builds the given sub-builder and hands the result to the message's setter,
 * which stores it and sets its presence bit.
 */
package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OnboardingConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setLfo2(LfoButtonBuilder builder) {
        copyOnWrite();
        ((OnboardingConfig2) this.instance).setLfo((LfoButtonMessage) builder.build());
    }

    public final void setOnboardingStep1(CardBuilder value) {
        copyOnWrite();
        ((OnboardingConfig2) this.instance).setOnb1((BannerConfig) value.build());
    }

    public final void setOnboardingStep2(CardBuilder value) {
        copyOnWrite();
        ((OnboardingConfig2) this.instance).setOnb2((BannerConfig) value.build());
    }

    public final void setOnboardingStep4(CardBuilder value) {
        copyOnWrite();
        ((OnboardingConfig2) this.instance).setOnb4((BannerConfig) value.build());
    }

    /**
     * The message's NEW_BUILDER case passes its default instance here.
     */
    public OnboardingConfigBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
