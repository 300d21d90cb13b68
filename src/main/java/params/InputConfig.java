package params;

// The reprocessing input of a capture session.
public class InputConfig {
    public InputConfigData config;
}
