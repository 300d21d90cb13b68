package f2;

public interface e_2 {
    byte[] apply_2(Object o);
}
