// Stand-in for FML's cpw.mods.fml.common.registry.GameRegistry: registered blocks, items and
// tile entities kept by name; recipes go to the CraftingManager as the game parses them.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    public static final Map<String, Item> items = new LinkedHashMap<String, Item>();

    public static Block registerBlock(Block block, String name)
    {
        if (blocks.containsKey(name))
        {
            throw new IllegalArgumentException("Duplicate block name " + name);
        }
        // Kept under the bare name and without an item, whereas FML prefixes the mod id and also
        // registers an ItemBlock for the block.
        blocks.put(name, block);
        return block;
    }

    public static void registerItem(Item item, String name)
    {
        if (items.containsKey(name))
        {
            throw new IllegalArgumentException("Duplicate item name " + name);
        }
        items.put(name, item);
    }

    public static void registerTileEntity(Class<? extends TileEntity> cls, String id)
    {
        TileEntity.func_145826_a(cls, id);
    }

    public static void addRecipe(ItemStack output, Object... params)
    {
        CraftingManager.func_77594_a().func_92103_a(output, params);
    }

    public static void addShapelessRecipe(ItemStack output, Object... params)
    {
        CraftingManager.func_77594_a().func_77596_b(output, params);
    }
}
