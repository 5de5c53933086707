// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

/** The HTTP layer: posts a request's body to its address. */
interface NetworkAdapter {
    void send(String url, String body, NetworkCallback callback);
}
