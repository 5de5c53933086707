// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

/** The other user that already holds an identity that the current user tried to add. */
public class ConflictUser extends User {
    ConflictUser(User user) {
        super(user);
    }
}
