package talvetec.bleachreborn.renderer.hollow;

import talvetec.bleachreborn.entities.hollow.EntityHollowOre;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelHollowOre;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the ore hollow; its texture index is also the ore it carries (gold, emerald, diamond).
 */
public class RenderHollowOre extends RenderBleachMob<EntityHollowOre, ModelHollowOre<EntityHollowOre>> {
    public RenderHollowOre(EntityRendererProvider.Context pContext) {
        super(pContext, new ModelHollowOre<>(pContext.m_174023_(ModModelLayers.HOLLOW_ORE_LAYER)), 1.6F, "hollow_ore");
    }
}
