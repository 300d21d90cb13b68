/*
 * A class whose single constructor takes one object argument.
 */
package cameraconfig;

public class Holder {
    public Holder(Object value) {
    }
}
