/*
 * Holds a camera2 input configuration for a reprocessing session.
 */
package params;

import android.hardware.camera2.params.InputConfiguration;

public class InputConfigData {
    public InputConfiguration inputConfig;
}
