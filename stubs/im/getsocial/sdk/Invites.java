// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.core.MainThread;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.InvitesStore;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;

import java.util.List;
import java.util.Map;

/**
 * Invites: links made on this device, sent through the system share sheet (the "generic"
 * channel), and who referred whom.
 */
public final class Invites {

    public interface ReferralDataListener {
        void onReferralDataReceived(ReferralData referralData);
    }

    private static ReferralDataListener referralDataListener;

    private Invites() {
    }

    private static String packageName() throws GetSocialError {
        Context context = GetSocial.getContext();
        if (context == null) {
            throw new GetSocialError(GetSocialError.ILLEGAL_STATE, "GetSocial has no context");
        }
        return context.getPackageName();
    }

    public static void getAvailableChannels(Callback<List<InviteChannel>> onSuccess, FailureCallback onFailure) {
        MainThread.success(onSuccess, InvitesStore.channels(GetSocial.getContext() != null));
    }

    /** Opens the share sheet with the invite's text and link; done once the sheet is open. */
    public static void send(final InviteContent content, final String channelId, Runnable onComplete, Runnable onCancel,
                            FailureCallback onFailure) {
        try {
            // Only the generic share-sheet channel exists in this stub, and onCancel is never
            // called; the SDK offers the invite channels enabled for the app and calls onCancel
            // when the user backs out of the invite flow.
            if (!InviteChannel.GENERIC.equals(channelId)) {
                throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "No invite channel " + channelId);
            }
            Invite invite = InvitesStore.create(packageName(), content, GetSocial.currentUserId());
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, invite.getSubject())
                    .putExtra(Intent.EXTRA_TEXT, invite.getText());
            GetSocial.getContext().startActivity(Intent.createChooser(share, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            MainThread.post(onComplete);
        } catch (GetSocialError error) {
            MainThread.fail(onFailure, error);
        }
    }

    public static void create(final InviteContent content, Callback<Invite> onSuccess, FailureCallback onFailure) {
        Communities.answer(new Communities.Call<Invite>() {
            @Override
            public Invite run() throws GetSocialError {
                return InvitesStore.create(packageName(), content, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void createLink(final Map<String, Object> linkParams, Callback<String> onSuccess, FailureCallback onFailure) {
        Communities.answer(new Communities.Call<String>() {
            @Override
            public String run() throws GetSocialError {
                return InvitesStore.createLink(packageName(), linkParams, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getReferredUsers(final PagingQuery<ReferralUsersQuery> query,
                                        Callback<PagingResult<ReferralUser>> onSuccess, FailureCallback onFailure) {
        Communities.answer(new Communities.Call<PagingResult<ReferralUser>>() {
            @Override
            public PagingResult<ReferralUser> run() throws GetSocialError {
                return InvitesStore.referralUsers(query, GetSocial.currentUserId(), false);
            }
        }, onSuccess, onFailure);
    }

    public static void getReferrerUsers(final PagingQuery<ReferralUsersQuery> query,
                                        Callback<PagingResult<ReferralUser>> onSuccess, FailureCallback onFailure) {
        Communities.answer(new Communities.Call<PagingResult<ReferralUser>>() {
            @Override
            public PagingResult<ReferralUser> run() throws GetSocialError {
                return InvitesStore.referralUsers(query, GetSocial.currentUserId(), true);
            }
        }, onSuccess, onFailure);
    }

    public static void setReferrer(final UserId referrer, final String eventName, final Map<String, String> data,
                                   Runnable onSuccess, FailureCallback onFailure) {
        Communities.complete(new Communities.Call<Void>() {
            @Override
            public Void run() throws GetSocialError {
                InvitesStore.setReferrer(referrer, eventName, data, GetSocial.currentUserId());
                return null;
            }
        }, onSuccess, onFailure);
    }

    public static void setReferralDataListener(ReferralDataListener listener) {
        // The listener is only stored in this stub and never called, whereas the SDK calls it with
        // the referral data when the app is opened through an invite link.
        referralDataListener = listener;
    }
}
