// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

/** What a member may do in a topic or group. */
public enum CommunitiesAction {
    POST(0),
    COMMENT(1),
    REACT(2),
    VIEW(3);

    private final int value;

    CommunitiesAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CommunitiesAction findByValue(int value) {
        for (CommunitiesAction item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    public static CommunitiesAction findByName(String name) {
        for (CommunitiesAction item : values()) {
            if (item.name().equalsIgnoreCase(name)) {
                return item;
            }
        }
        return null;
    }
}
