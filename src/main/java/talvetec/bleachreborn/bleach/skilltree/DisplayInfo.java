/*
 * Holds how one skill-tree node is shown and placed: icon, name, title, description, optional
 * background, frame, hidden and connect flags, skill id, Kido requirement, grid position and an
 * unlocked flag. Every constructor chains down to the ten-argument one, which fills defaults such
 * as a TASK frame. The fluent setters return the same object, so position and unlocked state can
 * be chained after construction. serializeToNetwork and fromNetwork are a matched pair over a
 * FriendlyByteBuf, and the order of fields they use must stay identical on both sides.
 */
package talvetec.bleachreborn.bleach.skilltree;

import java.util.Random;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.types.BleachSkill;

import net.minecraft.advancements.FrameType;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.RegistryObject;

public class DisplayInfo {
    private String name;
    private Component title;
    private final Component description;
    private ItemStack icon;
    @Nullable
    private final ResourceLocation background;
    private FrameType frame;
    private boolean hidden;
    @Nullable
    private Position position;
    private boolean connect;
    /**
     * No constructor sets this, so it starts false; only setUnlocked changes it, including when
     * fromNetwork rebuilds the object.
     */
    private boolean unlocked;
    private final int skillId;
    private final boolean requireKido;
    private Player player = Minecraft.m_91087_().f_91074_;

    /**
     * A null frame becomes FrameType.TASK here, so getFrame returns a frame unless setFrame is
     * later handed null.
     */
    public DisplayInfo(ItemStack pIcon, String name, Component pTitle, Component pDescription, @Nullable ResourceLocation pBackground, @Nullable FrameType pFrame, boolean pHidden, boolean connect, int id, boolean requireKido) {
        this.name = name;
        this.title = pTitle;
        this.description = pDescription;
        this.icon = pIcon;
        this.background = pBackground;
        if (pFrame == null)
            this.frame = FrameType.TASK;
        else this.frame = pFrame;
        this.hidden = pHidden;
        this.connect = connect;
        this.skillId = id;
        this.requireKido = requireKido;
    }

    /**
     * Defaults for the fields this overload omits: connect true, skill id 0, requireKido false.
     */
    public DisplayInfo(ItemStack pIcon, String name, Component pTitle, Component pDescription, @Nullable ResourceLocation pBackground, FrameType pFrame, boolean pHidden) {
        this(pIcon, name, pTitle, pDescription, pBackground, pFrame, pHidden, true, 0, false);
    }

    /**
     * Passes a null frame, so the main constructor picks TASK; hidden is false and connect is
     * true.
     */
    public DisplayInfo(ItemStack pIcon, String name, Component pTitle, Component pDescription, @Nullable ResourceLocation pBackground, int skillId) {
        this(pIcon, name,  pTitle, pDescription, pBackground, null, false, true, skillId, false);
    }

    public DisplayInfo(RegistryObject<Item> pIcon, String name, Component pTitle, Component pDescription, @Nullable ResourceLocation pBackground, int skillId) {
        this(pIcon.get().m_7968_(), name, pTitle, pDescription, pBackground, skillId);
    }

    /**
     * The title and description strings are wrapped with the same component factory fromNetwork
     * uses, so a network round trip rebuilds them the same way.
     */
    public DisplayInfo(RegistryObject<Item> pIcon, String name, String pTitle, String pDescription, @Nullable ResourceLocation pBackground, int skillId) {
        this(pIcon.get().m_7968_(), name, Component.m_237113_(pTitle), Component.m_237113_(pDescription), pBackground, skillId);
    }
    
    public DisplayInfo(RegistryObject<Item> pIcon, String name, String pTitle, String pDescription, @Nullable ResourceLocation pBackground) {
        this(pIcon, name, Component.m_237113_(pTitle), Component.m_237113_(pDescription), pBackground, 0);
    }

    public DisplayInfo(RegistryObject<Item> pIcon, String name, Component pTitle, Component pDescription, int skillId) {
        this(pIcon, name, pTitle, pDescription, null, skillId);
    }

    public DisplayInfo(RegistryObject<Item> pIcon, String name, String pTitle, String pDescription, int skillId) {
        this(pIcon, name, Component.m_237113_(pTitle), Component.m_237113_(pDescription), skillId);
    }

    public DisplayInfo(RegistryObject<Item> pIcon, String name, String pTitle, String pDescription) {
        this(pIcon, name, Component.m_237113_(pTitle), Component.m_237113_(pDescription), 0);
    }

    /**
     * A null argument stores a new Position at (0, 0). A non-null one is kept by reference, so a
     * later setLocation(int, int) mutates the caller's object as well.
     */
    public DisplayInfo setLocation(@Nullable Position position) {
        if (position == null) {
            Random random = new Random();
            int x = random.nextInt(7);
            int y = random.nextInt(7);
            while (x == 0 || y == 0) {
                x = random.nextInt(7);
                y = random.nextInt(7);
                if (x != 0 && y != 0) break;
            }
            this.position = new Position(0, 0);
            return this;
        }
        this.position = position;
        return this;
    }

