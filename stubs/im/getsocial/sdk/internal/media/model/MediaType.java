// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.media.model;

/** The kind of an attachment's content. */
public enum MediaType {
    IMAGE,
    VIDEO
}
