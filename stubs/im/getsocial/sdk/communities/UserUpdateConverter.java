// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.bridge.model.users.UserUpdateModel;

import java.util.Map;

/** Turns the bridge's user update into a UserUpdate. */
public final class UserUpdateConverter {

    private UserUpdateConverter() {
    }

    public static UserUpdate fromModel(UserUpdateModel model) {
        UserUpdate update = new UserUpdate();
        if (model == null) {
            return update;
        }
        if (model.displayName != null) {
            update.updateDisplayName(model.displayName);
        }
        if (model.avatarUrl != null) {
            update.updateAvatarUrl(model.avatarUrl);
        }
        if (model.publicProperties != null) {
            for (Map.Entry<String, String> property : model.publicProperties.entrySet()) {
                update.setPublicProperty(property.getKey(), property.getValue());
            }
        }
        return update;
    }
}
