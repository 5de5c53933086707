// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A push as Obsalio sends it (the JSON under the "_nm" key of the message): its ids, its type
 * (1 notification, 2 interactive notification, 3 popup, 6 silent, 8 config, 10 in-app message),
 * how it looks, its action and buttons.
 */
public class ObsalioPushObject {

    @SerializedName("pid")
    private String pushId;

    @SerializedName("pinst")
    private String pushInstanceId;

    @SerializedName("pt")
    private int pushType;

    @SerializedName("style")
    private ObsalioPushStyle pushStyle;

    @SerializedName("action")
    private JsonObject pushAction;

    @SerializedName("buttons")
    private List<ObsalioInteractiveAction> interactiveActions;

    @SerializedName("so")
    private boolean showOnce;

    @SerializedName("dr")
    private boolean deliveryRequested;

    @SerializedName("acv")
    private int appConfigVersion;

    @SerializedName("inapp")
    private JsonObject inAppMessageAction;

    @SerializedName("exp")
    private Long popupExpirationTime;

    String getPushId() {
        return pushId;
    }

    String getPushInstanceId() {
        return pushInstanceId;
    }

    int getPushType() {
        return pushType;
    }

    ObsalioPushStyle getPushStyle() {
        return pushStyle;
    }

    JsonObject getPushAction() {
        return pushAction;
    }

    List<ObsalioInteractiveAction> getInteractiveActions() {
        return interactiveActions;
    }

    boolean isShowOnce() {
        return showOnce;
    }

    boolean isDeliveryRequested() {
        return deliveryRequested;
    }

    int getAppConfigVersion() {
        return appConfigVersion;
    }

    JsonObject getInAppMessageAction() {
        return inAppMessageAction;
    }

    Long getPopupExpirationTime() {
        return popupExpirationTime;
    }

    /** The link that the push opens, when its action is a deep link. */
    public Uri getDeepLink() {
        if (pushAction == null) {
            return null;
        }
        ObsalioAction action = new ObsalioAction(pushAction);
        if (!ObsalioAction.TYPE_DEEP_LINK.equals(action.getType())) {
            return null;
        }
        return new ObsalioActionDeepLink(pushAction).getDeepLink();
    }
}
