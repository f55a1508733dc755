// Stand-in for LWJGL's org.lwjgl.opengl.GL11: the calls the mod makes, drawing nothing (OpenGL
// needs a display).
package org.lwjgl.opengl;

public final class GL11
{
    public static final int GL_LIGHTING = 2896;
    public static final int GL_BLEND = 3042;

    public static void glPushMatrix() {}
    public static void glPopMatrix() {}
    public static void glTranslatef(float x, float y, float z) {}
    public static void glScalef(float x, float y, float z) {}
    public static void glRotatef(float angle, float x, float y, float z) {}
    public static void glEnable(int cap) {}
    public static void glDisable(int cap) {}
    public static void glBlendFunc(int src, int dst) {}
    public static void glDepthMask(boolean flag) {}
    public static void glColor4f(float r, float g, float b, float a) {}
}
