// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.json.serializer.Key;

/** A button on an activity: its title and the action it runs. */
public class ActivityButton {

    @Key("title")
    private String _title;

    @Key("action")
    private Action _action;

    private ActivityButton(String title, Action action) {
        _title = title;
        _action = action;
    }

    public static ActivityButton create(String title, Action action) {
        return new ActivityButton(title, action);
    }

    public String getTitle() {
        return _title;
    }

    public Action getAction() {
        return _action;
    }
}
