package talvetec.bleachreborn.entities.other;

import java.util.UUID;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.types.FlashOptions;
import talvetec.bleachreborn.entities.human.BaseHumanMob;
import talvetec.bleachreborn.init.ModEffects;
import talvetec.bleachreborn.init.ModEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The body a shinigami leaves behind while the soul is out (SOUL_DISCONNECT). It stands where the
 * player stood, bears their name and keeps what they held; its own player using it goes back in.
 */
public class EntityGigai extends BaseHumanMob {
    @Nullable
    private UUID ownerUUID;
    /** What the owner's control (GuiControl) last told it: follow, stay, or act on its own. */
    private FlashOptions mode = FlashOptions.AUTO_GIGAI_GUI;

    public EntityGigai(EntityType<? extends EntityGigai> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Only builds the gigai; the caller adds it to the level.
     */
    public static EntityGigai spawn(Level level, Player player, InteractionHand hand) {
        EntityGigai gigai = new EntityGigai(ModEntities.GIGAI.get(), level);
        gigai.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        gigai.m_146922_(player.m_146908_());
        gigai.m_6593_(player.m_7755_());
        gigai.m_21008_(hand, player.m_21120_(hand).m_41777_());
        gigai.ownerUUID = player.m_20148_();
        return gigai;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createAttributes(20.0D, 1.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }

    public boolean isOwnedBy(Player player) {
        return player.m_20148_().equals(ownerUUID);
    }

    /**
     * The owner's control: RETURN brings the body to the owner at once; FOLLOW, STAY and AUTO set
     * how it moves from now on.
     */
    public void control(FlashOptions option, Player owner) {
        if (option == FlashOptions.RETURN_GIGAI_GUI) {
            this.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        } else {
            mode = option;
        }
    }

    /** Following, it walks toward its owner each tick; otherwise it only looks around (its one goal). */
    @Override
    protected void m_8024_() {
        super.m_8024_();
        Player owner = ownerUUID == null ? null : this.m_9236_().m_46003_(ownerUUID);
        if (mode == FlashOptions.FOLLOW_GIGAI_GUI && owner != null) {
            this.m_21566_().m_6849_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 1.0D);
        }
    }

    @Override
    protected InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        if (!pPlayer.m_20148_().equals(ownerUUID)) {
            return super.m_6071_(pPlayer, pHand);
        }
        // The soul returns: the disconnect ends, the player stands in the body's place and the
        // gigai is gone.
        if (!this.m_9236_().m_5776_()) {
            pPlayer.m_21195_(ModEffects.SOUL_DISCONNECT.get());
            pPlayer.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            this.m_146870_();
        }
        return InteractionResult.m_19078_(this.m_9236_().m_5776_());
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        if (ownerUUID != null) {
            compound.m_128362_("Owner", ownerUUID);
        }
        compound.m_128405_("Mode", mode.getId());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        ownerUUID = compound.m_128403_("Owner") ? compound.m_128342_("Owner") : null;
        if (compound.m_128441_("Mode")) mode = FlashOptions.getFromId(compound.m_128451_("Mode"));
    }
}
