/*
 * Defines an immobile, flat living entity with 99999 max health that marks one seele point, plus
 * static helpers that lay five of them out as a regular pentagon around a player. spawnPentagon
 * discards every seele already in the server level, builds the vertices with getVec3s, turns them
 * with rotatePentagon by the player's yaw, adds the player's position and spawns one entity per
 * vertex. Each tick an entity gathers nearby seele into magicSquare. The owner is held as a UUID
 * plus a cached reference and saved under "Owner". A main-hand right click with any item other
 * than SEELE_ACTIVE turns a grounded entity back into a dropped item.
 */
package talvetec.bleachreborn.entities.other;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.quincy.BaseSeeleschneider;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

/**
 * Has no equipment, takes no fall damage, cannot be pushed and has zero movement speed.
 */
public class EntitySeelePlaced extends LivingEntity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    /**
     * ACTIVATE and IS_SPRENGER get false defaults in m_8097_.
     */
    private static final EntityDataAccessor<Boolean> ACTIVATE = SynchedEntityData.m_135353_(EntitySeelePlaced.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Vector3f> CENTER = SynchedEntityData.m_135353_(EntitySeelePlaced.class, EntityDataSerializers.f_268676_);
    private static final EntityDataAccessor<Integer> SEELE = SynchedEntityData.m_135353_(EntitySeelePlaced.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_SPRENGER = SynchedEntityData.m_135353_(EntitySeelePlaced.class, EntityDataSerializers.f_135035_);
    /**
     * Filled during ticks and never cleared. The check is size() <= 5, so the list stops growing
     * at six entries. A neighbour already listed is not added again.
     */
    public List<EntitySeelePlaced> magicSquare = new ArrayList<>();
    public Vec3 centerPos;
    /**
     * The first pentagon vertex gets 6; m_6096_ compares it against 5.
     */
    private int seeleGroups;
    private EntityDimensions size;
    /**
     * Counts ticks since creation or load; it is not written to the save tag, so it restarts at
     * zero after a reload.
     */
    private int activationTick;
    private boolean sprenger;
    private EntitySeelePlaced next;
    private EntitySeeleSprenger parent;

    public EntitySeelePlaced(EntityType<EntitySeelePlaced> entityType, Level world) {
        super(entityType, world);
    }

    public EntitySeelePlaced(EntityType<EntitySeelePlaced> entityType, LivingEntity shooter, Level world) {
        super(entityType, world);
        this.setOwner(shooter);
    }

    /**
     * Sets yaw 0 and copies the player's view pitch, but does not add the entity to the level;
     * spawnPentagon does that itself.
     */
    public static EntitySeelePlaced spawn(LivingEntity player, Level level) {
        EntitySeelePlaced entitySeele = new EntitySeelePlaced(ModEntities.SEELE_PLACED.get(), player, level);
        entitySeele.m_19915_(0F, player.m_5686_(1F));

        return entitySeele;
    }

    //正五边形生成
    @Nullable
    public static EntitySeelePlaced spawnPentagon(Level level, Player player,int value) {
        // The cast requires a server level; calling this with a client level throws
        // ClassCastException.
        ServerLevel serverLevel = (ServerLevel) level;
        // 移除世界中已有的 Seele
        Iterator<Entity> es=serverLevel.m_142646_().m_142273_().iterator();
        // Every EntitySeelePlaced in the level is discarded whatever its owner, so only one
        // pentagon exists at a time.
        while (es.hasNext()) {
            Entity e = es.next();
            if (e instanceof EntitySeelePlaced seele) {
                e.m_146870_();
            }
        }
        // getVec3s(-value) negates the radius, mirroring each vertex through the origin: with
        // value 3, vertex 0 lies at (-3,0,0) rather than (3,0,0).
        double yrot= player.m_5675_(1F);
        System.out.println(yrot);
        // 获取原始正五边形的顶点坐标
        List<Vec3> pentagon=getVec3s(-value);

        // 旋转轴心
        Vec3 pivotPoint = new Vec3(3, 0, 0);

        // 旋转的角度（以度为单位），取玩家朝向
        double rotationAngleDegrees = player.m_5675_(1F);

        // 将角度转换为弧度
        double rotationAngleRadians = Math.toRadians(rotationAngleDegrees);

        // 对正五边形进行旋转
        List<Vec3> rotatedPentagon = rotatePentagon(pentagon, pivotPoint, rotationAngleRadians);
        EntitySeelePlaced first=null;

        // Rotation pivots on (3,0,0), not the origin, so the shape also shifts with yaw: at yaw
        // 180, vertex 0 at (-3,0,0) is translated to (-6,0), rotated to about (6,0) and moved back
        // to about (9,0,0) before the player offset.
        for (int i = 0; i < rotatedPentagon.size(); i++) {
            Vec3 p=rotatedPentagon.get(i);
            EntitySeelePlaced e=EntitySeelePlaced.spawn(player, level);
            // Vertices are offsets: a player at (10,64,20) with yaw 0 and value 3 puts vertex 0 at
            // (7,64,20).
            e.m_146884_(p.m_82549_(player.m_20182_()));
            // Each entity shows its vertex index as a visible name, and the player gets a chat
            // line with yaw, index and position.
            e.m_6593_(Component.m_237113_(""+i));
            e.m_20340_(true);
            player.m_213846_(Component.m_237113_(player.m_5675_(1F)+" "+i+" "+e.m_20182_()));
            // Vertex 0 is both the returned entity and the only one given a group count.
            if (i == 0) {
                first = e;
                e.setSeeleGroups(6);
            }
            // Name and group count are set before the entity is added, so it enters the level
            // fully configured.
            level.m_7967_(e);

        }
        return first;
    }

    // 对正五边形进行旋转
    public static List<Vec3> rotatePentagon(List<Vec3> vertices, Vec3 pivot, double angleRadians) {
        List<Vec3> rotatedVertices = new ArrayList<>();
        for (Vec3 vertex : vertices) {
            // 将顶点平移到以旋转中心为原点的坐标
            double translatedX = vertex.f_82479_ - pivot.f_82479_;
            double translatedZ = vertex.f_82481_ - pivot.f_82481_;

            // 计算旋转后的坐标
            double rotatedX = translatedX * Math.cos(angleRadians) - translatedZ * Math.sin(angleRadians);
            double rotatedZ = translatedX * Math.sin(angleRadians) + translatedZ * Math.cos(angleRadians);

            // 将旋转后的坐标平移回去
            double finalX = rotatedX + pivot.f_82479_;
            double finalZ = rotatedZ + pivot.f_82481_;

            // 将旋转后的顶点添加到列表中
            rotatedVertices.add(new Vec3(finalX, vertex.f_82480_, finalZ));
        }
        return rotatedVertices;
    }

    @NotNull
    public static List<Vec3> getVec3s(int value) {
        List<Vec3> vertices = new ArrayList<>();

        // 生成正五边形顶点坐标
        for (int i = 0; i < 5; i++) {
            vertices.add(new Vec3(value * Math.cos(i * Math.PI * 2 / 5), 0, value * Math.sin(i * Math.PI * 2 / 5)));
        }
        return vertices;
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
     * Places the part at this entity's position plus the offset; if that block is not air it moves
     * up exactly one block, without checking the higher block.
     */
    private void tickPart(EntitySeeleSprenger pPart, double pOffsetX, double pOffsetY, double pOffsetZ) {
        pPart.m_6034_(m_20185_() + pOffsetX, (m_20186_() + pOffsetY), m_20189_() + pOffsetZ);
        if (!pPart.m_9236_().m_8055_(pPart.m_20183_()).m_60795_()) {
            pPart.m_6034_(m_20185_() + pOffsetX, m_20186_() + pOffsetY + 1, m_20189_() + pOffsetZ);

        }
    }

    /**
     * Deals 10 damage from this entity's mob-attack source to each living entity and then applies
     * enchantment damage effects; other entities are skipped.
     */
    private void hurt(List<Entity> pEntities) {
        for (Entity entity : pEntities) {
            if (entity instanceof LivingEntity) {
                entity.m_6469_(this.m_269291_().m_269333_(this), 10f);
                m_19970_(this, entity);
            }
        }
    }

    @Override
    public InteractionResult m_6096_(Player pPlayer, InteractionHand pHand) {
        if (pHand.equals(InteractionHand.MAIN_HAND) && pPlayer.m_21120_(pHand).m_150930_(ModItems.SEELE_ACTIVE.get())) {

            if (seeleGroups < 5) {
            }
        } else if (pHand.equals(InteractionHand.MAIN_HAND) && !pPlayer.m_21120_(pHand).m_150930_(ModItems.SEELE_ACTIVE.get())) {
            this.dropSeeleItem(true);
        }
        return super.m_6096_(pPlayer, pHand);
    }

    /**
     * Always returns PASS, whatever part is given.
     */
    public InteractionResult interact(EntitySeeleSprenger part, Player pPlayer, InteractionHand pHand) {
        return InteractionResult.PASS;
    }

    /**
     * A null owner leaves the previous owner unchanged.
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
        this.f_19804_.m_135372_(ACTIVATE, false);
        this.f_19804_.m_135372_(IS_SPRENGER, false);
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
        super.m_7378_(pCompound);
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
            this.cachedOwner = null;
        }

    }

    /**
     * One empty armor stack, every slot reads empty and m_8061_ ignores writes, so the entity
     * never holds items.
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
        for (EntitySeelePlaced seelePlaced : this.m_9236_().m_45976_(EntitySeelePlaced.class, this.m_20191_().m_82377_(16, 64, 16))) {
            if (seelePlaced != this && !this.magicSquare.contains(seelePlaced) && this.magicSquare.size() <= 5) {
                this.magicSquare.add(seelePlaced);

            }
        }
        if (this.f_19804_.m_135370_(IS_SPRENGER)) {
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pPose) {
            // Width is multiplied by 40 and height by 0.001: a base width of 0.5 becomes 20
            // blocks, with an almost zero height.
            return super.m_6972_(pPose).m_20390_(40f, 0.001f);
    }

    public HumanoidArm m_5737_() {
        return HumanoidArm.LEFT;
    }

    /**
     * Falling never deals damage.
     */
    protected int m_5639_(float pFallDistance, float pDamageMultiplier) {
        return 0;
    }

    /**
     * The item entity is built first, at the centre of the entity's block. It is spawned, and this
     * entity removed, only when on the ground or when needOnGround is false. The item is added
     * only on the server, so the client side just removes the entity.
     */
    private void dropSeeleItem(boolean needOnGround) {
        Level level = this.m_9236_();

        ItemEntity item = new ItemEntity(EntityType.f_20461_, level);
        item.m_146884_(m_20183_().m_252807_());
        item.m_32045_(getPickupItem());

        if (m_20096_() || !needOnGround) {
            m_142687_(RemovalReason.DISCARDED);
            if (!level.m_5776_()) {
                level.m_7967_(item);
            }
        }
    }

    protected ItemStack getPickupItem() {
        return BaseSeeleschneider.getSeeleStack(false);
    }

    public boolean isActivate() {
        return this.f_19804_.m_135370_(ACTIVATE);
    }

    @Override
    public void m_6043_() {
        super.m_6043_();
    }

    @Override
    public boolean m_20039_(BlockPos pPos, BlockState pState) {
        return super.m_20039_(pPos, pState);
    }

    /**
     * Not pushable, and m_7334_ ignores pushes from other entities.
     */
    public boolean m_6094_() {
        return false;
    }

    public void m_7334_(Entity pEntity) {
    }

    public void setSeeleGroups(int seeleGroups) {
        this.seeleGroups = seeleGroups;
    }

    public boolean m_6072_() {
        return false;
    }
}
