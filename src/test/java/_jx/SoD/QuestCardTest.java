/*
 * Covers quest card trade-in and reward, the card tooltip, crafting cards from the 3x3 patterns,
 * the extra junk and card drops on a player kill, and that every plain shaped or shapeless recipe
 * gives back its output. fixed() feeds set values to nextInt before falling back to a seeded
 * sequence. It is planted as the world's Random or as SheepEventHandler's static rand to pin
 * rolls. items() collects dropped item entities so drops can be counted before and after an
 * action.
 */
package _jx.SoD;

import static org.junit.Assert.*;

import _jx.SoD.item.ItemJunk;
import _jx.SoD.item.ItemQuestCard;
import _jx.SoD.util.QuestHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** Quest cards, kill drops and the plain recipes. */
public class QuestCardTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Host.start("server");
    }

    /** Returns the given values to nextInt (each modulo the bound), then seeded values. */
    static Random fixed(final int... v)
    {
        // Seeded with 1, so rolls after the listed values run out are repeatable. The modulo keeps
        // each listed value inside the caller's bound: for example 4 with bound 3 gives 1.
        return new Random(1L)
        {
            // Read position in v, kept per Random, so listed values are used up in call order
            // across all callers.
            int i;

            public int nextInt(int n)
            {
                return i < v.length ? v[i++] % n : super.nextInt(n);
            }
        };
    }

    static List<EntityItem> items(World world)
    {
        List<EntityItem> found = new ArrayList<EntityItem>();
        for (Object o : world.field_72996_f)
        {
            if (o instanceof EntityItem) found.add((EntityItem)o);
        }
        return found;
    }

    @Test
    public void questCardTakesOrderAndPaysReward()
    {
        World world = Host.world();
        // The world's Random gives 4 twice, and these two rolls plus a base of 3 make the 11 XP
        // checked below.
        world.field_73012_v = fixed(4, 4);
        ItemStack card = QuestHelper.instance.makeUniequeQuestCard(new ItemStack(Items.field_151042_j, 16), new ItemStack(Items.field_151045_i, 2));
        EntityPlayer player = Host.player(world, card);
        player.field_71071_by.field_70462_a[3] = new ItemStack(Items.field_151042_j, 10);
        player.field_71071_by.field_70462_a[5] = new ItemStack(Items.field_151042_j, 5, 1);
        // The order is 16 of this item at damage 0. Slot 5's stack has damage 1 and is ignored, so
        // 10 from slot 3 and 6 from slot 20 fill the order and leave 2 in slot 20.
        player.field_71071_by.field_70462_a[20] = new ItemStack(Items.field_151042_j, 8);

        // The same stack comes back with size 0, so the card is used up by the trade.
        assertSame(card, card.func_77973_b().func_77659_a(card, world, player));
        assertEquals(0, card.field_77994_a);
        assertNull(player.field_71071_by.field_70462_a[3]);
        assertEquals("other damage is not the order", 5, player.field_71071_by.field_70462_a[5].field_77994_a);
        assertEquals(2, player.field_71071_by.field_70462_a[20].field_77994_a);
        List<EntityItem> drops = items(world);
        assertEquals(1, drops.size());
        assertSame(Items.field_151045_i, drops.get(0).func_92059_d().func_77973_b());
        assertEquals(2, drops.get(0).func_92059_d().field_77994_a);
        int xp = 0;
        for (Object o : world.field_72996_f)
        {
            if (o instanceof EntityXPOrb) xp += ((EntityXPOrb)o).func_70526_d();
        }
        assertEquals("3 + 4 + 4", 11, xp);
        assertTrue(world.auxEvents.contains(2002));

        // 15 of 16: nothing moves
        World world2 = Host.world();
        // In a fresh world with only 10 + 5 = 15 matching items, use must change nothing: the card
        // stays, both stacks keep their counts, and the player is the only entity.
        ItemStack card2 = QuestHelper.instance.makeUniequeQuestCard(new ItemStack(Items.field_151042_j, 16), new ItemStack(Items.field_151045_i, 2));
        EntityPlayer poor = Host.player(world2, card2);
        poor.field_71071_by.field_70462_a[3] = new ItemStack(Items.field_151042_j, 10);
        poor.field_71071_by.field_70462_a[4] = new ItemStack(Items.field_151042_j, 5);
        card2.func_77973_b().func_77659_a(card2, world2, poor);
        assertEquals(1, card2.field_77994_a);
        assertEquals(10, poor.field_71071_by.field_70462_a[3].field_77994_a);
        assertEquals(5, poor.field_71071_by.field_70462_a[4].field_77994_a);
        assertEquals(1, world2.field_72996_f.size());
    }

    @Test
    public void questCardTooltipIsTranslated()
    {
        ItemStack card = QuestHelper.instance.makeUniequeQuestCardWithFlavor(new ItemStack(SoDCore.sheepFang, 32), new ItemStack(SoDCore.quienSera27), "Bring fangs");
        List<String> lines = new ArrayList<String>();
        SoDCore.questCard.func_77624_a(card, null, lines, false);
        // Lines come in order: flavour, then Reward, then Require, with translated item names and
        // xN counts.
        assertEquals(3, lines.size());
        assertEquals("Bring fangs", lines.get(0));
        assertEquals("Reward: Quien Sera 27 x1", lines.get(1));
        assertEquals("Require: Sheep Fang x32", lines.get(2));

        // no flavour: only the two lines
        lines.clear();
        SoDCore.questCard.func_77624_a(QuestHelper.instance.makeUniequeQuestCard(new ItemStack(SoDCore.sheepFang), new ItemStack(SoDCore.quienSera27)), null, lines, false);
        assertEquals(2, lines.size());
    }

    @Test
    public void paperPatternCraftsQuestCard()
    {
        ItemStack p = new ItemStack(Items.field_151121_aF);
        // Eight of p around one middle item make a card whose order is 64 of that middle item and
        // whose reward is 12 explosionAmmo. Both are read back through QuestHelper's static
        // getters.
        ItemStack card = Host.craft(Host.world(), p, p, p, p, new ItemStack(Items.field_151137_ax), p, p, p, p);
        assertSame(SoDCore.questCard, card.func_77973_b());
        ItemStack order = QuestHelper.getOrderItem(card);
        ItemStack reward = QuestHelper.getRewardItem(card);
        assertSame(Items.field_151137_ax, order.func_77973_b());
        assertEquals(64, order.field_77994_a);
        assertSame(SoDCore.explosionAmmo, reward.func_77973_b());
        assertEquals(12, reward.field_77994_a);

        // the same ingredients in the "PRP" bottom row make the toxic mutton card
        ItemStack r = new ItemStack(Items.field_151137_ax);
        card = Host.craft(Host.world(), p, p, p, p, r, p, p, r, p);
        assertSame(SoDCore.toxicMutton, QuestHelper.getOrderItem(card).func_77973_b());
        assertEquals(8, QuestHelper.getRewardItem(card).field_77994_a);
    }

    @Test
    public void killDropsJunkAndCrafterCard() throws Exception
    {
        World world = Host.world();
        EntityPlayer player = Host.player(world, null);
        // SheepEventHandler's static rand is replaced so the drop rolls are 2 then 0. A 100-point
        // player hit on a normal zombie must then give two junk items of material id at most 3 and
        // one card.
        Host.random(SheepEventHandler.class, "rand", fixed(2, 0));
        EntityZombie zombie = Host.spawn(world, new EntityZombie(world), 3, 64, 0);
        zombie.func_70097_a(DamageSource.func_76365_a(player), 100.0F);
        List<EntityItem> drops = items(world);
        int junk = 0;
        int cards = 0;
        for (EntityItem e : drops)
        {
            ItemStack s = e.func_92059_d();
            if (s.func_77973_b() instanceof ItemJunk)
            {
                assertTrue("gold tier", ((ItemJunk)s.func_77973_b()).material.id <= 3);
                ++junk;
            }
            else if (s.func_77973_b() == SoDCore.questCard)
            {
                assertNotNull(QuestHelper.getOrderItem(s));
                assertNotNull(QuestHelper.getRewardItem(s));
                // a copy: picking it up must not empty the registered card
                assertFalse(QuestHelper.crafterRecipeList.contains(s));
                ++cards;
            }
        }
        assertEquals(2, junk);
        assertEquals(1, cards);

        // no drop: weak mob, not killed by a player, not a mob, a mod mob
        EntityZombie weak = new EntityZombie(world);
        // Max health 19 makes this the weak case.
        weak.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(19.0D);
        EntityLivingBase[] victims = {weak, new EntityZombie(world), new EntitySheep(world), new _jx.SoD.entity.EntityCarrier(world)};
        // sources pair one-to-one with victims. Only index 1 lacks the player as the damage
        // source.
        DamageSource[] sources = {DamageSource.func_76365_a(player), DamageSource.field_76367_g, DamageSource.func_76365_a(player), DamageSource.func_76365_a(player)};
        for (int i = 0; i < victims.length; ++i)
        {
            Host.random(SheepEventHandler.class, "rand", fixed(2, 0));
            Host.spawn(world, victims[i], 3, 64, 0);
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victims[i], sources[i]));
            // Rolls are reset per victim so only the victim and source decide. The item count must
            // stay at the size captured after the first kill.
            assertEquals("victim " + i, drops.size(), items(world).size());
        }
    }

    @Test
    public void registeredRecipesCraftTheirOutputs()
    {
        World world = Host.world();
        int count = 0;
        Set<String> junkVariants = new HashSet<String>();
        for (Object o : CraftingManager.func_77594_a().func_77592_b())
        {
            ItemStack[] cells = new ItemStack[9];
            // Only the exact ShapedRecipes and ShapelessRecipes classes are tried. Subclasses and
            // other recipe types are skipped and not counted toward 123.
            if (o.getClass() == ShapedRecipes.class)
            {
                ShapedRecipes r = (ShapedRecipes)o;
                for (int i = 0; i < r.field_77574_d.length; ++i)
                {
                    ItemStack in = r.field_77574_d[i];
                    // Shaped inputs are packed by recipe width: index i goes to column i % width
                    // and row i / width of the 3x3 grid, so at width 2 index 3 lands in cell 4.
                    // Damage 32767, the wildcard, becomes 0 so a concrete stack is placed.
                    cells[i % r.field_77576_b + i / r.field_77576_b * 3] = in == null ? null : new ItemStack(in.func_77973_b(), 1, in.func_77960_j() == 32767 ? 0 : in.func_77960_j());
                    if (in != null && in.func_77973_b() instanceof ItemJunk)
                    {
                        // Each distinct output/junk item/damage triple counts once, so repeats of
                        // one junk input within a recipe add nothing.
                        junkVariants.add(r.func_77571_b().func_77973_b() + "/" + in.func_77973_b() + "/" + in.func_77960_j());
                    }
                }
            }
            else if (o.getClass() == ShapelessRecipes.class)
            {
                ((ShapelessRecipes)o).field_77579_b.toArray(cells);
            }
            else
            {
                continue;
            }
            // Every recipe is crafted in the same world. want.toString() labels the failing recipe
            // in each assert.
            ItemStack out = Host.craft(world, cells);
            ItemStack want = ((net.minecraft.item.crafting.IRecipe)o).func_77571_b();
            assertNotNull(want.toString(), out);
            assertSame(want.toString(), want.func_77973_b(), out.func_77973_b());
            assertEquals(want.toString(), want.field_77994_a, out.field_77994_a);
            ++count;
        }
        assertEquals(123, count);
        assertEquals("a blueprint and a backpack per rust, metal and gold variant", 6 * 17, junkVariants.size());

        // the materia recipe asks for dye of damage 4 only
        ItemStack plate = new ItemStack(SoDCore.junkPlateRust);
        ItemStack dye = new ItemStack(Items.field_151100_aR, 1, 0);
        // Plates in the corners, dye of damage 0 on the edges and an empty centre must give null,
        // since the recipe only takes damage 4.
        assertNull(Host.craft(world, plate, dye, plate, dye, null, dye, plate, dye, plate));
    }
}
