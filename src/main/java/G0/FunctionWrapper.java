package G0;

import java.util.function.Function;

public class FunctionWrapper {
    private final Function<Object, Object> f;

    public FunctionWrapper(Function<Object, Object> f) {
        this.f = f;
    }

    public Object invoke(Object value) {
        return f.apply(value);
    }
}
