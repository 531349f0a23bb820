/*
 * A hollow that alternates close melee hits with bursts of EntityGlob projectiles through its own
 * attack goal, and gets pushed upward when its target is high above it. The server AI step rerolls
 * allowedHeightOffset every 100 calls; the same offset decides both the upward push and whether
 * fall damage is zeroed. Bit 0 of a synced flag byte is the charged flag, set and cleared by the
 * nested goal as its volley cycle advances.
 */
package talvetec.bleachreborn.entities.hollow;

import java.util.EnumSet;
import java.util.Random;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.entities.goals.BleachMeeleAttackGoal;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.entities.projectile.EntityGlob;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.util.ServerUtilities;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.LazyOptional;

public class EntityHollowBlaze extends BaseHollowMob
{
    private static Random rand;
    /**
     * Height margin the target's eye height must exceed before the blaze is pushed up; it starts
     * at 0.5 and is reset from m_216328_(0.5, 4.891).
     */
    private float allowedHeightOffset = 0.5F;
    private int nextHeightOffsetChangeTick;
    /**
     * Synced flag byte whose bit 0 is the charged flag, set through setCharged.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(EntityHollowBlaze.class, EntityDataSerializers.f_135027_);

    public EntityHollowBlaze(EntityType<? extends BaseHollowMob> pEntityType, Level pLevel)
    {
        super(pEntityType, pLevel);
    }
    
    public static EntityHollowBlaze spawn(Level level)
    {
    	return new EntityHollowBlaze(ModEntities.HOLLOW_BLAZE.get(), level);
    }

    public static EntityHollowBlaze spawn(Level level, @Nullable EntityHollowBait spawnFromBait )
    {
    	EntityHollowBlaze blaze = new EntityHollowBlaze(ModEntities.HOLLOW_BLAZE.get(), level);
    	blaze.setSpawnFromBait(spawnFromBait);
    	return blaze;
    }
    
    protected void m_8099_()
    {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new EntityHollowBlaze.HollowBlazeAttackGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes()
    {
    	double health = 150.0D;
    	double attackDamage = 16.0D;
        // Health 150, attack damage 16 and 50 on f_22277_, which
        // HollowBlazeAttackGoal.getFollowDistance reads; no reach attribute is added here.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22279_, 0.23000000417232513D).m_22268_(Attributes.f_22281_, attackDamage).m_22268_(Attributes.f_22277_, 50.0D);
    }

    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
    }

    protected int m_5639_(float pFallDistance, float pDamageMultiplier)
    {
        LivingEntity target = this.m_5448_();

        //no fall damage while the target is above the allowed height offset
        if (target != null && target.m_20188_() > this.m_20188_() + this.allowedHeightOffset)
        {
            return 0;
        }

        return super.m_5639_(pFallDistance, pDamageMultiplier);
    }

    protected void m_8024_()
    {
        // The counter starts at 0, so the first call drops it to -1 and rerolls the offset at
        // once.
        this.nextHeightOffsetChangeTick--;

        if (this.nextHeightOffsetChangeTick <= 0)
        {
            this.nextHeightOffsetChangeTick = 100;
            this.allowedHeightOffset = (float)this.f_19796_.m_216328_(0.5D, 4.891D);
        }

        LivingEntity target = this.m_5448_();

        // The push needs a target whose eye height is above the blaze's plus the offset, and
        // m_6779_ must accept it. A player target who is not arrancar-faction ends the method
        // here, which also skips super.m_8024_() for that call.
        if (target != null && target.m_20188_() > this.m_20188_() + this.allowedHeightOffset && m_6779_(target))
        {

        	if(target instanceof Player p )
            {
                LazyOptional<ExtendedPlayer> cap = p.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER);

            	if(cap.resolve().get() != null)
            	{
            		ExtendedPlayer props = cap.resolve().get();
            		if(!props.isHollowFactionsArrancar()) {return;}
            	}
            }
        	
            Vec3 velocity = this.m_20184_();
            // Vertical velocity moves 30% of the way toward 0.3: from 0 it becomes 0.09, and from
            // 0.3 it stays unchanged.
            this.m_20256_(this.m_20184_().m_82520_(0.0D, ((double)0.3F - velocity.f_82480_) * (double)0.3F, 0.0D));
            this.f_19812_ = true;
        }

        super.m_8024_();
    }

    @Override
    public boolean m_7327_(Entity pEntity)
    {
        // Only a successful inherited hit on a living target adds the effect, for 7 s (140 ticks)
        // on NORMAL or 15 s (300 ticks) on HARD, and none on other difficulties.
        if (super.m_7327_(pEntity))
        {
            if (pEntity instanceof LivingEntity)
            {
                byte durationSeconds = 0;

                if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {durationSeconds = 7;}
                else if (this.m_9236_().m_46791_() == Difficulty.HARD) {durationSeconds = 15;}

                if (durationSeconds > 0)
                {
                	((LivingEntity)pEntity).m_7292_(new MobEffectInstance(MobEffects.f_19597_, durationSeconds * 20, 0));
                }
            }

            return true;
        }
        else
        {
            return false;
        }
    }
    
    @Override
	public void onDeath(DamageSource par1DamageSource) 
    {
		super.onDeath(par1DamageSource);
        // Awards WIND 5, HEAL 2 and EARTH -2 through deathAddPoints, with 8 as its last argument.
        this.deathAddPoints(par1DamageSource, ServerUtilities.intMapPoints(BleachPointType.WIND, 5, BleachPointType.HEAL, 2, BleachPointType.EARTH, -2), 8);
    }

    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {return false;}

	private boolean isCharged()
	{
		return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
	}

	/**
	 * Package-private so the nested goal can toggle the charge. Bit 0 is set with OR 1 or cleared
	 * with AND -2 in a single write, leaving other bits intact.
	 */
	void setCharged(boolean pCharged)
	{
		byte flags = this.f_19804_.m_135370_(DATA_FLAGS_ID);

		if (pCharged)
		{
			flags = (byte)(flags | 1);
		}
		else
		{
			flags = (byte)(flags & -2);
		}

		this.f_19804_.m_135381_(DATA_FLAGS_ID, flags);
	}

