/*
 * An item whose use does one of two things, working through the player's bleach capability; when
 * that capability is absent, nothing happens. When the player's m_6144_ check is true, a server
 * player is moved between the hollow dimension and Level.f_46428_, keeping x, z, yaw and pitch and
 * choosing a landing height. Otherwise, if the current cap is at least 500, it places an
 * EntityAizen next to the player and takes one item from the held stack. Both paths end by
 * returning the superclass result.
 */
package talvetec.bleachreborn.items;

import java.util.Random;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.entities.human.EntityAizen;
import talvetec.bleachreborn.world.dimension.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class DebugItem extends Item{
	Random rand = new Random();
	
	public DebugItem() {
		super(new Item.Properties());
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand pUsedHand) {
		player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent((ExtendedPlayer props) -> {
			if (player.m_6144_()) {
				if (player instanceof ServerPlayer serverPlayer) {
					MinecraftServer minecraftserver = serverPlayer.m_20194_();
					// From inside the hollow dimension the target is Level.f_46428_; from any
					// other level the target is the hollow dimension.
					ResourceKey<Level> resourcekey = serverPlayer.m_9236_().m_46472_() == ModDimensions.HOLLOW_LEVEL_KEY ?
							Level.f_46428_ : ModDimensions.HOLLOW_LEVEL_KEY;
					ServerLevel portalDimension = minecraftserver.m_129880_(resourcekey);
					// Skipped when the target level cannot be obtained or when the player's
					// m_20159_ check is true.
					if (portalDimension != null && !serverPlayer.m_20159_()) {

						// The default landing height comes from the target level's
						// WORLD_SURFACE_WG heightmap at the player's x and z.
						int surface = portalDimension.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, serverPlayer.m_146903_(), serverPlayer.m_146907_());
						BlockPos pos = new BlockPos(serverPlayer.m_146903_(), surface, serverPlayer.m_146907_());
						if (resourcekey.equals(ModDimensions.HOLLOW_LEVEL_KEY)) {
							// climb from y=105 until there is two blocks of air over solid ground
							pos = new BlockPos(serverPlayer.m_146903_(), 105, serverPlayer.m_146907_());
							// A column with no ground is climbed only up to the top of the level.
							while (pos.m_123342_() < portalDimension.m_151558_() && (!portalDimension.m_8055_(pos).m_60795_() || 
									!portalDimension.m_8055_(pos.m_7494_()).m_60795_() ||
									portalDimension.m_8055_(pos.m_7495_()).m_60795_())){
								// Example: with solid ground up to y=110 and air above it, pos
								// climbs from 105 to 111, where y=111 and y=112 are air and y=110
								// is solid. If y=105 already meets the condition, pos stays there.
								pos = pos.m_7494_();
							}
						}else if (!portalDimension.m_8055_(player.m_20183_().m_7495_()).m_60795_() && surface == -64) {
							// This applies when the heightmap reports -64 for the column but the
							// block under the player's current position, looked up in the target
							// level, is not air; the landing height then becomes 64.
							pos = new BlockPos(serverPlayer.m_146903_(), 64, serverPlayer.m_146907_());
						}
						serverPlayer.m_8999_(portalDimension, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
					}
				}
			}else if (!player.m_6144_() && props.getCurrentCap() >= 500) {
				// The entity is placed one block over on x, y and z from the player, and is added
				// to the level only when the level's m_5776_ check is false.
				EntityAizen aizen = EntityAizen.spawn(pLevel);
				aizen.m_6034_(player.m_20185_()+1, player.m_20186_()+1, player.m_20189_()+1);
				if (!(player.m_9236_().m_5776_())) {
                    player.m_9236_().m_7967_(aizen);
                }
				
				// No side check guards this call, so m_41774_(1) runs whenever this branch is
				// reached.
				player.m_21120_(pUsedHand).m_41774_(1);
				
			}
		});
		// The superclass result is returned whatever happened above.
		return super.m_7203_(pLevel, player, pUsedHand);
	}
}
