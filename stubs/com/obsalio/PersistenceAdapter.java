// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import java.util.List;

/** Keeps the requests until the server has taken them. */
interface PersistenceAdapter {
    long save(ObsalioRequest request);

    void remove(long id);

    List<ObsalioRequest> pending();
}
