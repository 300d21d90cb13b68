package impl;

public interface FrameListener {
    void b(I.g0_2 reader);
}
