package M;

public interface a_2 {
    n3.c_2 apply(Object o);
}
