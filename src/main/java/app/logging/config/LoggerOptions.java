/*
 * Options type with no state; both constructors do nothing, ignoring the int.
 */
package app.logging.config;

public class LoggerOptions {

	public LoggerOptions() {
	}

	public LoggerOptions(int i) {
	}
}
