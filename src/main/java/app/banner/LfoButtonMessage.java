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

public final class LfoButtonMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int LFO_BUTTON_COLOR_FIELD_NUMBER = 2;
   public static final int LFO_BUTTON_FIELD_NUMBER = 1;
   private static final LfoButtonMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   private String lfoButtonColor_ = "";
   private String lfoButton_ = "";

   static {
      LfoButtonMessage defaultInstance = new LfoButtonMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(LfoButtonMessage.class, defaultInstance);
   }

   private LfoButtonMessage() {
   }

   private void clearLfoButton() {
      this.lfoButton_ = getDefaultInstance().getLfoButton();
   }

   private void clearLfoButtonColor() {
      this.lfoButtonColor_ = getDefaultInstance().getLfoButtonColor();
   }

   public static LfoButtonMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static LfoButtonBuilder newBuilder() {
      return (LfoButtonBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static LfoButtonBuilder newBuilder(LfoButtonMessage prototype) {
      return (LfoButtonBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static LfoButtonMessage parseDelimitedFrom(InputStream input) throws IOException {
      return (LfoButtonMessage)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static LfoButtonMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (LfoButtonMessage)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static LfoButtonMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (LfoButtonMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static LfoButtonMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (LfoButtonMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static LfoButtonMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (LfoButtonMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static LfoButtonMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (LfoButtonMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static LfoButtonMessage parseFrom(CodedInputStream input) throws IOException {
      return (LfoButtonMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static LfoButtonMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (LfoButtonMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static LfoButtonMessage parseFrom(InputStream input) throws IOException {
      return (LfoButtonMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static LfoButtonMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (LfoButtonMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static LfoButtonMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (LfoButtonMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static LfoButtonMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (LfoButtonMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   final void setLfoButton(String lfoButton) {
      lfoButton.getClass();
      this.lfoButton_ = lfoButton;
   }

   private void setLfoButtonBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.lfoButton_ = bytes.toStringUtf8();
   }

   final void setLfoButtonColor(String lfoButtonColor) {
      lfoButtonColor.getClass();
      this.lfoButtonColor_ = lfoButtonColor;
   }

   private void setLfoButtonColorBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.lfoButtonColor_ = bytes.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new LfoButtonMessage();
      case NEW_BUILDER:
         return new LfoButtonBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"lfoButton_", "lfoButtonColor_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the shared parser
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(LfoButtonMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public String getLfoButton() {
      return this.lfoButton_;
   }

   public ByteString getLfoButtonBytes() {
      return ByteString.copyFromUtf8(this.lfoButton_);
   }

   public String getLfoButtonColor() {
      return this.lfoButtonColor_;
   }

   public ByteString getLfoButtonColorBytes() {
      return ByteString.copyFromUtf8(this.lfoButtonColor_);
   }
}
