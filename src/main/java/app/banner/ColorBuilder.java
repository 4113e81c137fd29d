/*
 * Builder for ColorMessage. Each setter calls copyOnWrite, then stores one string. A null value
 * throws NullPointerException from ColorMessage's setter.
 */
package app.banner;

import com.google.protobuf.GeneratedMessageLite;

public final class ColorBuilder extends GeneratedMessageLite.Builder implements ColorOrBuilder {
   public ColorBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }

   public final void setColorId2(String value) {
      this.copyOnWrite();
      ((ColorMessage)this.instance).setColorId(value);
   }

   public final void setColorValue2(String value) {
      this.copyOnWrite();
      ((ColorMessage)this.instance).setColorValue(value);
   }
}
