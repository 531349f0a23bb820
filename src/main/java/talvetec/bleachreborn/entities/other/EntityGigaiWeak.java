package talvetec.bleachreborn.entities.other;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * A weakened gigai: the same body with half the health and strength.
 */
public class EntityGigaiWeak extends EntityGigai {
    public EntityGigaiWeak(EntityType<? extends EntityGigai> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createAttributes(10.0D, 0.5D);
    }
}
