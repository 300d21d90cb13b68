/*
 * Marks an upstream flow as a value flow; it adds no members.
 */
package flow;

public interface ValueFlow extends UpstreamFlow {
}
