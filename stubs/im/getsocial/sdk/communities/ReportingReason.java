// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

/** Why an activity is reported. */
public enum ReportingReason {
    SPAM,
    INAPPROPRIATE_CONTENT
}
