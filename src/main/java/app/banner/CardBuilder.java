/*
 * Mutable builder for BannerConfig messages. Each setter first calls copyOnWrite so that a message
 * already returned by build stays unchanged, then passes one string or boolean value to the
 * matching BannerConfig setter on the working instance.
 */
package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CardBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   /**
    * The default instance passed in is the template the builder copies. It must be a BannerConfig,
    * or every setter below fails its cast with a ClassCastException.
    */
   public CardBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }

   public final void setBackgroundTextColor2(String value) {
      // copyOnWrite must come before the write. It swaps in a private copy when the current
      // instance may be shared, so skipping it could change messages that were already built.
      this.copyOnWrite();
      ((BannerConfig)this.instance).setBackgroundTextColor(value);
   }

   public final void setButtonContent2(String value) {
      this.copyOnWrite();
      ((BannerConfig)this.instance).setButtonContent(value);
   }

   public final void setButtonContentColor2(String value) {
      this.copyOnWrite();
      ((BannerConfig)this.instance).setButtonContentColor(value);
   }

   public final void setContent2(String value) {
      this.copyOnWrite();
      ((BannerConfig)this.instance).setContent(value);
   }

   public final void setIsImage2(boolean value) {
      this.copyOnWrite();
      ((BannerConfig)this.instance).setIsImage(value);
   }

   public final void setShowBackgroundContent2(boolean value) {
      this.copyOnWrite();
      ((BannerConfig)this.instance).setShowBackgroundContent(value);
   }

   public final void setSliderColor2(String value) {
      this.copyOnWrite();
      ((BannerConfig)this.instance).setSliderColor(value);
   }

   public final void setSubtitle2(String value) {
      this.copyOnWrite();
      ((BannerConfig)this.instance).setSubtitle(value);
   }

   public final void setSubtitleColor2(String value) {
      this.copyOnWrite();
      ((BannerConfig)this.instance).setSubtitleColor(value);
   }

   public final void setTitle2(String value) {
      this.copyOnWrite();
      ((BannerConfig)this.instance).setTitle(value);
   }

   public final void setTitleColor2(String value) {
      this.copyOnWrite();
      ((BannerConfig)this.instance).setTitleColor(value);
   }
}
