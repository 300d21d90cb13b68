package D0;

import java.util.function.Function;

public class b_2 {
    private final Function<Object, Object> f;

    public b_2(Function<Object, Object> f) {
        this.f = f;
    }

    public Object invoke(Object value) {
        return f.apply(value);
    }
}
