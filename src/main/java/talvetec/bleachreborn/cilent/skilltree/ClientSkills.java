/*
 * Holds the client's copy of the skill tree and each skill's progress. It fills both from update
 * packets and forwards changes to one optional listener, which it also hands to the SkillList.
 */
package talvetec.bleachreborn.cilent.skilltree;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.skilltree.Skill;
import talvetec.bleachreborn.bleach.skilltree.SkillList;
import talvetec.bleachreborn.bleach.skilltree.SkillProgress;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.network.skilltree.ClientboundUpdateSkillsPacket;

import net.minecraft.client.Minecraft;

public class ClientSkills {
    private final SkillList skills = new SkillList();
    private final Map<Skill, SkillProgress> progress = new HashMap<>();
    @Nullable
    private SkillList.Listener listener;
    @Nullable
    private Skill selectedTab;

    public void update(ClientboundUpdateSkillsPacket packet) {
        // A reset clears both skills and progress before the packet's removals and additions are
        // applied.
        if (packet.shouldReset()) {
            this.skills.clear();
            this.progress.clear();
        }
        // Removal runs before addition. Progress is applied last so it can find skills added by
        // the same packet, and progress for an id that has no skill is dropped.
        this.skills.remove(packet.getRemoved());
        this.skills.add(packet.getAdded());
        packet.getProgress().forEach((id, skillProgress) -> {
            Skill skill = this.skills.get(id);
            if (skill != null) {
                this.progress.put(skill, skillProgress);
                if (this.listener != null) this.listener.onUpdateSkillProgress(skill, skillProgress);
            }
        });
        Minecraft mc = Minecraft.m_91087_();
        // Skill points go to the local player's props only when a local player exists.
        if (mc.f_91074_ != null) ClientHooks.getProp(mc.f_91074_).setSkillPoints(packet.getSkillPoints());
    }

    public SkillList getSkills() {
        return this.skills;
    }

    public void setSelectedTab(@Nullable Skill skill, boolean tellListener) {
        // Selecting the same skill again sends nothing, and passing false for tellListener changes
        // the tab without a callback.
        if (this.selectedTab != skill) {
            this.selectedTab = skill;
            if (tellListener && this.listener != null) this.listener.onSelectedTreeChanged(skill);
        }
    }

    public void setListener(@Nullable SkillList.Listener listener) {
        this.listener = listener;
        this.skills.setListener(listener);
        // A newly set listener is caught up with the skills first, then the progress, then the
        // selected tab.
        if (listener != null) {
            this.progress.forEach(listener::onUpdateSkillProgress);
            listener.onSelectedTreeChanged(this.selectedTab);
        }
    }
}
