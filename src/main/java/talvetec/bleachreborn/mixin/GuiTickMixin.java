/*
 * Keeps the soul bar's skill highlight countdown in step with the selected skill, once per GUI
 * tick. It reads and writes the static GuiSoulbar.skillHighlightTimer and
 * GuiSoulbar.lastskillHighlight, so any reader of those fields sees the values set here.
 */
package talvetec.bleachreborn.mixin;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.screen.GuiSoulbar;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiTickMixin {


    @Unique
    public int skillHighlightTimer;

    @Unique
    public BleachSkill lastskillHighlight=BleachSkill.DEFAULT;

    @Inject(method = "tick()V", at = @At(value = "HEAD"))
    private void skillTick(CallbackInfo ci) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.m_91288_() instanceof Player p ? p : null;
        // GuiSoulbar.lastskillHighlight must be non-null, since its icon is read before the player
        // check.
        BleachSkill lastskill = GuiSoulbar.lastskillHighlight;
        ItemStack lastSkillItemHiglight = lastskill.getIcon();
        if (player!=null)
            if (player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).resolve().isPresent()) {
                ExtendedPlayer props = player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).resolve().get();
                BleachSkill skill = props.getSelectedSkill();

                ItemStack itemstack = skill.getIcon();
                if (itemstack.m_41619_()) {
                    GuiSoulbar.skillHighlightTimer = 0;
                } else if (lastSkillItemHiglight.m_41619_() || skill.getName()!=lastskill.getName() ) {
                    GuiSoulbar.skillHighlightTimer = (int) (40.0 * mc.f_91066_.m_264038_().m_231551_());
                } else if (GuiSoulbar.skillHighlightTimer > 0) {
                    GuiSoulbar.skillHighlightTimer--;
                }

                        // Storing the skill after the comparisons is what lets the next tick
                        // detect a change.
                        GuiSoulbar.lastskillHighlight = skill;

                    }
    }
}
