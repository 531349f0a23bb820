/*
 * Roster of 14 captain and 14 lieutenant names in two arrays indexed by division, each starting as
 * an empty string. Lookups return the index of a player's name or -1. Setters and getters ignore
 * indexes of 14 or more. The NBT pair writes and reads the names under a "bleach" tag.
 */
package talvetec.bleachreborn.bleach;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public class GoteiData
{
	String[] captains = new String[14];
	String[] lieutenants = new String[14];

	public GoteiData() {
		for (int i = 0; i < 14; ++i) {
			this.captains[i] = "";
			this.lieutenants[i] = "";
		}
	}

	/**
	 * Each call gives a new, empty roster; nothing is shared between calls.
	 */
	public static GoteiData get()
	{
		return new GoteiData();
	}


	public int isCaptain(ServerPlayer player)
	{
		for (int i = 0; i < captains.length; ++i) {
			String captain = captains[i];
			// Returns the first matching index; names are compared with equals, so case matters.
			if (player.m_6302_().equals(captain))
				return i;
		}
		return -1;
	}

	public int isLieutenant(ServerPlayer player)
	{
		for (int i = 0; i < lieutenants.length; ++i) {
			String lieutenant = lieutenants[i];
			if (player.m_6302_().equals(lieutenant))
				return i;
		}
		return -1;
	}

	public boolean setCaptainIndex(int index, String name)
	{
		// Only the upper bound is checked, so callers must pass a non-negative index or the array
		// access throws.
		if (index >= 14) return false;
		captains[index] = name;
		return true;
	}

	public String getCaptainIndex(int index)
	{
		if (index >= 14) return "";
		return (captains[index]);
	}

	public void setLieutenantIndex(int index, String name)
	{
		if (index >= 14) return;
		lieutenants[index] = name;
	}

	public String getLieutenantIndex(int index)
	{
		if (index >= 14) return "";
		return(lieutenants[index]);
	}


	public CompoundTag serializeProperties()
	{
		CompoundTag properties = new CompoundTag();
		CompoundTag captains = new CompoundTag();
		CompoundTag lieutenants = new CompoundTag();

		// The loop starts at 1, so index 0 is neither written here nor read back in loadNBTData,
		// and after a load it keeps whatever value it had.
		for (int i = 1; i < 14; i++)
		{
			captains.m_128359_("captain_"+i, getCaptainIndex(i));
			lieutenants.m_128359_("lieutenant_"+i, getLieutenantIndex(i));
		}
		properties.m_128365_("captains", captains);
		properties.m_128365_("lieutenants", lieutenants);
		return properties;
	}

	public void saveNBTData(CompoundTag nbt) {
		CompoundTag properties = this.serializeProperties();
		nbt.m_128365_("bleach", properties);
	}

	public void loadNBTData(CompoundTag nbt) {
		CompoundTag compound = nbt.m_128469_("bleach");
		CompoundTag captains = compound.m_128469_("captains");
		CompoundTag lieutenants = compound.m_128469_("lieutenants");
		for (int i = 1; i < 14; i++) {
			this.setCaptainIndex(i, captains.m_128461_("captain_"+i));
			this.setLieutenantIndex(i, lieutenants.m_128461_("lieutenant_"+i));
		}
	}

}
