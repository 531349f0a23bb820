/*
 * Base for the mod's spirit mobs: it reports a spirit mob category and keeps a texture index in
 * synced entity data. The index is clamped when set, written under the "texture" tag and read back
 * through the same setter. spawnHollows maps a number from 1 to 9 to one hollow type and hands the
 * new entity to spawnMob, which places it and adds it to the level. Several overrides route to
 * overridable hooks such as canBePushed, getMaxSpawnedInChunk, onDeath and
 * doesEntityNotTriggerPressurePlate, so a subclass can change one answer without touching the
 * override.
 */
package talvetec.bleachreborn.entities;

import talvetec.bleachreborn.entities.hollow.EntityHollowBat;
import talvetec.bleachreborn.entities.hollow.EntityHollowBlaze;
import talvetec.bleachreborn.entities.hollow.EntityHollowGolem;
import talvetec.bleachreborn.entities.hollow.EntityHollowOre;
import talvetec.bleachreborn.entities.hollow.EntityHollowSnake;
import talvetec.bleachreborn.entities.hollow.EntityHollowSpider;
import talvetec.bleachreborn.entities.hollow.EntityHollowStalker;
import talvetec.bleachreborn.entities.hollow.EntityHollowWasp;
import talvetec.bleachreborn.entities.hollow.EntityHollowWolf;
import talvetec.bleachreborn.items.ToolTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.PressurePlateBlock;

import org.jetbrains.annotations.NotNull;

public class BleachBaseMob extends Monster
{
	public static final MobType SPIRIT = new MobType();
	/**
	 * Synced integer slot for the texture index; it is registered with 0 in m_8097_, and in this
	 * class only getTexture and setTexture read or write it.
	 */
	public static final EntityDataAccessor<Integer> TEXTURE = SynchedEntityData.m_135353_(BleachBaseMob.class,
			EntityDataSerializers.f_135028_);

	/**
	 * Inclusive upper bound for the texture index, so the default 3 allows four values, 0 to 3;
	 * subclasses can change it or override getMaxTex.
	 */
	protected int MAX_TEX = 3;

	public BleachBaseMob(EntityType<? extends Monster> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}

	@Override
	@NotNull
	public MobType m_6336_()
	{
		return ToolTypes.SPIRIT;
	}

	@Deprecated
	public String getCreatureAttribute()
	{
		return "spirit";
	}

	public boolean isSpirit()
	{
		return this.m_6336_().equals(SPIRIT);
	}

	public int getMaxTex()
	{
		return MAX_TEX;
	}

	@Deprecated
	public void onDeath(DamageSource dmgSource)
	{
	}

	public int m_5792_()
	{
		// Delegates to getMaxSpawnedInChunk so subclasses change the cap by overriding that
		// method; the base value is 4.
		return this.getMaxSpawnedInChunk();
	}

	public int getMaxSpawnedInChunk()
	{
		return 4;
	}

	@Override
	public void m_6074_()
	{
		super.m_6074_();
	}

	@Override
	public boolean m_6094_()
	{
		// Because canBePushed returns true here, the result is true unless a subclass makes
		// canBePushed return false, and then the inherited answer decides.
		return this.canBePushed() || super.m_6094_();
	}

	public boolean canBePushed()
	{
		return true;
	}

	@Override
	protected int m_5639_(float distance, float damageMultiplier)
	{
		return super.m_5639_(distance, damageMultiplier);
	}

	@Override
	protected void m_6153_()
	{
		super.m_6153_();
	}

