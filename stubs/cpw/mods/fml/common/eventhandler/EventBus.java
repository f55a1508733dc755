// Stand-in for FML's cpw.mods.fml.common.eventhandler.EventBus: registered objects get each
// posted event on their @SubscribeEvent methods whose parameter type accepts it.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object> listeners = new ArrayList<Object>();

    public void register(Object target)
    {
        if (!this.listeners.contains(target))
        {
            this.listeners.add(target);
        }
    }

    public List<Object> getListeners()
    {
        return this.listeners;
    }

    /** Dispatches the event; true when it ended up cancelled. */
    public boolean post(Event event)
    {
        for (Object target : new ArrayList<Object>(this.listeners))
        {
            for (Method m : target.getClass().getMethods())
            {
                // Handlers run in registration order and still run after a cancel, whereas FML
                // sorts them by priority and passes a cancelled event only to handlers marked
                // receiveCanceled.
                if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        m.invoke(target, event);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause() : new RuntimeException(e.getCause());
                    }
                    catch (IllegalAccessException e)
                    {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
