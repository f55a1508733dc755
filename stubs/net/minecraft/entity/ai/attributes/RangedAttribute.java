// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.RangedAttribute: a named
// attribute with its default value.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute
{
    private final String name;
    private final double defaultValue;

    public RangedAttribute(String name, double defaultValue)
    {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String func_111108_a()
    {
        return this.name;
    }

    public double func_111110_b()
    {
        return this.defaultValue;
    }
}
