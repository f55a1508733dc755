/*
 * Registers blocks and items with the Forge GameRegistry under a name, then sets their unlocalized
 * name and a domain-prefixed texture name. Every public method does nothing, or returns null,
 * while the domain is null.
 */
package _jx.jxLib.registry;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class ItemRegistryHelper {

    /**
     * Prefix for texture and armor paths; a null value turns every method into a no-op.
     */
    private String domain;

    /**
     * @param domain mod id
     */
    public ItemRegistryHelper(String domain) {
        this.domain = domain;
    }

    /**
     * An object that is neither a Block nor an Item is skipped without error.
     */
    public void registerModObject(Object target, String name) {
        if (domain == null) return;
        if (target instanceof Block) {
            GameRegistry.registerBlock((Block) target, name);
            setUnlocalizedNameAndTextureName((Block) target, name);
        }
        if (target instanceof Item) {
            GameRegistry.registerItem((Item) target, name);
            setUnlocalizedNameAndTextureName((Item) target, name);
        }
    }

    /**
     * Returns the instance it was given, so the call can wrap a constructor.
     */
    public Item registerItem(Item target, String name) {
        if (domain == null) return null;
        GameRegistry.registerItem(target, name);
        setUnlocalizedNameAndTextureName(target, name);
        return target;
    }

    public Block registerBlock(Block target, String name) {
        if (domain == null) return null;
        GameRegistry.registerBlock(target, name);
        setUnlocalizedNameAndTextureName(target, name);
        return target;
    }

    public void setUnlocalizedNameAndTextureName(Block block, String name) {
        if (domain == null) return;
        block.func_149663_c(name);
        // The second call gets the name prefixed with the domain: domain "foo" and name "ore" give
        // "foo:ore".
        block.func_149658_d(domain + ":" + name);
    }

    public void setUnlocalizedNameAndTextureName(Item item, String name) {
        if (domain == null) return;
        // As for blocks, only the texture name gets the domain prefix.
        item.func_77655_b(name);
        item.func_111206_d(domain + ":" + name);
    }

    public String getArmorTextureLocation(String name) {
        if (domain == null) return null;
        // Domain "foo" and name "steel" give "foo:textures/models/armor/steel.png".
        return domain + ":textures/models/armor/" + name + ".png";
    }
}
