// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

/** Placing a block: into the clicked block when it is air, else next to it on the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.hit());
        BlockPos clicked = context.m_8083_();
        this.pos = context.m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(context.m_43719_());
    }

    @Override
    public BlockPos m_8083_() { return pos; }

    /** canPlace */
    public boolean m_7059_() { return m_43725_().m_8055_(pos).m_60795_(); }
}
