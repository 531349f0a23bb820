/*
 * Renders the snake hollow from its baked model layer, with the skin chosen by the shared mob
 * renderer.
 */
package talvetec.bleachreborn.renderer.hollow;

import talvetec.bleachreborn.entities.hollow.EntityHollowSnake;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelHollowSnake;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the snake hollow.
 */
public class RenderHollowSnake extends RenderBleachMob<EntityHollowSnake, ModelHollowSnake<EntityHollowSnake>> {
    public RenderHollowSnake(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.6. The name prefix joins the synced index, so index 1 reads
        // textures/entities/hollow_snake_1.png.
        super(pContext, new ModelHollowSnake<>(pContext.m_174023_(ModModelLayers.HOLLOW_SNAKE_LAYER)), 0.6F, "hollow_snake");
    }
}
