// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Pairs a factory with dimensions and registers a few types under the minecraft namespace.
 * Entities are made, loaded from a tag or spawned through that factory.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = vanilla("player", null, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<?> f_20566_ = vanilla("enderman", null, 0.6F, 2.9F);
    public static final EntityType<net.minecraft.world.entity.projectile.SmallFireball> SMALL_FIREBALL =
            vanilla("small_fireball", net.minecraft.world.entity.projectile.SmallFireball::new, 0.3125F, 0.3125F);

    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = vanilla("experience_orb", ExperienceOrb::new, 0.5F, 0.5F);

    @Nullable private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private String descriptionId;
    @Nullable private String id;

    public EntityType(@Nullable EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, @Nullable EntityFactory<T> factory, float w, float h) {
        EntityType<T> type = new EntityType<>(factory, EntityDimensions.m_20395_(w, h));
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    @Nullable public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }

    /** create(tag, level): an entity of the tag's id, made from its type and loaded from the tag. */
    public static java.util.Optional<Entity> m_20642_(net.minecraft.nbt.CompoundTag tag, Level level) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity != null) entity.m_20258_(tag);
        return java.util.Optional.ofNullable(entity);
    }

    @Nullable
    public T m_262496_(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos, MobSpawnType reason, boolean offsetY, boolean offsetYMore) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        entity.m_6021_(pos.m_123341_() + 0.5D, pos.m_123342_() + (offsetY ? 1.0D : 0.0D), pos.m_123343_() + 0.5D);
        if (entity instanceof Mob mob) ForgeEventFactory.onFinalizeSpawn(mob, level, new DifficultyInstance(level.m_46791_()), reason, null, null);
        if (stack != null && stack.m_41788_()) entity.m_6593_(stack.m_41786_());
        level.m_7967_(entity);
        return entity;
    }

    public EntityDimensions dimensions() { return dimensions; }

    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
            if (key != null) descriptionId = "entity." + key.m_135827_() + "." + key.m_135815_();
        }
        return descriptionId != null ? descriptionId : "entity." + id;
    }

    @Override public String toString() { return String.valueOf(getDescriptionId()); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is dropped here, while Minecraft's builder keeps it.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20395_(width, height); return this; }

        public EntityType<T> m_20712_(String id) {
            EntityType<T> type = new EntityType<>(factory, dimensions);
            type.id = id;
            return type;
        }
    }
}
