// Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelSnowMan: a vanilla model (draws nothing).
package net.minecraft.client.model;

public class ModelSnowMan extends ModelBase
{
}
