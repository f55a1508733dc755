// Stand-in for FML's cpw.mods.fml.client.registry.RenderingRegistry: entity renderers by class
// and render ids handed out in turn.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.Render;

public class RenderingRegistry
{
    public static final Map<Class, Render> entityRenderers = new LinkedHashMap<Class, Render>();
    private static int nextRenderId = 42;

    public static void registerEntityRenderingHandler(Class entityClass, Render renderer)
    {
        entityRenderers.put(entityClass, renderer);
    }

    public static int getNextAvailableRenderId()
    {
        return nextRenderId++;
    }
}
