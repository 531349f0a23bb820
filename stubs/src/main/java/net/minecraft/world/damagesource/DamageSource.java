// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    @Nullable private final Entity directEntity, causingEntity;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }

    @Nullable public Entity m_7639_() { return causingEntity; }
    @Nullable public Vec3 m_7270_() { return directEntity != null ? directEntity.m_20182_() : null; }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }
    /**
     * Shows the key's path, such as on_fire, where Minecraft shows the type's message id, such as
     * onFire.
     */
    @Override public String toString() { return "DamageSource (" + type.m_135782_().m_135815_() + ")"; }
}
