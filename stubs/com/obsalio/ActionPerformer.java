// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.content.Context;

import com.google.gson.JsonObject;

/** Runs the action of a push, a button or an in-app message. */
interface ActionPerformer {
    void performAction(Context context, JsonObject action);
}
