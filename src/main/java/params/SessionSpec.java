package params;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;
import java.util.concurrent.Executor;

public interface SessionSpec {
    CameraCaptureSession.StateCallback getStateCallback();

    // Of OutputConfig.
    List getOutputs();

    Executor getExecutor();

    // Null when the session does not reprocess.
    InputConfig getInput();

    // 1 is high speed.
    int getSessionType();
}
