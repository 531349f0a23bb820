/*
 * Renders the spider hollow, baking its geometry from the spider layer and taking skins from the
 * shared mob base.
 */
package talvetec.bleachreborn.renderer.hollow;

import talvetec.bleachreborn.entities.hollow.EntityHollowSpider;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelHollowSpider;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the spider hollow.
 */
public class RenderHollowSpider extends RenderBleachMob<EntityHollowSpider, ModelHollowSpider<EntityHollowSpider>> {
    public RenderHollowSpider(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.6. Texture index 2 is drawn with
        // textures/entities/hollow_spider_2.png, so a missing file leaves that variant unskinned.
        super(pContext, new ModelHollowSpider<>(pContext.m_174023_(ModModelLayers.HOLLOW_SPIDER_LAYER)), 0.6F, "hollow_spider");
    }
}
