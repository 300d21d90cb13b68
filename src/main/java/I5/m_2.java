package I5;

/** Target of a type-7 task. */
public interface m_2 {
    void B(Z_2 value);
}
