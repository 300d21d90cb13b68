package capture;

import checks.ResultConsumer;

// Receives the capture failures of its requests.
public class CaptureOwner {
    public ResultConsumer errorConsumer;
}
