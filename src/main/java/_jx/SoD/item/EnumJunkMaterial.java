/*
 * Defines seven junk materials, each fixing a display name, numeric ID, variation size, base
 * value, enchantability, maximum weapon damage and maximum uses. The private stats are read
 * through getters.
 */
package _jx.SoD.item;

//Name ID Variation Base Enchant DMG MaxDMG
public enum EnumJunkMaterial {
    RUST("Rust", 1, 17, 0, 15, 1F, 500),
    METAL("Metal", 2, 17, 5, 14, 2F, 800),
    GOLD("Gold", 3, 17, 10, 22, 1F, 650),
    CERAMIC("Ceramic", 4, 5, 15, 22, 2F, 500),
    TECH("Tech", 5, 0, 30, 5, 2F, 1000),// Tech Junk
    ABIGAIL("Abigail", 6, 0, 40, 22, 3F, 1500),
    HITECH("Hitech", 7, 0, 50, 5, 3F, 2000)
    ;
    public final String materialName;
    /**
     * IDs run from 1 to 7 in declaration order, so each equals ordinal() + 1.
     */
    public final int id;
    public final int variation, baseValue;
    private final int enchantability;
    private final float maxWeaponDamage;
    /**
     * ItemArtifactBow sets its durability to half of this, using integer division.
     */
    private final int maxUses;

    private EnumJunkMaterial(String name, int id, int variationSize, int baseValue, int enchant,
            float maxWeaponDamage, int maxUses) {
        materialName = name;
        this.id = id;
        variation = variationSize;
        this.baseValue = baseValue;
        enchantability = enchant;
        this.maxWeaponDamage = maxWeaponDamage;
        this.maxUses = maxUses;
    }

    public int getEnchantability() {
        return enchantability;
    }

    public float getMaxWeaponDamage() {
        return maxWeaponDamage;
    }

    public int getMaxUses() {
        return maxUses;
    }

    /**
     * Returns the same value as the public id field.
     */
    public int getMaterialID() {
        return id;
    }
}
