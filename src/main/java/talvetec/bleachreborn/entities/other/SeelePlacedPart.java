/*
 * Models one piece of a placed Seele entity that PartEntity ties to an EntitySeelePlaced parent.
 * The owner is kept twice: as a UUID saved under "Owner", and as a cached entity that getOwner
 * refills from the server level. m_8119_ fills magicSquare with other parts found around this one.
 * m_7380_ and m_7378_ round-trip the owner, centerPos as three doubles, and the synced ACTIVATE
 * flag. ACTIVATE is registered as false in m_8097_, and within this class only m_7378_ changes it.
 */
package talvetec.bleachreborn.entities.other;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import talvetec.bleachreborn.items.quincy.BaseSeeleschneider;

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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

import org.joml.Vector3f;

public class SeelePlacedPart extends PartEntity<EntitySeelePlaced> {
    public final EntitySeelePlaced parentMob;
    public final String name;
    private final EntityDimensions size;
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    private static final EntityDataAccessor<Boolean> ACTIVATE = SynchedEntityData.m_135353_(SeelePlacedPart.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Vector3f> CENTER = SynchedEntityData.m_135353_(SeelePlacedPart.class, EntityDataSerializers.f_268676_);

    /**
     * Filled on every tick from parts within the search box and never cleared; a part already
     * listed is not added again.
     */
    public List<SeelePlacedPart> magicSquare = new ArrayList<SeelePlacedPart>();
    public Vec3 centerPos;
    public SeelePlacedPart(EntitySeelePlaced parent, String partName) {
        super(parent);
        this.m_6210_();
        this.parentMob = parent;
        this.name = partName;
        // Every part gets the same fixed 0.2 by 1.9 dimensions, whatever partName it was given.
        this.size = EntityDimensions.m_20395_(0.2F, 1.9F);
    }
    public static SeelePlacedPart spawn(EntitySeelePlaced parent, String name){
        return new SeelePlacedPart(parent, name);
    }
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 99999.0D)
                .m_22268_(Attributes.f_22279_, 0.0D);
    }
    /**
     * A null owner is ignored, so the previous UUID and cached entity stay in place.
     */
    public void setOwner(@Nullable Entity owner) {
        if (owner != null) {
            this.ownerUUID = owner.m_20148_();
            this.cachedOwner = owner;
        }
    }

    @Nullable
    public Entity getOwner() {
        // The cached entity is reused only while m_213877_ is false for it. Otherwise the UUID is
        // resolved through m_8791_, but only on a ServerLevel; on any other level this returns
        // null.
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            // The lookup result, null included, replaces the cache, so an owner that is not found
            // is looked up again on the next call.
            this.cachedOwner = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            return this.cachedOwner;
        } else {
            return null;
        }
    }

    @Override
    protected void m_8097_(){
        this.f_19804_.m_135372_(ACTIVATE, false);
    }
    @Override
    public void m_7380_(CompoundTag compound){
        if (this.ownerUUID != null) {
            compound.m_128362_("Owner", this.ownerUUID);
        }
        // The center is stored as three separate doubles, which m_7378_ reads back into a new
        // Vec3.
        compound.m_128347_("xMain", this.centerPos.m_7096_());
        compound.m_128347_("yMain", this.centerPos.m_7098_());
        compound.m_128347_("zMain", this.centerPos.m_7094_());
        compound.m_128379_("activate", this.f_19804_.m_135370_(ACTIVATE));
    }

    @Override
    public void m_7378_(CompoundTag compound){
        if (compound.m_128403_("Owner")) {
            this.ownerUUID = compound.m_128342_("Owner");
            // Clearing the cache makes the next getOwner resolve the loaded UUID instead of
            // returning an entity cached before the load.
            this.cachedOwner = null;
        }
        double x = compound.m_128459_("xMain");
        double y = compound.m_128459_("yMain");
        double z = compound.m_128459_("zMain");
        this.centerPos = new Vec3(x, y, z);
        this.f_19804_.m_135381_(ACTIVATE, compound.m_128471_("activate"));
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return List.of(ItemStack.f_41583_);
    }

    @Override
    public void m_8061_(EquipmentSlot equipmentSlot, ItemStack itemStack) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The search box is this part's own m_20191_ box passed through m_82377_ with 16, 64 and
        // 16, so the vertical reach differs from the horizontal.
        for (SeelePlacedPart seelePlaced : m_9236_().m_45976_(SeelePlacedPart.class, m_20191_().m_82377_(16.0, 64.0, 16.0))) {
            // The size check runs before the add, so the list caps at six: at size 5 one more part
            // is added, and at size 6 none are.
            if (seelePlaced != this && !this.magicSquare.contains(seelePlaced) && this.magicSquare.size() <= 5) {
                this.magicSquare.add(seelePlaced);
            }
        }
    }
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return super.m_6096_(player, hand);
    }

    @Override
    public boolean m_20147_() {
        return true;
    }

    // Discards this part and drops its item, only when on the ground unless needOnGround is false.
    private void dropSeeleItem(boolean needOnGround){
        Level level = this.m_9236_();
        ItemEntity item = new ItemEntity(EntityType.f_20461_, level);
        item.m_146884_(this.m_20183_().m_252807_());
        item.m_32045_(this.getPickupItem());
        // The item entity is built in every case, but it is used only when the part is on the
        // ground or needOnGround is false.
        if(this.m_20096_() || !needOnGround){
            this.m_142687_(RemovalReason.DISCARDED);
            // Removal happens whatever m_5776_ returns, but the item is added to the level only
            // when m_5776_ is false.
            if(!level.m_5776_()) {
                level.m_7967_(item);
            }
        }
    }
    protected ItemStack getPickupItem(){
        return BaseSeeleschneider.getSeeleStack(false);
    }
    public boolean isActivate() {
        return this.f_19804_.m_135370_(ACTIVATE);
    }
    @Override
    public void m_6043_() { super.m_6043_();
    }
    @Override
    public void m_7822_(byte id) {
        // Event id 60 is swallowed here; every other id goes on to the parent handling.
        if (id == 60) {
            return;
        }

        super.m_7822_(id);
    }

}
