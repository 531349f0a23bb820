/*
 * A flying hollow that picks a target, then steers by nudging its velocity each AI step toward a
 * block-sized flight target. With no target held, it locks onto the first player found in a box
 * reaching 32 blocks from it on each axis, skipping arrancar-faction players and those for whom
 * m_7500_ is true. When there is no target, it wanders to random nearby blocks, kept within 10
 * blocks of a nearby arrancar player. Bit 0 of a synced flag byte marks resting; it is saved under
 * "BatFlags", zeroes the bat's motion in m_8119_ and stops m_142039_ from reporting true.
 */
package talvetec.bleachreborn.entities.hollow;

import java.util.Optional;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.entities.goals.BleachMeeleAttackGoal;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.util.ServerUtilities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public class EntityHollowBat extends BaseHollowMob
{
    public int courseChangeCooldown;
    /**
     * The block the bat steers toward; null until m_8024_ first picks one, and cleared there when
     * the block fails m_46859_ or is at or below the level's minimum height.
     */
    private BlockPos currentFlightTarget;
    public static final float FLAP_DEGREES_PER_TICK = 7.448451F;
    /**
     * m_142039_ reports true only on tick counts that are a multiple of this value.
     */
    public static final int TICKS_PER_FLAP = Mth.m_14167_(24.166098F);
    /**
     * Synced flag byte whose bit 0 is the resting flag; m_8097_ registers it at 0 and it is
     * persisted as "BatFlags".
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(EntityHollowBat.class, EntityDataSerializers.f_135027_);

    public EntityHollowBat(EntityType<? extends BaseHollowMob> pEntityType, Level pLevel)
    {
        super(pEntityType, pLevel);
    }
    
    public static EntityHollowBat spawn(Level level)
    {
    	return new EntityHollowBat(ModEntities.HOLLOW_BAT.get(), level);
    }

    /**
     * The bait is recorded through setSpawnFromBait and may be null.
     */
    public static EntityHollowBat spawn(Level level, @Nullable EntityHollowBait spawnFromBait )
    {
    	EntityHollowBat bat = new EntityHollowBat(ModEntities.HOLLOW_BAT.get(), level);
    	bat.setSpawnFromBait(spawnFromBait);
    	return bat;
    }
    
    protected void m_8099_()
    {
        super.m_8099_();
        // Priority-1 melee goal whose reach is getReachDistance() plus the square of the target's
        // width; a target 0.6 wide adds 0.36.
        this.f_21345_.m_25352_(1, new BleachMeeleAttackGoal(this, 1.0F, true, true)
        {
        	protected double m_6639_(LivingEntity entity) {return EntityHollowBat.this.getReachDistance() + (entity.m_20205_() * entity.m_20205_());}
        });
    }

    public boolean m_142039_()
    {
        // While resting this is always false; otherwise it is true once every TICKS_PER_FLAP ticks
        // of f_19797_.
        return !this.isResting() && this.f_19797_ % TICKS_PER_FLAP == 0;
    }

    public static AttributeSupplier.Builder createAttributes()
    {
    	double health = 150.0D;
    	double attackDamage = 8.0D;
        // Health 150, attack damage 8, a value of 50 on f_22277_ (the attribute the blaze's goal
        // reads as its follow distance) and a Forge entity reach of 1.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22279_, 0.23000000417232513D).m_22268_(Attributes.f_22281_, attackDamage).m_22268_(Attributes.f_22277_, 50D).m_22268_(ForgeMod.ENTITY_REACH.get(), 1D);
    }
    
    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {return pDistanceToClosestPlayer < 128.0D * 128.0D;}
    @Override
    public boolean m_5825_() {return true;}


    @Override
    protected void attackEntity(Entity target, float distance)
    {
        // Attacks only when the cooldown f_20913_ has run out, the target is under 2 blocks away
        // and the two bounding boxes overlap vertically, with the target's top above the bat's
        // bottom and the target's bottom below the bat's top; the cooldown then restarts at 20.
        if (this.f_20913_ <= 0 && distance < 2.0F && target.m_20191_().f_82292_ > this.m_20191_().f_82289_ && target.m_20191_().f_82289_ < this.m_20191_().f_82292_)
        {
            this.f_20913_ = 20;
            this.attackEntityAsMob(target);
        }
    }

    /**
     * The effect is added only after the inherited hit succeeds and only to living targets.
     * Duration is seconds times 20: 4 s gives 80 ticks on NORMAL and 7 s gives 140 on HARD, and no
     * effect is applied on other difficulties.
     */
    public boolean m_7327_(Entity pEntity)
    {
        if (super.m_7327_(pEntity))
        {
            if (pEntity instanceof LivingEntity)
            {
                byte durationSeconds = 0;

                if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {durationSeconds = 4;}
                else if (this.m_9236_().m_46791_() == Difficulty.HARD) {durationSeconds = 7;}

                if (durationSeconds > 0)
                {
                	((LivingEntity)pEntity).m_7292_(new MobEffectInstance(MobEffects.f_19610_, durationSeconds * 20, 0));
                }
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean m_6094_() {return false;}

    @Override
	public void onDeath(DamageSource par1DamageSource) 
    {
		super.onDeath(par1DamageSource);
        // Awards LIGHT 4, WIND 3 and DARK -2 through deathAddPoints, with 8 as its last argument.
        this.deathAddPoints(par1DamageSource, ServerUtilities.intMapPoints(BleachPointType.LIGHT, 4, BleachPointType.WIND, 3, BleachPointType.DARK, -2), 8);
    }
	
    @Override
    public boolean doesEntityNotTriggerPressurePlate() {return true;}

	
	//Bit 0 of the synced flags marks a resting bat
	public boolean isResting() {return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & 1) != 0;}
	/**
	 * Only bit 0 changes: OR with 1 sets it, and AND with -2 (all bits but the lowest) clears it,
	 * so any other flag bits are kept.
	 */
	public void setResting(boolean pIsResting)
	{
		byte flags = this.f_19804_.m_135370_(DATA_ID_FLAGS);
		
		if (pIsResting)
		{
			this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(flags | 1));
		}
		else
		{
			this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(flags & -2));
		}
	}
    
    @Override
    public void m_8119_() 
    {
        // A resting bat has its velocity zeroed and its Y snapped so the hitbox top meets the top
        // of its block: at y 64.3 with height 0.9 it moves to 65 - 0.9 = 64.1. Otherwise vertical
        // velocity is scaled by 0.6 each call.
        super.m_8119_();
        if (this.isResting()) 
        {
           this.m_20256_(Vec3.f_82478_);
           this.m_20343_(this.m_20185_(), (double)Mth.m_14107_(this.m_20186_()) + 1.0D - (double)this.m_20206_(), this.m_20189_());
        } 
        else {this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));}
     }
	
	@Override
	public void m_8024_()
	{
		super.m_8024_();
		
		//keep the target on whoever last hurt the bat
        if(this.m_5448_() != null && this.m_5448_() != this.f_20888_) {this.m_6710_(this.f_20888_);}
        // findFirst takes the first player the query returns, which need not be the nearest, and
        // targets them only if the capability is present.
        if(this.m_5448_() == null)
        {
        	Optional<Player> plr = this.m_9236_().m_45976_(Player.class, new AABB(this.m_20185_()-32, this.m_20186_()-32, this.m_20189_()-32, this.m_20185_()+32, this.m_20186_()+32, this.m_20189_()+32)).stream().findFirst();
        	plr.ifPresent(player -> 
        	{
            	player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props ->
                {
               		if(!player.m_7500_() && !props.isHollowFactionsArrancar()) {this.m_6710_(player);}
                });
        	});
        }
        
        if (this.currentFlightTarget != null && (!this.m_9236_().m_46859_(this.currentFlightTarget) || this.currentFlightTarget.m_123342_() <= this.m_9236_().m_141937_())) 
        {
           this.currentFlightTarget = null;
        }
        
        // A held target is chased at its current block position each step; otherwise a new wander
        // point is chosen when none exists, on a 1-in-30 roll, or when m_203195_ reports the
        // current point within 4.0 of the bat.
        if(this.m_5448_() != null) {this.currentFlightTarget = this.m_5448_().m_20183_();}
        else if (this.currentFlightTarget == null || this.f_19796_.m_188503_(30) == 0 || this.currentFlightTarget.m_203195_(this.m_20182_(), 4.0D)) 
        {      
            // nextInt(10) - nextInt(10) gives an X or Z offset from -9 to 9, and nextInt(9) - 2
            // gives a Y offset from -2 to 6, clamped to the level's height range. At y 70 this
            // gives Y 68 to 76.
            BlockPos flightTarget = new BlockPos(this.m_20183_().m_123341_() + this.f_19796_.m_188503_(10) - this.f_19796_.m_188503_(10), Mth.m_14045_(this.m_20183_().m_123342_() + this.f_19796_.m_188503_(9) - 2, this.m_9236_().m_141937_(), this.m_9236_().m_151558_()), this.m_20183_().m_123343_() + this.f_19796_.m_188503_(10) - this.f_19796_.m_188503_(10));
        	Optional<Player> plr = this.m_9236_().m_45976_(Player.class, new AABB(this.m_20185_()-32, this.m_20186_()-32, this.m_20189_()-32, this.m_20185_()+32, this.m_20186_()+32, this.m_20189_()+32)).stream().findFirst();

        	//near an arrancar-faction player the bat stays within 10 blocks of them
        	if(plr.isPresent() && plr.get().getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).isPresent())
        	{
        		if(plr.get().getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).resolve().get().isHollowFactionsArrancar())
        		{
        			// Each axis is clamped to within 10 of the player's block position: with the
        			// player at x 100 and the bat at x 120 with an offset of +3, X becomes 123,
        			// clamped to 110.
        			flightTarget = new BlockPos(Mth.m_14045_(this.m_20183_().m_123341_() + this.f_19796_.m_188503_(10) - this.f_19796_.m_188503_(10), plr.get().m_146903_()-10, plr.get().m_146903_()+10), Mth.m_14045_(this.m_20183_().m_123342_() + this.f_19796_.m_188503_(9) - 2, plr.get().m_146904_()-10, plr.get().m_146904_()+10), Mth.m_14045_(this.m_20183_().m_123343_() + this.f_19796_.m_188503_(10) - this.f_19796_.m_188503_(10), plr.get().m_146907_()-10, plr.get().m_146907_()+10));
        		}
        	}
        	

        	this.currentFlightTarget = flightTarget;
        }

        //steer toward the current flight target
        double dx = this.currentFlightTarget.m_123341_() + 0.5D - this.m_20185_();
        // The point aimed for is the block centre horizontally and 0.6 above the block's base.
        // currentFlightTarget is never null here because every null case above assigns it.
        double dy = this.currentFlightTarget.m_123342_() + 0.6D - this.m_20186_();
        double dz = this.currentFlightTarget.m_123343_() + 0.5D - this.m_20189_();
        Vec3 velocity = this.m_20184_();
        // Each axis moves 10% of the way from its current speed toward a fixed speed set by the
        // sign of the offset: 0.5 horizontally and 0.7 vertically. Starting at rest with dx
        // positive, X velocity becomes 0.05.
        Vec3 newVelocity = velocity.m_82520_((Math.signum(dx) * 0.5D - velocity.f_82479_) * 0.1F, (Math.signum(dy) * 0.7F - velocity.f_82480_) * 0.1F, (Math.signum(dz) * 0.5D - velocity.f_82481_) * 0.1F);
        this.m_20256_(newVelocity);
        // The heading comes from m_14136_ on Z and X of the new velocity, converted from radians
        // to degrees and offset by -90. Only the wrapped difference from the current yaw is added.
        float yaw = (float)(Mth.m_14136_(newVelocity.f_82481_, newVelocity.f_82479_) * (180F / (float)Math.PI)) - 90.0F;
        float yawDelta = Mth.m_14177_(yaw - this.m_146908_());
        this.f_20902_ = 0.5F;
        this.m_146922_(this.m_146908_() + yawDelta);
	}
    
    @Override
    public void m_7378_(CompoundTag pCompound)
    {
    	super.m_7378_(pCompound);
        // Restores the whole flag byte, so a bat saved while resting loads resting.
        this.f_19804_.m_135381_(DATA_ID_FLAGS, pCompound.m_128445_("BatFlags"));
    }

    @Override
    public void m_7380_(CompoundTag pCompound)
    {
    	super.m_7380_(pCompound);
        pCompound.m_128344_("BatFlags", this.f_19804_.m_135370_(DATA_ID_FLAGS));
    }
    
    protected void m_8097_()
    {
    	super.m_8097_();
        // Registers the flag byte with 0, not resting; the accessors read this entry, so it must
        // exist before any of them run.
        this.f_19804_.m_135372_(DATA_ID_FLAGS, (byte)0);
    }
}
