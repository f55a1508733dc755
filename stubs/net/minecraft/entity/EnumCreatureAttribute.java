// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EnumCreatureAttribute.
package net.minecraft.entity;

public enum EnumCreatureAttribute
{
    UNDEFINED, UNDEAD, ARTHROPOD;
}
