/*
 * Attaches one lazily built ExtendedPlayer to a player through Forge capabilities and persists it
 * as NBT. getCapability exposes it only under BLEACH_PLAYER, and save and load both use that same
 * instance, creating it on first use.
 */
package talvetec.bleachreborn.bleach;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExtendedPlayerProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>
{
    public static Capability<ExtendedPlayer> BLEACH_PLAYER = CapabilityManager.get(new CapabilityToken<>() {});
    private ExtendedPlayer props;
    private Player player;
    /**
     * Defers to createBleachPlayer, so capability lookups and NBT save/load share one object.
     */
    private final LazyOptional<ExtendedPlayer> optional = LazyOptional.of(this::createBleachPlayer);

    public ExtendedPlayerProvider(Player player)
    {
        this.player = player;
    }

    private ExtendedPlayer createBleachPlayer()
    {
        // Creates the object only once; later calls return the cached one.
        if (this.props == null) {
            this.props = new ExtendedPlayer(this.player);
        }

        return props;
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side)
    {
        // Compares by identity; any other capability gets an empty optional.
        if (cap == BLEACH_PLAYER)
            return optional.cast();
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT()
    {
        CompoundTag nbt = new CompoundTag();
        createBleachPlayer().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt)
    {
        // Loads into the existing instance rather than replacing it.
        createBleachPlayer().loadNBTData(nbt);
    }
}
