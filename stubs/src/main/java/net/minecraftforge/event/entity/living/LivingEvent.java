// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    private final LivingEntity livingEntity;
    public LivingEvent(LivingEntity entity) {
        super(entity);
        this.livingEntity = entity;
    }
    @Override
    public LivingEntity getEntity() { return livingEntity; }
}
