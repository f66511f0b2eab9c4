/*
 * Keeps one instance per component class, building it on first request by reflection and reusing
 * it afterward. getComponent goes through getOrCreate, which either returns the stored instance or
 * has createComponent build it, run onCreate and store it. Both steps hold the lock on the map, so
 * two threads asking for the same class get a single instance. The process-wide manager comes from
 * getInstance.
 */
package app.component;

import java.util.HashMap;
import java.util.Map;

public class ComponentManager {
    /**
     * Keyed by the exact class requested, so a subclass and its parent each get their own separate
     * instance.
     */
    private Map<Class<? extends LifecycleComponent>, LifecycleComponent> components;

    public ComponentManager() {
        components = new HashMap<>();
    }


    /**
     * The class needs an accessible no-argument constructor; if reflection fails the trace is
     * printed, nothing is stored and null is returned, so the next request tries again.
     */
    private <T extends LifecycleComponent> T createComponent(Class<T> type) {
        // The lock is already held when this is called from getOrCreate; Java monitors are
        // reentrant, so taking it again does not block.
        synchronized (components) {
            T component = null;
            try {
                component = type.newInstance();
                // onCreate runs before the instance is stored, so if it throws, the exception
                // propagates and no instance is kept.
                component.onCreate();
                components.put(type, component);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            return component;
        }
    }

    private <T extends LifecycleComponent> T getOrCreate(Class<T> type) {
        synchronized (components) {
            LifecycleComponent component;
            if (components.containsKey(type)) {
                component = components.get(type);
            } else {
                component = createComponent(type);
            }
            return (T) component;
        }
    }

    /**
     * The holder class delays building the manager until getInstance first runs, and JVM class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final ComponentManager instance = new ComponentManager();
    }

    public static ComponentManager getInstance() {
        return InstanceHolder.instance;
    }

    public <T extends LifecycleComponent> T getComponent(Class<T> type) {
        return getOrCreate(type);
    }


}
