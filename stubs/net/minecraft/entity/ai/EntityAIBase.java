// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIBase. The stand-in keeps AI
// tasks but does not run them.
package net.minecraft.entity.ai;

public abstract class EntityAIBase
{
    public abstract boolean func_75250_a();

    public void func_75249_e()
    {
    }
}
