/*
 * Defines a hollow mob with 150 health and 16 attack damage as base stats and a priority-1 melee
 * goal whose reach grows with the target's width. Two spawn factories build it with the registered
 * type, and one of them also records the bait that led to the spawn. On death it passes a point
 * map of ice and dark gains with a flame loss to deathAddPoints.
 */
package talvetec.bleachreborn.entities.hollow;

import java.util.Random;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.entities.goals.BleachMeeleAttackGoal;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.util.ServerUtilities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityHollowWolf extends BaseHollowMob {
    public EntityHollowWolf(EntityType<? extends BaseHollowMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static EntityHollowWolf spawn(Level level) {
        return new EntityHollowWolf(ModEntities.HOLLOW_WOLF.get(), level);
    }

    /**
     * Like the one-argument factory, but also hands the bait, which may be null, to
     * setSpawnFromBait.
     */
    public static EntityHollowWolf spawn(Level level, @Nullable EntityHollowBait spawnFromBait) {
        EntityHollowWolf e = new EntityHollowWolf(ModEntities.HOLLOW_WOLF.get(), level);
        e.setSpawnFromBait(spawnFromBait);

        return e;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BleachMeeleAttackGoal(this, 1, true, true) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Reach is getReachDistance plus the square of the target's width, so a target 2
                // wide adds 4 to the base reach.
                return EntityHollowWolf.this.getReachDistance() + (entity.m_20205_() * entity.m_20205_());
            }
        });
    }

    public static AttributeSupplier.Builder createAttributes() {
        final double health = 150;
        final double attackDamage = 16;

        // Health 150 and attack damage 16 go to the first and third attributes, and the other two
        // get fixed values of 0.23 and 50. No spawn-time difficulty scaling is applied in this
        // class.
        return Mob.m_21552_().m_22268_(
                Attributes.f_22276_,
                health).m_22268_(
                Attributes.f_22279_,
                0.23000000417232513D).m_22268_(
                Attributes.f_22281_,
                attackDamage).m_22268_(
                Attributes.f_22277_,
                50);
    }

    @Override
    public void m_8107_() {
        // Only defers to the superclass and adds no behavior of its own.
        super.m_8107_();
    }

    @Override
    public void onDeath(DamageSource par1DamageSource) {
        super.onDeath(par1DamageSource);
        // Runs after the base death handling; the map grants 5 ICE and 2 DARK and takes away 2
        // FLAME, and it is passed with the fixed value 8.
        deathAddPoints(par1DamageSource,
                ServerUtilities.intMapPoints(
                        BleachPointType.ICE, 5,
                        BleachPointType.DARK, 2,
                        BleachPointType.FLAME, -2
                ),
                8
        );
    }


    /**
     * Static, so a single generator is shared by every wolf instance.
     */
    private static Random rand = new Random();
}
