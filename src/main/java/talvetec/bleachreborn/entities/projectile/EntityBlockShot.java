/*
 * A block-carrying shot built on EntityBlock. The coordinate and shooter constructors hand a fixed
 * default state, Blocks.f_50493_.m_49966_(), straight to the parent. The block constructor instead
 * chains through the plain type-and-level constructor and then applies the caller's state. The
 * synced STRING accessor and the shooter, pickup and shake fields are declared here, but none of
 * the constructors assign them.
 */
package talvetec.bleachreborn.entities.projectile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EntityBlockShot extends EntityBlock {

    private int inData;
    private boolean inGround;
    public int canBePickedUp;
    public int arrowShake;
    public Entity shootingEntity;
    @Nullable
    public CompoundTag blockData;

    public static final EntityDataAccessor<String> STRING = SynchedEntityData.m_135353_(EntityBlockShot.class, EntityDataSerializers.f_135030_);
    private double posX;
    private double posY;

    private double posZ;
    /**
     * This starts as the same default state the coordinate and shooter constructors pass up, and
     * only the block constructor replaces it.
     */
    private BlockState blockState = Blocks.f_50493_.m_49966_();

    boolean isDirt;

    /**
     * This leaves the block state to whatever the parent sets by itself; the block constructor
     * runs this first and then overrides that state.
     */
    public EntityBlockShot(EntityType<? extends BaseArrow> entityType, Level level){
        super(entityType,level);

    }
    public EntityBlockShot(EntityType<? extends EntityBlockShot> entityType, double x, double y, double z, Level level) {
        super(entityType, x, y, z, level, Blocks.f_50493_.m_49966_());
    }
    public EntityBlockShot(EntityType<? extends EntityBlockShot> entityType, LivingEntity shooter, Level level) {
        super(entityType, shooter, level, Blocks.f_50493_.m_49966_());

    }
    public EntityBlockShot(EntityType<? extends EntityBlockShot> entityType, Level level, BlockState block)
    {
        this(entityType,level);
        // This class's own field and the parent's block state, which the inherited logic and the
        // renderer read, both take the given block.
        this.blockState = block;
        this.setBlockState(block);
    }
}
