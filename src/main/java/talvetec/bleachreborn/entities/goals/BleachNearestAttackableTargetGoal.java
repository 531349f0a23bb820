/*
 * Finds the nearest attackable target through the inherited search, then vetoes player candidates
 * with the same three faction and spirit rules as the melee goal. A vetoed candidate is cleared so
 * it does not stay stored. Mobs that are hollows get a larger search distance. The shorter
 * constructors default the random interval to 10. The four-argument one also sets the arrancar
 * skip to true.
 */
package talvetec.bleachreborn.entities.goals;

import java.util.function.Predicate;

import talvetec.bleachreborn.BleachMod;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.entities.BleachBaseMonster;
import talvetec.bleachreborn.entities.hollow.BaseHollowMob;
import talvetec.bleachreborn.entities.human.BaseHumanMob;
import talvetec.bleachreborn.entities.human.EntityAizen;
import talvetec.bleachreborn.entities.human.EntityAshido;
import talvetec.bleachreborn.entities.human.EntityChad;
import talvetec.bleachreborn.entities.human.EntityGrimmjow;
import talvetec.bleachreborn.entities.human.EntityOrihime;
import talvetec.bleachreborn.entities.human.EntityShinigami;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

/**
 * Target goal that uses the same faction and spirit filter as BleachMeeleAttackGoal on the player
 * that super finds.
 */
public class BleachNearestAttackableTargetGoal extends NearestAttackableTargetGoal<LivingEntity> {
    /**
     * Turns on the rule where Aizen, Grimmjow and hollow mobs ignore arrancar-faction players.
     */
    boolean notIncludeHollowPlayer;
    public BleachNearestAttackableTargetGoal(Mob pMob, Class pTargetType, int pRandomInterval, boolean pMustSee, boolean pMustReach, @Nullable Predicate pTargetPredicate, boolean notIncludeHollowPlayer) {
        super(pMob, pTargetType, pRandomInterval, pMustSee, pMustReach, pTargetPredicate);
        // True makes hollow-side mobs skip arrancar-faction players.
        this.notIncludeHollowPlayer = notIncludeHollowPlayer;
    }
    public  BleachNearestAttackableTargetGoal(Mob pMob, Class pTargetType, boolean pMustSee, boolean pMustReach, @Nullable Predicate pTargetPredicate, boolean notIncludeHollowPlayer){
        this(pMob, pTargetType, 10, pMustSee, pMustReach, pTargetPredicate, notIncludeHollowPlayer);
    }

    public BleachNearestAttackableTargetGoal(Mob pMob, Class pTargetType, boolean pMustSee, boolean pMustReach, boolean notIncludeHollowPlayer){
        this(pMob, pTargetType, 10, pMustSee, pMustReach, null, notIncludeHollowPlayer);
    }
    public BleachNearestAttackableTargetGoal(Mob pMob, Class pTargetType, boolean pMustSee, boolean pMustReach){
        this(pMob, pTargetType, 10, pMustSee, pMustReach, null, true);
    }

    @Override
    public boolean m_8036_() {
        // The owning mob must be a BleachBaseMonster, because this cast throws for any other Mob.
        BleachBaseMonster mob = (BleachBaseMonster) this.f_26135_;
        // Unlike the melee goal, only BaseHumanMob anger skips the checks here: super still finds
        // the candidate.
        if (mob instanceof BaseHumanMob) {
            BaseHumanMob humanMob = (BaseHumanMob) mob;
            if (humanMob.isAngry()) {
               // An angry human mob keeps whatever the inherited search finds, with no faction or
               // spirit filter.
               return super.m_8036_();
            }
        }

        // Super finds this call's candidate in f_26050_; the rejection rules can only veto it,
        // and a vetoed candidate is dropped.
        if (!super.m_8036_()) {
            return false;
        }
        // Non-player candidates pass unfiltered.
        if (this.f_26050_ instanceof Player player) {
            LazyOptional<ExtendedPlayer> cap = player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER);
            // A player without the capability is kept as the target.
            if (cap.resolve().isPresent()) {
                ExtendedPlayer props = cap.resolve().get();
                if ((mob instanceof EntityAizen || mob instanceof EntityGrimmjow || mob instanceof BaseHollowMob) && props.isHollowFactionsArrancar() && notIncludeHollowPlayer) {
                    this.f_26050_ = null;
                    return false;
                } else if ((mob instanceof EntityAshido || mob instanceof EntityOrihime || mob instanceof EntityShinigami || mob instanceof EntityChad) && !props.isHollowFactionsArrancar()) {
                    this.f_26050_ = null;
                    return false;
                } else if (props.getCurrentCap() < this.f_26135_.m_9236_().m_46469_().m_46170_(BleachMod.HOLLOW_START_TARGETING_SPIRIT).m_46288_()) {
                    this.f_26050_ = null;
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected double m_7623_() {
        double original = super.m_7623_();
        // Hollow mobs search 50 blocks further than the inherited distance. For example,
        // EntityFisher's follow range of 50 becomes 100.
        double boostDistance = this.f_26135_ instanceof BaseHollowMob ? 50.0D : 0.0D;
        return original + boostDistance;
    }
}
