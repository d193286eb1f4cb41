/*
 * Returns the Hilt-generated component held by an object, cast to the requested type, and unwraps
 * component managers until it reaches a component.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ComponentFinder {

    /**
     * 从持有者对象中解析指定类型的组件
     */
    public static <T> T resolve(Object holder, Class<T> type) {
        if (holder instanceof GeneratedComponent) {
            // type.cast throws ClassCastException when the component is not an instance of the
            // requested type.
            return type.cast(holder);
        } else if (holder instanceof GeneratedComponentManager) {
            Object component = ((GeneratedComponentManager<?>) holder).generatedComponent();
            // Recurses so that nested managers are unwrapped one level per call.
            return resolve(component, type);
        }
        // Reached by any holder of neither kind. A null holder fails both checks, so getClass
        // throws NullPointerException here instead of this exception.
        throw new IllegalStateException(String.format(
            "Given component holder %s does not implement %s or %s",
            holder.getClass(), GeneratedComponent.class, GeneratedComponentManager.class
        ));
    }
}
