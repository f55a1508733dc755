// Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelEnderman: a biped model.
package net.minecraft.client.model;

public class ModelEnderman extends ModelBiped
{
}
