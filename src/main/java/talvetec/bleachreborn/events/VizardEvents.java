/*
 * Turns a pure shinigami into a vizard when an item tagged BLEACH_VIZARD_MASK goes into the head
 * slot while m_21188_ returns a BaseHollowMob or the player has the HOLLOWFICATION effect. On
 * success it sets the faction, the masked flag and the mask type from the item, reduces the
 * equipped stack and drops the HOLLOWFICATION effect. It then sends VizardEvolveScreenMessage to
 * that player. Non-players and players without the capability are ignored.
 */
package talvetec.bleachreborn.events;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.VizardMaskType;
import talvetec.bleachreborn.entities.hollow.BaseHollowMob;
import talvetec.bleachreborn.init.ModEffects;
import talvetec.bleachreborn.init.ModTags;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.VizardEvolveScreenMessage;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bleachreborn")
public class VizardEvents {
    @SubscribeEvent
    public static void onEquipMask(LivingEquipmentChangeEvent event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack itemStack = event.getTo();
            // Either source is enough on its own: a player with the HOLLOWFICATION effect
            // qualifies even when m_21188_ returns null.
            boolean isHollowHurt = (player.m_21188_() != null && player.m_21188_() instanceof BaseHollowMob) || player.m_21023_(ModEffects.HOLLOWFICATION.get());
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(
                    props -> {
                        // All four conditions must hold. The same mask put in another slot, or
                        // equipped by a player who is not a pure shinigami, does nothing.
                        if (isHollowHurt && props.isPureShinigami() && event.getSlot().equals(EquipmentSlot.HEAD) && itemStack.m_204117_(ModTags.Items.BLEACH_VIZARD_MASK)) {
                            player.m_213846_(Component.m_237115_("text.bleachreborn.vizard.success"));
                            props.setFaction(BleachFaction.VIZARD);
                            props.setVizardMasked(true);
                            props.setMask(VizardMaskType.getFromItem(itemStack.m_41720_()));
                            event.getTo().m_41774_(1);
                            // The check means a player who qualified only through m_21188_ does
                            // not trigger the removal call.
                            if(player.m_21023_(ModEffects.HOLLOWFICATION.get()))
                                player.m_21195_(ModEffects.HOLLOWFICATION.get());
                            PacketDispatcher.sendToPlayer(new VizardEvolveScreenMessage(player), (ServerPlayer) player);
                        }
                    }
            );
        }
    }
}
