// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.text.TextUtils;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Records every request first, then posts it to the Obsalio address; a request leaves the record
 * only when the server has taken it. Without an address (as here) the requests stay recorded.
 */
@Singleton
class NetworkManager implements NetworkRequester {

    interface OnNetworkResponseListener {
        void onResponse(ObsalioRequest request, String response, ObsalioError error);
    }

    private final PersistenceAdapter persistenceAdapter;
    private final NetworkAdapter networkAdapter;
    private final StateManager stateManager;
    private final Gson gson;
    private final OnNetworkResponseListener listener;

    @Inject
    NetworkManager(PersistenceAdapter persistenceAdapter, NetworkAdapter networkAdapter, StateManager stateManager,
                   @Named("gson") Gson gson, OnNetworkResponseListener listener) {
        this.persistenceAdapter = persistenceAdapter;
        this.networkAdapter = networkAdapter;
        this.stateManager = stateManager;
        this.gson = gson;
        this.listener = listener;
    }

    @Override
    public void sendRequest(final ObsalioRequest request) {
        request.setId(persistenceAdapter.save(request));
        String baseUrl = stateManager.getBaseUrl();
        String url = TextUtils.isEmpty(baseUrl) ? null : baseUrl + request.getPath();
        networkAdapter.send(url, request.getBody(), new NetworkCallback() {
            @Override
            public void onResponse(String response, ObsalioError error) {
                if (error == null) {
                    persistenceAdapter.remove(request.getId());
                }
                listener.onResponse(request, response, error);
            }
        });
    }
}
