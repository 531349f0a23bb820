package talvetec.bleachreborn.renderer.human;

import talvetec.bleachreborn.entities.human.BaseHumanMob;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Base of the human mob renderers: a humanoid that shows what it holds, with the skin
 * textures/entities/<name>_<n>.png picked by its synced texture index.
 */
public class RenderBaseHuman<T extends BaseHumanMob, M extends HumanoidModel<T>> extends HumanoidMobRenderer<T, M> {
    private final String name;

    public RenderBaseHuman(EntityRendererProvider.Context pContext, M pModel, float pShadowRadius, String pName) {
        super(pContext, pModel, pShadowRadius);
        this.name = pName;
    }

    @Override
    public ResourceLocation m_5478_(T pEntity) {
        return new ResourceLocation("bleachreborn", "textures/entities/" + name + "_" + pEntity.getTexture() + ".png");
    }
}
