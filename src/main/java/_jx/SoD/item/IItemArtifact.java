/*
 * Artifact items expose their junk material, default icon variation count and artifact type, and
 * share the ArtifactHelper and ArtifactEssence singletons as constants.
 */
package _jx.SoD.item;

import _jx.SoD.artifact.ArtifactEssence;
import _jx.SoD.util.ArtifactHelper;

public interface IItemArtifact {

    public static final ArtifactHelper helper = ArtifactHelper.instance;
    public static final ArtifactEssence essence = ArtifactEssence.instance;

    public EnumJunkMaterial getJunkMaterial();

    public int getDefaultIconVariation();

    public EnumArtifactType getArtifactType();
}
