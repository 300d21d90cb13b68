/*
 * Wraps the device's quirk map in a QuirkSet once, when the class loads.
 */
package quirks;

import cameraconfig.QuirkSet;

public class DeviceQuirkRegistry {
    public static final QuirkSet QUIRKS = new QuirkSet(DeviceQuirks.quirks);
}
