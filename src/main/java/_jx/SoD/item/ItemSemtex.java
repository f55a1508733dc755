package _jx.SoD.item;

import net.minecraft.item.Item;

/**
 * Sticky semtex: a plain item whose icon also serves as the mine spike's sprite.
 */
public class ItemSemtex extends Item {
}
