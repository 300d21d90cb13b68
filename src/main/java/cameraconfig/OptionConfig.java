/*
 * Declares no methods; ConfigDefaults casts it to OptionStore to read options.
 */
package cameraconfig;

public interface OptionConfig {
}
