package impl;

import java.util.List;

// One use case on a camera and whether it is attached and active.
public class UseCaseState {
    public final UseCaseSpec spec;
    public final SessionConfigs sessionConfig;
    public boolean active;
    public boolean attached;

    public UseCaseState(UseCaseSpec spec, SessionConfigs sessionConfig, UseCaseConfig config, List surfaces) {
        this.spec = spec;
        this.sessionConfig = sessionConfig;
    }
}
