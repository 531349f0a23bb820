package talvetec.bleachreborn.entities.projectile;

import talvetec.bleachreborn.bleach.BleachEquipment;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Common base of the mod's arrows and thrown spirit attacks. A hit deals speed times base damage,
 * plus, for a player's shot, the worn-clothes boosts (quincy wear adds, shinigami and arrancar wear
 * takes away) and a bonus against spirit targets.
 */
public class BaseArrow extends AbstractArrow implements BleachEquipment {
    public float sandalboost;
    public float pantboost;
    public float robeboost;
    public float damageboost;
    public int shakeTime;
    protected int life;

    public BaseArrow(EntityType<? extends BaseArrow> type, Level level) {
        super(type, level);
    }

    public BaseArrow(EntityType<? extends BaseArrow> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);
    }

    public BaseArrow(EntityType<? extends BaseArrow> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    public double getBaseDamage() {
        return 2.0D;
    }

    /** The mod's arrows stop at the first target. */
    public byte getPierceLevel() {
        return 0;
    }

    public int getKnockback() {
        return 0;
    }

    /** What a living target suffers after a hit that went through. */
    protected void doPostHurtEffects(LivingEntity target) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.shakeTime > 0) {
            --this.shakeTime;
        }
    }

    /**
     * Per-tick upkeep for subclasses: runs onUpdateBlock and, with alwaysDespawn, counts the life
     * in flight as well, not only once stuck.
     */
    public void onUpdate(boolean alwaysDespawn) {
        this.onUpdateBlock();
        if (alwaysDespawn && !this.f_36703_) {
            this.m_6901_();
        }
    }

    /** The carried block keeps to its owner (EntityBlock). */
    public void onUpdateBlock() {
    }

    /** The mod's arrows leave nothing to pick up. */
    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    /** A stuck arrow lasts one minute. */
    @Override
    protected void m_6901_() {
        if (++this.life >= 1200) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        Entity owner = this.m_19749_();
        float damage = (float) (this.m_20184_().m_82553_() * this.getBaseDamage());
        DamageSource source = owner instanceof LivingEntity living ? this.m_269291_().m_269333_(living) : this.m_269291_().m_269264_();
        if (owner instanceof Player player) {
            source = this.m_269291_().m_269075_(player);
            sandalboost = shoeEquipmentBoost(player, -0.2f, true);
            pantboost = pantsEquipmentBoost(player, -0.4f, true);
            robeboost = robeEquipmentBoost(player, -0.8f, true);
            damageboost = entity instanceof LivingEntity living ? damageBoostRequire(player, living, 3.0F, 0.0F) : 0.0F;
            damage += damageboost + sandalboost + pantboost + robeboost;
        }
        if (entity.m_6469_(source, Math.max(0.0F, damage)) && entity instanceof LivingEntity living) {
            this.doPostHurtEffects(living);
        }
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        this.shakeTime = 7;
    }
}
