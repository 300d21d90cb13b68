package z;

/** Something with a state code u0 whose steps C() and K(flag) other tasks gate on it. */
public abstract class StateOwner {
    public int stateCode;

    public abstract void C();

    public abstract void K(boolean flag);
}
