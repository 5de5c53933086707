// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

import android.content.Context;
import android.os.Looper;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.communities.CommunitiesStore;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.core.MainThread;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The SDK's entry point. It initialises itself (when the app starts, through its init provider,
 * or on first use) with an anonymous current user; identities, switching and resetting change
 * the current user. Listeners and callbacks run on the main thread.
 */
public final class GetSocial {

    /** Told when the current user changes. */
    public interface OnCurrentUserChangedListener {
        void onUserChanged(CurrentUser currentUser);
    }

    private static final Object LOCK = new Object();
    private static final List<Runnable> INIT_LISTENERS = new ArrayList<>();
    private static final Map<String, OnCurrentUserChangedListener> USER_LISTENERS = new LinkedHashMap<>();

    private static boolean initialized;
    private static CurrentUser currentUser;
    private static String language = Locale.getDefault().getLanguage();
    private static ActionListener actionListener;
    private static Context context;

    private GetSocial() {
    }

    /** Called by the SDK's init provider when the app starts: posted media are kept in the app's files. */
    public static void init(Context context) {
        GetSocial.context = context.getApplicationContext();
        CommunitiesStore.setMediaFolder(new File(context.getFilesDir(), "getsocial"));
        init((String) null);
    }

    /**
     * The app id is ignored in this stub, whereas the SDK uses it to identify the app to the
     * GetSocial service.
     */
    public static void init(String appId) {
        List<Runnable> listeners;
        synchronized (LOCK) {
            if (initialized) {
                return;
            }
            currentUser = CommunitiesStore.newUser();
            initialized = true;
            listeners = new ArrayList<>(INIT_LISTENERS);
            INIT_LISTENERS.clear();
        }
        for (Runnable listener : listeners) {
            MainThread.post(listener);
        }
        notifyUserChanged();
    }

    /** Initialises with the user that holds the identity (made when there is none). */
    public static void init(Identity identity, Runnable onSuccess, FailureCallback onFailure) {
        init((String) null);
        switchUser(identity, onSuccess, onFailure);
    }

    public static boolean isInitialized() {
        synchronized (LOCK) {
            return initialized;
        }
    }

    /**
     * Runs the listener once the SDK is initialised: at once when called on the main thread of an
     * initialised SDK, otherwise on the main thread later.
     */
    public static void addOnInitializeListener(Runnable listener) {
        boolean waiting;
        synchronized (LOCK) {
            waiting = !initialized;
            if (waiting) {
                INIT_LISTENERS.add(listener);
            }
        }
        if (waiting) {
            init((String) null);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.run();
        } else {
            MainThread.post(listener);
        }
    }

    public static CurrentUser getCurrentUser() {
        synchronized (LOCK) {
            return currentUser;
        }
    }

    /** Makes the user that holds the identity the current user (a new user with it when nobody has it). */
    public static void switchUser(Identity identity, Runnable onSuccess, FailureCallback onFailure) {
        if (identity == null) {
            MainThread.fail(onFailure, new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "No identity"));
            return;
        }
        init((String) null);
        synchronized (LOCK) {
            currentUser = CommunitiesStore.userWithIdentity(identity);
        }
        notifyUserChanged();
        MainThread.post(onSuccess);
    }

    /** Signs the current user out: a new anonymous user takes its place. */
    public static void resetUser(Runnable onSuccess, FailureCallback onFailure) {
        init((String) null);
        synchronized (LOCK) {
            currentUser = CommunitiesStore.newUser();
        }
        notifyUserChanged();
        MainThread.post(onSuccess);
    }

    /** Signs the current user out and leaves the SDK uninitialised until it is initialised again. */
    public static void reset(Runnable onSuccess, FailureCallback onFailure) {
        synchronized (LOCK) {
            currentUser = null;
            initialized = false;
        }
        MainThread.post(onSuccess);
    }

    public static String addOnCurrentUserChangedListener(OnCurrentUserChangedListener listener) {
        String id = UUID.randomUUID().toString();
        synchronized (LOCK) {
            USER_LISTENERS.put(id, listener);
        }
        return id;
    }

    public static void removeOnUserChangedListener(String listenerId) {
        synchronized (LOCK) {
            USER_LISTENERS.remove(listenerId);
        }
    }

    private static void notifyUserChanged() {
        final CurrentUser user;
        final List<OnCurrentUserChangedListener> listeners;
        synchronized (LOCK) {
            user = currentUser;
            listeners = new ArrayList<>(USER_LISTENERS.values());
        }
        for (final OnCurrentUserChangedListener listener : listeners) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUserChanged(user);
                }
            });
        }
    }

    /** The app's context, once the init provider has run; null before. */
    public static Context getContext() {
        return context;
    }

    public static String getLanguage() {
        return language;
    }

    public static boolean setLanguage(String languageCode) {
        if (languageCode == null || languageCode.isEmpty()) {
            return false;
        }
        language = languageCode;
        return true;
    }

    public static void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /** Hands the action to the app's action listener, if it has set one. */
    public static void handle(Action action) {
        if (actionListener != null && action != null) {
            actionListener.handleAction(action);
        }
    }

    /** This device. */
    public static final class Device {
        private static final String IDENTIFIER = UUID.randomUUID().toString();

        private Device() {
        }

        /**
         * Always false in this stub, unlike the SDK, which reports whether this device is
         * registered as a test device.
         */
        public static boolean isTestDevice() {
            return false;
        }

        public static String getIdentifier() {
            return IDENTIFIER;
        }
    }

    static String currentUserId() throws GetSocialError {
        CurrentUser user = getCurrentUser();
        if (user == null) {
            throw new GetSocialError(GetSocialError.ILLEGAL_STATE, "GetSocial is not initialised");
        }
        return user.getId();
    }
}
