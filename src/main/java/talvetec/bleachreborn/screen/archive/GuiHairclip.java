/*
 * Hair clip screen: three 180-wide buttons, one per SKILLS entry, each writing that skill into the
 * player's currently selected slot in the client props and then sending a ServerSyncMessage. The
 * header under the title shows the selected skill's display name, read again on every frame.
 */
package talvetec.bleachreborn.screen.archive;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ServerSyncMessage;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Hair clip: puts one of Orihime's three skills into the selected skill slot, which the clip then
 * uses. As in the skill tree, only a learned skill can be put in a slot.
 */
public class GuiHairclip extends Screen {
    private static final BleachSkill[] SKILLS = {BleachSkill.FBR_ORIHIME_ATTACK, BleachSkill.FBR_ORIHIME_DEFENSE, BleachSkill.FBR_ORIHIME_HEALING};
    private final Player player;

    public GuiHairclip(Player player) {
        super(Component.m_237115_("item.bleachreborn.hair_clip"));
        this.player = player;
    }

    protected void m_7856_() {
        for (int i = 0; i < SKILLS.length; i++) {
            BleachSkill skill = SKILLS[i];
            this.m_142416_(Button.m_253074_(Component.m_237113_(skill.getDisplayName()), button -> {
                // The props are read at click time, not when the button is built, so both the
                // learned check and the selected slot are current.
                ExtendedPlayer props = ClientHooks.getProp(this.player);
                // An unlearned skill (level 0) does nothing: the slot is not changed and no sync
                // is sent. Neither case calls m_7379_.
                if (props.getSkillLevel(skill) != 0) {
                    props.setSkillSlots(skill, props.getSelectedCurrent());
                    // The local slot change happens before the sync message is built from the
                    // player.
                    PacketDispatcher.sendToServer(new ServerSyncMessage(this.player));
                }
            }).m_252987_(this.f_96543_ / 2 - 90, 50 + i * 22, 180, 20).m_253136_());
        }
    }

    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);
        pGuiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 16777215);
        pGuiGraphics.m_280653_(this.f_96547_, Component.m_237113_("Selected: " + ClientHooks.getProp(this.player).getSelectedSkill().getDisplayName()), this.f_96543_ / 2, 34, 16777215);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }
}
