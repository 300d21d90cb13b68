/*
 * Declares no fields or methods, so its instances carry no state.
 */
package F3;

public class ForwardingTypeMarker {
}
