// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

/** Where a group membership stands. */
public enum MemberStatus {
    APPROVAL_PENDING(0),
    INVITATION_PENDING(1),
    MEMBER(2),
    REJECTED(3);

    private final int value;

    MemberStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MemberStatus findByValue(int value) {
        for (MemberStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
