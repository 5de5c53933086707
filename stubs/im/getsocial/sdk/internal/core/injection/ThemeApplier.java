// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.core.injection;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.internal.core.UrlOpener;

import java.lang.reflect.Field;

/** Fills an object's @Bindable fields with the SDK's services (the url opener). */
public final class ThemeApplier {

    private ThemeApplier() {
    }

    public static void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getAnnotation(Bindable.class) == null) {
                    continue;
                }
                Object value = field.getType() == UrlOpener.class ? new UrlOpener(GetSocial.getContext()) : null;
                if (value == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
