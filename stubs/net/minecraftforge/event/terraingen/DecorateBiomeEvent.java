// Stand-in for Forge's net.minecraftforge.event.terraingen.DecorateBiomeEvent (the decoration types).
package net.minecraftforge.event.terraingen;

public class DecorateBiomeEvent
{
    public static class Decorate
    {
        public static enum EventType
        {
            TREE;
        }
    }
}
