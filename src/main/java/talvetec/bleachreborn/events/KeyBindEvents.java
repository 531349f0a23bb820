/*
 * Polls the mod's key bindings on every client tick and turns each press into an action. Most keys
 * only send a network message through PacketDispatcher for the server to act on. The hollow and
 * PLAYCARD keys open screens locally, and the toggle and skill keys also update the client-side
 * properties at once. Each key has its own if block, so several can fire in the same tick, and any
 * action needs minecraft.f_91074_ to be non-null.
 */
package talvetec.bleachreborn.events;

import talvetec.bleachreborn.bleach.types.FlashOptions;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.cilent.GuiHandler;
import talvetec.bleachreborn.init.ModKeymaps;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ActivateMessage;
import talvetec.bleachreborn.network.messages.ArrancarResurrectionMessage;
import talvetec.bleachreborn.network.messages.ChangeSkillMessage;
import talvetec.bleachreborn.network.messages.DeactivateMessage;
import talvetec.bleachreborn.network.messages.FlashMessage;
import talvetec.bleachreborn.network.messages.ToggleMessage;
import talvetec.bleachreborn.network.messages.VizardMaskMessage;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Registered on the Forge bus for the client dist only.
 */
@Mod.EventBusSubscriber(modid = "bleachreborn", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class KeyBindEvents {

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        // Fetched once per tick and shared by every block below. The null check on f_91074_ in
        // each block stops any message or screen before it is set.
        Minecraft minecraft = Minecraft.m_91087_();
        if (ModKeymaps.FLASH.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                // FlashMessage carries a FlashOptions value, so this one message type serves the
                // flash, meditation, spirit pressure, zanpakato down, sub unlock and SKILL keys.
                PacketDispatcher.sendToServer(new FlashMessage(FlashOptions.FLASH));
            }
        }
        if (ModKeymaps.ACTIVATE.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                PacketDispatcher.sendToServer(new ActivateMessage());
            }
        }
        if (ModKeymaps.DEACTIVATE.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                PacketDispatcher.sendToServer(new DeactivateMessage());
            }
        }
        if (ModKeymaps.HOLLOW.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                // Opens the hollow screen on the client alone; no message is sent for this key.
                GuiHandler.openHollow(minecraft.f_91074_);
            }
        }
        if (ModKeymaps.CERO.m_90859_()) {
            if (minecraft.f_91074_ != null) {
          
            }
        }
        if (ModKeymaps.MEDITATION.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                PacketDispatcher.sendToServer(new FlashMessage(FlashOptions.MEDITATION));
            }
        }
        if (ModKeymaps.SPIRIT_PRESSURE.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                PacketDispatcher.sendToServer(new FlashMessage(FlashOptions.SPIRIT_PRESSURE));
            }
        }
    	if (ModKeymaps.ZANPAKATO_UP.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                // Unlike the other FlashOptions keys, zanpakato up sends its own
                // ArrancarResurrectionMessage built from f_91074_.
                PacketDispatcher.sendToServer(new ArrancarResurrectionMessage(minecraft.f_91074_));
            }
        }
    	if (ModKeymaps.ZANPAKATO_DOWN.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                PacketDispatcher.sendToServer(new FlashMessage(FlashOptions.ZANPAKATO_DOWN));
            }
        }
    	if (ModKeymaps.UNLOCK_SUB.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                PacketDispatcher.sendToServer(new FlashMessage(FlashOptions.UNLOCK_SUB));
            }
        }
    	if (ModKeymaps.PLAYCARD.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                // Opens the kido screen, with a further check that the running dist is the client.
                if (FMLEnvironment.dist == Dist.CLIENT)
                 GuiHandler.openKido(minecraft.f_91074_);
            }
        }
    	if (ModKeymaps.KIDO.m_90859_()) {
            if (minecraft.f_91074_ != null) {
            	
            }
        }
        if (ModKeymaps.JUMP.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                // The toggle keys send ToggleMessage and also flip the matching flag from
                // ClientHooks.getProp right away, so the client copy changes without waiting on
                // the server. Each press flips both sides once, which keeps them in step.
                PacketDispatcher.sendToServer(new ToggleMessage(FlashOptions.JUMP));
                ClientHooks.getProp(minecraft.f_91074_).toggleJump();
            }
        }
        if (ModKeymaps.SPEED.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                PacketDispatcher.sendToServer(new ToggleMessage(FlashOptions.SPEED));
                ClientHooks.getProp(minecraft.f_91074_).toggleSpeed();
            }
        }
        if (ModKeymaps.FLY.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                // Same pattern as jump and speed: one message and one local flip per press.
                PacketDispatcher.sendToServer(new ToggleMessage(FlashOptions.FLY));
                ClientHooks.getProp(minecraft.f_91074_).toggleFly();
            }
        }
        if (ModKeymaps.SKILL_1.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                // Skill keys map to indices 0, 1 and 2. Each is sent in ChangeSkillMessage and
                // stored locally with setSelectedSkillInt, so both sides hold the same selection.
                PacketDispatcher.sendToServer(new ChangeSkillMessage(0));
                ClientHooks.getProp(minecraft.f_91074_).setSelectedSkillInt(0);
            }
        }
        if (ModKeymaps.SKILL_2.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                PacketDispatcher.sendToServer(new ChangeSkillMessage(1));
                ClientHooks.getProp(minecraft.f_91074_).setSelectedSkillInt(1);
            }
        }
        if (ModKeymaps.SKILL_3.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                PacketDispatcher.sendToServer(new ChangeSkillMessage(2));
                ClientHooks.getProp(minecraft.f_91074_).setSelectedSkillInt(2);
            }
        }
        if (ModKeymaps.SKILL.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                // Sends FlashOptions.KIDO and leaves the local selection from the skill keys
                // unchanged.
                PacketDispatcher.sendToServer(new FlashMessage(FlashOptions.KIDO));
            }
        }
        if (ModKeymaps.MASK_ACTIVE.m_90859_()) {
            if (minecraft.f_91074_ != null) {
                // Sends VizardMaskMessage built from f_91074_, with no local change.
                PacketDispatcher.sendToServer(new VizardMaskMessage(minecraft.f_91074_));
            }
        }
    }
}
