// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.obsalio.internal.Optional;

import java.util.List;

/**
 * The user's attributes sent with Obsalio.updateUser. Subclasses add their own attributes as
 * Optional fields with their keys.
 */
public class ObsalioUser {

    @SerializedName("uid")
    private Optional<String> userId;

    @SerializedName("extsegs")
    private Optional<List<String>> externalSegments;

    public void setUserId(String userId) {
        this.userId = Optional.fromNullable(userId);
    }

    public void setExternalSegments(List<String> externalSegments) {
        this.externalSegments = Optional.fromNullable(externalSegments);
    }
}
