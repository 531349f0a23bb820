/*
 * Applies to AgeableListModel but declares no fields, methods or injections, so that model behaves
 * as vanilla defines it.
 */
package talvetec.bleachreborn.mixin;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(AgeableListModel.class)
public abstract class PlayerLivingRendererMixin<E extends Entity>  extends EntityModel<E> {
}
