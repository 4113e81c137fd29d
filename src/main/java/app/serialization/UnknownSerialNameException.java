/*
 * Serialization error subtype built from a message only, with no cause.
 */
package app.serialization;

public class UnknownSerialNameException extends SerializationException {
    public UnknownSerialNameException(String str) {
        super(str);
    }
}
