// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.ui.internal.views.recycling;

/** A view told when its list reuses it for another item. */
public interface Recyclable {
    void onRecycle();
}
