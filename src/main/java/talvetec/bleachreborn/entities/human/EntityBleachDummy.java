/*
 * Training dummy: it drops every inherited goal for a single look goal and builds its attributes
 * by hand.
 */
package talvetec.bleachreborn.entities.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Debug player dummy: a training target that stands still, cannot be pushed back and only turns to
 * look at players.
 */
public class EntityBleachDummy extends BaseHumanMob {
    public EntityBleachDummy(EntityType<? extends BaseHumanMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * There is no super call, so this replaces BaseHumanMob's goals rather than adding to them. No
     * attack, stroll, float or target goal is registered, so looking at a player within 8 blocks
     * is all it ever does.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }

    /**
     * Built without BaseHumanMob's helper, which would also set attack and follow range. A speed
     * of 0 keeps it from moving even if a goal were added.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }
}
