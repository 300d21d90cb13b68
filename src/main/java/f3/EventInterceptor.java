package f3;

/** An event interceptor the app sets. */
public interface EventInterceptor {
}
