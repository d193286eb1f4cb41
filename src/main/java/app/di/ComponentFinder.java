package app.di;

import components.Component;
import components.ComponentHolder;

public final class ComponentFinder {

    /**
     * 从持有者对象中解析指定类型的组件
     */
    public static <T> T resolve(Object holder, Class<T> type) {
        if (holder instanceof Component) {
            return type.cast(holder);
        } else if (holder instanceof ComponentHolder) {
            Object component = ((ComponentHolder) holder).getComponent();
            return resolve(component, type);
        }
        // A null holder fails both instanceof checks and throws NullPointerException here from
        // getClass().
        throw new IllegalStateException(String.format(
            "Given component holder %s does not implement %s or %s",
            holder.getClass(), Component.class, ComponentHolder.class
        ));
    }
}
