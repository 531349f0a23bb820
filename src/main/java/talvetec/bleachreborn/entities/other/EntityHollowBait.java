/*
 * Each AI step, the bait checks its own age. Once the age reaches 100 ticks, it picks one hollow
 * factory at random, spawns that hollow above itself through BleachBaseMob.spawnMob, and removes
 * itself. The factory list is static and shared by every bait.
 */
package talvetec.bleachreborn.entities.other;

import java.util.List;
import java.util.function.BiFunction;

import talvetec.bleachreborn.entities.BleachBaseMob;
import talvetec.bleachreborn.entities.hollow.BaseHollowMob;
import talvetec.bleachreborn.entities.hollow.EntityHollowBat;
import talvetec.bleachreborn.entities.hollow.EntityHollowBlaze;
import talvetec.bleachreborn.entities.hollow.EntityHollowGolem;
import talvetec.bleachreborn.entities.hollow.EntityHollowOre;
import talvetec.bleachreborn.entities.hollow.EntityHollowSnake;
import talvetec.bleachreborn.entities.hollow.EntityHollowSpider;
import talvetec.bleachreborn.entities.hollow.EntityHollowStalker;
import talvetec.bleachreborn.entities.hollow.EntityHollowWasp;
import talvetec.bleachreborn.entities.hollow.EntityHollowWolf;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Bait that draws a hollow: after 5 seconds one random hollow (the nine of spawnHollows) drops onto
 * it from 10 blocks up, and the bait is used up. Hollows brought by bait skip their first fall.
 */
public class EntityHollowBait extends BleachBaseMob {
    /**
     * Each factory takes the level and this bait. The list is immutable, so its nine entries and
     * their order fix the index the random pick maps to: index 3 is the golem, index 8 the wolf.
     */
    private static final List<BiFunction<Level, EntityHollowBait, ? extends BaseHollowMob>> HOLLOWS = List.of(
            EntityHollowBat::spawn, EntityHollowBlaze::spawn, EntityHollowSpider::spawn, EntityHollowGolem::spawn,
            EntityHollowSnake::spawn, EntityHollowWasp::spawn, EntityHollowStalker::spawn, EntityHollowOre::spawn,
            EntityHollowWolf::spawn);

    public EntityHollowBait(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * 20 health and a speed of 0, so the bait stays where it was placed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.0D);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Tick age rather than a countdown field. 100 ticks at 20 ticks per second gives the 5
        // seconds.
        if (this.f_19797_ >= 100) {
            // nextInt(size) yields 0 to 8, so each hollow has a one in nine chance. For example, a
            // roll of 5 picks EntityHollowWasp::spawn.
            BaseHollowMob hollow = HOLLOWS.get(this.f_19796_.m_188503_(HOLLOWS.size())).apply(this.m_9236_(), this);
            // Same x and z as the bait, 10 blocks higher, with its yaw. A bait at y 64 places the
            // hollow at y 74.
            this.spawnMob(this.m_9236_(), hollow, this.m_20185_(), this.m_20186_() + 10.0D, this.m_20189_(), 0.0F, this.m_146908_());
            // The bait is used up once its hollow has spawned.
            this.m_146870_();
        }
    }
}
