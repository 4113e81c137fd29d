/*
 * Builds CustomColorList messages by appending colors to a builder-owned copy of the message.
 */
package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class CustomColorListBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
    public final void addAllCustomColors(ArrayList list) {
        // Copying first keeps the shared default instance from being modified.
        copyOnWrite();
        ((CustomColorList) this.instance).addAllCustomColors(list);
    }

    public CustomColorListBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
