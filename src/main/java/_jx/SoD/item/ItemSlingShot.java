/*
 * A bow-like item that fires junk bullets instead of arrows. A use starts only when the posted
 * ArrowNockEvent is not cancelled, and only in creative mode or with a junkBullet in the
 * inventory. On release, the held time becomes a power value that sets the bullet's speed,
 * enchantments adjust the bullet, and a junkBullet is taken unless creative mode or Infinity
 * spares it. While the item is in use, getIcon picks one of three draw icons by hold time; those
 * icons must be registered before any lookup.
 */
package _jx.SoD.item;

import _jx.SoD.SoDCore;
import _jx.SoD.entity.projectile.EntityJunkBullet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

/*   junkBulletを消費して撃つ弓
 */
public class ItemSlingShot extends ItemBow {
    /**
     * Suffixes for the three draw icons. Their count sizes iconArray, so the icon lookup below
     * may only be given indexes 0 to 2.
     */
    public static final String[] bowPullIconNameArray =new String [] {"_0", "_1", "_2"};
    /**
     * Null until the icon register method fills it.
     */
    @SideOnly(Side.CLIENT)
    private IIcon[] iconArray;
    public ItemSlingShot(){
        this.field_77777_bU=1;
        this.func_77656_e(384);
        this.func_77637_a(SoDCore.tab);
    }

    public float maxCharge(){ return 0.5F; }

    public void func_77615_a(ItemStack ist, World world, EntityPlayer player, int useRemaining){
        // j is the number of ticks the item was held: the full use duration minus the ticks left.
        int j = this.func_77626_a(ist) - useRemaining;
        boolean flag = player.field_71075_bZ.field_75098_d;
        if (flag || player.field_71071_by.func_146028_b(SoDCore.junkBullet)){
            float f=j/20.0F;
            // Maps hold time to power. Example: 10 ticks gives f = 0.5, then (0.25 + 1.0) / 3 ≈
            // 0.417; 20 ticks gives (1 + 2) / 3 = 1.0.
            f = (f * f + f * 2.0F) / 3.0F;
            // Holds of 2 ticks or less stay below 0.1 (2 ticks gives about 0.07), so nothing is
            // fired, damaged or consumed.
            if (f < 0.1D){return;}
            // Any power above maxCharge jumps straight to 1.0 instead of stopping at 0.5. With 11
            // ticks f is about 0.4675; with 12 ticks it is 0.52, so a hold of 12 ticks or more
            // fires at full power.
            if (f > this.maxCharge()){f = 1.0F;}
            // The bullet gets twice the power, so its speed argument runs from about 0.21 to 0.93,
            // or exactly 2.0 once the power is capped.
            EntityJunkBullet ejb = new EntityJunkBullet(world, player, f * 2.0F);
            int l=EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, ist);
            // Each level adds 0.5, plus a base 0.5, to the bullet's current func_70242_d value.
            if (l > 0){ejb.func_70239_b(ejb.func_70242_d() + l * 0.5D + 0.5D);}
            l = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, ist);
            if (l > 0){ejb.func_70240_a(l);}
            if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, ist) > 0){ejb.func_70015_d(100);}
            ist.func_77972_a(1, player);
            // The pitch is 1 / (1.2 to 1.6), about 0.63 to 0.83, plus half the power.
            world.func_72956_a(player, "random.bow", 1.0F, 1.0F / (this.field_77697_d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);
            // In creative mode, or with Infinity plus a 50% coin flip, no junkBullet is taken and
            // only a player in creative mode can pick the bullet up.
            if (flag || EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, ist) > 0 && this.field_77697_d.nextBoolean()){ejb.field_70251_a = 2;}
            else{player.field_71071_by.func_146026_a(SoDCore.junkBullet);}
            // Damage, sound and ammo use happen on both sides; only the bullet spawn is limited by
            // this check.
            if (!world.field_72995_K){world.func_72838_d(ejb);}
        }

    }

    /**
     * When a listener cancels the event, its result is the stack handed back.
     */
    public ItemStack func_77659_a(ItemStack ist, World world, EntityPlayer player) {
        ArrowNockEvent event = new ArrowNockEvent(player, ist);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()){return event.result;}
        else{
            // Use starts only in creative mode or with a junkBullet held.
            if (player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146028_b(SoDCore.junkBullet)){player.func_71008_a(ist, this.func_77626_a(ist));}
            return ist;
        }
    }
    /**
     * Gets an icon based on how long the item has been in use
     */
    @Override
	public IIcon getIcon(ItemStack itemStack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining){
        // Only the stack currently in use shows draw icons; any other stack, or a null usingItem,
        // shows icon 0.
        if(usingItem!=null&&usingItem.func_77969_a(itemStack)){
            // Ticks held so far. Example: 6 or fewer ticks keep icon 0, 7 or 8 ticks pick icon 1,
            // and 9 or more pick icon 2.
            int inuseDuration=itemStack.func_77988_m()-player.func_71052_bv();
            int iconType=0;
            if(inuseDuration>0){iconType=0;}
            if(inuseDuration>6){iconType=1;}
            if(inuseDuration>=9){iconType=2;}
            return this.func_94599_c(iconType);
        }else{return this.func_94599_c(0);}
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        // The base icon and the draw icons share the func_111208_A name; the draw icons add _0, _1
        // or _2 to it.
        this.field_77791_bV = iconRegister.func_94245_a(this.func_111208_A());
        this.iconArray =new IIcon[bowPullIconNameArray.length];
        for(int i=0;i<this.iconArray.length;i++)
            this.iconArray[i]=iconRegister.func_94245_a(this.func_111208_A()+bowPullIconNameArray[i]);

    }
    @SideOnly(Side.CLIENT)
    public IIcon func_94599_c(int iconIndex)
    {
        return this.iconArray[iconIndex];
    }
}
