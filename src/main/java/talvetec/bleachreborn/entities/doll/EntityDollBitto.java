package talvetec.bleachreborn.entities.doll;

import talvetec.bleachreborn.entities.other.EntityDoll;
import talvetec.bleachreborn.init.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A bitto, the small doll that reiatsu calls up (MobSpawnPostEvents): quick and frail, it drinks
 * life, healing itself by each blow it lands.
 */
public class EntityDollBitto extends EntityDoll {
    public EntityDollBitto(EntityType<? extends EntityDoll> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Only builds the bitto; the caller positions it and adds it to the level.
     */
    public static EntityDollBitto spawn(Level level) {
        return new EntityDollBitto(ModEntities.DOLL_BITTO.get(), level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        if (super.m_7327_(pEntity)) {
            this.m_5634_((float) this.m_21133_(Attributes.f_22281_));
            return true;
        }
        return false;
    }
}
