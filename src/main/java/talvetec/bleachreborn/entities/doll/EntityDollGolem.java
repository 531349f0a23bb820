/*
 * Golem doll: it inherits EntityDoll's goals unchanged and supplies only its own attribute values.
 */
package talvetec.bleachreborn.entities.doll;

import talvetec.bleachreborn.entities.other.EntityDoll;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The golem a bount's doll becomes (ItemDoll): slow, heavy and hard to push back.
 */
public class EntityDollGolem extends EntityDoll {
    public EntityDollGolem(EntityType<? extends EntityDoll> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Read against BaseHumanMob's createAttributes(health, attackDamage): 100 health and 12
     * attack, against a shinigami's 150 and 6. Speed 0.2 is below the humans' 0.25, and a follow
     * range of 32 is shorter than their 50.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }
}
