// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.android.volley.VolleyError;

/** A request that was cancelled before its answer came. */
class VolleyCancelError extends VolleyError {
}
