// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio.events;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

/** A search: the query and how many results it gave. */
public class ObsalioEventSearch extends ObsalioEvent {

    @SerializedName("query")
    private final String query;

    @SerializedName("count")
    private final int resultCount;

    public ObsalioEventSearch(String query, int resultCount) {
        this.query = query;
        this.resultCount = resultCount;
    }

    @Override
    public String eventCode() {
        return "n:sr";
    }
}
