/*
 * Holds the server's GoteiData roster, saves it through the overworld's data storage and pushes it
 * to clients. get() must be called with a server level only. Reads and changes through the
 * accessors mark the data dirty so it is written on the next save. tick() resends the roster to
 * each server player in the given level every 10 calls.
 */
package talvetec.bleachreborn.bleach;

import java.io.File;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import talvetec.bleachreborn.BleachMod;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.GoteiMessage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.network.PacketDistributor;

/**
 * Server-side store for the gotei roster, kept under "bleach" in the overworld's data storage.
 */
public class BleachWorldSaveData extends SavedData
{
	private static final String FILE_NAME = new ResourceLocation("forge", "gotei").toString().replace(':', '_');

	private GoteiData gotei = new GoteiData();

	private int counter = 0;

	@Nonnull
	public static BleachWorldSaveData get(Level level)
	{
		// Throws before the ServerLevel cast below, which a client level could not pass.
		if (level.f_46443_) {
			throw new RuntimeException("Don't access this client-side!");
		}
		DimensionDataStorage storage = (((ServerLevel) level).m_7654_().m_129783_().m_8895_());

		return storage.m_164861_(BleachWorldSaveData::new, BleachWorldSaveData::new, "bleach");
	}

	public GoteiData getGoteiData()
	{
		// Marked dirty on read because the caller gets the live object and may change it without
		// going through this class.
		this.m_77762_();
		return gotei;
	}

	public void setGotei(GoteiData gotei)
	{
		this.gotei = gotei;
		// Only players in the Level.f_46428_ dimension are sent the new roster here.
		BleachMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(() -> Level.f_46428_), new GoteiMessage(gotei));
		this.m_77762_();
	}

	public boolean setCaptain(int index, ServerPlayer player, ResourceKey<Level> dim)
	{
		// Returns false only for an index of 14 or more, which setCaptainIndex rejects.
		boolean r = gotei.setCaptainIndex(index, player.m_5446_().getString());
		this.m_77762_();
		return r;
	}

	public boolean setLieutenant(int index, @Nullable ServerPlayer player, ResourceKey<Level> dim)
	{
		// A null player clears the slot to an empty name; the result is true even when
		// setLieutenantIndex ignores an index of 14 or more.
		String name = player == null ? "" : player.m_5446_().getString();
		gotei.setLieutenantIndex(index, name);
		this.m_77762_();
		return true;
	}

	public void tick(Level level)
	{
		// counter starts at 0, so the first call sends at once (0 - 1 = -1), then it resets to 10
		// and the next send comes 10 calls later.
		counter--;
		if (counter <= 0) {
			counter = 10;
			level.m_6907_().forEach( player -> {
				if (player instanceof ServerPlayer)
					PacketDispatcher.sendToPlayer(new GoteiMessage(getGoteiData()), (ServerPlayer) player);
			});
		}
	}

	public BleachWorldSaveData() {
		// A fresh roster is marked dirty so it is written even before any change.
		this.m_77762_();
	}

	public BleachWorldSaveData(CompoundTag tag) {
		gotei.loadNBTData(tag);
	}

	@Override
	public CompoundTag m_7176_(CompoundTag compoundTag) {
		gotei.saveNBTData(compoundTag);
		return compoundTag;
	}

	@Override
	public void m_77757_(File pFile) {
		// A copy in another dimension's folder (DIM-1, DIM1 or dimensions/<namespace>/<path>) is
		// never written.
		if (pFile.getPath().replace(File.separatorChar, '/').matches(".*/(DIM-?1|dimensions/[^/]+/[^/]+)/data/[^/]+"))
			return;
		super.m_77757_(pFile);
	}
}
