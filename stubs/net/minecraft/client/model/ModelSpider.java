// Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelSpider: a vanilla model (draws nothing).
package net.minecraft.client.model;

public class ModelSpider extends ModelBase
{
}
