/*
 * Handle whose cancel detaches the listener it was returned for.
 */
package app.event;

public interface Subscription {
    void cancel();
}
