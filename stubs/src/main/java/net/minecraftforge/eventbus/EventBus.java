// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

// addListener(Consumer) of a lambda: its type is erased, so it gets every event and one whose cast fails in the (hidden) lambda frame is skipped.
public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, boolean probe, Consumer<Event> call) {}

    private final Class<?> markerType;
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    public EventBus(Class<?> markerType) { this.markerType = markerType; }

    @Override
    public void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        Object owner = isClass ? null : target;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null) continue;
            if (Modifier.isStatic(m.getModifiers()) != isClass)
                throw new IllegalArgumentException("Expected @SubscribeEvent method " + m + (isClass ? " to be static because register() was called with a class type." : " to NOT be static because register() was called with an instance type."));
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but does not take a single Event subtype argument");
            Type generic = null;
            if (GenericEvent.class.isAssignableFrom(params[0]) && m.getGenericParameterTypes()[0] instanceof ParameterizedType p) {
                Type arg = p.getActualTypeArguments()[0];
                generic = arg instanceof ParameterizedType pa ? pa.getRawType() : arg instanceof Class<?> ? arg : null;
            }
            m.setAccessible(true);
            add(new Listener(sub.priority(), sub.receiveCanceled(), params[0], generic, false, e -> invoke(m, owner, e)));
        }
    }

    private static void invoke(Method m, Object owner, Event event) {
        try {
            m.invoke(owner, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // The event type is never resolved here, so a lambda listener skips both the bus's
        // marker-type check and the refusal of generic event types, which Forge applies to
        // addListener(Consumer) once it has worked out the lambda's event type.
        add(new Listener(EventPriority.NORMAL, false, Event.class, null, true, (Consumer<Event>) consumer));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        if (GenericEvent.class.isAssignableFrom(eventType)) throw new IllegalArgumentException("Cannot register a generic event listener with addListener, use addGenericListener");
        add(new Listener(priority, receiveCanceled, eventType, null, false, (Consumer<Event>) consumer));
    }

    private synchronized void add(Listener l) {
        if (markerType != null && !l.probe && !markerType.isAssignableFrom(l.type)) throw new IllegalArgumentException("This bus only accepts subclasses of " + markerType + ", which " + l.type + " is not.");
        int i = listeners.size();
        while (i > 0 && listeners.get(i - 1).priority.compareTo(l.priority) > 0) i--;
        listeners.add(i, l);
    }

    @Override
    public boolean post(Event event) {
        if (markerType != null && !markerType.isInstance(event)) throw new IllegalArgumentException("Cannot post event of type " + event.getClass().getSimpleName() + " to this bus");
        List<Listener> snapshot;
        synchronized (this) { snapshot = List.copyOf(listeners); }
        for (Listener l : snapshot) {
            if (!l.type.isInstance(event) || event.isCanceled() && !l.receiveCanceled) continue;
            if (l.generic != null && !(event instanceof GenericEvent<?> g && l.generic.equals(g.getGenericType()))) continue;
            try {
                l.call.accept(event);
            } catch (ClassCastException e) {
                StackTraceElement[] trace = e.getStackTrace();
                if (!l.probe || trace.length == 0 || !trace[0].getClassName().equals(EventBus.class.getName())) throw e;
            }
        }
        return event.isCanceled();
    }
}
