// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import android.text.TextUtils;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.core.MainThread;

import java.util.Map;

/**
 * The signed-in user. It is anonymous until an identity is added; details and identities change
 * here and in the user directory at once, and the callbacks come on the main thread.
 */
public class CurrentUser extends User {

    /** Told about the other user when the identity to add already belongs to someone else. */
    public interface ConflictCallback extends Callback<ConflictUser> {
        void onConflict(ConflictUser conflictUser);

        @Override
        default void onSuccess(ConflictUser conflictUser) {
            onConflict(conflictUser);
        }
    }

    CurrentUser(String id) {
        _id = id;
    }

    public boolean isAnonymous() {
        return _identities.isEmpty();
    }

    /**
     * This stub never calls onFailure, since the change is made only in memory; the GetSocial SDK
     * sends it to its servers and reports failures there.
     */
    public void updateDetails(final UserUpdate update, final Runnable onSuccess, final FailureCallback onFailure) {
        synchronized (CommunitiesStore.LOCK) {
            if (update._displayName != null) {
                _displayName = update._displayName;
            }
            if (update._avatarUrl != null) {
                _avatarUrl = update._avatarUrl;
            }
            for (Map.Entry<String, String> property : update._publicProperties.entrySet()) {
                if (TextUtils.isEmpty(property.getValue())) {
                    _publicProperties.remove(property.getKey());
                } else {
                    _publicProperties.put(property.getKey(), property.getValue());
                }
            }
        }
        MainThread.post(onSuccess);
    }

    /**
     * This stub never calls onFailure, unlike the GetSocial SDK, whose server request can fail.
     */
    public void addIdentity(final Identity identity, final Runnable onSuccess,
                            final Callback<ConflictUser> onConflict, final FailureCallback onFailure) {
        synchronized (CommunitiesStore.LOCK) {
            String owner = CommunitiesStore.userIdForIdentity(identity.getProviderId(), identity.getProviderUserId());
            if (owner != null && !owner.equals(_id)) {
                final ConflictUser conflictUser = new ConflictUser(CommunitiesStore.user(owner));
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        onConflict.onSuccess(conflictUser);
                    }
                });
                return;
            }
            _identities.put(identity.getProviderId(), identity.getProviderUserId());
        }
        MainThread.post(onSuccess);
    }

    public void removeIdentity(final String providerId, final Runnable onSuccess, final FailureCallback onFailure) {
        synchronized (CommunitiesStore.LOCK) {
            if (!_identities.containsKey(providerId)) {
                MainThread.fail(onFailure, new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT,
                        "The user has no identity of " + providerId));
                return;
            }
            _identities.remove(providerId);
        }
        MainThread.post(onSuccess);
    }
}
