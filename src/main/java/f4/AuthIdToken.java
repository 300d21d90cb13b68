package f4;

/** An id token handed to token listeners. */
public class AuthIdToken {
}
