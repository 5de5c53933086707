// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

/** The answer to one request: the response body, or the error. */
interface NetworkCallback {
    void onResponse(String response, ObsalioError error);
}
