/*
 * Carries a skill's level; serializeToNetwork writes it as one int and fromNetwork reads that int
 * back in the same form.
 */
package talvetec.bleachreborn.bleach.skilltree;

import net.minecraft.network.FriendlyByteBuf;

public class SkillProgress {
    private final int level;

    public SkillProgress(int level) {
        this.level = level;
    }

    public void serializeToNetwork(FriendlyByteBuf buf) {
        buf.writeInt(this.level);
    }

    public static SkillProgress fromNetwork(FriendlyByteBuf buf) {
        return new SkillProgress(buf.readInt());
    }
}
