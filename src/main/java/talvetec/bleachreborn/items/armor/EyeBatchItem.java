package talvetec.bleachreborn.items.armor;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Drains a share of the energy cap while worn.
 */
public class EyeBatchItem extends ArmorItem {

    int depleteTimer;

    public EyeBatchItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        // The counter is shared across all wearers of this item.
        this.depleteTimer--;
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(capability -> {
            ExtendedPlayer props = (ExtendedPlayer) capability;
            if(props.getCurrentEnergy() > 0 && this.depleteTimer <= 0) {
                // Truncates, e.g. a cap of 25 takes 2; any cap under 10 takes 0.
                props.consumeEnergy((int) (0.1 * props.getCurrentCap()));
                this.depleteTimer = 40;
            }
        });
    }
}
