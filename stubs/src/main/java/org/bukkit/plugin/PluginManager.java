// Stand-in for the Bukkit API (no Minecraft server can be had here): finds each listener's
// @EventHandler methods and calls them with the events that fit their parameter.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Handlers run in registration order, without priorities; a handler's exception here ends the
 * call, where Bukkit logs it and goes on to the rest.
 */
public class PluginManager {

    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    public void callEvent(Object event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (IllegalAccessException | InvocationTargetException exception) {
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
                        + handler.getKey().getClass().getName(), exception.getCause());
            }
        }
    }
}
