// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.android.volley.VolleyError;

/** An answer that could not be read. */
class VolleyParseError extends VolleyError {
    VolleyParseError(Throwable cause) {
        super(cause);
    }
}
