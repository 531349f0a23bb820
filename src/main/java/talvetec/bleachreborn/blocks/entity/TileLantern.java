/*
 * Stores a lantern's owner name with the props and counter that BlockLantern reads and changes on
 * each call. The name alone is saved and loaded under "owner". props is null and tick is 0 again
 * after a load, until the block's next calls refill them.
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

public class TileLantern extends BlockEntity {

    private String owner;
    public ExtendedPlayer props;
    /**
     * BlockLantern keeps this within 1..20.
     */
    public int tick;

    public TileLantern(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }
    public TileLantern(BlockPos pPos, BlockState pBlockState) {
        super(ModEntityBlocks.LANTERN.get(), pPos, pBlockState);
    }

    public void setOwner(String owner){
        this.owner = owner;
    }

    public void setOwnerEntity(Player owner){
        // Saves the player's m_7755_ text, later matched by getOwnerEntity.
        this.owner = owner.m_7755_().getString();
    }

    public String getOwner(){
        return this.owner;
    }

    public Player getOwnerEntity(){
        // Returns null when f_58857_ is unset; otherwise the player looked up by the stored name.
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
