// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayer: inventory,
// capabilities, food, experience level, chat messages and the item in use with its count. Using
// an item posts Forge's PlayerUseItemEvent Start and Tick as the game does. A hit that deals
// nothing is refused.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

public class EntityPlayer extends EntityLivingBase
{
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    protected FoodStats field_71100_bB = new FoodStats();
    public int field_71068_ca;
    public int field_71090_bL;
    private ItemStack field_71074_e;
    private int field_71072_f;
    private final String username;
    /** The chat lines sent to this player, for a run to read. */
    public final List<String> chat = new ArrayList<String>();

    public EntityPlayer(World world, String username)
    {
        super(world);
        this.username = username;
        this.field_70129_M = 1.62F;
        this.func_70105_a(0.6F, 1.8F);
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
    }

    public String func_70005_c_()
    {
        return this.username;
    }

    public float func_70047_e()
    {
        return 0.12F;
    }

    public ItemStack func_71045_bC()
    {
        return this.field_71071_by.func_70448_g();
    }

    public ItemStack func_70694_bm()
    {
        return this.field_71071_by.func_70448_g();
    }

    /**
     * Forge's player posts a PlayerDestroyItemEvent after clearing the slot; this one posts
     * nothing.
     */
    public void func_71028_bD()
    {
        this.field_71071_by.func_70299_a(this.field_71071_by.field_70461_c, null);
    }

    public FoodStats func_71024_bL()
    {
        return this.field_71100_bB;
    }

    public boolean func_71043_e(boolean ignoreHunger)
    {
        return (ignoreHunger || this.field_71100_bB.func_75121_c()) && !this.field_71075_bZ.field_75102_a;
    }

    /**
     * Keeps the plain text in chat, where the game's server player sends the message to the
     * client.
     */
    public void func_145747_a(IChatComponent message)
    {
        this.chat.add(message.func_150260_c());
    }

    /**
     * Ignores the position and the stack: the game also lets a player without edit rights act when
     * the held stack allows editing blocks.
     */
    public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack)
    {
        return this.field_71075_bZ.field_75099_e;
    }

    /**
     * Always true, where the game refuses a player on the same team when that team bars friendly
     * fire.
     */
    public boolean func_96122_a(EntityPlayer other)
    {
        return true;
    }

    public void func_71001_a(Entity entity, int count)
    {
    }

    // ---- item in use

    /** Starts using a stack for a duration, after PlayerUseItemEvent.Start may change it. */
    public void func_71008_a(ItemStack stack, int duration)
    {
        if (stack == this.field_71074_e)
        {
            return;
        }
        PlayerUseItemEvent.Start event = new PlayerUseItemEvent.Start(this, stack, duration);
        if (MinecraftForge.EVENT_BUS.post(event) || event.duration <= 0)
        {
            return;
        }
        this.field_71074_e = stack;
        this.field_71072_f = event.duration;
    }

    public boolean func_71039_bw()
    {
        return this.field_71074_e != null;
    }

    public ItemStack func_71011_bu()
    {
        return this.field_71074_e;
    }

    public int func_71052_bv()
    {
        return this.field_71072_f;
    }

    /** Releasing the use key: the item learns how many ticks were left. */
    public void func_71034_by()
    {
        // No PlayerUseItemEvent.Stop is posted first, so no handler can cancel the release as it
        // can in Forge.
        if (this.field_71074_e != null)
        {
            this.field_71074_e.func_77973_b().func_77615_a(this.field_71074_e, this.field_70170_p, this, this.field_71072_f);
        }
        this.func_71041_bz();
    }

    public void func_71041_bz()
    {
        this.field_71074_e = null;
        this.field_71072_f = 0;
    }

    /** The use finishes: the item's result replaces the held stack (an emptied one clears it). */
    protected void func_71036_o()
    {
        if (this.field_71074_e != null)
        {
            int size = this.field_71074_e.field_77994_a;
            // Posts no PlayerUseItemEvent.Finish, so handlers cannot replace the result as they
            // can in Forge.
            ItemStack result = this.field_71074_e.func_77973_b().func_77654_b(this.field_71074_e, this.field_70170_p, this);
            if (result != this.field_71074_e || (result != null && result.field_77994_a != size))
            {
                this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = result;
                if (result != null && result.field_77994_a <= 0)
                {
                    this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = null;
                }
            }
            this.func_71041_bz();
        }
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Unlike the game, invulnerability, creative damage immunity and difficulty scaling go
        // unchecked; only a zero amount is refused.
        return amount != 0.0F && super.func_70097_a(source, amount);
    }

    /** One tick; while an item is in use, a PlayerUseItemEvent.Tick is posted and the count runs down. */
    public void func_70071_h_()
    {
        if (this.field_71074_e != null)
        {
            if (this.func_71045_bC() == this.field_71074_e)
            {
                PlayerUseItemEvent.Tick event = new PlayerUseItemEvent.Tick(this, this.field_71074_e, this.field_71072_f);
                this.field_71072_f = MinecraftForge.EVENT_BUS.post(event) ? -1 : event.duration;
                if (this.field_71072_f <= 0)
                {
                    this.func_71036_o();
                }
                else
                {
                    this.field_71074_e.func_77973_b().onUsingTick(this.field_71074_e, this, this.field_71072_f);
                    if (--this.field_71072_f == 0 && !this.field_70170_p.field_72995_K)
                    {
                        this.func_71036_o();
                    }
                }
            }
            else
            {
                this.func_71041_bz();
            }
        }
        if (this.field_71090_bL > 0)
        {
            --this.field_71090_bL;
        }
        super.func_70071_h_();
        for (int i = 0; i < this.field_71071_by.field_70462_a.length; ++i)
        {
            ItemStack stack = this.field_71071_by.field_70462_a[i];
            if (stack != null)
            {
                stack.func_77973_b().func_77663_a(stack, this.field_70170_p, this, i, i == this.field_71071_by.field_70461_c);
            }
        }
    }
}
