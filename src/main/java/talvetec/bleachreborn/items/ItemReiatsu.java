package talvetec.bleachreborn.items;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ClientSyncMessage;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Spirit matter that is eaten: once eaten it gives back energy and soul XP, both absolute amounts.
 */
public class ItemReiatsu extends Item {
	protected int itemUseDuration;
	private int energy;
	private int soulXP;
	private boolean refined;

	public ItemReiatsu(int useDuration, int energy, int soulXP, boolean refined) {
		super(new Item.Properties());
		this.itemUseDuration = useDuration;
		this.energy = energy;
		this.soulXP = soulXP;
		this.refined = refined;
	}

	public ItemReiatsu(int useDuration, int energy, int soulXP) {
		this(useDuration, energy, soulXP, false);
	}

	/**
	 * Plain reiatsu as mobs drop it: 10 energy and the soul XP of one hit on a spirit.
	 */
	public ItemReiatsu() {
		this(32, 10, 5);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		pPlayer.m_6672_(pHand);
		return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pHand));
	}

	@Override
	public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntity) {
		if (pEntity instanceof Player player) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				props.replenishEnergy(this.energy);
				props.addSXP(this.soulXP);
				if (player instanceof ServerPlayer serverPlayer) {
					PacketDispatcher.sendTo(new ClientSyncMessage(player), serverPlayer);
				}
			});
			// Eaten in creative too, but the stack only shrinks outside it.
			if (!player.m_150110_().f_35937_) {
				pStack.m_41774_(1);
			}
		}
		return pStack;
	}

	@Override
	public int m_8105_(ItemStack pStack) {
		return this.itemUseDuration;
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.EAT;
	}

	/**
	 * Refined reiatsu glints like an enchanted item.
	 */
	@Override
	public boolean m_5812_(ItemStack pStack) {
		return this.refined || super.m_5812_(pStack);
	}
}
