/*
 * Client-only holder for skill state sent by the server. updateSkills logs the packet's counts of
 * added, removed and progress-changed skills and its skill points at debug level, then applies the
 * packet to one shared ClientSkills instance.
 */
package talvetec.bleachreborn.cilent.skilltree;

import com.mojang.logging.LogUtils;

import talvetec.bleachreborn.network.skilltree.ClientboundUpdateSkillsPacket;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "bleachreborn", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientMain {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * A single ClientSkills for the whole client session; every update packet is applied to this
     * same object, so readers always see the latest merged state.
     */
    public static final ClientSkills SKILLS = new ClientSkills();

    public static void updateSkills(ClientboundUpdateSkillsPacket packet) {
        LOGGER.debug("Received skill update from server: {} added, {} removed. {} progress changed. {} skill points.",
                packet.getAdded().size(),
                packet.getRemoved().size(),
                packet.getProgress().size(),
                packet.getSkillPoints()
        );
        SKILLS.update(packet);
    }

}
