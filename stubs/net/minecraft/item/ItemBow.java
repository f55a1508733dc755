// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemBow: a bow item the mod's bows extend.
package net.minecraft.item;

public class ItemBow extends Item
{
    public ItemBow()
    {
        this.field_77777_bU = 1;
        this.func_77656_e(384);
    }

    public int func_77626_a(ItemStack stack)
    {
        return 72000;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.bow;
    }
}