	@Override
	public void m_6667_(DamageSource cause)
	{
		// The onDeath hook runs first, before the inherited handling receives the same cause.
		this.onDeath(cause);
		super.m_6667_(cause);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Registers TEXTURE with the initial value 0 after the inherited entries; setTexture and
		// getTexture rely on this entry being defined.
		this.f_19804_.m_135372_(TEXTURE, 0);
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		// Stores the current index under "texture", the same key m_7378_ reads back.
		compound.m_128405_("texture", this.getTexture());
	}

	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	@Override
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		// Goes through setTexture, so a stored value outside 0..getMaxTex() is clamped on load;
		// for example, 5 becomes 3 with the default limit.
		this.setTexture(compound.m_128451_("texture"));
	}

	public void setTexture(int textureId)
	{
		// Clamps into 0..getMaxTex(): with MAX_TEX at 3, setTexture(7) stores 3 and setTexture(-1)
		// stores 0.
		this.f_19804_.m_135381_(TEXTURE, Mth.m_14045_(textureId, 0, this.getMaxTex()));
	}

	// Textures goes from 0 to MAX_TEX
	public int getTexture()
	{
		return this.f_19804_.m_135370_(TEXTURE);
	}

	public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch)
	{
		// Arguments come as yaw then pitch, the reverse of spawnMob's pitch, yaw order.
		this.m_6034_(x, y, z);
		this.m_146922_(yaw);
		this.m_146926_(pitch);

	}

	public void setLocationAndAngles(BlockPos pos, float yaw, float pitch)
	{
		// Block coordinates are widened to whole-number doubles, with no half-block offset added.
		setLocationAndAngles(pos.m_123341_(),pos.m_123342_(), pos.m_123343_(), yaw, pitch);
	}

	// Places the entity at the given position and rotation and adds it to the level
	public void spawnMob(Level worldIn, Entity entityIn, double x, double y, double z, float pitch, float yaw) {
		entityIn.m_6027_(x, y, z);
		entityIn.m_146926_(pitch);
		entityIn.m_146922_(yaw);
		worldIn.m_7967_(entityIn);
	}

	// Excluded hollow is so one hollow does not spawn another of same type ie: Don't want hollowstalker to spawn another hollowstalker
	// Null excluded hollow just spawns anything
	public void spawnHollows(Level worldIn, int randomHollow, double x, double y, double z, float pitch, float yaw, Entity excludedHollow) {

		// Each value from 1 to 9 picks one hollow type, and any other value spawns nothing. The
		// exclusion uses instanceof, so randomHollow 7 with an EntityHollowStalker, or a subclass
		// of it, as excludedHollow spawns nothing.
		if (randomHollow == 1)
		{
			if (excludedHollow == null || !(excludedHollow instanceof EntityHollowBat)) {
				spawnMob(worldIn, EntityHollowBat.spawn(worldIn), x, y, z, pitch, yaw);
			}
		}
		else if (randomHollow == 2) {
			if (excludedHollow == null || !(excludedHollow instanceof EntityHollowBlaze)) {
				spawnMob(worldIn, EntityHollowBlaze.spawn(worldIn), x, y, z, pitch, yaw);
			}
		}
		else if (randomHollow == 3)
		{
			if (excludedHollow == null || !(excludedHollow instanceof EntityHollowSpider)) {
				spawnMob(worldIn, EntityHollowSpider.spawn(worldIn), x, y, z, pitch, yaw);
			}
		}
		else if (randomHollow == 4)
		{
			if (excludedHollow == null || !(excludedHollow instanceof EntityHollowGolem)) {
				spawnMob(worldIn, EntityHollowGolem.spawn(worldIn), x, y, z, pitch, yaw);
			}
		}
		else if (randomHollow == 5)
		{
			if (excludedHollow == null || !(excludedHollow instanceof EntityHollowSnake)) {
				spawnMob(worldIn, EntityHollowSnake.spawn(worldIn), x, y, z, pitch, yaw);
			}
		}
		else if (randomHollow == 6)
		{
			if (excludedHollow == null || !(excludedHollow instanceof EntityHollowWasp)) {
				spawnMob(worldIn, EntityHollowWasp.spawn(worldIn), x, y, z, pitch, yaw);
			}
		}
		else if (randomHollow == 7)
		{
			if (excludedHollow == null || !(excludedHollow instanceof EntityHollowStalker)) {
				spawnMob(worldIn, EntityHollowStalker.spawn(worldIn), x, y, z, pitch, yaw);
			}
		}
		else if (randomHollow == 8)
		{
			if (excludedHollow == null || !(excludedHollow instanceof EntityHollowOre)) {
				spawnMob(worldIn, EntityHollowOre.spawn(worldIn), x, y, z, pitch, yaw);
			}
		}
		else if (randomHollow == 9)
		{
			if (excludedHollow == null || !(excludedHollow instanceof EntityHollowWolf)) {
				spawnMob(worldIn, EntityHollowWolf.spawn(worldIn), x, y, z, pitch, yaw);
			}
		}
	}

	public boolean doesEntityNotTriggerPressurePlate()
	{
		return false;
	}

	@Override
	public boolean m_6090_() {
		// When the block at the mob's position is a PressurePlateBlock, the answer comes from
		// doesEntityNotTriggerPressurePlate, which is false unless a subclass overrides it;
		// anywhere else the inherited answer is used.
		if (this.m_146900_().m_60734_() instanceof PressurePlateBlock) return this.doesEntityNotTriggerPressurePlate();
		else
			return super.m_6090_();
	}
}
