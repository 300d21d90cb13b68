/*
 * Names an option by string id; keys compare by instance identity.
 */
package cameraconfig;

public class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }
}
