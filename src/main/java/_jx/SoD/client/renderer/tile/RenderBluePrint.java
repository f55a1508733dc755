package _jx.SoD.client.renderer.tile;

import _jx.SoD.tileentity.TileEntityBluePrint;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

/**
 * Writes the research progress of a blueprint, as "process/required", flat on top of the block.
 */
@SideOnly(Side.CLIENT)
public class RenderBluePrint extends TileEntitySpecialRenderer
{
	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		// Bound only to TileEntityBluePrint, so the cast holds.
		TileEntityBluePrint print = (TileEntityBluePrint)tile;
		GL11.glPushMatrix();
		// Just above the 1/16 tall block, lying flat, scaled down from font pixels.
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.07F, (float)z + 0.5F);
		GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
		GL11.glScalef(0.02F, 0.02F, 0.02F);
		GL11.glDisable(GL11.GL_LIGHTING);
		this.func_147498_b().func_78276_b(print.getProcess() + "/" + print.getRequiredValue(), -20, -4, 0xFFFFFF);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}
}
