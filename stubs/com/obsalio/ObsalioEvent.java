// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

/**
 * An event sent to Obsalio: its code and its fields (each field's @SerializedName is the key the
 * event carries).
 */
public abstract class ObsalioEvent {

    public abstract String eventCode();

    String code() {
        return eventCode();
    }
}
