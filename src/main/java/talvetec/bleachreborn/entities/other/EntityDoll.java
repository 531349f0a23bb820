package talvetec.bleachreborn.entities.other;

import talvetec.bleachreborn.entities.BleachBaseMonster;
import talvetec.bleachreborn.entities.goals.BleachMeeleAttackGoal;
import talvetec.bleachreborn.entities.hollow.BaseHollowMob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A bount's doll brought to life (the "doll" type, which is the golem of ModEntities.DOLL_GOLEM):
 * it hunts hollows and strikes back at whoever hurts it. The dolls in entities.doll build on it.
 */
public class EntityDoll extends BleachBaseMonster {
    public EntityDoll(EntityType<? extends EntityDoll> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BleachMeeleAttackGoal(this));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.4D));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));

        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, BaseHollowMob.class, true));
    }
}
