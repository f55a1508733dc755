// Stand-in for Minecraft 1.7.10's net.minecraft.util.DamageSource: the named sources, the
// entity-caused ones, and the flags the mod reads.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.Explosion;

public class DamageSource
{
    /**
     * No armour-bypass flag exists here; in the game this source, drown, magic and indirect magic
     * all bypass armour.
     */
    public static DamageSource field_76370_b = new DamageSource("onFire").func_76361_j();
    public static DamageSource field_76369_e = new DamageSource("drown");
    public static DamageSource field_76367_g = new DamageSource("cactus");
    public static DamageSource field_76376_m = new DamageSource("magic").func_82726_p();
    private boolean fireDamage;
    private boolean projectile;
    private boolean magicDamage;
    private boolean explosion;
    public String field_76373_n;

    public DamageSource(String type)
    {
        this.field_76373_n = type;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob)
    {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player)
    {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource func_76353_a(Entity arrow, Entity shooter)
    {
        return new EntityDamageSourceIndirect("arrow", arrow, shooter).func_76349_b();
    }

    public static DamageSource func_76356_a(Entity thrown, Entity thrower)
    {
        return new EntityDamageSourceIndirect("thrown", thrown, thrower).func_76349_b();
    }

    /**
     * Ignores the explosion and gives a plain "explosion" source with no entity; the game credits
     * whoever set it off, when known, and scales it with difficulty.
     */
    public static DamageSource func_94539_a(Explosion explosion)
    {
        return new DamageSource("explosion").func_94540_d();
    }

    public static DamageSource func_76354_b(Entity fireball, Entity shooter)
    {
        return new EntityDamageSourceIndirect("indirectMagic", fireball, shooter).func_82726_p();
    }

    public boolean func_76352_a()
    {
        return this.projectile;
    }

    public DamageSource func_76349_b()
    {
        this.projectile = true;
        return this;
    }

    public boolean func_94541_c()
    {
        return this.explosion;
    }

    public DamageSource func_94540_d()
    {
        this.explosion = true;
        return this;
    }

    protected DamageSource func_76361_j()
    {
        this.fireDamage = true;
        return this;
    }

    public boolean func_76347_k()
    {
        return this.fireDamage;
    }

    public DamageSource func_82726_p()
    {
        this.magicDamage = true;
        return this;
    }

    public boolean func_82725_o()
    {
        return this.magicDamage;
    }

    public Entity func_76364_f()
    {
        return this.func_76346_g();
    }

    public Entity func_76346_g()
    {
        return null;
    }

}
