// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

public class Abilities {
    public boolean f_35935_;
    public boolean f_35936_;
    public boolean f_35937_;
    public boolean mayBuild = true;

    /**
     * Only four flags are written; Minecraft also saves flying and walking speed and
     * invulnerability.
     */
    void save(CompoundTag tag) {
        tag.m_128379_("flying", f_35935_);
        tag.m_128379_("mayfly", f_35936_);
        tag.m_128379_("instabuild", f_35937_);
        tag.m_128379_("mayBuild", mayBuild);
    }

    void load(CompoundTag tag) {
        f_35935_ = tag.m_128471_("flying");
        f_35936_ = tag.m_128471_("mayfly");
        f_35937_ = tag.m_128471_("instabuild");
        mayBuild = !tag.m_128441_("mayBuild") || tag.m_128471_("mayBuild");
    }
}
