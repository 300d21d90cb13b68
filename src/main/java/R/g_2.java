package R;

public interface g_2 {
    void accept(Object value);
}
