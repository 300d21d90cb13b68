package M;

public interface MappingFunction {
    n3.c_2 apply(Object o);
}
