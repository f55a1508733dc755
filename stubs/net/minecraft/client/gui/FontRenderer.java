// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.FontRenderer: drawn strings are
// recorded, not drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
    public final List<String> drawn = new ArrayList<String>();

    public int func_78276_b(String text, int x, int y, int color)
    {
        this.drawn.add(text);
        return 0;
    }
}
