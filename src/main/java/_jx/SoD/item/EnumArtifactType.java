/*
 * Lists artifact kinds, each holding a lowercase name string.
 */
package _jx.SoD.item;

public enum EnumArtifactType {
    FREE("free"),
    SWORD("sword"),
    BOW("bow");

    public final String name;

    private EnumArtifactType(String s) {
        name = s;
    }
}
