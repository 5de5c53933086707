// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

/** One request to Obsalio: its path and JSON body, and its row id once it is stored. */
class ObsalioRequest {

    private transient long id;
    private final String path;
    private final String body;

    ObsalioRequest(String path, String body) {
        this(0, path, body);
    }

    ObsalioRequest(long id, String path, String body) {
        this.id = id;
        this.path = path;
        this.body = body;
    }

    long getId() {
        return id;
    }

    void setId(long id) {
        this.id = id;
    }

    String getPath() {
        return path;
    }

    String getBody() {
        return body;
    }
}
