package z;

public class AudioSourceStates {
    /** Maps an audio source's state code (1 configured, 2 started, 3 released) to 0, 1, 2. */
    public static int toStateIndex(int code) {
        return code - 1;
    }
}
