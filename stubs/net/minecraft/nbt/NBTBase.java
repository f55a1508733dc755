// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTBase: the common type of tags, with the type id.
package net.minecraft.nbt;

public abstract class NBTBase
{
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** A plain value tag holding one boxed value; the id tells its type (1 byte ... 8 string). */
    static class Value extends NBTBase
    {
        final byte id;
        final Object value;

        Value(byte id, Object value)
        {
            this.id = id;
            this.value = value;
        }

        public byte func_74732_a()
        {
            return this.id;
        }

        public NBTBase func_74737_b()
        {
            return this;
        }

        public boolean equals(Object o)
        {
            return o instanceof Value && ((Value)o).id == this.id && ((Value)o).value.equals(this.value);
        }

        public int hashCode()
        {
            return this.value.hashCode();
        }

        public String toString()
        {
            return String.valueOf(this.value);
        }
    }
}
