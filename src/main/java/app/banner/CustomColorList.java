package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class CustomColorList extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private static final CustomColorList DEFAULT_INSTANCE;
    public static final int CUSTOM_COLORS_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private Internal.ProtobufList customColors_ = GeneratedMessageLite.emptyProtobufList();

    static {
        CustomColorList themeConfigList = new CustomColorList();
        DEFAULT_INSTANCE = themeConfigList;
        GeneratedMessageLite.registerDefaultInstance(CustomColorList.class, themeConfigList);
    }

    private CustomColorList() {
    }

    final void addAllCustomColors(Iterable<? extends ColorMessage> iterable) {
        ensureCustomColorsIsMutable();
        AbstractMessageLite.addAll(iterable, this.customColors_);
    }

    private void addCustomColors(ColorMessage color) {
        color.getClass();
        ensureCustomColorsIsMutable();
        this.customColors_.add(color);
    }

    private void addCustomColors(int i, ColorMessage color) {
        color.getClass();
        ensureCustomColorsIsMutable();
        this.customColors_.add(i, color);
    }

    private void clearCustomColors() {
        this.customColors_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureCustomColorsIsMutable() {
        Internal.ProtobufList customColors = this.customColors_;
        if (!customColors.isModifiable()) {
            this.customColors_ = GeneratedMessageLite.mutableCopy(customColors);
        }
    }

    public static CustomColorList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CustomColorListBuilder newBuilder() {
        return (CustomColorListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CustomColorListBuilder newBuilder(CustomColorList prototype) {
        return (CustomColorListBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CustomColorList parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (CustomColorList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CustomColorList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CustomColorList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CustomColorList parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (CustomColorList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static CustomColorList parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CustomColorList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static CustomColorList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CustomColorList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CustomColorList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CustomColorList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CustomColorList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CustomColorList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CustomColorList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CustomColorList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CustomColorList parseFrom(InputStream inputStream) throws IOException {
        return (CustomColorList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CustomColorList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CustomColorList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CustomColorList parseFrom(CodedInputStream input) throws IOException {
        return (CustomColorList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CustomColorList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CustomColorList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeCustomColors(int i) {
        ensureCustomColorsIsMutable();
        this.customColors_.remove(i);
    }

    private void setCustomColors(int i, ColorMessage color) {
        color.getClass();
        ensureCustomColorsIsMutable();
        this.customColors_.set(i, color);
    }

    @Override 
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CustomColorList();
            case NEW_BUILDER:
                return new CustomColorListBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"customColors_", ColorMessage.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (CustomColorList.class) {
                    parser = PARSER;
                    if (parser == null) {
                        GeneratedMessageLite.DefaultInstanceBasedParser newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = newParser;
                        parser = newParser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ColorMessage getCustomColors(int i) {
        return (ColorMessage) this.customColors_.get(i);
    }

    public int getCustomColorsCount() {
        return this.customColors_.size();
    }

    public List<ColorMessage> getCustomColorsList() {
        return this.customColors_;
    }

    public ColorOrBuilder getCustomColorsOrBuilder(int i) {
        return (ColorOrBuilder) this.customColors_.get(i);
    }

    public List<? extends ColorOrBuilder> getCustomColorsOrBuilderList() {
        return this.customColors_;
    }
}
