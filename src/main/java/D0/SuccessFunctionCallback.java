package D0;

import java.util.function.Function;

public class SuccessFunctionCallback {
    private final Function<Object, Object> f;

    public SuccessFunctionCallback(Function<Object, Object> f) {
        this.f = f;
    }

    public Object invoke(Object value) {
        return f.apply(value);
    }
}
