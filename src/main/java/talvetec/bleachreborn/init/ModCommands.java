/*
 * Hooks command registration on Forge's game event bus: on each RegisterCommandsEvent it
 * constructs the moderator command holder and then the general one with the event's dispatcher.
 * The instances are discarded, so only what their constructors do remains.
 */
package talvetec.bleachreborn.init;

import talvetec.bleachreborn.commands.BleachCommands;
import talvetec.bleachreborn.commands.BleachModeratorCommands;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bleachreborn")
public class ModCommands {
    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event) {
        new BleachModeratorCommands(event.getDispatcher());
        new BleachCommands(event.getDispatcher());
    }
}
