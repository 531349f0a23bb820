/*
 * Stores a lamp sphere's owner as a player name, along with props and a counter that
 * BlockLampSphere updates on each call. Only the name is written to and read from the tag, under
 * "owner". props and tick start over whenever the entity is created or loaded.
 */
package talvetec.bleachreborn.blocks.entity;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.init.ModEntityBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileLampSphere extends BlockEntity {
    private String owner;
    public ExtendedPlayer props;
    /**
     * Kept within 1..20 by BlockLampSphere; starts at 0.
     */
    public int tick;

    public TileLampSphere(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }
    public TileLampSphere(BlockPos pPos, BlockState pBlockState) {
        super(ModEntityBlocks.LAMP_SPHERE.get(), pPos, pBlockState);
    }

    public void setOwner(String owner){
        this.owner = owner;
    }

    public void setOwnerEntity(Player owner){
        // Stores m_7755_().getString(), the same text that getOwnerEntity searches for.
        this.owner = owner.m_7755_().getString();
    }

    public String getOwner(){
        return this.owner;
    }

    public Player getOwnerEntity(){
        // Null without a level; otherwise the player found for the stored name.
        if (this.f_58857_ == null) return null;
        return this.f_58857_.m_7654_().m_6846_().m_11255_(this.owner);
    }

    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        this.owner = pTag.m_128461_("owner");
    }

    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // A block placed without a player has no owner to write; it loads back as an empty name.
        if (owner != null)
            pTag.m_128359_("owner", owner);
    }
}
