// Stand-in for Forge's net.minecraftforge.oredict.RecipeSorter: recipe classes registered with
// their name, category and ordering dependencies.
package net.minecraftforge.oredict;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecipeSorter
{
    public static RecipeSorter INSTANCE = new RecipeSorter();
    public static final Map<Class, String> names = new LinkedHashMap<Class, String>();
    public static final Map<Class, RecipeSorter.Category> categories = new LinkedHashMap<Class, RecipeSorter.Category>();
    public static final Map<String, String> dependencies = new LinkedHashMap<String, String>();

    /**
     * Forge asserts a category other than UNKNOWN and sorts by dependency; this only stores.
     */
    public static void register(String name, Class recipe, RecipeSorter.Category category, String dependency)
    {
        names.put(recipe, name);
        categories.put(recipe, category);
        dependencies.put(name, dependency);
    }

    public static enum Category
    {
        UNKNOWN, SHAPELESS, SHAPED;
    }
}
