/*
 * Builder for LfoButtonMessage. Its setters call copyOnWrite to copy a possibly shared instance
 * before writing, so messages already built stay unchanged.
 */
package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LfoButtonBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public LfoButtonBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }

   /**
    * A null value throws NullPointerException inside LfoButtonMessage.setLfoButton, after
    * copyOnWrite has already made the copy.
    */
   public final void setLfoButton2(String value) {
      this.copyOnWrite();
      ((LfoButtonMessage)this.instance).setLfoButton(value);
   }

   public final void setLfoButtonColor2(String value) {
      this.copyOnWrite();
      ((LfoButtonMessage)this.instance).setLfoButtonColor(value);
   }
}
