package talvetec.bleachreborn.entities.human;

import talvetec.bleachreborn.entities.BleachBaseMonster;
import talvetec.bleachreborn.entities.goals.BleachMeeleAttackGoal;
import talvetec.bleachreborn.entities.goals.BleachNearestAttackableTargetGoal;
import talvetec.bleachreborn.entities.hollow.BaseHollowMob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Shared base for the human-shaped mobs. They fight in melee and choose player targets through the
 * faction rules of the two Bleach goals; the soul-reaper side also hunts hollows.
 */
public class BaseHumanMob extends BleachBaseMonster {

    protected BaseHumanMob(EntityType<? extends BleachBaseMonster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BleachMeeleAttackGoal(this, 1.0F, true, true));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.4D));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));

        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new BleachNearestAttackableTargetGoal(this, Player.class, true, true, true));
        if (this.huntsHollows()) {
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, BaseHollowMob.class, true));
        }
    }

    /**
     * True for the soul-reaper side (Ashido, Chad, Orihime, Shinigami), who also attack hollows.
     */
    protected boolean huntsHollows() {
        return false;
    }

    /**
     * Health and attack as MobSpawnPostEvents gives them below Hard; every human walks at 0.25 and
     * follows targets for 50 blocks, like the hollows.
     */
    protected static AttributeSupplier.Builder createAttributes(double health, double attackDamage) {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, health)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, attackDamage)
                .m_22268_(Attributes.f_22277_, 50.0D);
    }
}
