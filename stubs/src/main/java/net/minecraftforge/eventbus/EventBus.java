// Stand-in for Forge's eventbus EventBus: hands each event to the listeners of its type in priority order.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {

    private record Listener(Class<?> type, EventPriority priority, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // The event type is read from the lambda's type argument, as Forge does.
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        add(new Listener(type, EventPriority.NORMAL, e -> consumer.accept((T) e)));
    }

    @Override
    public void register(Object target) {
        // Only a Class is accepted, and only its static methods are registered; Forge also takes
        // an object and registers its instance methods.
        for (Method m : ((Class<?>) target).getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || !Modifier.isStatic(m.getModifiers())) continue;
            m.setAccessible(true);
            add(new Listener(m.getParameterTypes()[0], sub.priority(), e -> {
                try { m.invoke(null, e); }
                catch (InvocationTargetException ex) { throw new RuntimeException(ex.getCause()); }
                catch (IllegalAccessException ex) { throw new IllegalStateException(ex); }
            }));
        }
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (!l.type().isInstance(event)) continue;
            l.call().accept(event);
            // Delivery stops at the first cancel, while Forge still calls listeners that receive
            // cancelled events.
            if (event.isCanceled()) break;
        }
        return event.isCanceled();
    }
}
