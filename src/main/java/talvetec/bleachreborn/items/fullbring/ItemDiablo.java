/*
 * Fullbring arm weapon that routes use and hits to BleachSkillUse on the server. Use passes the
 * player's Bleach capability to the attack and defense skill methods. Each hit passes it to the
 * heal method before the base weapon's hit logic runs. Both hooks skip the skill calls when the
 * capability is absent and still return the base class's result. Rendering goes through the shared
 * DiabloRenderer instance via the client item extensions.
 */
package talvetec.bleachreborn.items.fullbring;

import java.util.function.Consumer;

import talvetec.bleachreborn.bleach.BleachSkillUse;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.items.BleachToolMaterials;
import talvetec.bleachreborn.items.BleachWeaponItem;
import talvetec.bleachreborn.renderer.item.DiabloRenderer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Chad's arm, the fullbring weapon. Use fires whichever of El Directo (attack) and Brazo Derecho
 * del Gigante (defense) is the selected skill; each hit runs the healing skill.
 */
public class ItemDiablo extends BleachWeaponItem {
	public ItemDiablo() {
		// Base damage is 7 plus the SOUL tier's attack bonus cast to int, so a bonus of 3.5 would
		// add 3.
		super(BleachToolMaterials.SOUL, 7 + (int) BleachToolMaterials.SOUL.m_6631_(), 2F);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		if (!pLevel.m_5776_()) {
			pPlayer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				// Each skill checks its own selection, so at most one of them fires.
				BleachSkillUse.def_chad_attack(props, pLevel, pPlayer);
				BleachSkillUse.def_chad_defense(props, pLevel, pPlayer);
			});
		}
		return super.m_7203_(pLevel, pPlayer, pHand);
	}

	@Override
	public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
		if (attacker instanceof Player player && !player.m_9236_().m_5776_()) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				// The heal runs on every server-side hit by a player, before the base hit handling
				// in the super call.
				BleachSkillUse.def_chad_heal(props, player.m_9236_(), player);
			});
		}
		return super.m_7579_(itemStack, target, attacker);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return DiabloRenderer.INSTANCE;
			}
		});
	}
}
