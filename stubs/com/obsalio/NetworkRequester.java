// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

/** Takes the SDK's requests and sends them on. */
interface NetworkRequester {
    void sendRequest(ObsalioRequest request);
}
