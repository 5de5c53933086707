// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs on the periodic alarm: asks for a fresh app config, whose answer reschedules the alarm
 * and updates the regions watched.
 */
@Singleton
class BehaviorManager {

    private final StateManager stateManager;
    private final RequestSender requestSender;

    @Inject
    BehaviorManager(StateManager stateManager, RequestSender requestSender) {
        this.stateManager = stateManager;
        this.requestSender = requestSender;
    }

    void applyBehaviorChanges() {
        Obsalio.logger().d("Behavior alarm: refresh app config (version %d).", stateManager.getAppConfigVersion());
        requestSender.sendRequestAppConfig();
    }
}
