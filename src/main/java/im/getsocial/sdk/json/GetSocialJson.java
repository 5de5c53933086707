/*
 * Bridges the GetSocial SDK to callers that pass method names and JSON text instead of Java
 * objects. callSync runs an SDK call immediately and returns its result as JSON text. callAsync
 * starts a call and later hands back either the JSON result or a serialized GetSocialError through
 * two string callbacks. registerListener attaches SDK listeners that forward each event as text.
 * Request bodies become SDK objects through Getson, using the converters that the static
 * initializer registers before any of these entry points can run.
 */
package im.getsocial.sdk.json;

import android.graphics.Bitmap;
import android.util.Base64;

import im.getsocial.sdk.Analytics;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.Communities;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.Invites;
import im.getsocial.sdk.Notifications;
import im.getsocial.sdk.PromoCodes;
import im.getsocial.sdk.UnityEvents;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.bridge.model.users.UserUpdateModel;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AddGroupMembersQuery;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.CommunitiesAction;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.GroupsQuery;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.MemberStatus;
import im.getsocial.sdk.communities.MembersQuery;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.RemoveGroupMembersQuery;
import im.getsocial.sdk.communities.RemoveGroupsQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.Role;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.sdk.communities.UserUpdateConverter;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.core.errors.ErrorConverter;
import im.getsocial.sdk.internal.core.logging.Logger;
import im.getsocial.sdk.internal.core.logging.LoggerFactory;
import im.getsocial.sdk.internal.media.model.MediaData;
import im.getsocial.sdk.internal.media.model.MediaType;
import im.getsocial.sdk.internal.util.StringFormatter;
import im.getsocial.sdk.internal.unity.BitmapFactory;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUsersQuery;
import im.getsocial.sdk.json.serializer.Getson;
import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.media.MediaAttachments;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationContentConverter;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.bridge.model.NotificationContentModel;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSocialJson {
    /**
     * Shared by every method here: warnings name unknown or failed methods together with their
     * bodies, and debug entries carry caught exceptions and each async JSON response.
     */
    private final static Logger log = LoggerFactory.getLogger("JSON");

    static {
        // Registration runs once, when the class is first initialized, so every Getson.toJson and
        // fromJson call made through this class's entry points sees these converters; removing an
        // entry leaves that type to Getson's own handling.
        Getson.registerCustomSerializer(Bitmap.class, new Getson.Serializer<Bitmap>() {
            @Override
            public Object serialize(Bitmap instance) {
                return GetSocialJson.serializeBitmap(instance);
            }
        });
        // A MediaAttachment is written as one flat object with imageUrl, videoUrl, video and image
        // keys; see serializeMediaAttachment.
        Getson.registerCustomSerializer(MediaAttachment.class, new Getson.Serializer<MediaAttachment>() {
            @Override
            public Object serialize(MediaAttachment instance) {
                return GetSocialJson.serializeMediaAttachment(instance);
            }
        });
        // CommunitiesAction is the only type here read from either a number or a name string; any
        // other JSON type becomes null.
        Getson.registerCustomDeserializer(CommunitiesAction.class, new Getson.Deserializer<CommunitiesAction>() {
            @Override
            public CommunitiesAction deserialize(Object instance) {
                return GetSocialJson.parseCommunitiesAction(instance);
            }
        });
        // MemberStatus gets a reader but no writer in this block, whereas Role and
        // CommunitiesEntityType get both.
        Getson.registerCustomDeserializer(MemberStatus.class, new Getson.Deserializer<MemberStatus>() {
            @Override
            public MemberStatus deserialize(Object instance) {
                return GetSocialJson.parseMemberStatus(instance);
            }
        });
        Getson.registerCustomDeserializer(Role.class, new Getson.Deserializer<Role>() {
            @Override
            public Role deserialize(Object instance) {
                return GetSocialJson.parseRole(instance);
            }
        });
        Getson.registerCustomDeserializer(CommunitiesEntityType.class, new Getson.Deserializer<CommunitiesEntityType>() {
            @Override
            public CommunitiesEntityType deserialize(Object instance) {
                return GetSocialJson.parseEntityType(instance);
            }
        });
        // A Role is written as its getValue() result, the counterpart of the findByValue lookup
        // that parseRole does when reading it back.
        Getson.registerCustomSerializer(Role.class, new Getson.Serializer<Role>() {
            @Override
            public Object serialize(Role instance) {
                return instance.getValue();
            }
        });
        Getson.registerCustomSerializer(CommunitiesEntityType.class, new Getson.Serializer<CommunitiesEntityType>() {
            @Override
            public Object serialize(CommunitiesEntityType instance) {
                return instance.getValue();
            }
        });
        // A UserUpdate is read by first mapping the object onto UserUpdateModel and then
        // converting it, so the accepted keys are the model's keys.
        Getson.registerCustomDeserializer(UserUpdate.class, new Getson.Deserializer<UserUpdate>() {
            @Override
            public UserUpdate deserialize(Object instance) {
                return GetSocialJson.parseUserUpdate(instance);
            }
        });
        // MediaData and MediaAttachment are read from the same object shape, because
        // parseMediaAttachment asks Getson for a MediaData first.
        Getson.registerCustomDeserializer(MediaData.class, new Getson.Deserializer<MediaData>() {
            @Override
            public MediaData deserialize(Object instance) {
                return GetSocialJson.parseMedia(instance);
            }
        });
        Getson.registerCustomDeserializer(MediaAttachment.class, new Getson.Deserializer<MediaAttachment>() {
            @Override
            public MediaAttachment deserialize(Object instance) {
                return GetSocialJson.parseMediaAttachment(instance);
            }
        });
        // Notification content follows the same two-step path as UserUpdate, through
        // NotificationContentModel and its converter.
        Getson.registerCustomDeserializer(NotificationContent.class, new Getson.Deserializer<NotificationContent>() {
            @Override
            public NotificationContent deserialize(Object instance) {
                return GetSocialJson.parseNotificationContent(instance);
            }
        });
        // Localizable text is written as a single string, the result of getLocalisedString, not as
        // an object.
        Getson.registerCustomSerializer(LocalizableText.class, new Getson.Serializer<LocalizableText>() {
            @Override
            public Object serialize(LocalizableText instance) {
                return GetSocialJson.serializeLocalizableText(instance);
            }
        });
        // Dates arrive as unix timestamps in seconds
        Getson.registerCustomDeserializer(Date.class, new Getson.Deserializer<Date>() {
            @Override
            public Date deserialize(Object instance) {
                return GetSocialJson.parseDate(instance);
            }
        });

        // Badges are read by parseBadge, where a non-zero increase takes priority over an absolute
        // value.
        Getson.registerCustomDeserializer(NotificationContent.Badge.class, new Getson.Deserializer<NotificationContent.Badge>() {
            @Override
            public NotificationContent.Badge deserialize(Object instance) {
                return GetSocialJson.parseBadge(instance);
            }
        });

    }

    /**
     * A null bitmap gives null. Otherwise the bytes from StringFormatter.toBytes are
     * Base64-encoded with flags 0, which is Base64.DEFAULT.
     */
    static private Object serializeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return android.util.Base64.encodeToString(StringFormatter.toBytes(bitmap), 0);
    }

    /**
     * The object is built by hand. Android's JSONObject.put drops the key when the value is null,
     * so a missing URL is left out rather than written as JSON null. A JSONException is only
     * logged, and the object is returned with whatever keys were put before the failure.
     */
    static private Object serializeMediaAttachment(MediaAttachment mediaAttachment) {
        if (mediaAttachment == null) {
            return null;
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imageUrl", mediaAttachment.getImageUrl());
            jsonObject.put("videoUrl", mediaAttachment.getVideoUrl());
            jsonObject.put("video", MediaAttachments.getContent(mediaAttachment, MediaType.VIDEO));
            jsonObject.put("image", MediaAttachments.getContent(mediaAttachment, MediaType.IMAGE));
        } catch (JSONException e) {
            log.debug(e);
        }

        return jsonObject;
    }

    /**
     * Numbers are truncated by intValue before findByValue, so 2.7 is looked up as 2. Strings go
     * to findByName. Booleans, objects and null all give null.
     */
    private static CommunitiesAction parseCommunitiesAction(Object instance) {
        if (instance instanceof Number) {
            return CommunitiesAction.findByValue(((Number) instance).intValue());
        } else if (instance instanceof String) {
            return CommunitiesAction.findByName((String) instance);
        }
        return null;
    }

    /**
     * Only a Number is accepted; a string, such as a status name, gives null. parseRole and
     * parseEntityType below follow the same rule.
     */
    private static MemberStatus parseMemberStatus(Object instance) {
        if (instance instanceof Number) {
            return MemberStatus.findByValue(((Number) instance).intValue());
        }
        return null;
    }

    private static Role parseRole(Object instance) {
        if (instance instanceof Number) {
            return Role.findByValue(((Number) instance).intValue());
        }
        return null;
    }

    private static CommunitiesEntityType parseEntityType(Object instance) {
        if (instance instanceof Number) {
            return CommunitiesEntityType.findByValue(((Number) instance).intValue());
        }
        return null;
    }

    /**
     * The cast requires a JSONObject, so any other non-null value, such as a string or array,
     * fails with ClassCastException.
     */
    static private UserUpdate parseUserUpdate(Object instance) {
        return UserUpdateConverter.fromModel(Getson.fromJson((JSONObject) instance, UserUpdateModel.class));
    }

    /**
     * Exactly one media source is taken, checked in the order image, video, imageUrl, videoUrl. If
     * an object has both a video and an imageUrl, the video branch wins and the URL is ignored.
     * isNull is true both for a missing key and for JSON null, so either counts as absent. An
     * object with none of the four keys gives null.
     */
    static private MediaData parseMedia(Object instance) {
        try {
            if (instance == null) {
                return null;
            }
            JSONObject json = (JSONObject) instance;

            if (!json.isNull("image")) {
                // Inline content arrives Base64-encoded and is decoded with flags 0; a malformed
                // string makes decode throw IllegalArgumentException, which leaves through the
                // catch below unchanged.
                return MediaData.fromImage(android.util.Base64.decode(json.getString("image"), 0));
            } else if (!json.isNull("video")) {
                return MediaData.fromVideo(android.util.Base64.decode(json.getString("video"), 0));
            } else if (!json.isNull("imageUrl")) {
                return MediaData.fromImageUrl(json.getString("imageUrl"));
            } else if (!json.isNull("videoUrl")) {
                return MediaData.fromVideoUrl(json.getString("videoUrl"));
            } else {
                return null;
            }
        } catch (Throwable $ex) {
            // getString declares the checked JSONException; rethrowUnchecked lets it and any other
            // throwable escape without wrapping.
            throw rethrowUnchecked($ex);
        }

    }

    /**
     * A null MediaData from Getson gives a null attachment instead of a wrapped empty one.
     */
    static private im.getsocial.sdk.media.MediaAttachment parseMediaAttachment(Object instance) {
        MediaData mediaAttachment = Getson.fromJson((JSONObject) instance, MediaData.class);
        if (mediaAttachment != null) {
            return MediaAttachments.fromMediaData(mediaAttachment);
        }
        return null;
    }

    /**
     * Like parseUserUpdate, this needs a JSONObject and fails with ClassCastException on any other
     * non-null value.
     */
    static private NotificationContent parseNotificationContent(Object instance) {
        return NotificationContentConverter.fromModel(Getson.fromJson((JSONObject) instance, NotificationContentModel.class));
    }

    /**
     * The text leaves as one plain string, so only the localised form reaches the output.
     */
    static private Object serializeLocalizableText(LocalizableText i) {
        return i.getLocalisedString();
    }

    /**
     * Non-numbers, including numeric strings, become null. So does 0, which is treated as no date.
     * Seconds are scaled to milliseconds in long arithmetic, so 1500 becomes new Date(1500000).
     * longValue drops any fraction before the multiply, so 1.9 gives 1000 ms.
     */
    private static Date parseDate(Object instance) {
        if (!(instance instanceof Number)) {
            return null;
        }
        Number numberInstance = (Number) instance;

        if (numberInstance.longValue() == 0)
            return null;
        return new Date(numberInstance.longValue() * 1000L);
    }

    /**
     * A non-zero increase wins. An increase of 0 falls through to value, so
     * {"increase":0,"value":5} sets the badge to 5, while {"increase":2,"value":5} increases it by
     * 2. With neither key present, or a null instance, the result is null.
     */
    private static NotificationContent.Badge parseBadge(Object instance) {
        try {
            if (instance == null) {
                return null;
            }
            JSONObject json = (JSONObject) instance;

            if (!json.isNull("increase") && json.getInt("increase") != 0) {
                return NotificationContent.Badge.increaseBy(json.getInt("increase"));
            } else if (!json.isNull("value")) {
                return NotificationContent.Badge.setTo(json.getInt("value"));
            } else {
                return null;
            }
        } catch (Throwable $ex) {
            throw rethrowUnchecked($ex);
        }

    }

    /**
     * Dispatches on the full "Module.operation" name. The result is passed through Getson and
     * returned as text, or as null when Getson gives null. Unknown names only log a warning and go
     * on with a null response. Unlike callAsync, this method does not report failures: any
     * exception from parsing or from the SDK reaches the caller unchanged.
     */
    public static String callSync(String method, String body) {
        try {
            Object response;
            switch (method) {
                case "GetSocial.getCurrentUser":
                    response = GetSocial.getCurrentUser();
                    break;
                case "GetSocial.handleAction":
                    // parse returns null for a body that is null or the text "null", so handle can
                    // receive a null action.
                    GetSocial.handle(parse(body, Action.class));
                    response = null;
                    break;
                case "GetSocial.getLanguage":
                    response = GetSocial.getLanguage();
                    break;
                case "GetSocial.isInitialized":
                    response = GetSocial.isInitialized();
                    break;
                case "GetSocial.setLanguage":
                    // The body is used as the language string itself, not parsed as JSON. The
                    // returned value of setLanguage is what gets serialized.
                    response = GetSocial.setLanguage(body);
                    break;
                case "GetSocial.handleOnStartUnityEvent":
                    UnityEvents.handleOnStart();
                    response = null;
                    break;
                case "GetSocial.removeOnCurrentUserChangedListener":
                    // The body is a plain string, not JSON. registerListener returns the string
                    // from addOnCurrentUserChangedListener, and this case takes a string of the
                    // same kind.
                    GetSocial.removeOnUserChangedListener(body);
                    response = null;
                    break;
                case "GetSocial.init":
                    // The body goes to GetSocial.init as raw text, with no JSON parsing.
                    GetSocial.init(body);
                    response = null;
                    break;
                case "GetSocial.isTestDevice":
                    response = GetSocial.Device.isTestDevice();
                    break;
                case "GetSocial.getDeviceId":
                    response = GetSocial.Device.getIdentifier();
                    break;
                case "Analytics.trackPurchase":
                    // new JSONObject is used directly rather than parse, so there is no "null"
                    // shortcut here. A body of "null" ends in a JSONException, which is rethrown.
                    response = Analytics.trackPurchaseEvent(Getson.fromJson(new JSONObject(body), PurchaseData.class));
                    break;
                case "Analytics.trackCustomEvent":
                {
                    // The body must hold eventName and an eventData map of strings; see
                    // TrackCustomEventRequest.
                    TrackCustomEventRequest request = Getson.fromJson(new JSONObject(body), TrackCustomEventRequest.class);
                    response = Analytics.trackCustomEvent(request.eventName, request.eventData);
                    break;
                }
                case "Notifications.registerDevice":
                    Notifications.registerDevice();
                    response = null;
                    break;
                case "Invites.registerPlugin":
                    // This name always answers false without calling the SDK, and that value is
                    // serialized like any other result.
                    response = false;
                    break;
                default:
                    log.warn("Unknown method " + method + " {" + body + "}");
                    response = null;
                    break;
            }

            // Every case ends here, including void calls that set response to null.
            Object json = Getson.toJson(response);

            return json == null ? null : json.toString();
        } catch (Throwable $ex) {
            // Catching Throwable and rethrowing it unchanged lets checked exceptions such as
            // JSONException reach the caller without a throws clause.
            throw rethrowUnchecked($ex);
        }

    }

    /**
     * Nothing is returned directly. A result reaches responseCallback as JSON text, and a failure
     * reaches errorCallback as a serialized GetSocialError. Synchronous problems (bad JSON, no
     * current user, an unknown method) and failures reported later by the SDK both go through the
     * single failureCallback, so the caller sees one error path. Calls that produce no value
     * report success by sending null.
     */
    public static void callAsync(String method, String body, final Callback<String> responseCallback, final Callback<String> errorCallback) {
        // Wraps errorCallback so that SDK failures and caught exceptions are serialized the same
        // way by sendError.
        final FailureCallback failureCallback = new FailureCallback() {
            @Override
            public void onFailure(GetSocialError error) {
                sendError(errorCallback, error);
            }
        };

        try {
            // A raw Callback lets SDK calls of every result type share one wrapper. Each value
            // given to it passes through sendResponse, including the null, ConflictUser and
            // "cancel" values that this method sends itself.
            final Callback successCallback = new Callback() {
                @Override
                public void onSuccess(Object response) {
                    sendResponse(responseCallback, response);
                }
            };
            // This is read once for every method. The CurrentUser cases below report an error
            // through errorCallback when it is null.
            CurrentUser currentUser = GetSocial.getCurrentUser();
            switch (method) {
                case "GetSocial.initWithIdentity":
                    GetSocial.init(parse(body, Identity.class), new Runnable() {
                        @Override
                        public void run() {
                            // Init success carries no value, so null is forwarded as the response.
                            sendNull(successCallback);
                        }
                    }, failureCallback);
                    break;
                case "CurrentUser.addIdentity":
                    if (currentUser != null) {
                        // addIdentity can end in three ways. Plain success sends null. A conflict
                        // delivers the ConflictUser as a successful response serialized to JSON. A
                        // failure goes to errorCallback. The caller tells success from conflict
                        // only by the payload.
                        currentUser.addIdentity(parse(body, Identity.class), new Runnable() {
                            @Override
                            public void run() {
                                sendNullResponse(successCallback);
                            }
                        }, new CurrentUser.ConflictCallback() {
                            @Override
                            public void onConflict(ConflictUser conflict) {
                                sendConflictUser(successCallback, conflict);
                            }
                        }, failureCallback);
                    } else {
                        throw new IllegalStateException("Current user is not available");
                    }
                    break;
                case "CurrentUser.removeIdentity":
                    if (currentUser != null) {
                        // The body is passed through as a plain string and is not parsed as JSON.
                        currentUser.removeIdentity(body, new Runnable() {
                            @Override
                            public void run() {
                                sendNull(successCallback);
                            }
                        }, failureCallback);
                    } else {
                        throw new IllegalStateException("Current user is not available");
                    }
                    break;
                case "CurrentUser.updateDetails":
                    if (currentUser != null) {
                        // The UserUpdate comes from the custom deserializer registered above,
                        // which reads through UserUpdateModel.
                        currentUser.updateDetails(parse(body, UserUpdate.class), new Runnable() {
                            @Override
                            public void run() {
                                sendNull(successCallback);
                            }
                        }, failureCallback);
                    } else {
                        throw new IllegalStateException("Current user is not available");
                    }
                    break;
                case "GetSocial.switchUser":
                    GetSocial.switchUser(parse(body, Identity.class), new Runnable() {
                        @Override
                        public void run() {
                            sendNull(successCallback);
                        }
                    }, failureCallback);
                    break;
                case "GetSocial.resetUser":
                    GetSocial.resetUser(new Runnable() {
                        @Override
                        public void run() {
                            sendNull(successCallback);
                        }
                    }, failureCallback);
                    break;
                case "GetSocial.resetUserWithoutInit":
                    GetSocial.reset(new Runnable() {
                        @Override
                        public void run() {
                            sendNull(successCallback);
                        }
                    }, failureCallback);
                    break;
                case "Communities.getActivities":
                    // Paged lists expect a body of the form
                    // {"query":{...},"limit":n,"next":"..."}, which parsePagingQuery unwraps.
                    // Cases that use parse instead, such as announcements and the count calls,
                    // take the query object itself with no wrapper.
                    Communities.getActivities(parsePagingQuery(body, ActivitiesQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getAnnouncements":
                    Communities.getAnnouncements(parse(body, AnnouncementsQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getActivity":
                    // The body is the activity ID as plain text, not JSON.
                    Communities.getActivity(body, successCallback, failureCallback);
                    break;
                case "Communities.postActivity": {
                    // Calls with several arguments use small request classes, so this body looks
                    // like {"content":{...},"target":{...}}, with keys from the @Key names in
                    // PostActivityRequest.
                    PostActivityRequest request = parse(body, PostActivityRequest.class);
                    Communities.postActivity(request.content, request.target, successCallback, failureCallback);
                    break;
                }
                case "Communities.updateActivity": {
                    UpdateActivityRequest request = parse(body, UpdateActivityRequest.class);
                    // The argument order differs from postActivity: the target, a plain string
                    // here, comes first, then the content.
                    Communities.updateActivity(request.target, request.content, successCallback, failureCallback);
                    break;
                }
                case "Communities.removeActivities": {
                    Communities.removeActivities(parse(body, RemoveActivitiesQuery.class),
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Removal success carries no value, so the Runnable forwards
                                    // null.
                                    sendNull(successCallback);
                                }
                            },
                            failureCallback);
                    break;
                }
                case "Communities.getReactions":
                    Communities.getReactions(parsePagingQuery(body, ReactionsQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.addReaction": {
                    ReactionRequest request = parse(body, ReactionRequest.class);
                    // Adding and removing a reaction share one body shape,
                    // {"reaction":"...","activityId":"..."}.
                    Communities.addReaction(request.reaction, request.activityId,
                            new Runnable() {
                                @Override
                                public void run() {
                                    sendNull(successCallback);
                                }
                            },
                            failureCallback);
                    break;
                }
                case "Communities.removeReaction": {
                    ReactionRequest request = parse(body, ReactionRequest.class);
                    Communities.removeReaction(request.reaction, request.activityId,
                            new Runnable() {
                                @Override
                                public void run() {
                                    sendNull(successCallback);
                                }
                            },
                            failureCallback);
                    break;
                }
                case "Communities.getTags":
                    Communities.getTags(parse(body, TagsQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.reportActivity": {
                    ReportActivityRequest request = parse(body, ReportActivityRequest.class);
                    // The reason is converted to ReportingReason by Getson; activityId and
                    // explanation are plain strings.
                    Communities.reportActivity(request.activityId, request.reason, request.explanation,
                            new Runnable() {
                                @Override
                                public void run() {
                                    sendNull(successCallback);
                                }
                            }, failureCallback);
                    break;
                }
                case "Communities.addFriends":
                    Communities.addFriends(parse(body, UserIdList.class), successCallback, failureCallback);
                    break;
                case "Communities.removeFriends":
                    Communities.removeFriends(parse(body, UserIdList.class), successCallback, failureCallback);
                    break;
                case "Communities.getFriends":
                    Communities.getFriends(parsePagingQuery(body, FriendsQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getFriendsCount":
                    Communities.getFriendsCount(parse(body, FriendsQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getSuggestedFriends": {
                    // Unlike the other paged lists, this body is a flat object holding only limit
                    // and next, with no query. A missing limit reads as 0 through optInt, and next
                    // gets the same mapping as in parsePagingQuery: the text null, in any case,
                    // becomes the empty string.
                    JSONObject json = new JSONObject(body);
                    SimplePagingQuery localQuery = SimplePagingQuery.simple(json.optInt("limit"));
                    String next = json.optString("next", "");
                    next = "null".equalsIgnoreCase(next) ? "" : next;
                    localQuery.next(next);
                    Communities.getSuggestedFriends(localQuery, successCallback, failureCallback);
                    break;
                }
                case "Communities.areFriends":
                    Communities.areFriends(parse(body, UserIdList.class), successCallback, failureCallback);
                    break;
                case "Communities.setFriends":
                    Communities.setFriends(parse(body, UserIdList.class), successCallback, failureCallback);
                    break;
                case "Communities.isFriend":
                    Communities.isFriend(parse(body, UserId.class), successCallback, failureCallback);
                    break;
                case "Communities.isFollowing": {
                    IsFollowingRequest request = parse(body, IsFollowingRequest.class);
                    Communities.isFollowing(request.userId, request.query, successCallback, failureCallback);
                    break;
                }
                case "Communities.getUsers":
                    Communities.getUsers(parsePagingQuery(body, UsersQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getUsersByIds":
                    // This calls the same SDK method name as the case above, but the overload that
                    // takes a UserIdList instead of a paging query.
                    Communities.getUsers(parse(body, UserIdList.class), successCallback, failureCallback);
                    break;
                case "Communities.getUserById":
                    Communities.getUser(parse(body, UserId.class), successCallback, failureCallback);
                    break;
                case "Communities.getUsersCount":
                    Communities.getUsersCount(parse(body, UsersQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getTopics":
                    Communities.getTopics(parsePagingQuery(body, TopicsQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getTopic":
                    Communities.getTopic(body, successCallback, failureCallback);
                    break;
                case "Communities.getTopicsCount":
                    Communities.getTopicsCount(parse(body, TopicsQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.follow":
                    Communities.follow(parse(body, FollowQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.unfollow":
                    Communities.unfollow(parse(body, FollowQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getFollowers":
                    Communities.getFollowers(parsePagingQuery(body, FollowersQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getFollowersCount":
                    Communities.getFollowersCount(parse(body, FollowersQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.createGroup":
                    Communities.createGroup(parse(body, GroupContent.class), successCallback, failureCallback);
                    break;
                case "Communities.updateGroup": {
                    UpdateGroupRequest request = parse(body, UpdateGroupRequest.class);
                    Communities.updateGroup(request.groupId, request.content, successCallback, failureCallback);
                    break;
                }
                case "Communities.removeGroups":
                    // The body is a JSON array of group ID strings, for example ["a","b"], copied
                    // into a list for RemoveGroupsQuery.groups; an empty array gives an empty
                    // list. These two locals are declared without a block, so they stay in scope
                    // for the later cases, and a later case cannot declare a variable with the
                    // same name even inside braces.
                    JSONArray json = new JSONArray(body);
                    final List<String> l = new ArrayList<>();

                    for (int i = 0; i < json.length(); i++) {
                        l.add(json.getString(i));
                    }

                    Communities.removeGroups(RemoveGroupsQuery.groups(l), new Runnable() {
                        @Override
                        public void run() {
                            sendNull(successCallback);
                        }
                    }, failureCallback);
                    break;
                case "Communities.getGroupMembers":
                    Communities.getGroupMembers(parsePagingQuery(body, MembersQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getGroups":
                    Communities.getGroups(parsePagingQuery(body, GroupsQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getGroupsCount":
                    Communities.getGroupsCount(parse(body, GroupsQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getGroup":
                    Communities.getGroup(body, successCallback, failureCallback);
                    break;
                case "Communities.updateGroupMembers":
                    Communities.updateGroupMembers(parse(body, UpdateGroupMembersQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.addGroupMembers":
                    Communities.addGroupMembers(parse(body, AddGroupMembersQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.removeGroupMembers":
                    Communities.removeGroupMembers(parse(body, RemoveGroupMembersQuery.class), new Runnable() {
                        @Override
                        public void run() {
                            sendNull(successCallback);
                        }
                    }, failureCallback);
                    break;
                case "Communities.areGroupMembers":
                {
                    AreGroupMembersRequest request = parse(body, AreGroupMembersRequest.class);
                    // The body holds a groupId string and a userIdList object, as named in
                    // AreGroupMembersRequest.
                    Communities.areGroupMembers(request.groupId, request.userIdList, successCallback, failureCallback);
                    break;
                }
                case "Communities.sendChatMessage": {
                    SendChatMessageRequest request = parse(body, SendChatMessageRequest.class);
                    Communities.sendChatMessage(request.content, request.target, successCallback, failureCallback);
                    break;
                }
                case "Communities.getChatMessages":
                    // Chat messages and chats are parsed whole by parse, not by parsePagingQuery,
                    // so their body is the query object itself without the query, limit and next
                    // wrapper.
                    Communities.getChatMessages(parse(body, ChatMessagesPagingQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getChats":
                    Communities.getChats(parse(body, SimplePagingQuery.class), successCallback, failureCallback);
                    break;
                case "Communities.getChat":
                    Communities.getChat(parse(body, ChatId.class), successCallback, failureCallback);
                    break;
                case "Invites.getAvailableChannels":
                    Invites.getAvailableChannels(successCallback, failureCallback);
                    break;
                case "Invites.send": {
                    SendInvitesRequest request = parse(body, SendInvitesRequest.class);
                    // Invites.send takes separate success and cancel Runnables. Success forwards
                    // null and cancel forwards the text "cancel", both through the success path,
                    // so a cancelled send never reaches errorCallback.
                    Invites.send(request.content, request.channelId, new Runnable() {
                        @Override
                        public void run() {
                            sendNullAck(successCallback);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            sendCancel(successCallback);
                        }
                    }, failureCallback);
                    break;
                }
                case "Invites.create":
                    Invites.create(parse(body, InviteContent.class), successCallback, failureCallback);
                    break;
                case "Invites.createLink":
                    // parseParams turns the body into a loose map; a body of "null" gives a null
                    // map.
                    Invites.createLink(parseParams(body), successCallback, failureCallback);
                    break;
                case "Invites.getReferredUsers":
                    Invites.getReferredUsers(parsePagingQuery(body, ReferralUsersQuery.class), successCallback, failureCallback);
                    break;
                case "Invites.getReferrerUsers":
                    Invites.getReferrerUsers(parsePagingQuery(body, ReferralUsersQuery.class), successCallback, failureCallback);
                    break;
                case "Invites.setReferrer": {
                    SetReferrerRequest request = parse(body, SetReferrerRequest.class);
                    // customData is read as a map from string to string, and userId as a UserId
                    // object.
                    Invites.setReferrer(request.userId, request.eventName, request.customData, new Runnable() {
                        @Override
                        public void run() {
                            sendNull(successCallback);
                        }
                    }, failureCallback);
                    break;
                }
                case "PromoCodes.create":
                    PromoCodes.create(parse(body, PromoCodeContent.class), successCallback, failureCallback);
                    break;
                case "PromoCodes.get":
                    // The promo code is passed as plain text, here and in the claim case below.
                    PromoCodes.get(body, successCallback, failureCallback);
                    break;
                case "PromoCodes.claim":
                    PromoCodes.claim(body, successCallback, failureCallback);
                    break;
                case "Notifications.get":
                    Notifications.get(parsePagingQuery(body, NotificationsQuery.class), successCallback, failureCallback);
                    break;
                case "Notifications.count":
                    Notifications.getCount(parse(body, NotificationsQuery.class), successCallback, failureCallback);
                    break;
                case "Notifications.setStatus":
                {
                    SetNotificationStatusRequest request = parse(body, SetNotificationStatusRequest.class);
                    // The status is a plain string and the IDs are a list of strings, as declared
                    // in SetNotificationStatusRequest.
                    Notifications.setStatus(request.status, request.notificationIds, new Runnable() {
                        @Override
                        public void run() {
                            sendNull(successCallback);
                        }
                    }, failureCallback);
                    break;
                }
                case "Notifications.setEnabled": {
                    // The body is the bare text true or false, not JSON. Boolean.parseBoolean
                    // ignores case and returns false for anything else, including null.
                    Notifications.setPushNotificationsEnabled(Boolean.parseBoolean(body), new Runnable() {
                        @Override
                        public void run() {
                            sendNull(successCallback);
                        }
                    }, failureCallback);
                    break;
                }
                case "Notifications.areEnabled":
                    Notifications.arePushNotificationsEnabled(successCallback, failureCallback);
                    break;
                case "Notifications.send":
                {
                    SendNotificationRequest request = parse(body, SendNotificationRequest.class);
                    Notifications.send(request.content, request.target, new Runnable() {
                        @Override
                        public void run() {
                            sendNull(successCallback);
                        }
                    }, failureCallback);
                    break;
                }
                default:
                    // An unknown name is thrown here so the catch below turns it into an error
                    // callback, unlike callSync, which only logs it.
                    throw new RuntimeException("Unsupported method: " + method + ", body: " + body);
            }
        } catch (Exception ex) {
            log.warn("Call failed: " + method + ", body: " + body);
            log.debug(ex);
            // ErrorConverter turns the exception into the same GetSocialError type the SDK passes
            // to failure callbacks, so both kinds reach the caller in one format.
            failureCallback.onFailure(ErrorConverter.toGetSocialError(ex));
        }
    }

    /**
     * The error travels as JSON text through onSuccess of the callback it is given. What marks it
     * as an error is that this callback is errorCallback.
     */
    private static void sendError(Callback callback, GetSocialError error) {
        callback.onSuccess(Getson.toJson(error).toString());
    }

    /**
     * The response is logged, then forwarded. When Getson gives null, the callback receives Java
     * null rather than the text "null".
     */
    private static void sendResponse(Callback callback, Object object) {
        Object json = Getson.toJson(object);
        log.debug("JSON RESPONSE: " + (json == null ? "" : json.toString()));
        callback.onSuccess(json == null ? null : json.toString());
    }

    /**
     * Given successCallback, this null still goes through sendResponse before reaching
     * responseCallback; sendNullAck and sendNull below do the same.
     */
    private static void sendNullResponse(Callback callback) {
        callback.onSuccess(null);
    }

    /**
     * The ConflictUser is handed over as an object. When the callback is successCallback,
     * sendResponse serializes it like any result.
     */
    private static void sendConflictUser(Callback callback, ConflictUser conflict) {
        callback.onSuccess(conflict);
    }

    /**
     * The text "cancel" goes through the success path, and through successCallback it is
     * serialized like any other response.
     */
    private static void sendCancel(Callback callback) {
        callback.onSuccess("cancel");
    }

    private static void sendNullAck(Callback callback) {
        callback.onSuccess(null);
    }

    /**
     * Every key is copied with json.get, so nested values stay as org.json objects and arrays. The
     * special key "$image64" is also decoded with BitmapFactory.decodeBase64, and when that yields
     * a bitmap it is stored under "$image". The original string is still copied by the line after,
     * so a body with title and $image64 keys yields a map with title, $image64 and $image. A body
     * that is null or the text "null" gives a null map.
     */
    private static Map<String, Object> parseParams(String body) {
        try {
            if (body == null || body.equals("null")) {
                return null;
            } else {
                JSONObject json = new JSONObject(body);
                Map<String, Object> map = new HashMap<>();
                for (Iterator iter = json.keys(); iter.hasNext(); ) {
                    String key = (String) iter.next();
                    if (key.equals("$image64")) {
                        Bitmap bitmap = BitmapFactory.decodeBase64(json.getString(key));

                        if (bitmap != null) {
                            map.put("$image", bitmap);
                        }
                    }

                    // This runs for every key, including "$image64", even after its decoded bitmap
                    // has been added.
                    map.put(key, json.get(key));
                }
                return map;
            }
        } catch (Throwable $ex) {
            throw rethrowUnchecked($ex);
        }

    }

    /**
     * Only GetSocial.addOnCurrentUserChangedListener returns a value: the string the SDK returns
     * for that listener. Every other case, including unknown names (which are logged), returns
     * null. Events arrive through callback.onSuccess, and there is no separate error path.
     */
    public static String registerListener(String method, Callback<String> callback) {
        switch (method) {
            case "GetSocial.addOnInitializedListener":
                GetSocial.addOnInitializeListener(new Runnable() {
                    @Override
                    public void run() {
                        // Initialization carries no data, so the empty string is sent, not null.
                        sendEmptyString(callback);
                    }
                });
                return null;
            case "GetSocial.addOnCurrentUserChangedListener":
                // Each change of user sends the new current user serialized by Getson.
                return GetSocial.addOnCurrentUserChangedListener(currentUser -> sendCurrentUser(callback, currentUser));
            case "Notifications.setOnNotificationReceivedListener":
                Notifications.setOnNotificationReceivedListener(new Notifications.OnNotificationReceivedListener() {
                    @Override
                    public void onNotificationReceived(Notification notification) {
                        sendNotification(callback, notification);
                    }
                });
                return null;
            case "Notifications.setOnNotificationClickedListener":
                Notifications.setOnNotificationClickedListener(new Notifications.OnNotificationClickedListener() {
                    @Override
                    public void onNotificationClicked(Notification notification, NotificationContext notificationContext) {
                        sendNotificationClick(callback, notification, notificationContext);
                    }
                });
                return null;
            case "Notifications.setOnTokenReceivedListener":
                Notifications.setOnTokenReceivedListener(new Notifications.OnTokenReceivedListener() {
                    @Override
                    public void onTokenReceived(String token) {
                        // The token is forwarded as raw text without passing through Getson,
                        // unlike the other events here.
                        callback.onSuccess(token);
                    }
                });
                return null;
            case "Invites.setOnReferralDataReceivedListener":
                // Null referral data reaches the callback as Java null; see sendReferralData.
                Invites.setReferralDataListener(referralData -> sendReferralData(callback, referralData));
                return null;
            default:
                log.warn("Unknown method " + method);
        }
        return null;
    }

    private static void sendEmptyString(Callback callback) {
        callback.onSuccess("");
    }

    /**
     * The current user is serialized with the converters registered above and sent as text.
     */
    private static void sendCurrentUser(Callback callback, CurrentUser currentUser) {
        callback.onSuccess(Getson.toJson(currentUser).toString());
    }

    private static void sendNotification(Callback callback, Notification notification) {
        callback.onSuccess(Getson.toJson(notification).toString());
    }

    /**
     * Both values are wrapped into one NotificationClickData, so the caller receives a single
     * object with notification and context keys.
     */
    private static void sendNotificationClick(Callback callback, Notification notification, NotificationContext context) {
        callback.onSuccess(GetSocialJson.toJson(new NotificationClickData(notification, context)));
    }

    /**
     * Null referral data is passed on as Java null rather than serialized.
     */
    private static void sendReferralData(Callback callback, ReferralData referralData) {
        callback.onSuccess(referralData == null ? null : Getson.toJson(referralData).toString());
    }

    private static void sendNull(Callback callback) {
        callback.onSuccess(null);
    }

    /**
     * The instance is serialized with the converters registered above and returned in text form.
     */
    public static String toJson(Object instance) {
        return Getson.toJson(instance).toString();
    }

    /**
     * Both Java null and the text "null" mean no value and return null, so parse("null",
     * UserId.class) gives null. Any other body must be a JSON object; an array or bare string
     * fails with a JSONException, which is rethrown without wrapping.
     */
    public static <T> T parse(String body, Class<T> clazz) {
        try {
            if (body == null || body.equals("null")) {
                return null;
            }
            return Getson.fromJson(new JSONObject(body), clazz);

        } catch (Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * Expects {"query":{...},"limit":10,"next":"abc"}. The query object is required: getJSONObject
     * throws if it is missing or is not an object. A missing limit becomes 0 through optInt. A
     * next that is absent, or is the text null in any case, becomes "". Unlike parse, a body of
     * "null" is not accepted here.
     */
    private static <Q> PagingQuery<Q> parsePagingQuery(String body, Class<Q> clazz) {
        try {
            JSONObject json = new JSONObject(body);
            Q query = Getson.fromJson(json.getJSONObject("query"), clazz);
            PagingQuery<Q> pagingQuery = new PagingQuery<>(query);
            pagingQuery.withLimit(json.optInt("limit"));
            String next = json.optString("next", "");
            next = "null".equalsIgnoreCase(next)? "":next;
            pagingQuery.next(next);
            return pagingQuery;
        } catch (Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, and T is erased at runtime, so the original throwable is
        // thrown as it is, checked or not. The declared RuntimeException return type lets callers
        // write throw rethrowUnchecked(e) so the compiler treats that path as ending, although the
        // method never returns.
        throw (T) thrown;
    }

    private static class SendNotificationRequest {
        @Key("content")
        NotificationContent content;
        @Key("target")
        SendNotificationTarget target;
    }

    /**
     * Body shape for Notifications.setStatus: a status string and a list of notification IDs.
     */
    private static class SetNotificationStatusRequest {
        @Key("status")
        String status;
        @Key("notificationIds")
        List<String> notificationIds;
    }

    /**
     * Body shape for Communities.reportActivity; the reason is converted to ReportingReason by
     * Getson.
     */
    private static class ReportActivityRequest {
        @Key("activityId")
        String activityId;
        @Key("reason")
        ReportingReason reason;
        @Key("explanation")
        String explanation;
    }

    /**
     * Body shape for Communities.postActivity, with a structured target object.
     */
    private static class PostActivityRequest {
        @Key("content")
        ActivityContent content;
        @Key("target")
        PostActivityTarget target;
    }

    /**
     * Body shape for Communities.updateActivity. Here the target is a plain string, unlike the
     * object in PostActivityRequest.
     */
    private static class UpdateActivityRequest {
        @Key("target")
        String target;
        @Key("content")
        ActivityContent content;
    }

    /**
     * Shared by the addReaction and removeReaction cases.
     */
    private static class ReactionRequest {
        @Key("reaction")
        String reaction;
        @Key("activityId")
        String activityId;
    }

    /**
     * Body shape for Communities.updateGroup: the group ID and its new content.
     */
    private static class UpdateGroupRequest {
        @Key("groupId")
        String groupId;
        @Key("content")
        GroupContent content;
    }

    /**
     * Body shape for Communities.areGroupMembers: a group ID plus a UserIdList object.
     */
    private static class AreGroupMembersRequest {
        @Key("groupId")
        String groupId;
        @Key("userIdList")
        UserIdList userIdList;
    }

    /**
     * Body shape for Communities.sendChatMessage: the message content and the chat it targets.
     */
    private static class SendChatMessageRequest {
        @Key("content")
        ChatMessageContent content;
        @Key("target")
        ChatId target;
    }

    /**
     * Body shape for Invites.send: the invite content and the channel ID as a string.
     */
    private static class SendInvitesRequest {
        @Key("content")
        InviteContent content;
        @Key("channelId")
        String channelId;
    }

    /**
     * Body shape for Invites.setReferrer; customData is a map from string to string.
     */
    private static class SetReferrerRequest {
        @Key("userId")
        UserId userId;
        @Key("eventName")
        String eventName;
        @Key("customData")
        Map<String, String> customData;
    }

    /**
     * Body shape for Communities.isFollowing: the user to check and the follow query.
     */
    private static class IsFollowingRequest {
        @Key("userId")
        public UserId userId;
        @Key("query")
        public FollowQuery query;
    }

    private static class NotificationClickData {
        @Key("notification")
        public Notification notification;

        @Key("context")
        public NotificationContext context;

        NotificationClickData(Notification notification, NotificationContext context) {
            this.notification = notification;
            this.context = context;
        }
    }

    /**
     * Read by callSync for Analytics.trackCustomEvent; eventData is a map from string to string.
     */
    private static class TrackCustomEventRequest {
        @Key("eventName")
        String eventName;
        @Key("eventData")
        Map<String, String> eventData;
    }
}
