/*
 * Draws the decoy as a humanoid with index-based skins, then adds a soul chain layer on top of the
 * body.
 */
package talvetec.bleachreborn.renderer.other;

import talvetec.bleachreborn.entities.other.EntityDecoy;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseBleachHumanoidModel;
import talvetec.bleachreborn.renderer.human.RenderBaseHuman;
import talvetec.bleachreborn.renderer.player.SoulChainLayer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the decoy, with the soul chain it wears.
 */
public class RenderDecoy extends RenderBaseHuman<EntityDecoy, BaseBleachHumanoidModel<EntityDecoy>> {
    public RenderDecoy(EntityRendererProvider.Context pContext) {
        // Baked from the DECOY layer, which RenderHollowBait also bakes for its own model. Index 0
        // reads textures/entities/decoy_0.png.
        super(pContext, new BaseBleachHumanoidModel<>(pContext.m_174023_(ModModelLayers.DECOY)), 0.45F, "decoy");
        // The layer is added after super() because it needs this renderer as its parent. Layers
        // are drawn after the body model.
        this.m_115326_(new SoulChainLayer<>(this));
    }
}
