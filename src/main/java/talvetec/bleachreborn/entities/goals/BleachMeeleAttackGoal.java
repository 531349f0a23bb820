/*
 * Decides whether a mod mob may start a melee attack, using the target player's faction and spirit
 * level as well as the usual melee-goal check. When the target is a player with the mod's player
 * capability, three rules are tried in order. First, hollow-side mobs skip arrancar players.
 * Second, the human allies listed skip non-arrancar players. Third, a player whose current cap is
 * below the level's HOLLOW_START_TARGETING_SPIRIT rule value is skipped. Attack reach is computed
 * here from the target's width.
 */
package talvetec.bleachreborn.entities.goals;

import talvetec.bleachreborn.BleachMod;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.entities.BleachBaseMob;
import talvetec.bleachreborn.entities.BleachBaseMonster;
import talvetec.bleachreborn.entities.hollow.BaseHollowMob;
import talvetec.bleachreborn.entities.human.EntityAizen;
import talvetec.bleachreborn.entities.human.EntityAshido;
import talvetec.bleachreborn.entities.human.EntityChad;
import talvetec.bleachreborn.entities.human.EntityGrimmjow;
import talvetec.bleachreborn.entities.human.EntityOrihime;
import talvetec.bleachreborn.entities.human.EntityShinigami;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

public class BleachMeeleAttackGoal extends MeleeAttackGoal {
    private final boolean notIncludeHollowPlayer;

    public BleachMeeleAttackGoal(BleachBaseMob bleachMob, float speed, boolean followTarget, boolean notIncludeHollowPlayer) {
        super(bleachMob, speed, followTarget);
        // When true, Aizen, Grimmjow and hollow mobs skip players flagged
        // isHollowFactionsArrancar.
        this.notIncludeHollowPlayer = notIncludeHollowPlayer;
    }

    public BleachMeeleAttackGoal(BleachBaseMob bleachMob, float speed, boolean followTarget) {
        this(bleachMob, speed, followTarget, false);
    }

    /**
     * The one-argument form differs from the three-argument one: it turns the arrancar skip on
     * (true), where the three-argument form passes false.
     */
    public BleachMeeleAttackGoal(BleachBaseMob bleachMob){
        this(bleachMob, 1.0f, true, true);
    }

    @Override
    public boolean m_8036_() {
        // An angry BleachBaseMonster with a target passes at once, before any faction or spirit check.
        if (f_25540_ instanceof BleachBaseMonster monster && monster.isAngry() && f_25540_.m_5448_() != null) {
            return true;
        }

        // Only player targets are filtered. With no target, or a non-player target, the decision
        // falls through to the inherited check.
        if (f_25540_.m_5448_() != null && f_25540_.m_5448_() instanceof Player player) {
            LazyOptional<ExtendedPlayer> cap = player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER);
            // A player without the capability is accepted outright. The rules below are skipped
            // and so is the inherited check.
            if (cap.resolve().isPresent()) {
                ExtendedPlayer props = cap.resolve().get();
                int capAttack = f_25540_.m_9236_().m_46469_().m_46170_(BleachMod.HOLLOW_START_TARGETING_SPIRIT).m_46288_();
                // Rule order matters here. The hollow-side rule is tested before the cap rule, so
                // a skipped arrancar is rejected whatever its cap.
                if ((f_25540_ instanceof EntityAizen || f_25540_ instanceof EntityGrimmjow || f_25540_ instanceof BaseHollowMob) && props.isHollowFactionsArrancar() && notIncludeHollowPlayer) {
                    return false;
                } else if ((f_25540_ instanceof EntityAshido || f_25540_ instanceof EntityOrihime || f_25540_ instanceof EntityShinigami || f_25540_ instanceof EntityChad) && !props.isHollowFactionsArrancar()) {
                    return false;
                } else if (props.getCurrentCap() < capAttack) {
                    return false;
                }
            }
            return true;
        }
        return super.m_8036_();
    }

    /**
     * Returns the attack reach
     */
    protected double m_6639_(LivingEntity pAttackTarget) {
        // The reach is a flat 4 plus the target's width, so a target 0.6 wide gives 4.6.
        return 4.0F + pAttackTarget.m_20205_();
    }
}
