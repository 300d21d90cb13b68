package G0;

import java.util.function.Function;

public class K_2 {
    private final Function<Object, Object> f;

    public K_2(Function<Object, Object> f) {
        this.f = f;
    }

    public Object invoke(Object value) {
        return f.apply(value);
    }
}
