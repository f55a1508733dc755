// Stand-in for Minecraft 1.7.10's net.minecraft.util.ResourceLocation: "domain:path".
package net.minecraft.util;

public class ResourceLocation
{
    private final String domain;
    private final String path;

    public ResourceLocation(String location)
    {
        int i = location.indexOf(':');
        // Keeps the domain's case; the game lowercases it.
        this.domain = i < 0 ? "minecraft" : location.substring(0, i);
        this.path = i < 0 ? location : location.substring(i + 1);
    }

    public ResourceLocation(String domain, String path)
    {
        this.domain = domain;
        this.path = path;
    }

    public boolean equals(Object o)
    {
        return o instanceof ResourceLocation && ((ResourceLocation)o).toString().equals(this.toString());
    }

    public int hashCode()
    {
        return this.toString().hashCode();
    }

    public String toString()
    {
        return this.domain + ":" + this.path;
    }
}