	static class HollowBlazeAttackGoal extends BleachMeeleAttackGoal
	{
		private final EntityHollowBlaze blaze;
		/**
		 * attackStep counts through the volley cycle, attackTime counts down each goal tick to the
		 * next action, and lastSeen counts ticks without line of sight.
		 */
		private int attackStep;
		private int attackTime;
		private int lastSeen;

		public HollowBlazeAttackGoal(EntityHollowBlaze pBlaze) 
		{
			super(pBlaze);
			this.blaze = pBlaze;
			// Claims both MOVE and LOOK, so goals needing either cannot run alongside this one.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		public boolean m_8036_() 
		{
			LivingEntity target = this.blaze.m_5448_();
			// Needs the inherited check to pass, plus a target that m_6779_ accepts.
			return super.m_8036_() && target != null && this.blaze.m_6779_(target);
		}

		public void m_8056_() {this.attackStep = 0;}

		/**
		 * Stopping always clears the charged flag so it cannot stay set, and resets the sight
		 * counter.
		 */
		public void m_8041_() 
		{
			this.blaze.setCharged(false);
			this.lastSeen = 0;
		}

		public boolean m_183429_() {return true;}

		public void m_8037_()
		{
			super.m_8037_();

			// All attack logic, including the attackTime countdown, runs only when getTexture() is
			// above 0.
			if (this.blaze.getTexture() > 0)
			{
				--this.attackTime;
				LivingEntity target = this.blaze.m_5448_();
				
				if (target != null)
				{
					boolean canSee = this.blaze.m_21574_().m_148306_(target);

					if (canSee) 
					{
						this.lastSeen = 0;
					} 
					else 
					{
						++this.lastSeen;
					}

					double distanceSq = this.blaze.m_20280_(target);
					
					// Within 2 blocks (squared distance 4), it melees every 20 ticks while the
					// target is visible and keeps moving onto it; out of sight, it does nothing at
					// this range.
					if (distanceSq < 4.0D) 
					{
						if (!canSee) {return;}

						if (this.attackTime <= 0) 
						{
							this.attackTime = 20;
							this.blaze.m_7327_(target);
						}
						
						this.blaze.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
					} 
					else if (distanceSq < this.getFollowDistance() * this.getFollowDistance() && canSee)
					{
						double dx = target.m_20185_() - this.blaze.m_20185_();
						double dy = target.m_20227_(0.5D) - this.blaze.m_20227_(0.5D);
						double dz = target.m_20189_() - this.blaze.m_20189_();
						
						if (this.attackTime <= 0)
						{
							this.attackStep++;
							
							if (this.attackStep == 1) 
							{
								this.attackTime = 60;
								this.blaze.setCharged(true);
							} 
							else if (this.attackStep <= 4) 
							{
								this.attackTime = 6;
							} 
							else 
							{
								this.attackTime = 100;
								this.attackStep = 0;
								this.blaze.setCharged(false);
							}

							this.blaze.m_21563_().m_24960_(target, 10.0F, 10.0F);
							
							if (this.attackStep > 1) 
							{
								// Level event 1018 is played at the blaze unless it is silent.
								if (!this.blaze.m_20067_()) {this.blaze.m_9236_().m_5898_(null, 1018, this.blaze.m_20183_(), 0);}

	                            for(int i = 0; i < 1; ++i)
	                            {
	                            	EntityGlob glob = new EntityGlob(this.blaze.m_9236_(), this.blaze);
	                                // The glob is aimed from the blaze's own rotation, set toward
	                                // the target just above, with 2.5 and 1.0 as the last
	                                // arguments.
	                                glob.m_37251_(this.blaze, this.blaze.m_146909_(), this.blaze.m_146908_(), 0.0F, 2.5F, 1.0F);
	                                // The glob is only added to the world when m_5776_ is false.
	                                if (!this.blaze.m_9236_().m_5776_()) {this.blaze.m_9236_().m_7967_(glob);}
	                            }
							}
						}
					} 
					else if (this.lastSeen < 5) 
					{
						this.blaze.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
					}
				}
			}
		}

		@Override
		protected double m_6639_(LivingEntity entity) {return blaze.getReachDistance() + (entity.m_20205_() * entity.m_20205_());}
		
		/**
		 * Reads f_22277_, set to 50 in createAttributes.
		 */
		private double getFollowDistance() {return this.blaze.m_21133_(Attributes.f_22277_);}
	}
}
