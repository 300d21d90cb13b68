package I4;

public interface o_2 extends instances.InstanceFactory {
}
