package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ColorMessage extends GeneratedMessageLite implements ColorOrBuilder {
   public static final int COLOR_ID_FIELD_NUMBER = 1;
   public static final int COLOR_VALUE_FIELD_NUMBER = 2;
   private static final ColorMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   private String colorId_ = "";
   private String colorValue_ = "";

   static {
      ColorMessage defaultInstance = new ColorMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ColorMessage.class, defaultInstance);
   }

   private ColorMessage() {
   }

   private void clearColorId() {
      this.colorId_ = getDefaultInstance().getColorId();
   }

   private void clearColorValue() {
      this.colorValue_ = getDefaultInstance().getColorValue();
   }

   public static ColorMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ColorBuilder newBuilder() {
      return (ColorBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ColorBuilder newBuilder(ColorMessage prototype) {
      return (ColorBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static ColorMessage parseDelimitedFrom(InputStream input) throws IOException {
      return (ColorMessage)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ColorMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ColorMessage)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ColorMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ColorMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ColorMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ColorMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ColorMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ColorMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ColorMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ColorMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ColorMessage parseFrom(CodedInputStream input) throws IOException {
      return (ColorMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ColorMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ColorMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ColorMessage parseFrom(InputStream input) throws IOException {
      return (ColorMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ColorMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ColorMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ColorMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ColorMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ColorMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ColorMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   final void setColorId(String colorId) {
      colorId.getClass();
      this.colorId_ = colorId;
   }

   private void setColorIdBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.colorId_ = bytes.toStringUtf8();
   }

   final void setColorValue(String colorValue) {
      colorValue.getClass();
      this.colorValue_ = colorValue;
   }

   private void setColorValueBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.colorValue_ = bytes.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ColorMessage();
      case NEW_BUILDER:
         return new ColorBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"colorId_", "colorValue_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the shared parser
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(ColorMessage.class) {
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

   public String getColorId() {
      return this.colorId_;
   }

   public ByteString getColorIdBytes() {
      return ByteString.copyFromUtf8(this.colorId_);
   }

   public String getColorValue() {
      return this.colorValue_;
   }

   public ByteString getColorValueBytes() {
      return ByteString.copyFromUtf8(this.colorValue_);
   }
}
