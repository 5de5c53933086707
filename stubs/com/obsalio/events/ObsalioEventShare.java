// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio.events;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

/** Content shared through a channel. */
public class ObsalioEventShare extends ObsalioEvent {

    @SerializedName("channel")
    private final String channel;

    @SerializedName("content")
    private final String content;

    public ObsalioEventShare(String channel, String content) {
        this.channel = channel;
        this.content = content;
    }

    @Override
    public String eventCode() {
        return "n:sh";
    }
}
