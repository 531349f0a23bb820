/*
 * Defines a companion living entity for EntitySeelePlaced: the same immobile, flat body with 99999
 * max health, no equipment and no fall damage, an owner held as a UUID plus a cached reference and
 * saved under "Owner", and a sprenger flag set at spawn. EntitySeelePlaced.tickPart moves an
 * instance to an offset from a placed seele and lifts it one block when that spot is not air. Its
 * own tick only counts ticks; interact returns PASS and entity event 60 is not passed on.
 */
package talvetec.bleachreborn.entities.other;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.items.quincy.BaseSeeleschneider;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class EntitySeeleSprenger extends LivingEntity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    /**
     * FROM_SKILL is the flag isActivate returns; m_8097_ gives it a false default.
     */
    private static final EntityDataAccessor<Boolean> FROM_SKILL = SynchedEntityData.m_135353_(EntitySeelePlaced.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Vector3f> CENTER = SynchedEntityData.m_135353_(EntitySeelePlaced.class, EntityDataSerializers.f_268676_);
    private static final EntityDataAccessor<Integer> SEELE = SynchedEntityData.m_135353_(EntitySeelePlaced.class, EntityDataSerializers.f_135028_);
    public List<EntitySeelePlaced> magicSquare = new ArrayList<>();
    public Vec3 centerPos;
    private int seeleGroups;
    private EntityDimensions size;
    private int activationTick;
    /**
     * Set only through spawn or setSprenger; it is neither synced to clients nor saved.
     */
    private boolean sprenger;
    private EntitySeelePlaced[] seeles;

    public EntitySeeleSprenger(EntityType<EntitySeeleSprenger> entityType, Level world) {
        super(entityType, world);
    }

    public EntitySeeleSprenger(EntityType<EntitySeeleSprenger> entityType, LivingEntity shooter, Level world) {
        super(entityType, world);
        this.setOwner(shooter);
    }

    /**
     * Sets yaw 0, copies the player's view pitch and stores the flag, but does not add the entity
     * to the level.
     */
    public static EntitySeeleSprenger spawn(LivingEntity player, Level level, boolean sprenger) {
        EntitySeeleSprenger entitySeele = new EntitySeeleSprenger(ModEntities.SEELE_SPRENGER.get(), player, level);
        entitySeele.m_19915_(0F, player.m_5686_(1F));
        entitySeele.setSprenger(sprenger);
        return entitySeele;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 99999 max health and zero movement speed.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 99999.0).m_22268_(Attributes.f_22279_, 0);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
    }

    /**
     * Deals 10 damage from this entity's mob-attack source to each living entity and then applies
     * enchantment damage effects.
     */
    private void hurt(List<Entity> pEntities) {
        for (Entity entity : pEntities) {
            if (entity instanceof LivingEntity) {
                entity.m_6469_(this.m_269291_().m_269333_(this), 10f);
                m_19970_(this, entity);
            }
        }
    }

    public InteractionResult interact(EntitySeeleSprenger part, Player pPlayer, InteractionHand pHand) {
        return InteractionResult.PASS;
    }


    /**
     * A null owner keeps the previous one.
     */
    public void setOwner(@Nullable Entity pOwner) {
        if (pOwner != null) {
            this.ownerUUID = pOwner.m_20148_();
            this.cachedOwner = pOwner;
        }
    }

    @Nullable
    public Entity getOwner() {
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            this.cachedOwner = ((ServerLevel) this.m_9236_()).m_8791_(this.ownerUUID);
            return this.cachedOwner;
        } else {
            return null;
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(FROM_SKILL, false);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);

        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        // Clearing the cache forces getOwner to resolve the UUID again.
        super.m_7378_(pCompound);
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
            this.cachedOwner = null;
        }

    }

    /**
     * Armor and every slot read as one empty stack, and writes are ignored.
     */
    public Iterable<ItemStack> m_6168_() {
        return List.of(ItemStack.f_41583_);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot equipmentSlot) {
        return ItemStack.f_41583_;
    }

    public void m_8061_(EquipmentSlot equipmentSlot, ItemStack itemStack) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.activationTick++;
    }

    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        // Width is scaled by 40 and height by 0.001, giving a wide, nearly flat box.
        return super.m_6972_(pPose).m_20390_(40f, 0.001f);
    }

    public HumanoidArm m_5737_() {
        return HumanoidArm.LEFT;
    }

    protected int m_5639_(float pFallDistance, float pDamageMultiplier) {
        return 0;
    }

    protected ItemStack getPickupItem() {
        return BaseSeeleschneider.getSeeleStack(false);
    }

    public boolean isActivate() {
        return this.f_19804_.m_135370_(FROM_SKILL);
    }

    @Override
    public void m_6043_() {
        super.m_6043_();
    }

    @Override
    public void m_7822_(byte pId) {
        // 事件 60 不做处理
        if (pId == 60) {

        } else {
            super.m_7822_(pId);
        }
    }

    @Override
    public boolean m_20039_(BlockPos pPos, BlockState pState) {
        return super.m_20039_(pPos, pState);
    }

    /**
     * Not pushable, and m_7334_ ignores pushes.
     */
    public boolean m_6094_() {
        return false;
    }

    public void m_7334_(Entity pEntity) {
    }

    public void setSeeleGroups(int seeleGroups) {
        this.seeleGroups = seeleGroups;
    }

    public void setSprenger(boolean isSprenger) {
        this.sprenger = isSprenger;
    }

    public boolean m_6072_() {
        return false;
    }
}
