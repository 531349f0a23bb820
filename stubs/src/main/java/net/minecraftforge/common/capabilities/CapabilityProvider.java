// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

// Saves every attached INBTSerializable provider under its key, as Forge's CapabilityDispatcher does.
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps = Map.of();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = event.getCapabilities();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (valid) for (ICapabilityProvider provider : caps.values()) {
            LazyOptional<T> ret = provider.getCapability(cap, side);
            if (ret.isPresent()) return ret;
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings("unchecked")
    protected final CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps.forEach((key, p) -> { if (p instanceof INBTSerializable<?> s) tag.m_128365_(key.toString(), ((INBTSerializable<Tag>) s).serializeNBT()); });
        return tag;
    }

    @SuppressWarnings("unchecked")
    protected final void deserializeCaps(CompoundTag tag) {
        caps.forEach((key, p) -> { if (p instanceof INBTSerializable<?> s && tag.m_128441_(key.toString())) ((INBTSerializable<Tag>) s).deserializeNBT(tag.m_128423_(key.toString())); });
    }

    /**
     * Only clears the flag that getCapability checks; Forge's invalidateCaps also runs the
     * invalidation listeners attached with the capabilities.
     */
    public void invalidateCaps() { valid = false; }

    public void reviveCaps() { valid = true; }
}
