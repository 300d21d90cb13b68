package compat;

import android.hardware.camera2.CameraManager;

// A caller's camera availability callback; it is also the key its wrapper is stored under.
public class CameraKey extends CameraManager.AvailabilityCallback {
}
