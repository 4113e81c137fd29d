package app.banner;

import com.google.protobuf.AbstractMessageLite;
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

public final class BannerConfig extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    public static final int BACKGROUND_TEXT_COLOR_FIELD_NUMBER = 2;
    public static final int BUTTON_CONTENT_COLOR_FIELD_NUMBER = 9;
    public static final int BUTTON_CONTENT_FIELD_NUMBER = 8;
    public static final int CONTENT_FIELD_NUMBER = 1;
    private static final BannerConfig DEFAULT_INSTANCE;
    public static final int IS_IMAGE_FIELD_NUMBER = 10;
    private static volatile Parser PARSER = null;
    public static final int SHOW_BACKGROUND_CONTENT_FIELD_NUMBER = 12;
    public static final int SLIDER_COLOR_FIELD_NUMBER = 11;
    public static final int SUBTITLE_COLOR_FIELD_NUMBER = 6;
    public static final int SUBTITLE_FIELD_NUMBER = 5;
    public static final int TITLE_COLOR_FIELD_NUMBER = 4;
    public static final int TITLE_FIELD_NUMBER = 3;
    private String backgroundTextColor_ = "";
    private String buttonContentColor_ = "";
    private String buttonContent_ = "";
    private String content_ = "";
    private boolean isImage_;
    private boolean showBackgroundContent_;
    private String sliderColor_ = "";
    private String subtitleColor_ = "";
    private String subtitle_ = "";
    private String titleColor_ = "";
    private String title_ = "";

    static {
        BannerConfig cardConfig = new BannerConfig();
        DEFAULT_INSTANCE = cardConfig;
        GeneratedMessageLite.registerDefaultInstance(BannerConfig.class, cardConfig);
    }

    private BannerConfig() {
    }

    private void clearBackgroundTextColor() {
        this.backgroundTextColor_ = getDefaultInstance().getBackgroundTextColor();
    }

    private void clearButtonContent() {
        this.buttonContent_ = getDefaultInstance().getButtonContent();
    }

    private void clearButtonContentColor() {
        this.buttonContentColor_ = getDefaultInstance().getButtonContentColor();
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void clearIsImage() {
        this.isImage_ = false;
    }

    private void clearShowBackgroundContent() {
        this.showBackgroundContent_ = false;
    }

    private void clearSliderColor() {
        this.sliderColor_ = getDefaultInstance().getSliderColor();
    }

    private void clearSubtitle() {
        this.subtitle_ = getDefaultInstance().getSubtitle();
    }

    private void clearSubtitleColor() {
        this.subtitleColor_ = getDefaultInstance().getSubtitleColor();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void clearTitleColor() {
        this.titleColor_ = getDefaultInstance().getTitleColor();
    }

    public static BannerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CardBuilder newBuilder() {
        return (CardBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CardBuilder newBuilder(BannerConfig prototype) {
        return (CardBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BannerConfig parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (BannerConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BannerConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BannerConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static BannerConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (BannerConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static BannerConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BannerConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static BannerConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (BannerConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BannerConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BannerConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BannerConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (BannerConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BannerConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BannerConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BannerConfig parseFrom(InputStream inputStream) throws IOException {
        return (BannerConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BannerConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BannerConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static BannerConfig parseFrom(CodedInputStream input) throws IOException {
        return (BannerConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BannerConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BannerConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    final void setBackgroundTextColor(String value) {
        value.getClass();
        this.backgroundTextColor_ = value;
    }

    private void setBackgroundTextColorBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.backgroundTextColor_ = bytes.toStringUtf8();
    }

    final void setButtonContent(String value) {
        value.getClass();
        this.buttonContent_ = value;
    }

    private void setButtonContentBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.buttonContent_ = bytes.toStringUtf8();
    }

    final void setButtonContentColor(String value) {
        value.getClass();
        this.buttonContentColor_ = value;
    }

    private void setButtonContentColorBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.buttonContentColor_ = bytes.toStringUtf8();
    }

    final void setContent(String value) {
        value.getClass();
        this.content_ = value;
    }

    private void setContentBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.content_ = bytes.toStringUtf8();
    }

    final void setIsImage(boolean value) {
        this.isImage_ = value;
    }

    final void setShowBackgroundContent(boolean value) {
        this.showBackgroundContent_ = value;
    }

    final void setSliderColor(String value) {
        value.getClass();
        this.sliderColor_ = value;
    }

    private void setSliderColorBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.sliderColor_ = bytes.toStringUtf8();
    }

    final void setSubtitle(String value) {
        value.getClass();
        this.subtitle_ = value;
    }

    private void setSubtitleBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.subtitle_ = bytes.toStringUtf8();
    }

    final void setSubtitleColor(String value) {
        value.getClass();
        this.subtitleColor_ = value;
    }

    private void setSubtitleColorBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.subtitleColor_ = bytes.toStringUtf8();
    }

    final void setTitle(String value) {
        value.getClass();
        this.title_ = value;
    }

    private void setTitleBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.title_ = bytes.toStringUtf8();
    }

    final void setTitleColor(String value) {
        value.getClass();
        this.titleColor_ = value;
    }

    private void setTitleColorBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.titleColor_ = bytes.toStringUtf8();
    }

    @Override 
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BannerConfig();
            case NEW_BUILDER:
                return new CardBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000b\0\0\u0001\f\u000b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\b\u0208\t\u0208\n\u0007\u000b\u0208\f\u0007", new Object[]{"content_", "backgroundTextColor_", "title_", "titleColor_", "subtitle_", "subtitleColor_", "buttonContent_", "buttonContentColor_", "isImage_", "sliderColor_", "showBackgroundContent_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (BannerConfig.class) {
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

    public String getBackgroundTextColor() {
        return this.backgroundTextColor_;
    }

    public ByteString getBackgroundTextColorBytes() {
        return ByteString.copyFromUtf8(this.backgroundTextColor_);
    }

    public String getButtonContent() {
        return this.buttonContent_;
    }

    public ByteString getButtonContentBytes() {
        return ByteString.copyFromUtf8(this.buttonContent_);
    }

    public String getButtonContentColor() {
        return this.buttonContentColor_;
    }

    public ByteString getButtonContentColorBytes() {
        return ByteString.copyFromUtf8(this.buttonContentColor_);
    }

    public String getContent() {
        return this.content_;
    }

    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    public boolean getIsImage() {
        return this.isImage_;
    }

    public boolean getShowBackgroundContent() {
        return this.showBackgroundContent_;
    }

    public String getSliderColor() {
        return this.sliderColor_;
    }

    public ByteString getSliderColorBytes() {
        return ByteString.copyFromUtf8(this.sliderColor_);
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    public ByteString getSubtitleBytes() {
        return ByteString.copyFromUtf8(this.subtitle_);
    }

    public String getSubtitleColor() {
        return this.subtitleColor_;
    }

    public ByteString getSubtitleColorBytes() {
        return ByteString.copyFromUtf8(this.subtitleColor_);
    }

    public String getTitle() {
        return this.title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    public String getTitleColor() {
        return this.titleColor_;
    }

    public ByteString getTitleColorBytes() {
        return ByteString.copyFromUtf8(this.titleColor_);
    }
}
