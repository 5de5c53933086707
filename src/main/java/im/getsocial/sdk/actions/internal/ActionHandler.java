/*
 * Turns an incoming action into an SDK call by matching its type string, reading the parameters it
 * needs from the action's data map, and starting the matching operation: opening a URL, adding a
 * friend, claiming a promo code, or adding a member to a group. Each operation reports back
 * through private static callbacks that only write log lines, so nothing is returned to the
 * caller. The URL opener is the only injected dependency, and it is filled in when the object is
 * constructed.
 */
package im.getsocial.sdk.actions.internal;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.communities.CommunitiesAccessor;
import im.getsocial.sdk.communities.MemberStatus;
import im.getsocial.sdk.communities.Role;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.internal.usecases.FriendAdder;
import im.getsocial.sdk.communities.internal.usecases.GroupMemberUpdater;
import im.getsocial.sdk.internal.core.UrlOpener;
import im.getsocial.sdk.internal.core.exceptions.UrlOpenException;
import im.getsocial.sdk.internal.core.injection.Bindable;
import im.getsocial.sdk.internal.core.injection.ThemeApplier;
import im.getsocial.sdk.internal.core.logging.LogProvider;
import im.getsocial.sdk.internal.core.logging.SdkLogger;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.internal.usecases.PromoCodeClaimer;

import java.util.List;

public final class ActionHandler implements ActionListener {

    private static final SdkLogger logger = LogProvider.forClass(ActionListener.class);

    @Bindable
    UrlOpener urlOpener;

    /**
     * Injection has to run here, before any call to handleAction, because the open_url branch uses
     * urlOpener directly and would fail if the field were still null.
     */
    public ActionHandler() {
        // fills the @Bindable fields
        ThemeApplier.inject(this);
    }

    /**
     * Action types that match none of the four strings are ignored without any log line. Every
     * data value is cast to String, so a value of another type throws ClassCastException instead
     * of being reported as missing.
     */
    @Override
    public final void handleAction(Action action) {
        if ("open_url".equals(action.getType())) {
            String url = (String) action.getData().get("$url");
            if (url == null) {
                logger.warn("open_url action should contain $url");
                return;
            }
            // Only UrlOpenException is caught and logged here; any other exception from the opener
            // reaches the caller of handleAction.
            try {
                urlOpener.openUrl(url);
            } catch (UrlOpenException e) {
                logger.warn("Failed to open URL");
                logger.logException(e);
            }

        } else if ("add_friend".equals(action.getType())) {
            String userId = (String) action.getData().get("$user_id");
            if (userId != null) {
                // A new FriendAdder is created for each action, and the single id is wrapped in a
                // one-element list.
                new FriendAdder().addFriends(UserIdList.create(userId), ActionHandler::onFriendAdded, ActionHandler::onFriendAddFailed);
            } else {
                logger.warn("add_friend action should contain $user_id");
            }
        } else if ("claim_promo_code".equals(action.getType())) {
            String promoCode = (String) action.getData().get("$promo_code");
            if (promoCode != null) {
                new PromoCodeClaimer().claim(promoCode, ActionHandler::onPromoCodeClaimed, ActionHandler::onPromoCodeClaimFailed);
            } else {
                logger.warn("claim_promo_code action should contain $promo_code");
            }
        } else if ("add_group_member".equals(action.getType())) {

            String groupId = (String) action.getData().get("$group_id");
            if (groupId == null) {
                logger.warn("add_group_member action should contain $group_id");
                return;
            }

            String userId = (String) action.getData().get("$user_id");
            String invitationToken = (String) action.getData().get("$invitation_token");

            // When both $user_id and $invitation_token are present, $user_id wins and the token is
            // never read. For example, with $user_id "u1" and $invitation_token "t", user u1 is
            // set to MEMBER and no role is applied.
            if (userId != null) {

                UpdateGroupMembersQuery membersQuery = UpdateGroupMembersQuery.create(groupId, UserIdList.create(userId))
                        .withMemberStatus(MemberStatus.MEMBER);

                new GroupMemberUpdater().updateMembers(membersQuery, ActionHandler::onGroupMemberApproved, ActionHandler::onGroupMemberUpdateFailed);
            } else if (invitationToken != null) {

                String roleValue = (String) action.getData().get("$role");
                String memberStatusValue = (String) action.getData().get("$status");

                if (roleValue == null || memberStatusValue == null) {
                    logger.warn("add_group_member action should contain $role and $status parameters");
                    return;
                }

                // Both values must be decimal integers. Integer.parseInt throws
                // NumberFormatException on text such as "admin", and nothing here catches it.
                Role role = Role.findByValue(Integer.parseInt(roleValue));
                MemberStatus memberStatus = MemberStatus.findByValue(Integer.parseInt(memberStatusValue));

                // In the invitation path the target is always the current user, never a user taken
                // from the action data.
                UpdateGroupMembersQuery membersQuery = UpdateGroupMembersQuery.create(groupId, CommunitiesAccessor.toUserIdList(UserId.currentUser()))
                        .withMemberStatus(memberStatus)
                        .withRole(role);

                // attach the invitation token to the query
                CommunitiesAccessor.setInvitationToken(membersQuery, invitationToken);

                new GroupMemberUpdater().updateMembers(membersQuery, ActionHandler::onGroupMemberJoined, ActionHandler::onGroupMemberJoinFailed);
            } else {
                logger.warn("add_group_member action should contain $user_id or $invitation_token parameters");
            }
        }
    }

    /**
     * These callbacks only log. Failures to join or update a group are logged at error level,
     * while friend and promo code failures are logged at debug level.
     */
    private static void onFriendAdded(Integer i) {
        logger.debug("Friend added: " + i.toString());
    }

    private static void onFriendAddFailed(GetSocialError e) {
        logger.debug("Failed to add friend: " + e.getMessage());
    }

    private static void onPromoCodeClaimed(PromoCode promoCode) {
        logger.debug("PromoCode claimed: " + promoCode.toString());
    }

    private static void onPromoCodeClaimFailed(GetSocialError e) {
        logger.debug("Failed to claim promo code: " + e.getMessage());
    }

    private static void onGroupMemberJoined(List membersAffected) {
        logger.debug("GroupMember joined: " + membersAffected.toString());
    }

    private static void onGroupMemberJoinFailed(GetSocialError e) {
        logger.error("Failed to add group member, error: " + e.getMessage());
    }

    private static void onGroupMemberApproved(List members) {
        logger.debug("GroupMember approved: " + members.toString());
    }

    private static void onGroupMemberUpdateFailed(GetSocialError e) {
        logger.error("Failed to update group member, error: " + e.getMessage());
    }
}
