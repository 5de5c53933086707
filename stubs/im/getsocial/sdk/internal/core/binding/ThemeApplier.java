// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.core.binding;

import android.view.View;

import im.getsocial.sdk.internal.resources.AppResources;

import java.lang.reflect.Field;

/** Fills a view's @Bindable fields: AppResources from the view's context. */
public final class ThemeApplier {

    private ThemeApplier() {
    }

    public static void apply(View view) {
        for (Class<?> type = view.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getAnnotation(Bindable.class) != null && field.getType() == AppResources.class) {
                    try {
                        field.setAccessible(true);
                        field.set(view, new AppResources(view.getContext()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
