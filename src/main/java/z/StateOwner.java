package z;

/** Something with a stateCode whose steps C() and K(flag) other tasks gate on it. */
public abstract class StateOwner {
    public int stateCode;

    public abstract void C();

    public abstract void K(boolean flag);
}
