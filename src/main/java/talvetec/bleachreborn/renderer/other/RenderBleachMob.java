package talvetec.bleachreborn.renderer.other;

import talvetec.bleachreborn.entities.BleachBaseMob;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Base of the mod's mob renderers: the skin is textures/entities/<name>_<n>.png, where n is the
 * texture index the mob keeps in sync (BleachBaseMob.getTexture), so every client draws the
 * same skin.
 */
public class RenderBleachMob<T extends BleachBaseMob, M extends EntityModel<T>> extends MobRenderer<T, M> {
    private final String name;

    public RenderBleachMob(EntityRendererProvider.Context pContext, M pModel, float pShadowRadius, String pName) {
        super(pContext, pModel, pShadowRadius);
        this.name = pName;
    }

    @Override
    public ResourceLocation m_5478_(T pEntity) {
        return new ResourceLocation("bleachreborn", "textures/entities/" + name + "_" + pEntity.getTexture() + ".png");
    }
}
