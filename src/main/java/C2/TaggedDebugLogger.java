package C2;

import android.util.Log;

/** A debug logger under a tag; outputs holds an R.OutputMap map of outputs. */
public class TaggedDebugLogger {
    public Object outputs;
    private final String tag;

    public TaggedDebugLogger(String tag) {
        this.tag = tag;
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void logDebug(Throwable error, String message, Object... args) {
        Log.d(tag, args.length == 0 ? message : String.format(message, args), error);
    }
}
