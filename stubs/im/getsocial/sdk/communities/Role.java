// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

/** A member's role in a group. */
public enum Role {
    OWNER(0),
    ADMIN(1),
    MEMBER(3);

    private final int value;

    Role(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Role findByValue(int value) {
        for (Role item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
