/*
 * A bow artifact bound to one junk material, whose behaviour follows the element, trait and
 * gimmick IDs the shared helper reads from each stack. func_77659_a decides whether a draw may
 * start, based on ammo or gimmick state. func_77615_a turns the charge into power, applies gimmick
 * rules, then damages the stack, uses ammo and spawns one or more EntityArtifactArrow. The
 * per-tick method fills the steam-engine special-use store, which release spends; gastraphetes
 * winds up the same counter. Icons are registered in blocks of four (idle plus three pull stages),
 * and the lookup rebuilds offsets into those arrays from sub-type, texture type and essence ID.
 */
package _jx.SoD.item;

import _jx.SoD.SoDCore;
import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.entity.projectile.EntityArtifactArrow;
import _jx.SoD.util.ArtifactHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

public class ItemArtifactBow extends ItemBow implements IItemArtifact {

    /**
     * Set once in the constructor; it fixes durability and keys every essence lookup and icon
     * path.
     */
    private EnumJunkMaterial material;
    /**
     * Number of default texture variations; func_94581_a registers four icons for each one.
     */
    private int defaultIconVariation;
    /**
     * Filled by func_94581_a in blocks of four per texture variation and null until then, so the
     * icon lookups depend on registration having run first.
     */
    private IIcon[] elementalIcons;
    private IIcon[] traitIcons;
    private IIcon[] gimmickIcons;
    private IIcon[] defaultIcons;

    public ItemArtifactBow(EnumJunkMaterial material, int defaultIconVariation) {
        super();
        field_77777_bU = 1;
        // Half the material's uses, e.g. Hitech's 2000 gives 1000.
        this.func_77656_e(material.getMaxUses() / 2);
        this.material = material;
        this.defaultIconVariation = defaultIconVariation;
        this.func_77637_a(null);
    }

    @Override
    public void func_77615_a(ItemStack itemStack, World world, EntityPlayer player, int useRemaining) {
        int charge = this.func_77626_a(itemStack) - useRemaining;

        // Forge listeners may cancel the shot or rewrite the charge, and the rewritten value is
        // what drives power below.
        ArrowLooseEvent event = new ArrowLooseEvent(player, itemStack, charge);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) return;
        charge = event.charge;

        int element = helper.getElementID(itemStack);
        int trait = helper.getTraitID(itemStack);
        int gimmick = helper.getGimmickID(itemStack);

        helper.getElementMod(itemStack);
        helper.getTraitMod(itemStack);
        helper.getGimmickMod(itemStack);

        int itemDamage = 1;

