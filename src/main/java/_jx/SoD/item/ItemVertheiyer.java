/*
 * A bow-like item that keeps a clip count in its stack's NBT and reloads it to 10 instead of
 * shooting. Every right-click starts a use with no checks. Releasing reloads only when the player
 * is sneaking, the clip is not 10, a magazine is held or the player is in creative mode, and the
 * hold reached full power. The static clip helpers create the tag on first write and read 0 while
 * the stack has no tag.
 */
package _jx.SoD.item;

import _jx.SoD.SoDCore;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ItemVertheiyer extends ItemBow{
    public ItemVertheiyer() {
        this.field_77777_bU=1;
        this.func_77656_e(384);
    }
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        this.field_77791_bV = iconRegister.func_94245_a(this.func_111208_A());
    }
    @Override
    public void func_77615_a(ItemStack ist, World world, EntityPlayer player, int useRemaining)
    {
        // Ticks held: the full use duration minus the ticks left.
        int j = this.func_77626_a(ist) - useRemaining;

        boolean flag = player.field_71075_bZ.field_75098_d;

        // Reloads only while sneaking with a clip that is not already 10, and in creative mode or
        // with a panExplosiveMagazine held.
        if ((player.func_70093_af()&&this.getClipSize(ist)!=10) && (flag || player.field_71071_by.func_146028_b(SoDCore.panExplosiveMagazine)))
        {
            float f = j / 20.0F;
            f = (f * f + f * 2.0F) / 3.0F;

            if (f < 0.1D)
            {
                return;
            }

            if (f > 1.0F)
            {
                f = 1.0F;
            }

            // Together with the cap above, only a power of exactly 1.0 passes. Under the curve
            // ((j/20)² + 2·(j/20)) / 3, 19 ticks give about 0.93 and 20 ticks give 1.0, so a
            // reload needs a hold of 20 ticks or more.
            if (f < 1.0F)
            {
                return;
            }
            // One magazine is removed even in creative mode.
            player.field_71071_by.func_146026_a(SoDCore.panExplosiveMagazine);
            // Both sounds play at the player's position on both sides, before the clip is set.
            world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "sheepmod:eject"  , 0.4F, 0.5F);
            world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "sheepmod:knock"   , 0.5F, 1.0F);
            this.setClipSize(ist, (byte)10);
            // The message is sent only on the server.
            if(!world.field_72995_K)
            player.func_145747_a(new ChatComponentText("Clip : "+ this.getClipSize(ist)));
        }

    }

    /**
     * Left empty, so calls to it have no effect.
     */
    public void func_77663_a(ItemStack ist, World world, Entity entity, int slot, boolean holding) {
    }

    @Override
    public ItemStack func_77659_a(ItemStack ist, World world, EntityPlayer player){
        // The ammo and sneaking rules are applied only on release, in the method above.
        player.func_71008_a(ist, this.func_77626_a(ist));
        return ist;
    }
    public static void setClipSize(ItemStack container,byte value){
        // A stack with no tag gets a fresh compound first, so the write always has a tag to go
        // into.
        if(!container.func_77942_o()){
            container.func_77982_d(new NBTTagCompound());
        }
        NBTTagCompound tag= container.func_77978_p();
        tag.func_74774_a("clipSize", value);
    }
    public static byte getClipSize(ItemStack container){
        if(container.func_77942_o()){
            return container.func_77978_p().func_74771_c("clipSize");
        }else{return 0;}
    }
}
