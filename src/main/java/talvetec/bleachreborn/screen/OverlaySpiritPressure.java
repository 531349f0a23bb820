/*
 * Subscribes to the client Forge event bus, but its overlay pre-render handler and instance method
 * have empty bodies and draw nothing.
 */
package talvetec.bleachreborn.screen;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class OverlaySpiritPressure
{

    public void renderFirstHud() {
        
    }
    
    @SubscribeEvent
    public static void modifyAirHUD(RenderGuiOverlayEvent.Pre event) {
    }
}