        // In creative mode or with Infinity, both the ammo check below and the ammo removal in
        // the loop are skipped.
        boolean infiniteAmmo = (player.field_71075_bZ.field_75098_d
                || EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, itemStack) > 0);

        // Without it, firing needs the arrow item, or junkBullet when the gimmick is bulletBow.
        // Otherwise nothing fires and the stack takes no damage.
        if (!infiniteAmmo && !(player.field_71071_by.func_146028_b(
                Items.field_151032_g))
                && !(gimmick == essence.bulletBow.getEssenceID() && player.field_71071_by
                        .func_146028_b(SoDCore.junkBullet))) {// No arrow
            return;
        }
        // Maps charge onto a curve that reaches 1 at 20. Charge 10 gives 0.5, then (0.25 + 1.0) /
        // 3 ≈ 0.417; charge 20 gives exactly 1.
        float power = charge / 20.0F;
        power = (power * power + power * 2.0F) / 3.0F;
        // maxCharge is the power a gimmick demands. At 1 no minimum applies, and only values above
        // 1 are clipped.
        float maxCharge = 1.0F;
        int repeatSize = 1;
        if (gimmick != 0) {
            // Gastraphetes sets the threshold to 0, so any positive power is raised to full power
            // and gives a critical shot.
            if (gimmick == essence.gastraphetes.getEssenceID()) {
                maxCharge = 0.0f;
            }
            // Modern mechanism fires up to three arrows in one release.
            if (gimmick == essence.modernMechanism.getEssenceID()) {
                repeatSize = 3;
            }
            // Steam engine lowers the threshold to 0.5 only while at least 50 special-use points
            // are stored; with fewer, the bow behaves normally.
            if (gimmick == essence.steamEngine.getEssenceID() && helper.getSpecialUse(itemStack) >= 50) {
                maxCharge = 0.5f;
            }
        }
        // Trapper raises the per-shot durability cost to 10, but the gastraphetes and steam-engine
        // branches inside the loop overwrite it with 2.
        if (trait == essence.trapper.getEssenceID()) {
            itemDamage = 10;
        }
        // Returning here skips damage and ammo use. With steam engine, charge 8 gives 0.4 → (0.16
        // + 0.8) / 3 = 0.32, below 0.5, so nothing fires. Charge 12 gives 0.52, which the next
        // line raises to 1.
        if (maxCharge != 1.0f && power < maxCharge) return;
        if (power > maxCharge) power = 1.0f;

        for (int i = 0; i < repeatSize; i++) {
            // Each later shot needs an arrow of its own.
            if (i > 0 && !infiniteAmmo && !player.field_71071_by.func_146028_b(Items.field_151032_g)) break;
            // The speed argument is twice the power, so a full draw passes 2.
            EntityArtifactArrow entityarrow = new EntityArtifactArrow(world, player, element, trait, gimmick, power * 2);
            // Exact equality holds because the clipping above assigns 1.0f outright, and a charge
            // of exactly 20 also yields 3.0f / 3.0f = 1.0f.
            if (power == 1.0f) {
                entityarrow.setIsCritical(true);
            }

            if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, itemStack) > 0) {
                entityarrow.func_70015_d(100);
            }

            // Each level adds 0.5 plus a flat 0.5 to the arrow's damage; level 3 adds 2.0.
            int damageBonus = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, itemStack);
            if (damageBonus > 0) {
                entityarrow.setDamage(entityarrow.getDamage() + damageBonus * 0.5D + 0.5D);
            }
            // Gastraphetes doubles damage and empties the wind-up counter, so the next shot needs
            // a fresh wind-up to 100 before a draw can start.
            if (gimmick == essence.gastraphetes.getEssenceID()) {
                entityarrow.setDamage(entityarrow.getDamage() * 2.0D);
                helper.setSpecialUse(itemStack, 0);
                itemDamage = 2;
            }
            // Spends 50 stored points per shot and plays an extra blast sound; the cost to the
            // stack becomes 2.
            if (gimmick == essence.steamEngine.getEssenceID() && helper.getSpecialUse(itemStack) >= 50) {
                helper.setSpecialUse(itemStack, helper.getSpecialUse(itemStack) - 50);
                world.func_72956_a(
                        player,
                        "random.fizz",
                        1.0F,
                        1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + power * 0.5F);
                world.func_72956_a(player, "fireworks.blast", 3F, 1F);
                itemDamage = 2;
            }
            // Durability is taken once per arrow, so a three-shot modern-mechanism release costs
            // three times itemDamage.
            itemStack.func_77972_a(itemDamage, player);
            world.func_72956_a(
                    player,
                    "random.bow",
                    1.0F,
                    1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + power * 0.5F);

            // The bullet-bow gimmick consumes a junkBullet instead of the arrow item and adds a
            // blast sound.
            if (!infiniteAmmo) {
                if (gimmick != essence.bulletBow.getEssenceID()) {
                    player.field_71071_by.func_146026_a(Items.field_151032_g);
                } else {
                    player.field_71071_by.func_146026_a(SoDCore.junkBullet);
                    world.func_72956_a(player, "fireworks.blast", 3F, 1F);
                }
            }

            // Only the spawn depends on field_72995_K; damage, ammo use and sounds do not.
            if (!world.field_72995_K) {
                world.func_72838_d(entityarrow);
            }
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {

        // A cancelled ArrowNockEvent hands back its own result stack and skips all the logic
        // below.
        ArrowNockEvent event = new ArrowNockEvent(player, itemStack);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return event.result;
        }

        helper.getElementID(itemStack);
        helper.getTraitID(itemStack);
        int gimmick = helper.getGimmickID(itemStack);

        helper.getElementMod(itemStack);
        helper.getTraitMod(itemStack);
        helper.getGimmickMod(itemStack);

        // Gastraphetes wind-up: while func_70093_af() is true, each call adds 5 up to 100, so
        // winding from empty takes 20 calls. The method returns before any draw can start.
        if (player.func_70093_af() && gimmick == essence.gastraphetes.getEssenceID()
                && helper.getSpecialUse(itemStack) < 100) {
            helper.setSpecialUse(itemStack, helper.getSpecialUse(itemStack) + 5);
            world.func_72956_a(player, "sheepmod:windup", 0.5f, 1f / (field_77697_d.nextFloat() * 0.4F + 1.2F));
            return itemStack;
        }

        // At most one branch starts the draw. field_75098_d always does; gastraphetes only at
        // exactly 100 stored points with func_70093_af() false; bullet bow only with a junkBullet;
        // any other gimmick only with the arrow item.
        if (player.field_71075_bZ.field_75098_d) {
            player.func_71008_a(itemStack, this.func_77626_a(itemStack));
        } else if (gimmick == essence.gastraphetes.getEssenceID() && helper.getSpecialUse(itemStack) == 100) {
            if (!player.func_70093_af()) {
                player.func_71008_a(itemStack, this.func_77626_a(itemStack));
            }
        } else if (gimmick == essence.bulletBow.getEssenceID()
                && player.field_71071_by.func_146028_b(SoDCore.junkBullet)) {
                    player.func_71008_a(itemStack, this.func_77626_a(itemStack));
                } else if (gimmick != essence.gastraphetes.getEssenceID() && gimmick != essence.bulletBow.getEssenceID()
                        && player.field_71071_by.func_146028_b(Items.field_151032_g)) {
                            player.func_71008_a(itemStack, this.func_77626_a(itemStack));
                        }

        return itemStack;
    }

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
        // Acts only on the stack a player holds, compared by reference with func_71045_bC(), so
        // copies in other slots do nothing.
        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entity;
        if (player.func_71045_bC() != itemStack) return;

        helper.getElementID(itemStack);
        helper.getTraitID(itemStack);
        int gimmick = helper.getGimmickID(itemStack);
        // use is read once, so the particle check below sees the value from before this call's
        // increment.
        int use = helper.getSpecialUse(itemStack);

        if (gimmick == essence.steamEngine.getEssenceID()) {
            // Adds one point per call while the store is below 100 and func_71039_bw() is false,
            // so it caps at 100; each steam-engine release spends 50.
            if (use < 100 && !player.func_71039_bw()) {
                helper.setSpecialUse(itemStack, helper.getSpecialUse(itemStack) + 1);
            }
            // On every tenth value of field_70173_aa, with at least 50 stored, spawns five explode
            // particles offset by random fractions of field_70130_N and field_70131_O.
            if (player.field_70173_aa % 10 == 0 && use >= 50) {
                for (int i = 0; i < 5; i++) {
                    world.func_72869_a(
                            "explode",
                            player.field_70165_t + (field_77697_d.nextDouble() - 0.5D) * player.field_70130_N,
                            player.field_70163_u + field_77697_d.nextDouble() * player.field_70131_O,
                            player.field_70161_v + (field_77697_d.nextDouble() - 0.5D) * player.field_70130_N,
                            0,
                            0,
                            0);
                }
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean flag) {
        // Appends one line for each non-zero ID: the localized name, then the localized
        // enchantment.level.N key when the mod is non-zero. Mod 2 looks up enchantment.level.2,
        // and mod 0 leaves the line ending in a space.
        super.func_77624_a(item, player, list, flag);
        byte element = helper.getElementID(item);
        byte trait = helper.getTraitID(item);
        byte gimmick = helper.getGimmickID(item);

        if (element != 0) {
            String levelText = "";
            String name = StatCollector
                    .func_74838_a(essence.getElement(this.getArtifactType(), material, element).getDisplayName());
            int mod = helper.getElementMod(item);
            if (mod != 0) levelText = StatCollector.func_74838_a("enchantment.level." + mod);
            list.add(name + " " + levelText);
        }
        if (trait != 0) {
            String levelText = "";
            String name = StatCollector
                    .func_74838_a(essence.getTrait(this.getArtifactType(), material, trait).getDisplayName());
            int mod = helper.getTraitMod(item);
            if (mod != 0) levelText = StatCollector.func_74838_a("enchantment.level." + mod);
            list.add(name + " " + levelText);
        }
        if (gimmick != 0) {
            String levelText = "";
            String name = StatCollector
                    .func_74838_a(essence.getGimmick(this.getArtifactType(), material, gimmick).getDisplayName());
            int mod = helper.getGimmickMod(item);
            if (mod != 0) levelText = StatCollector.func_74838_a("enchantment.level." + mod);
            list.add(name + " " + levelText);
        }
        // The charge line appears once if any present essence reports useSpecialStat, and it shows
        // the raw special-use count.
        if ((element != 0 && essence.getElement(getArtifactType(), material, element).useSpecialStat())
                || (trait != 0 && essence.getTrait(getArtifactType(), material, trait).useSpecialStat())
                || (gimmick != 0 && essence.getGimmick(getArtifactType(), material, gimmick).useSpecialStat())) {
            list.add(StatCollector.func_74838_a("artifact.charge") + ": " + helper.getSpecialUse(item));
        }

        if (SoDCore.inDebug) {
            list.add("[Debug] SubType:" + helper.getSubType(item));
            list.add("[Debug] TextureType:" + helper.getTextureType(item));
        }
    }

    @Override
    public IIcon getIcon(ItemStack itemStack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
        // Stage from draw ticks: 0 keeps stage 0, 1–13 gives stage 1, 14–17 stage 2, and 18 or
        // more stage 3. For example, 15 ticks picks stage 2.
        int pullStage = 0;

        // Only a used item matching this stack per func_77969_a advances the stage; otherwise the
        // idle icon is shown.
        if ((usingItem != null) && (usingItem.func_77969_a(itemStack))) {
            int drawTicks = itemStack.func_77988_m() - player.func_71052_bv();

            if (drawTicks > 0) pullStage = 1;
            if (drawTicks > 13) pullStage = 2;
            if (drawTicks >= 18) pullStage = 3;
        }
        return getIconForPullStage(itemStack, pullStage);
    }

    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        return func_77650_f(stack);
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack itemStack) {
        return this.getIconForPullStage(itemStack, 0);
    }

    /**
     * Pull stage 0 to 3 picks idle, _0, _1 or _2 within a block of four, matching registration
     * order.
     */
    private IIcon getIconForPullStage(ItemStack itemStack, int pullStage) {
        IIcon icon = null;

        int subType = helper.getSubType(itemStack);
        // Texture type is stored one-based. Zero or less means no variation, and the first default
        // block is used.
        int textureType = helper.getTextureType(itemStack) - 1;
        if (textureType < 0) return this.defaultIcons[0 + pullStage];
        // Each texture variation takes 4 icons: the idle one and three pulling stages
        if (subType == ArtifactHelper.ELEMENT && textureType <= this.elementalIcons.length) {

            int element = helper.getElementID(itemStack);

            int length = 0;

            // Skips the blocks of every lower-ID element, so getElements must have registered them
            // in ID order from 1. If elements 1 and 2 have 2 and 1 variations, element 3 gets
            // length 8 + 4 = 12, and stored texture type 2 at stage 1 reads index 4 + 12 + 1 = 17.
            for (int i = 1; i < element; i++) {
                length += essence.getElement(this.getArtifactType(), material, (byte) i).getTextureVariation() * 4;
            }
            icon = this.elementalIcons[textureType * 4 + length + pullStage];
        }
        if (subType == ArtifactHelper.TRAIT && textureType <= this.traitIcons.length) {

            int trait = helper.getTraitID(itemStack);

            int length = 0;

            for (int i = 1; i < trait; i++) {
                length += essence.getTrait(this.getArtifactType(), material, (byte) i).getTextureVariation() * 4;
            }
            icon = this.traitIcons[textureType * 4 + length + pullStage];
        }
        if (subType == ArtifactHelper.GIMMICK && textureType <= this.gimmickIcons.length) {

            int gimmick = helper.getGimmickID(itemStack);

            int length = 0;

            for (int i = 1; i < gimmick; i++) {
                length += essence.getGimmick(this.getArtifactType(), material, (byte) i).getTextureVariation() * 4;
            }
            icon = this.gimmickIcons[textureType * 4 + length + pullStage];
        }
        // With no sub-type match, default icons are indexed by texture type, so the type must stay
        // below defaultIconVariation.
        if (icon == null) return this.defaultIcons[textureType * 4 + pullStage];

        return icon;
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconregister) {
        // Registration order defines the index math in getIconForPullStage. Each variation adds its
        // idle icon, then the three pull stages _0 to _2. Changing this order breaks lookup.
        ArrayList elements = essence.getElements(this, material);
        ArrayList traits = essence.getTraits(this, material);
        ArrayList gimmicks = essence.getGimmicks(this, material);

        // One list serves all four categories; toArray copies its contents into a new array before
        // each clear.
        ArrayList<IIcon> list = new ArrayList<IIcon>();

        for (ArtifactEssence ae : (ArrayList<ArtifactEssence>) elements) {
            for (int i = 0; i < ae.getTextureVariation(); i++) {
                // For Rust, variation 1 registers sheepmod:artifact/rust/bow/elemental/ plus the
                // icon name and 1, then the same path with _0, _1 and _2.
                list.add(
                        iconregister.func_94245_a(
                                "sheepmod:artifact/" + material.materialName.toLowerCase()
                                        + "/bow/elemental/"
                                        + ae.getIconName()
                                        + (i + 1)));
                for (int j = 0; j < 3; j++) {
                    list.add(
                            iconregister.func_94245_a(
                                    "sheepmod:artifact/" + material.materialName.toLowerCase()
                                            + "/bow/elemental/"
                                            + ae.getIconName()
                                            + (i + 1)
                                            + "_"
                                            + j));
                }
            }
        }
        // Length is four times the sum of all element texture variations.
        this.elementalIcons = list.toArray(new IIcon[0]);
        list.clear();

        for (ArtifactEssence ae : (ArrayList<ArtifactEssence>) traits) {
            for (int i = 0; i < ae.getTextureVariation(); i++) {
                list.add(
                        iconregister.func_94245_a(
                                "sheepmod:artifact/" + material.materialName.toLowerCase()
                                        + "/bow/trait/"
                                        + ae.getIconName()
                                        + (i + 1)));
                for (int j = 0; j < 3; j++) {
                    list.add(
                            iconregister.func_94245_a(
                                    "sheepmod:artifact/" + material.materialName.toLowerCase()
                                            + "/bow/trait/"
                                            + ae.getIconName()
                                            + (i + 1)
                                            + "_"
                                            + j));
                }
            }
        }
        this.traitIcons = list.toArray(new IIcon[0]);
        list.clear();

        for (ArtifactEssence ae : (ArrayList<ArtifactEssence>) gimmicks) {
            for (int i = 0; i < ae.getTextureVariation(); i++) {
                list.add(
                        iconregister.func_94245_a(
                                "sheepmod:artifact/" + material.materialName.toLowerCase()
                                        + "/bow/gimmick/"
                                        + ae.getIconName()
                                        + (i + 1)));
                for (int j = 0; j < 3; j++) {
                    list.add(
                            iconregister.func_94245_a(
                                    "sheepmod:artifact/" + material.materialName.toLowerCase()
                                            + "/bow/gimmick/"
                                            + ae.getIconName()
                                            + (i + 1)
                                            + "_"
                                            + j));
                }
            }
        }
        this.gimmickIcons = list.toArray(new IIcon[0]);
        list.clear();

        // Default blocks follow defaultIconVariation; a count of 2 registers 8 icons.
        for (int i = 0; i < this.defaultIconVariation; i++) {
            list.add(
                    iconregister.func_94245_a(
                            "sheepmod:artifact/" + material.materialName.toLowerCase() + "/bow/default" + (i + 1)));
            for (int j = 0; j < 3; j++) {
                list.add(
                        iconregister.func_94245_a(
                                "sheepmod:artifact/" + material.materialName.toLowerCase()
                                        + "/bow/default"
                                        + (i + 1)
                                        + "_"
                                        + j));
            }
        }
        this.defaultIcons = list.toArray(new IIcon[0]);
    }

    public int func_77619_b() {
        return 1;
    }

    @Override
    public EnumJunkMaterial getJunkMaterial() {
        return material;
    }

    @Override
    public int getDefaultIconVariation() {
        return defaultIconVariation;
    }

    @Override
    public EnumArtifactType getArtifactType() {
        // Passed to the essence lookups in the tooltip and icon code, so those lookups are keyed
        // by BOW.
        return EnumArtifactType.BOW;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_77662_d() {
        return true;
    }
}
