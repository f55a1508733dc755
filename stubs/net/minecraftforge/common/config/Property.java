// Stand-in for Forge's net.minecraftforge.common.config.Property: a typed setting (I or B) with
// its text value.
package net.minecraftforge.common.config;

public class Property
{
    final char type;
    String value;

    Property(char type, String value)
    {
        this.type = type;
        this.value = value;
    }

    public int getInt()
    {
        return Integer.parseInt(this.value.trim());
    }

    public boolean getBoolean()
    {
        return Boolean.parseBoolean(this.value.trim());
    }

}
