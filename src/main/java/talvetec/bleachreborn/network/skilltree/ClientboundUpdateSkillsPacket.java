/*
 * Carries a skill-tree update to the client. It holds a reset flag, the added skills as builders
 * keyed by id, the removed ids, progress per id and a skill point count. The collection
 * constructor takes immutable snapshots of its inputs. The buffer constructor reads the fields in
 * the same order that write emits them, so the two must change together. The getters return the
 * stored immutable collections.
 */
package talvetec.bleachreborn.network.skilltree;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import talvetec.bleachreborn.bleach.skilltree.Skill;
import talvetec.bleachreborn.bleach.skilltree.SkillProgress;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public class ClientboundUpdateSkillsPacket implements Packet
{
    private final boolean reset;
    private final Map<ResourceLocation, Skill.Builder> added;
    private final Set<ResourceLocation> removed;
    private final Map<ResourceLocation, SkillProgress> progress;
    private final int skillPoints;

    public ClientboundUpdateSkillsPacket(boolean reset, Collection<Skill> pAdded, Set<ResourceLocation> pRemoved, Map<ResourceLocation, SkillProgress> progress, int skillPoints) {
        this.reset = reset;
        // Each added skill is stored in deconstructed builder form under its id. ImmutableMap's
        // build throws if two added skills share an id.
        ImmutableMap.Builder<ResourceLocation, Skill.Builder> builder = ImmutableMap.builder();
        for(Skill skill : pAdded) {
            builder.put(skill.getId(), skill.deconstruct());
        }
        this.added = builder.build();
        // copyOf snapshots the inputs, so later changes to the caller's set or map do not change
        // what is sent.
        this.removed = ImmutableSet.copyOf(pRemoved);
        this.progress = ImmutableMap.copyOf(progress);
        this.skillPoints = skillPoints;
    }

    public ClientboundUpdateSkillsPacket(FriendlyByteBuf pBuffer) {
        this.reset = pBuffer.readBoolean();
        this.added = pBuffer.m_236847_(FriendlyByteBuf::m_130281_, Skill.Builder::fromNetwork);
        // Removed ids are collected into a linked set, which keeps the order in which they were
        // written.
        this.removed = pBuffer.m_236838_(Sets::newLinkedHashSetWithExpectedSize, FriendlyByteBuf::m_130281_);
        this.progress = pBuffer.m_236847_(FriendlyByteBuf::m_130281_, SkillProgress::fromNetwork);
        this.skillPoints = pBuffer.readInt();
    }

    public boolean shouldReset() {
        return this.reset;
    }

    public Map<ResourceLocation, Skill.Builder> getAdded() {
        return this.added;
    }

    public Set<ResourceLocation> getRemoved() {
        return this.removed;
    }

    public Map<ResourceLocation, SkillProgress> getProgress() {
        return this.progress;
    }

    public int getSkillPoints()
    {
        return this.skillPoints;
    }

    @Override
    public void write(FriendlyByteBuf pBuffer) {
        pBuffer.writeBoolean(this.reset);
        // Each id key is followed by its builder's own serialized form, which the reader rebuilds
        // with Skill.Builder.fromNetwork.
        pBuffer.m_236831_(this.added, FriendlyByteBuf::m_130085_, (pBuf, pBuilder) -> pBuilder.serializeToNetwork(pBuf));
        pBuffer.m_236828_(this.removed, FriendlyByteBuf::m_130085_);
        pBuffer.m_236831_(this.progress, FriendlyByteBuf::m_130085_, (pBuf, pSkillProgress) -> {
            pSkillProgress.serializeToNetwork(pBuffer);
        });
        // Skill points come last, matching the final readInt in the buffer constructor.
        pBuffer.writeInt(this.skillPoints);
    }
}
