// Stand-in for Forge's net.minecraftforge.common.ChestGenHooks: loot entries by chest category;
// the items a chest gets pass through each item's getChestGenBase, as Forge does.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import net.minecraft.util.WeightedRandomChestContent;

public class ChestGenHooks
{
    /**
     * Starts empty here; Forge fills the vanilla chest categories when the class loads.
     */
    private static final HashMap<String, ChestGenHooks> chestInfo = new HashMap<String, ChestGenHooks>();
    private final String category;
    private final List<WeightedRandomChestContent> contents = new ArrayList<WeightedRandomChestContent>();

    public ChestGenHooks(String category)
    {
        this.category = category;
    }

    public static ChestGenHooks getInfo(String category)
    {
        if (!chestInfo.containsKey(category))
        {
            chestInfo.put(category, new ChestGenHooks(category));
        }
        return chestInfo.get(category);
    }

    public static void addItem(String category, WeightedRandomChestContent item)
    {
        getInfo(category).contents.add(item);
    }

    public static HashMap<String, ChestGenHooks> categories()
    {
        return chestInfo;
    }

    public WeightedRandomChestContent[] getItems(Random rnd)
    {
        List<WeightedRandomChestContent> out = new ArrayList<WeightedRandomChestContent>();
        for (WeightedRandomChestContent c : this.contents)
        {
            // Forge skips stacks whose item is null; here such an entry throws.
            WeightedRandomChestContent generated = c.field_76297_b.func_77973_b().getChestGenBase(this, rnd, c);
            if (generated != null)
            {
                out.add(generated);
            }
        }
        return out.toArray(new WeightedRandomChestContent[out.size()]);
    }
}
