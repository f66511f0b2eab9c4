/*
 * Base type for managed components; onCreate is an empty hook that subclasses may override.
 */
package app.component;

public class LifecycleComponent {
    protected void onCreate() {

    }
}
