// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

/** The kinds of things that can be followed. */
public enum CommunitiesEntityType {
    TOPIC(1),
    USER(2),
    GROUP(3);

    private final int value;

    CommunitiesEntityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CommunitiesEntityType findByValue(int value) {
        for (CommunitiesEntityType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