    /**
     * When no position exists it is created first; setPosition then stores the full ints, so the
     * byte narrowing in the Position constructor does not stick. For example, setLocation(200, 5)
     * leaves x at 200, not -56.
     */
    public DisplayInfo setLocation(int x, int y) {
        if (position == null)
            position = new Position(x,y);
        position.setPosition(x, y);
        return this;
    }

    /**
     * The network form, read back by fromNetwork. Title and description go as their text, as the
     * skill tree builds them from plain text.
     */
    public void serializeToNetwork(FriendlyByteBuf buf) {
        // Goes through getIcon, so a null icon is sent as the fallback item stack.
        buf.m_130079_(this.getIcon().m_41739_(new CompoundTag()));
        buf.m_130070_(this.name);
        buf.m_130070_(this.title.getString());
        buf.m_130070_(this.description.getString());
        // The presence flag comes before the optional background, and fromNetwork reads the flag
        // first to decide whether to read it.
        buf.writeBoolean(this.background != null);
        if (this.background != null)
            buf.m_130085_(this.background);
        // The frame is sent as an ordinal, and the receiver indexes FrameType.values() with it.
        // Both sides therefore need the same constant order, and an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        buf.writeInt(this.frame.ordinal());
        buf.writeBoolean(this.hidden);
        buf.writeBoolean(this.connect);
        buf.writeInt(this.skillId);
        buf.writeBoolean(this.requireKido);
        // A null position goes out as (0, 0), and fromNetwork turns that into a real Position, so
        // null does not survive the round trip.
        buf.writeInt(this.position == null ? 0 : this.position.x);
        buf.writeInt(this.position == null ? 0 : this.position.y);
        buf.writeBoolean(this.unlocked);
    }

    public static DisplayInfo fromNetwork(FriendlyByteBuf buf) {
        // Reads follow exactly the order serializeToNetwork wrote in.
        ItemStack icon = ItemStack.m_41712_(buf.m_130260_());
        String name = buf.m_130277_();
        Component title = Component.m_237113_(buf.m_130277_());
        Component description = Component.m_237113_(buf.m_130277_());
        ResourceLocation background = buf.readBoolean() ? buf.m_130281_() : null;
        FrameType frame = FrameType.values()[buf.readInt()];
        // Java evaluates arguments left to right, so the four inline reads take hidden, connect,
        // skillId and requireKido in written order. The chained calls then read x, y and unlocked.
        // Reordering these arguments would misread the buffer.
        return new DisplayInfo(icon, name, title, description, background, frame, buf.readBoolean(), buf.readBoolean(), buf.readInt(), buf.readBoolean())
                .setLocation(buf.readInt(), buf.readInt()).setUnlocked(buf.readBoolean());
    }

    public DisplayInfo setIcon(ItemStack icon) {
        this.icon = icon;
        return this;
    }

    public DisplayInfo setTitle(String title) {
        this.title = Component.m_237113_(title);
        return this;
    }

    public DisplayInfo setTitle(Component title) {
        this.title = title;
        return this;
    }

    public DisplayInfo setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
        return this;
    }

    public DisplayInfo setFrame(FrameType type) {
        this.frame = type;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public Component getTitle() {
        return this.title;
    }

    public Component getDescription() {
        return this.description;
    }

    public ItemStack getIcon() {
        // A null icon yields a fresh fallback stack on each call rather than storing one.
        if (this.icon == null)
            return Items.f_41905_.m_7968_();
        return this.icon;
    }

    @Nullable
    public ResourceLocation getBackground() {
        return this.background;
    }

    public FrameType getFrame() {
        return this.frame;
    }

    @Nullable
    public Position getPosition() {
        return this.position;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isConnect() {
        return this.connect;
    }

    public int getSkillId() {
        return skillId;
    }

    /**
     * Resolves the cap through BleachSkill.getFromId with the stored id, so the result follows
     * whatever that lookup returns for the id.
     */
    public int getLevelMax() {
        return BleachSkill.getFromId(skillId).getLevelMax();
    }

    public boolean isRequireKido() {
        return requireKido;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public String getName() {
        return name;
    }

    /**
     * A mutable x/y pair with public fields; DisplayInfo shares instances by reference.
     */
    public static class Position {
        public int x;
        public int y;

        public Position() {
            this.x = 0;
            this.y = 0;
        }

        /**
         * Each coordinate is narrowed to a byte, so values outside -128..127 wrap: 200 becomes
         * -56. setPosition stores ints unchanged.
         */
        public Position(int x, int y) {
            this.x = (byte)x;
            this.y = (byte)y;
        }

        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
