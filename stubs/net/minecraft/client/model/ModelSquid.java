// Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelSquid: a vanilla model (draws nothing).
package net.minecraft.client.model;

public class ModelSquid extends ModelBase
{
}
