/*
 * Routes named events with a string argument to the listeners registered under that name.
 * subscribe appends a listener to the per-name list and returns a Subscription whose cancel
 * removes it again. post and postWith log the event, then call each listener for that name in the
 * order they subscribed. All state lives in one static map shared across the process and is
 * reached through the Companion dispatcher.
 */
package app.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import org.jetbrains.annotations.NotNull;

public final class EventBus {
    public final static Dispatcher Companion = new Dispatcher(null);


    /**
     * Insertion-ordered map from event name to its listeners; a list is created on first use and
     * stays in the map even after it becomes empty.
     */
    private static final Map<String, List<EventListener>> subscribers = new LinkedHashMap<>();

    private static final Logger logger;

    static {
        Logger created = LoggerFactory.getLogger(EventBus.class);
        Intrinsics.checkExpressionValueIsNotNull(created, "LoggerFactory.getLogger(EventService::class.java)");
        logger = created;
    }

    public static final Map getSubscribers() {
        return subscribers;
    }

    public static final Logger getLogger() {
        return logger;
    }

    public static final class Dispatcher {
        private Dispatcher() {

        }

        public Dispatcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the live stored list, creating and storing an empty one for an unknown name, so
         * even posting to a name with no listeners adds a map entry.
         */
        private final List<EventListener> listenersFor(String eventName) {
            List<EventListener> list = (List) getSubscribers().get(eventName);
            if (list != null) {
                return list;
            }
            List<EventListener> arrayList = new ArrayList();
            getSubscribers().put(eventName, arrayList);
            return arrayList;
        }


        public final void post(@NotNull String name) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            // Events without an argument are delivered with the string "{}" as their arg.
            postWith(name, "{}");
        }

        public final void postWith(@NotNull String name, @NotNull String arg) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(arg, "arg");
            EventBus.getLogger().info("postWith name:[" + name + "], arg:[" + arg + "]");
            for (EventListener listener : listenersFor(name)) {
                listener.onEvent(name, arg);
            }
        }

        @NotNull
        public final Subscription subscribe(@NotNull final String name, @NotNull final EventListener eventListener) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(eventListener, "listener");
            // No duplicate check is made, so a listener subscribed twice is called twice on each
            // post.
            listenersFor(name).add(eventListener);
            return new Subscription() {
                @Override
                public void cancel() {
                    // Removes one matching occurrence, found by equals, so for a listener added
                    // twice a single cancel leaves the other registration in place.
                    listenersFor(name).remove(eventListener);
                }
            };
        }
    }


}
