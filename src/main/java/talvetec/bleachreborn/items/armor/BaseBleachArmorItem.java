/*
 * Armor that refills a player's faction energy while worn. Each armor tick lowers a
 * "replenishTimer" int in the stack's tag. When the timer is at zero or below and the wearer's
 * capability reports the item's faction, energy rises by replenishValue, a ClientSyncMessage goes
 * to server-side players, and the timer is set back to replenishTimerMax. Subclasses pick only the
 * faction and amount, through the shorter constructor that fixes the interval at 200.
 */
package talvetec.bleachreborn.items.armor;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ClientSyncMessage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BaseBleachArmorItem extends ArmorItem {

    /**
     * Written back into the tag after each refill: with 200, the timer runs 199, 198 … 0 over the
     * next ticks, so refills land every 200 ticks.
     */
    protected int replenishTimerMax;
    protected int replenishValue;
    BleachFaction faction;

    public BaseBleachArmorItem(ArmorMaterial pMaterial, Type pType, int replenishTimerMax, int replenishValue, BleachFaction faction, Properties pProperties) {
        super(pMaterial, pType, pProperties.m_41503_(-1));
        this.replenishTimerMax = replenishTimerMax;
        this.replenishValue = replenishValue;
        this.faction = faction;
    }
    public BaseBleachArmorItem(ArmorMaterial pMaterial, Type pType, int replenishValue, BleachFaction faction, Properties pProperties) {
        this(pMaterial, pType, 200, replenishValue, faction, pProperties);
        this.replenishValue = replenishValue;
        this.faction = faction;
    }
    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        super.onArmorTick(stack, level, player);
        // Counts down in the worn stack's tag on every armor tick, including for wearers of another
        // faction, so the timer can sit below zero.
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("replenishTimer", tag.m_128451_("replenishTimer") - 1);
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
            // Both checks sit together, so a wearer of another faction never resets the timer. A
            // stack left below zero then refills a matching wearer on the first tick.
            if(tag.m_128451_("replenishTimer") <= 0 && props.isFaction(this.faction)) {
                props.replenishEnergy(this.replenishValue);
                // Only a server-side player is sent the sync packet.
                if(player instanceof ServerPlayer serverPlayer) {
                    PacketDispatcher.sendTo(new ClientSyncMessage(player), serverPlayer);
                }
                tag.m_128405_("replenishTimer", this.replenishTimerMax);
            }
        });
        stack.m_41784_().m_128379_("Unbreakable",true);
    }
}
