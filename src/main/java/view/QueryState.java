/*
 * Wraps one QueryParams, set once at construction and never replaced.
 */
package view;

public class QueryState {
    public final QueryParams params;

    public QueryState(QueryParams params) {
        this.params = params;
    }
}
