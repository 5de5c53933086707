// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.actions;

import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** Something the app does when a button is tapped: a type and its data. */
public class Action {

    @Key("type")
    private String _type;

    @Key("data")
    private Map<String, String> _data = new HashMap<>();

    private Action(String type, Map<String, String> data) {
        _type = type;
        if (data != null) {
            _data.putAll(data);
        }
    }

    public static Action create(String type, Map<String, String> data) {
        return new Action(type, data);
    }

    public static Action create(String type) {
        return new Action(type, null);
    }

    public String getType() {
        return _type;
    }

    public Map<String, String> getData() {
        return new HashMap<>(_data);
    }
}
