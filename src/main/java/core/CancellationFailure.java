/*
 * A CancellationException with a message; unchecked, like its parent.
 */
package core;

import java.util.concurrent.CancellationException;

public class CancellationFailure extends CancellationException {
    public CancellationFailure(String message) {
        super(message);
    }
}
