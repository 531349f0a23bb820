/*
 * Item whose use splits on crouching. Crouched, the client opens the hair clip screen; standing,
 * the server runs the three Orihime skill checks through BleachSkillUse. A projectile is spawned
 * only when the attack check returns true, and it is fired through the quincy bow's shoot helper.
 */
package talvetec.bleachreborn.items;

import talvetec.bleachreborn.bleach.BleachSkillUse;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.cilent.GuiHandler;
import talvetec.bleachreborn.entities.projectile.EntityHairClipArrow;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.items.quincy.ItemQuincyBow;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Orihime's hair clip. Crouch-use opens its screen; use calls on whichever of her three skills is
 * selected, and Koten Zanshun (the attack) flies out of the clip as a projectile.
 */
public class ItemHairclip extends Item {
	public ItemHairclip() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		if (pPlayer.m_6144_()) {
			// Crouch-use on the server and standing use on the client do nothing.
			if (pLevel.m_5776_() && FMLEnvironment.dist == Dist.CLIENT) {
				GuiHandler.openHairClip(pPlayer);
			}
		} else if (!pLevel.m_5776_()) {
			pPlayer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				// def_orihime_attack returns whether to fire. The arrow is built here and handed
				// to ItemQuincyBow.shoot with 2.0 and 0.0.
				if (BleachSkillUse.def_orihime_attack(props, pLevel, pPlayer)) {
					ItemQuincyBow.shoot(pLevel, pPlayer, new EntityHairClipArrow(ModEntities.HC_ARROW.get(), pLevel), 2.0F, 0.0F);
				}
				// Heal and defense run on every standing use, whatever the attack returned, and
				// always after it.
				BleachSkillUse.def_orihime_heal(props, pLevel, pPlayer);
				BleachSkillUse.def_orihime_defense(props, pLevel, pPlayer);
			});
		}
		return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pHand));
	}
}
