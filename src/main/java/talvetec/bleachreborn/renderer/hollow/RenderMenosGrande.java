package talvetec.bleachreborn.renderer.hollow;

import com.mojang.blaze3d.vertex.PoseStack;

import talvetec.bleachreborn.entities.hollow.EntityMenosGrande;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelMenosGrande;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the Menos Grande. It keeps one skin (its texture index is never rolled at spawn), the
 * same menos texture the Gillian player layer uses.
 */
public class RenderMenosGrande extends MobRenderer<EntityMenosGrande, ModelMenosGrande<EntityMenosGrande>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("bleachreborn", "textures/entities/menos.png");

    public RenderMenosGrande(EntityRendererProvider.Context pContext) {
        super(pContext, new ModelMenosGrande<>(pContext.m_174023_(ModModelLayers.HOLLOW_MENOS_LAYER)), 1.2F);
    }

    /**
     * The model stands 11 blocks high; it is scaled to the Menos' own height.
     */
    @Override
    protected void m_7546_(EntityMenosGrande pEntity, PoseStack pPoseStack, float pPartialTick) {
        float scale = pEntity.m_20206_() / 11.0F;
        pPoseStack.m_85841_(scale, scale, scale);
    }

    @Override
    public ResourceLocation m_5478_(EntityMenosGrande pEntity) {
        return TEXTURE;
    }
}
