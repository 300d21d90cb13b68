package impl;

import java.util.ArrayList;
import java.util.List;

// The use cases active on a camera, in the order added.
public class UseCaseAttachState {
    public final List<UseCaseSpec> specs = new ArrayList<>();

    public void add(UseCaseSpec spec) {
        specs.add(spec);
    }
}
