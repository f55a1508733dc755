// Stand-in for Minecraft 1.7.10's net.minecraft.item.Item: the item base with its default hooks
// and the id registry that ItemStack's NBT uses.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.world.World;
import net.minecraftforge.common.ChestGenHooks;

public class Item
{
    private static final List<Item> BY_ID = new ArrayList<Item>();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<Block, Item>();
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static Random field_77697_d = new Random();

    protected int field_77777_bU = 64;
    private int maxDamage;
    private CreativeTabs tabToDisplayOn;
    private String unlocalizedName;
    protected String field_111218_cA;
    protected IIcon field_77791_bV;
    private Block block;

    public Item()
    {
        // Every new Item, block items included, joins the id list, so an id is its place in
        // construction order rather than the game's registry id.
        BY_ID.add(this);
    }

    public static int func_150891_b(Item item)
    {
        return BY_ID.indexOf(item);
    }

    public static Item func_150899_d(int id)
    {
        return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
    }

    /** The item that stands for a block in stacks and recipes, one per block. */
    public static Item func_150898_a(Block block)
    {
        // Makes a plain Item for any block on first request, so this never gives null, where the
        // game gives null for a block with no item.
        Item item = BLOCK_ITEMS.get(block);
        if (item == null)
        {
            item = new Item();
            item.block = block;
            BLOCK_ITEMS.put(block, item);
        }
        return item;
    }

    public Item func_77637_a(CreativeTabs tab)
    {
        this.tabToDisplayOn = tab;
        return this;
    }

    public CreativeTabs func_77640_w()
    {
        return this.tabToDisplayOn;
    }

    public Item func_77655_b(String name)
    {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a()
    {
        if (this.block != null)
        {
            return this.block.func_149739_a();
        }
        return "item." + this.unlocalizedName;
    }

    public String func_77667_c(ItemStack stack)
    {
        return this.func_77658_a();
    }

    public String func_77653_i(ItemStack stack)
    {
        return StatCollector.func_74838_a(this.func_77667_c(stack) + ".name").trim();
    }

    public Item func_111206_d(String texture)
    {
        this.field_111218_cA = texture;
        return this;
    }

    protected String func_111208_A()
    {
        // The game's fallback name also holds the item's id.
        return this.field_111218_cA == null ? "MISSING_ICON_ITEM_" + this.unlocalizedName : this.field_111218_cA;
    }

    public Item func_77625_d(int size)
    {
        this.field_77777_bU = size;
        return this;
    }

    public int func_77639_j()
    {
        return this.field_77777_bU;
    }

    public Item func_77656_e(int damage)
    {
        this.maxDamage = damage;
        return this;
    }

    public int func_77612_l()
    {
        return this.maxDamage;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        return stack;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
    {
        return stack;
    }

    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft)
    {
    }

    public void onUsingTick(ItemStack stack, EntityPlayer player, int count)
    {
    }

    public int func_77626_a(ItemStack stack)
    {
        return 0;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.none;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
    {
    }

    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target)
    {
        return false;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase user)
    {
        return false;
    }

    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase user)
    {
        return false;
    }

    public float func_150893_a(ItemStack stack, Block block)
    {
        return 1.0F;
    }

    public boolean func_150897_b(Block block)
    {
        return false;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
    }

    public IIcon func_77617_a(int damage)
    {
        return this.field_77791_bV;
    }

    public IIcon func_77650_f(ItemStack stack)
    {
        return this.func_77617_a(stack.func_77960_j());
    }

    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
    {
        return this.func_77650_f(stack);
    }

    public void func_94581_a(IIconRegister register)
    {
        this.field_77791_bV = register.func_94245_a(this.func_111208_A());
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
        list.add(new ItemStack(item, 1, 0));
    }

    public boolean func_77662_d()
    {
        return false;
    }

    public int func_77619_b()
    {
        return 0;
    }

    public boolean func_82789_a(ItemStack stack, ItemStack material)
    {
        return false;
    }

    public Multimap getAttributeModifiers(ItemStack stack)
    {
        return HashMultimap.create();
    }

    public WeightedRandomChestContent getChestGenBase(ChestGenHooks chest, Random rnd, WeightedRandomChestContent original)
    {
        return original;
    }

    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type)
    {
        return null;
    }

    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int slot)
    {
        return null;
    }

    /** Item.ToolMaterial: uses, efficiency, damage and enchantability. */
    public static enum ToolMaterial
    {
        /**
         * Only iron and gold of the game's five materials, and without the harvest level the game
         * also gives each.
         */
        IRON(250, 6.0F, 2.0F, 14),
        GOLD(32, 12.0F, 0.0F, 22);

        private final int maxUses;
        private final float efficiency;
        private final float damage;
        private final int enchantability;

        private ToolMaterial(int maxUses, float efficiency, float damage, int enchantability)
        {
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.damage = damage;
            this.enchantability = enchantability;
        }

        public int func_77997_a() { return this.maxUses; }
        public float func_77998_b() { return this.efficiency; }
        public float func_78000_c() { return this.damage; }
        public int func_77995_e() { return this.enchantability; }
    }
}
