/*
 * Marker interface that both ColorMessage and ColorBuilder implement; it declares no members.
 */
package app.banner;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ColorOrBuilder extends MessageLiteOrBuilder {
}
