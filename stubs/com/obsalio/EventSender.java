// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

/** Sends an event to Obsalio. */
interface EventSender {
    void sendRequestEvent(ObsalioEvent event);
}
