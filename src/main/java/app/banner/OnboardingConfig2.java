package app.banner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OnboardingConfig2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int LFO_FIELD_NUMBER = 2;
    public static final int ONB1_FIELD_NUMBER = 3;
    public static final int ONB2_FIELD_NUMBER = 4;
    public static final int ONB4_FIELD_NUMBER = 5;
    private static volatile Parser PARSER;
    private static final OnboardingConfig2 DEFAULT_INSTANCE = new OnboardingConfig2();
    private int bitField0_;
    // Field names are looked up by name through the message info below.
    private LfoButtonMessage lfo_;
    private BannerConfig onb1_;
    private BannerConfig onb2_;
    private BannerConfig onb4_;


    static {
        GeneratedMessageLite.registerDefaultInstance(OnboardingConfig2.class, DEFAULT_INSTANCE);
    }

    public static OnboardingConfigBuilder newBuilder(OnboardingConfig2 prototype) {
        return (OnboardingConfigBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static OnboardingConfig2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OnboardingConfig2) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static OnboardingConfig2 parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OnboardingConfig2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static OnboardingConfig2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (OnboardingConfig2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OnboardingConfig2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OnboardingConfig2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OnboardingConfig2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (OnboardingConfig2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OnboardingConfig2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OnboardingConfig2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OnboardingConfig2 parseFrom(InputStream inputStream) throws IOException {
        return (OnboardingConfig2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static OnboardingConfig2 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OnboardingConfig2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static OnboardingConfig2 parseFrom(CodedInputStream input) throws IOException {
        return (OnboardingConfig2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OnboardingConfig2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OnboardingConfig2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OnboardingConfig2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OnboardingConfigBuilder newBuilder() {
        return (OnboardingConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OnboardingConfig2 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (OnboardingConfig2) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static OnboardingConfig2 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (OnboardingConfig2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private OnboardingConfig2() {
    }

    private void clearLfo() {
        this.lfo_ = null;
        this.bitField0_ &= -2;
    }

    private void clearOnb1() {
        this.onb1_ = null;
        this.bitField0_ &= -3;
    }

    private void clearOnb2() {
        this.onb2_ = null;
        this.bitField0_ &= -5;
    }

    private void clearOnb4() {
        this.onb4_ = null;
        this.bitField0_ &= -9;
    }

    private void mergeLfo(LfoButtonMessage value) {
        value.getClass();
        LfoButtonMessage current = this.lfo_;
        if (current != null && current != LfoButtonMessage.getDefaultInstance()) {
            this.lfo_ = (LfoButtonMessage) ((LfoButtonBuilder) LfoButtonMessage.newBuilder(this.lfo_).mergeFrom(value)).buildPartial();
        } else {
            this.lfo_ = value;
        }
        this.bitField0_ |= 1;
    }

    private void mergeOnb1(BannerConfig value) {
        value.getClass();
        BannerConfig current = this.onb1_;
        if (current != null && current != BannerConfig.getDefaultInstance()) {
            this.onb1_ = (BannerConfig) ((CardBuilder) BannerConfig.newBuilder(this.onb1_).mergeFrom(value)).buildPartial();
        } else {
            this.onb1_ = value;
        }
        this.bitField0_ |= 2;
    }

    private void mergeOnb2(BannerConfig value) {
        value.getClass();
        BannerConfig current = this.onb2_;
        if (current != null && current != BannerConfig.getDefaultInstance()) {
            this.onb2_ = (BannerConfig) ((CardBuilder) BannerConfig.newBuilder(this.onb2_).mergeFrom(value)).buildPartial();
        } else {
            this.onb2_ = value;
        }
        this.bitField0_ |= 4;
    }

    private void mergeOnb4(BannerConfig value) {
        value.getClass();
        BannerConfig current = this.onb4_;
        if (current != null && current != BannerConfig.getDefaultInstance()) {
            this.onb4_ = (BannerConfig) ((CardBuilder) BannerConfig.newBuilder(this.onb4_).mergeFrom(value)).buildPartial();
        } else {
            this.onb4_ = value;
        }
        this.bitField0_ |= 8;
    }

    final void setLfo(LfoButtonMessage value) {
        value.getClass();
        this.lfo_ = value;
        this.bitField0_ |= 1;
    }

    final void setOnb1(BannerConfig value) {
        value.getClass();
        this.onb1_ = value;
        this.bitField0_ |= 2;
    }

    final void setOnb2(BannerConfig value) {
        value.getClass();
        this.onb2_ = value;
        this.bitField0_ |= 4;
    }

    final void setOnb4(BannerConfig value) {
        value.getClass();
        this.onb4_ = value;
        this.bitField0_ |= 8;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OnboardingConfig2();
            case NEW_BUILDER:
                return new OnboardingConfigBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {"bitField0_", "lfo_", "onb1_", "onb2_", "onb4_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0002\u0005\u0004\u0000\u0000\u0000\u0002\u1009\u0000\u0003\u1009\u0001\u0004\u1009\u0002\u0005\u1009\u0003", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;

                if (parser == null) {
                    synchronized (OnboardingConfig2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public LfoButtonMessage getLfo() {
        LfoButtonMessage value = this.lfo_;
        return value == null ? LfoButtonMessage.getDefaultInstance() : value;
    }

    public BannerConfig getOnb1() {
        BannerConfig value = this.onb1_;
        return value == null ? BannerConfig.getDefaultInstance() : value;
    }

    public BannerConfig getOnb2() {
        BannerConfig value = this.onb2_;
        return value == null ? BannerConfig.getDefaultInstance() : value;
    }

    public BannerConfig getOnb4() {
        BannerConfig value = this.onb4_;
        return value == null ? BannerConfig.getDefaultInstance() : value;
    }

    public boolean hasLfo() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasOnb1() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasOnb2() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasOnb4() {
        return (this.bitField0_ & 8) != 0;
    }
}
