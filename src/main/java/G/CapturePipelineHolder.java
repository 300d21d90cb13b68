package G;

public class CapturePipelineHolder {
    /** The capture pipeline, an H.CapturePipeline. */
    public Object pipeline;
}
