// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio.internal;

/**
 * A value that was set, possibly to null. A field holding an Optional goes into the user update
 * (an absent value as JSON null, which clears the attribute); a field left null stays out of it.
 */
public final class Optional<T> {

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> fromNullable(T value) {
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T orNull() {
        return value;
    }
}
