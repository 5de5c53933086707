// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.CommunitiesAccessor;
import im.getsocial.sdk.communities.CommunitiesStore;
import im.getsocial.sdk.communities.UserId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Invite links made on this device (as "<app package>://invite/<token>", their data kept here)
 * and who referred whom.
 */
public final class InvitesStore {

    private static final Map<String, ReferralData> LINKS = new HashMap<>();
    private static final List<String[]> REFERRALS = new ArrayList<>();
    private static final List<Map<String, String>> REFERRAL_DATA = new ArrayList<>();

    private InvitesStore() {
    }

    public static List<InviteChannel> channels(boolean canShare) {
        return Collections.singletonList(new InviteChannel(InviteChannel.GENERIC, "Paylaş", canShare));
    }

    public static String createLink(String packageName, Map<String, Object> linkParams, String referrerId) {
        synchronized (CommunitiesStore.LOCK) {
            String token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            LINKS.put(token, new ReferralData(token, referrerId,
                    linkParams == null ? new HashMap<String, Object>() : linkParams));
            return packageName + "://invite/" + token;
        }
    }

    public static Invite create(String packageName, InviteContent content, String referrerId) {
        String link = createLink(packageName, content._linkParams, referrerId);
        String subject = content._subject == null ? null : content._subject.getLocalisedString();
        String text = content._text == null ? link : content._text.getLocalisedString() + " " + link;
        return new Invite(subject, text, link);
    }

    /** Records that the current user was referred by the user, on the event. */
    public static void setReferrer(UserId referrer, String eventName, Map<String, String> data, String userId)
            throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            String referrerId = referrer == null ? null : CommunitiesAccessor.resolve(referrer);
            if (referrerId == null || CommunitiesAccessor.user(referrerId) == null) {
                throw new GetSocialError(GetSocialError.NOT_FOUND, "No user " + referrer);
            }
            if (referrerId.equals(userId)) {
                throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "A user can't refer oneself");
            }
            REFERRALS.add(new String[]{referrerId, userId, eventName});
            REFERRAL_DATA.add(data == null ? new HashMap<String, String>() : new HashMap<>(data));
        }
    }

    /** Users that the user referred (or, when referrers is true, users that referred the user). */
    public static PagingResult<ReferralUser> referralUsers(PagingQuery<ReferralUsersQuery> query, String userId,
                                                           boolean referrers) {
        synchronized (CommunitiesStore.LOCK) {
            String eventName = query.getQuery() == null ? null : query.getQuery()._eventName;
            List<ReferralUser> users = new ArrayList<>();
            for (int i = 0; i < REFERRALS.size(); i++) {
                String[] referral = REFERRALS.get(i);
                String mine = referrers ? referral[1] : referral[0];
                String other = referrers ? referral[0] : referral[1];
                if (mine.equals(userId) && (eventName == null || eventName.equals(referral[2]))) {
                    users.add(new ReferralUser(CommunitiesAccessor.user(other), referral[2], REFERRAL_DATA.get(i)));
                }
            }
            return PagingResult.page(users, query.getNextCursor(), query.getLimit());
        }
    }
}
