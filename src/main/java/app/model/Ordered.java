package app.model;

import signature.Key2;

/**
 * An item that a {@link RuleEntry} can be bound to, either by its key or by its order.
 */
public interface Ordered {
    /**
     * The item's current order.
     */
    int getOrder();

    /**
     * The item's key.
     */
    Key2 getKey();
}
