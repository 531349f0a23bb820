package talvetec.bleachreborn.entities.human;

import talvetec.bleachreborn.ConfigHandler;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.init.ModEntities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Aizen: hunts every player who is not on the hollow side; his health is the aizenHealth config default.
 */
public class EntityAizen extends BaseHumanMob {
    /** Spirit points (spirit capacity) his player killer gets when the aizenSP config is set. */
    private static final int KILL_SPIRIT_POINTS = 100;

    public EntityAizen(EntityType<? extends BaseHumanMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Only builds Aizen; the caller positions him and adds him to the level.
     */
    public static EntityAizen spawn(Level level) {
        return new EntityAizen(ModEntities.AIZEN.get(), level);
    }

    @Override
    public void onDeath(DamageSource damageSource) {
        super.onDeath(damageSource);
        if (ConfigHandler.aizenSP && damageSource.m_7639_() instanceof Player player) {
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> props.setMaxCap(props.getCurrentCap() + KILL_SPIRIT_POINTS));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createAttributes(20.0D, 160.0D);
    }
}
