/*
 * A mutable box with one untyped public field that stays null until it is assigned.
 */
package app.ui2;

public final class Holder {
    public Object value;
}
