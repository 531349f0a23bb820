/*
 * Keeps the loaded skills by id in the order they were built, and tells one optional listener
 * about each change. add builds skills from builders in repeated passes until no more can be
 * built. remove drops a skill only after every child of it, and clear empties everything with a
 * single callback. A skill without a parent is reported as a tree, any other as a skill.
 */
package talvetec.bleachreborn.bleach.skilltree;

import com.mojang.logging.LogUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

public class SkillList {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Insertion order is build order, and setListener replays the skills in that order.
     */
    private final Map<ResourceLocation, Skill> skills = new LinkedHashMap<>();
    @Nullable
    private Listener listener;

    public void add(Map<ResourceLocation, Skill.Builder> builders) {
        Map<ResourceLocation, Skill.Builder> left = new LinkedHashMap<>(builders);
        boolean built = true;
        // Each pass builds every builder whose canBuild accepts a lookup into the skills built so
        // far, and a pass that builds nothing ends the loop. For example, a child listed before
        // its parent is skipped in the first pass and built in the second.
        while (built && !left.isEmpty()) {
            built = false;
            for (Iterator<Map.Entry<ResourceLocation, Skill.Builder>> it = left.entrySet().iterator(); it.hasNext();) {
                Map.Entry<ResourceLocation, Skill.Builder> entry = it.next();
                if (entry.getValue().canBuild(this.skills::get)) {
                    Skill skill = entry.getValue().build(entry.getKey());
                    this.skills.put(entry.getKey(), skill);
                    it.remove();
                    built = true;
                    if (this.listener == null) continue;
                    if (skill.getParent() == null) this.listener.onTreeAdded(skill);
                    else this.listener.onAddSkill(skill);
                }
            }
        }
        // Whatever is still left could not be built from the skills present; it is only logged and
        // not kept.
        if (!left.isEmpty()) LOGGER.error("Couldn't load skills: {}", left.keySet());
    }

    public void remove(Set<ResourceLocation> ids) {
        for (ResourceLocation id : ids) {
            Skill skill = this.skills.get(id);
            if (skill == null) LOGGER.warn("Told to remove skill {} but I don't know what that is", id);
            else this.remove(skill);
        }
    }

    private void remove(Skill skill) {
        // Children are removed first, so the listener hears about leaves before the tree they hang
        // on.
        for (Skill child : skill.getChildren()) this.remove(child);
        this.skills.remove(skill.getId());
        if (this.listener == null) return;
        if (skill.getParent() == null) this.listener.onTreeRemoved(skill);
        else this.listener.onRemoveSkill(skill);
    }

    public void clear() {
        this.skills.clear();
        // No per-skill remove callbacks are sent here.
        if (this.listener != null) this.listener.onSkillsCleared();
    }

    @Nullable
    public Skill get(ResourceLocation id) {
        return this.skills.get(id);
    }

    public Collection<Skill> getAllSkills() {
        return this.skills.values();
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
        if (listener != null) {
            for (Skill skill : this.skills.values()) {
                if (skill.getParent() == null) listener.onTreeAdded(skill);
                else listener.onAddSkill(skill);
            }
        }
    }

    public interface Listener {
        void onAddSkill(Skill skill);

        void onRemoveSkill(Skill skill);

        void onSelectedTreeChanged(@Nullable Skill skill);

        void onTreeAdded(Skill skill);

        void onTreeRemoved(Skill skill);

        void onSkillsCleared();

        void onUpdateSkillProgress(Skill skill, SkillProgress progress);
    }
}
