// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

/** Where the SDK keeps its state between runs: string values by key. */
interface Storage {
    String get(String key);

    void put(String key, String value);

    void remove(String key);
}
