/*
 * Models nodes of a skill tree and builds them from a DisplayInfo. Constructing a Skill with a
 * non-null parent adds it to that parent's children, so the tree is linked in both directions as
 * nodes are made. Skill.Builder collects a parent (as an object or an id) and a display, can
 * travel over the network, and becomes a Skill through build. deconstruct goes the other way,
 * producing a builder that holds the parent's id and the same display.
 */
package talvetec.bleachreborn.bleach.skilltree;

import com.google.common.collect.ImmutableSet;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.types.BleachSkill;

import net.minecraft.advancements.FrameType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.extensions.IForgeAdvancementBuilder;

public class Skill {
    /**
     * Null for a root node.
     */
    private Skill parent;
    private ResourceLocation id;
    private DisplayInfo display;
    /**
     * Nothing in this class changes this from PLAYER.
     */
    private SkillEntityType entityType = SkillEntityType.PLAYER;
    /**
     * LinkedHashSet keeps children in insertion order. Skill does not override equals, so adding
     * the same node object twice keeps one entry.
     */
    private final Set<Skill> children = new LinkedHashSet<>();

    public Skill(ResourceLocation id, Skill parent, DisplayInfo display) {
        this.id = id;
        this.display = display;
        this.parent = parent;

        // Registering here makes every Skill built with a parent reachable from that parent
        // without a separate addChild call.
        if (this.parent != null)
            this.parent.addChild(this);
    }

    public void addChild(Skill skill) {
        this.children.add(skill);
    }

    @Nullable
    public Skill getParent() {
        return this.parent;
    }


    /**
     * Returns an unmodifiable snapshot: children added later are not reflected, and callers cannot
     * alter the set.
     */
    public Set<Skill> getChildren() {
        return ImmutableSet.copyOf(this.children);
    }

    public ResourceLocation getId() {
        return id;
    }

    public DisplayInfo getDisplay() {
        return this.display;
    }

    public SkillEntityType getEntityType() {
        return this.entityType;
    }

    /**
     * Carries only the parent's id and the display, not this skill's id or children. The resulting
     * builder has no parent object, so calling build on it throws unless parent(Skill) is supplied
     * first.
     */
    public Skill.Builder deconstruct() {
        return new Skill.Builder(this.parent == null ? null : this.parent.getId(), this.display);
    }

    public static class Builder implements IForgeAdvancementBuilder {
        /**
         * parentId is what canBuild checks and what goes over the network; parent is the resolved
         * object passed into the built Skill.
         */
        private ResourceLocation parentId;
        private Skill parent;
        private DisplayInfo display;

        Builder(ResourceLocation skillParentId, DisplayInfo display) {
            this.parentId = skillParentId;
            this.display = display;
        }

        private Builder() {
        }

        public static Skill.Builder skill() {
            return new Skill.Builder();
        }

        /** The network form: the parent id and the display, each when there is one. */
        public void serializeToNetwork(FriendlyByteBuf buf) {
            // Each optional value is preceded by a presence flag, which fromNetwork reads in the
            // same order.
            buf.writeBoolean(this.parentId != null);
            if (this.parentId != null)
                buf.m_130085_(this.parentId);
            buf.writeBoolean(this.display != null);
            if (this.display != null)
                this.display.serializeToNetwork(buf);
        }

        public static Skill.Builder fromNetwork(FriendlyByteBuf buf) {
            ResourceLocation parentId = buf.readBoolean() ? buf.m_130281_() : null;
            return new Skill.Builder(parentId, buf.readBoolean() ? DisplayInfo.fromNetwork(buf) : null);
        }

        public Skill.Builder parent(Skill parent) {
            this.parent = parent;
            return this;
        }

        public Skill.Builder parent(ResourceLocation parentId) {
            this.parentId = parentId;
            return this;
        }

        public Skill.Builder display(ItemStack icon, String name, Component title, Component description, ResourceLocation background, FrameType frame, boolean hidden) {
            return this.display(new DisplayInfo(icon, name, title, description, background, frame, hidden));
        }

        public Skill.Builder display(ItemLike icon, String name, Component title, Component description, ResourceLocation background, FrameType frame, boolean hidden) {
            return this.display(new DisplayInfo(new ItemStack(icon.m_5456_()), name, title, description, background, frame, hidden));
        }

        public Skill.Builder display(@Nullable DisplayInfo display) {
            this.display = display;
            return this;
        }

        public Skill.Builder setDisplayFrame(FrameType type) {
            display.setFrame(type);
            return this;
        }

        public Skill.Builder setHidden(boolean hidden) {
            display.setHidden(hidden);
            return this;
        }

        /**
         * Builds the display from the enum: hidden is the inverse of isConnect, the frame falls
         * back to TASK, there is no background, and pos is kept by reference.
         */
        public Skill.Builder define(BleachSkill skillEnum, DisplayInfo.Position pos) {
            display(new DisplayInfo(skillEnum.getIcon(), skillEnum.getName(), Component.m_237113_(skillEnum.getDisplayName()), Component.m_237113_(skillEnum.getDescription()), null, null, !skillEnum.isConnect(), skillEnum.isConnect(), skillEnum.getId(), skillEnum.getSkillInfo().requireKido()).setLocation(pos));
            return this;
        }

        /**
         * Returns true when there is no parent id. Otherwise it resolves the parent once through
         * the lookup, caches the result and reports whether it was found. For example, with
         * parentId set and no parent object, a lookup that misses leaves parent null and returns
         * false.
         */
        public boolean canBuild(Function<ResourceLocation, Skill> skillTreeLookup) {
            if (this.parentId == null)
                return true;
            else {
                if (this.parent == null)
                    this.parent = skillTreeLookup.apply(this.parentId);

                return this.parent != null;
            }
        }

        public Skill build(ResourceLocation id) {
            // The lookup always returns null, so with a parentId this only passes when
            // parent(Skill) already provided the object.
            if (!canBuild((lookupId -> null)))
                throw new IllegalStateException("Tried to build incomplete skill!");
            else {
                // A missing display is replaced by a placeholder positioned at (0, 0) through
                // setLocation(null).
                if (display == null)
                    display = new DisplayInfo(Blocks.f_50069_.m_5456_().m_7968_(), "default", Component.m_237113_("Default"),
                            Component.m_237113_("Default"), null, FrameType.TASK, false).setLocation(null);

                return new Skill(id, this.parent, this.display);
            }
        }

        public Skill build() {
            // The id is bleachreborn:<display name>. display must already be set, because its name
            // is read before build can insert the placeholder.
            return build(new ResourceLocation("bleachreborn", display.getName()));
        }
    }
}
