/*
 * Holds a query's Index in a final field set at construction.
 */
package view;

import node.Index;

public class QueryParams {
    public final Index index;

    public QueryParams(Index index) {
        this.index = index;
    }
}
