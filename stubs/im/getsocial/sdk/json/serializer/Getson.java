// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.json.serializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's JSON mapping: an object's @Key fields (its classes' and its superclasses') to a
 * JSONObject and back; lists, maps, enums (by name) and dates (seconds) included. Types with a
 * registered serializer or deserializer use it.
 */
public final class Getson {

    /** Writes an instance as JSON (a JSONObject, JSONArray, String, Number, Boolean or null). */
    public interface Serializer<T> {
        Object serialize(T instance);
    }

    /** Reads an instance from JSON. */
    public interface Deserializer<T> {
        T deserialize(Object json);
    }

    private static final Map<Class<?>, Serializer<?>> SERIALIZERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Deserializer<?>> DESERIALIZERS = new ConcurrentHashMap<>();

    private Getson() {
    }

    public static <T> void registerCustomSerializer(Class<T> type, Serializer<T> serializer) {
        SERIALIZERS.put(type, serializer);
    }

    public static <T> void registerCustomDeserializer(Class<T> type, Deserializer<T> deserializer) {
        DESERIALIZERS.put(type, deserializer);
    }

    @SuppressWarnings("unchecked")
    public static Object toJson(Object instance) {
        try {
            if (instance == null) {
                return null;
            }
            for (Map.Entry<Class<?>, Serializer<?>> entry : SERIALIZERS.entrySet()) {
                if (entry.getKey().isInstance(instance)) {
                    return ((Serializer<Object>) entry.getValue()).serialize(instance);
                }
            }
            if (instance instanceof String || instance instanceof Number || instance instanceof Boolean) {
                return instance;
            }
            if (instance instanceof Enum) {
                return ((Enum<?>) instance).name();
            }
            if (instance instanceof Date) {
                return ((Date) instance).getTime() / 1000L;
            }
            if (instance instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object item : (Collection<?>) instance) {
                    array.put(orNull(toJson(item)));
                }
                return array;
            }
            if (instance instanceof Map) {
                JSONObject object = new JSONObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) instance).entrySet()) {
                    object.put(String.valueOf(entry.getKey()), orNull(toJson(entry.getValue())));
                }
                return object;
            }
            JSONObject object = new JSONObject();
            for (Class<?> type = instance.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    Key key = field.getAnnotation(Key.class);
                    if (key == null || object.has(key.value())) {
                        continue;
                    }
                    field.setAccessible(true);
                    object.put(key.value(), orNull(toJson(field.get(instance))));
                }
            }
            return object;
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot write " + instance.getClass().getName() + " as JSON", e);
        }
    }

    public static <T> T fromJson(JSONObject json, Class<T> type) {
        return type.cast(read(json, type));
    }

    private static Object orNull(Object value) {
        return value == null ? JSONObject.NULL : value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Object json, Type type) {
        try {
            if (json == null || json == JSONObject.NULL) {
                return null;
            }
            Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
            Deserializer<?> deserializer = DESERIALIZERS.get(raw);
            if (deserializer != null) {
                return deserializer.deserialize(json);
            }
            if (raw == String.class) {
                return String.valueOf(json);
            }
            if (raw == int.class || raw == Integer.class) {
                return ((Number) json).intValue();
            }
            if (raw == long.class || raw == Long.class) {
                return ((Number) json).longValue();
            }
            if (raw == double.class || raw == Double.class) {
                return ((Number) json).doubleValue();
            }
            if (raw == float.class || raw == Float.class) {
                return ((Number) json).floatValue();
            }
            if (raw == boolean.class || raw == Boolean.class) {
                return json instanceof Boolean ? json : Boolean.parseBoolean(String.valueOf(json));
            }
            if (raw.isEnum()) {
                return Enum.valueOf((Class<Enum>) raw, String.valueOf(json));
            }
            if (raw == Date.class) {
                return new Date(((Number) json).longValue() * 1000L);
            }
            if (raw == Object.class) {
                return json;
            }
            if (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw)) {
                Type itemType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
                JSONArray array = (JSONArray) json;
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(read(array.get(i), itemType));
                }
                return list;
            }
            if (Map.class.isAssignableFrom(raw)) {
                Type valueType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
                JSONObject object = (JSONObject) json;
                Map<String, Object> map = new HashMap<>();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, read(object.get(key), valueType));
                }
                return map;
            }
            JSONObject object = (JSONObject) json;
            Object instance = newInstance(raw);
            for (Class<?> current = raw; current != null && current != Object.class; current = current.getSuperclass()) {
                for (Field field : current.getDeclaredFields()) {
                    Key key = field.getAnnotation(Key.class);
                    if (key == null || !object.has(key.value()) || Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = read(object.get(key.value()), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(instance, value);
                    }
                }
            }
            return instance;
        } catch (JSONException | ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read " + type + " from " + json, e);
        }
    }

    /** A new instance through its no-argument constructor, or without any constructor when it has none. */
    private static Object newInstance(Class<?> type) throws ReflectiveOperationException {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
            return allocate.invoke(theUnsafe.get(null), type);
        }
    }
}
