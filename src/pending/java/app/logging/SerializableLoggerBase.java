/*
 * Abstract LoggerBase subtype that adds only its own serialVersionUID.
 */
package app.logging;

public abstract class SerializableLoggerBase extends LoggerBase {

  private static final long serialVersionUID = -7041884104854048950L;

}
