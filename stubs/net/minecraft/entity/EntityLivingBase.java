// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLivingBase: health and attributes,
// potion effects (Forge's curePotionEffects included), attackEntityFrom with invulnerability and
// hurt resistance, LivingHurtEvent/LivingDeathEvent posted where Forge posts them, death and drops.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity
{
    private Map<IAttribute, IAttributeInstance> attributes;
    private final HashMap<Integer, PotionEffect> field_70713_bf = new HashMap<Integer, PotionEffect>();
    /**
     * Health is a plain field here; the game keeps it in the data watcher.
     */
    private float health;
    protected float field_110153_bc;
    public int field_70737_aN;
    public int field_70725_aQ;
    public float field_70739_aP;
    public float field_70761_aq;
    protected boolean field_70729_aU;
    private int arrowCount;

    public EntityLivingBase(World world)
    {
        super(world);
        this.func_110147_ax();
        this.health = this.func_110138_aP();
    }

    protected void func_70088_a()
    {
    }

    protected void func_110147_ax()
    {
        this.func_110140_aT().put(SharedMonsterAttributes.field_111267_a, new ModifiableAttributeInstance(SharedMonsterAttributes.field_111267_a));
        this.func_110140_aT().put(SharedMonsterAttributes.field_111266_c, new ModifiableAttributeInstance(SharedMonsterAttributes.field_111266_c));
        this.func_110140_aT().put(SharedMonsterAttributes.field_111263_d, new ModifiableAttributeInstance(SharedMonsterAttributes.field_111263_d));
    }

    /** The attribute map, made on first use since the constructor's hooks run before fields are set. */
    protected Map<IAttribute, IAttributeInstance> func_110140_aT()
    {
        if (this.attributes == null)
        {
            this.attributes = new HashMap<IAttribute, IAttributeInstance>();
        }
        return this.attributes;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute)
    {
        return this.func_110140_aT().get(attribute);
    }

    public final float func_110143_aJ()
    {
        return this.health;
    }

    public void func_70606_j(float health)
    {
        this.health = MathHelper.func_76131_a(health, 0.0F, this.func_110138_aP());
    }

    public final float func_110138_aP()
    {
        return (float)this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public void func_70691_i(float amount)
    {
        if (this.health > 0.0F)
        {
            this.func_70606_j(this.health + amount);
        }
    }

    public boolean func_70089_S()
    {
        return !this.field_70128_L && this.health > 0.0F;
    }

    /** Living entities can be hit (by projectiles) while not removed. */
    public boolean func_70067_L()
    {
        return !this.field_70128_L;
    }

    public Random func_70681_au()
    {
        return this.field_70146_Z;
    }

    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.UNDEFINED;
    }

    public boolean func_70631_g_()
    {
        return false;
    }

    /**
     * Always zero in this stub; the game sums the worn armour's protection.
     */
    public int func_70658_aO()
    {
        return 0;
    }

    public ItemStack func_70694_bm()
    {
        return null;
    }

    public int func_85035_bI()
    {
        return this.arrowCount;
    }

    public void func_85034_r(int count)
    {
        this.arrowCount = count;
    }

    public float func_70047_e()
    {
        return this.field_70131_O * 0.85F;
    }

    protected float func_70647_i()
    {
        return (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F;
    }

    protected float func_70599_aP()
    {
        return 1.0F;
    }

    protected String func_70621_aR()
    {
        return "game.neutral.hurt";
    }

    protected String func_70673_aS()
    {
        return "game.neutral.die";
    }

    /** Line of sight: no solid block between the two eye positions. */
    public boolean func_70685_l(Entity other)
    {
        return this.field_70170_p.func_72933_a(Vec3.func_72443_a(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v), Vec3.func_72443_a(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v)) == null;
    }

    // ---- potion effects

    public boolean func_70644_a(Potion potion)
    {
        return this.field_70713_bf.containsKey(potion.field_76415_H);
    }

    public PotionEffect func_70660_b(Potion potion)
    {
        return this.field_70713_bf.get(potion.field_76415_H);
    }

    public Collection func_70651_bq()
    {
        return this.field_70713_bf.values();
    }

    public void func_70690_d(PotionEffect effect)
    {
        if (!this.func_70687_e(effect))
        {
            return;
        }
        PotionEffect current = this.field_70713_bf.get(effect.func_76456_a());
        if (current != null)
        {
            current.func_76452_a(effect);
        }
        else
        {
            this.field_70713_bf.put(effect.func_76456_a(), new PotionEffect(effect));
        }
    }

    public boolean func_70687_e(PotionEffect effect)
    {
        if (this.func_70668_bt() == EnumCreatureAttribute.UNDEAD)
        {
            int id = effect.func_76456_a();
            if (id == Potion.field_76428_l.field_76415_H || id == Potion.field_76436_u.field_76415_H)
            {
                return false;
            }
        }
        return true;
    }

    public void func_82170_o(int id)
    {
        this.field_70713_bf.remove(id);
    }

    /**
     * Clears the map without calling the finished-effect callback for each effect, as the game
     * does.
     */
    public void func_70674_bp()
    {
        this.field_70713_bf.clear();
    }

    /** Forge: removes each effect whose curative items include the given stack. */
    public void curePotionEffects(ItemStack curativeItem)
    {
        Iterator<PotionEffect> it = this.field_70713_bf.values().iterator();
        while (it.hasNext())
        {
            if (it.next().isCurativeItem(curativeItem))
            {
                it.remove();
            }
        }
    }

    // ---- update

    public void func_70071_h_()
    {
        super.func_70071_h_();
        this.func_70636_d();
    }

    /** The base update: hurt resistance runs down, effects count down, death is updated. */
    public void func_70030_z()
    {
        super.func_70030_z();
        if (this.field_70172_ad > 0)
        {
            --this.field_70172_ad;
        }
        if (this.field_70737_aN > 0)
        {
            --this.field_70737_aN;
        }
        if (this.health <= 0.0F)
        {
            this.func_70609_aI();
        }
        Iterator<PotionEffect> it = this.field_70713_bf.values().iterator();
        while (it.hasNext())
        {
            if (!it.next().func_76455_a(this))
            {
                it.remove();
            }
        }
    }

    /**
     * Only moves by the current motion; the game's version also steers, jumps and applies gravity
     * and friction.
     */
    public void func_70636_d()
    {
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    }

    /**
     * At 20 ticks the stub only removes the entity; the game also drops experience orbs and spawns
     * death particles there.
     */
    protected void func_70609_aI()
    {
        ++this.field_70725_aQ;
        if (this.field_70725_aQ == 20)
        {
            this.func_70106_y();
        }
    }

    // ---- damage

    public boolean func_70097_a(DamageSource source, float amount)
    {
        // No LivingAttackEvent is posted before these checks, unlike Forge's version.
        if (this.func_85032_ar() || this.field_70170_p.field_72995_K || this.health <= 0.0F)
        {
            return false;
        }
        if (source.func_76347_k() && this.func_70644_a(Potion.field_76426_n))
        {
            return false;
        }
        boolean fresh = true;
        if (this.field_70172_ad > 10.0F)
        {
            if (amount <= this.field_110153_bc)
            {
                return false;
            }
            this.func_70665_d(source, amount - this.field_110153_bc);
            this.field_110153_bc = amount;
            fresh = false;
        }
        else
        {
            this.field_110153_bc = amount;
            this.field_70172_ad = 20;
            this.func_70665_d(source, amount);
            this.field_70737_aN = 10;
        }
        Entity attacker = source.func_76346_g();
        if (fresh && attacker != null)
        {
            double dx = attacker.field_70165_t - this.field_70165_t;
            double dz = attacker.field_70161_v - this.field_70161_v;
            if (dx * dx + dz * dz >= 1.0E-4D)
            {
                this.func_70653_a(attacker, amount, dx, dz);
            }
        }
        if (this.health <= 0.0F)
        {
            this.func_85030_a(this.func_70673_aS(), this.func_70599_aP(), this.func_70647_i());
            this.func_70645_a(source);
        }
        else if (fresh)
        {
            this.func_85030_a(this.func_70621_aR(), this.func_70599_aP(), this.func_70647_i());
        }
        return true;
    }

    /** Lowers health by the amount a LivingHurtEvent leaves (none if it is cancelled). */
    protected void func_70665_d(DamageSource source, float amount)
    {
        // Unlike the game, no armour, Resistance potion or absorption reduces the amount after the
        // hurt event.
        if (this.func_85032_ar())
        {
            return;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.ammount <= 0.0F)
        {
            return;
        }
        this.func_70606_j(this.health - event.ammount);
    }

    public void func_70653_a(Entity attacker, float strength, double dx, double dz)
    {
        if (this.field_70146_Z.nextDouble() >= this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e())
        {
            float f = MathHelper.func_76133_a(dx * dx + dz * dz);
            this.field_70159_w /= 2.0D;
            this.field_70181_x /= 2.0D;
            this.field_70179_y /= 2.0D;
            this.field_70159_w -= dx / f * 0.4D;
            this.field_70181_x += 0.4D;
            this.field_70179_y -= dz / f * 0.4D;
            if (this.field_70181_x > 0.4D)
            {
                this.field_70181_x = 0.4D;
            }
        }
    }

    /** Death: a LivingDeathEvent (cancelling it keeps the entity alive), the killer told, drops made. */
    public void func_70645_a(DamageSource source)
    {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
        {
            return;
        }
        Entity killer = source.func_76346_g();
        if (killer != null)
        {
            killer.func_70074_a(this);
        }
        this.field_70729_aU = true;
        if (!this.field_70170_p.field_72995_K)
        {
            // Looting is always 0 and recentlyHit always true here; the game reads looting from
            // the killer's weapon and posts LivingDropsEvent for the drops.
            this.func_70628_a(true, 0);
        }
    }

    protected void func_70628_a(boolean recentlyHit, int looting)
    {
    }

    /**
     * Saves health only; the game also writes hurt and death times, attributes and active potion
     * effects.
     */
    public void func_70109_d(NBTTagCompound nbt)
    {
        nbt.func_74776_a("HealF", this.health);
        super.func_70109_d(nbt);
    }

    public void func_70020_e(NBTTagCompound nbt)
    {
        super.func_70020_e(nbt);
        if (nbt.func_74764_b("HealF"))
        {
            this.health = nbt.func_74760_g("HealF");
        }
    }

    protected void func_70014_b(NBTTagCompound nbt)
    {
    }

    protected void func_70037_a(NBTTagCompound nbt)
    {
    }
}
