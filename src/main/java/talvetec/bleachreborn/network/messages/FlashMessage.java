/*
 * Runs on the server one action that a client asks for by sending a single FlashOptions id. The
 * decoding constructor turns the int back into an option, and handle queues the work, looks up the
 * sender's bleach capability and switches on the option; some cases first pay energy through
 * consumeEnergy. Whatever case ran, including one that did nothing, the sender then gets a
 * ClientSyncMessage with its current data, and spirit pressure also syncs each player it hits.
 */
package talvetec.bleachreborn.network.messages;

import java.util.function.Supplier;

import talvetec.bleachreborn.bleach.BleachSkillUse;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.FlashOptions;
import talvetec.bleachreborn.entities.other.EntityGigai;
import talvetec.bleachreborn.init.ModEffects;
import talvetec.bleachreborn.init.ModSounds;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.util.Utils;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * One-shot actions of the player's keys and screens, picked by FlashOptions id. The server does
 * the action and sends the player's data back.
 */
public class FlashMessage {
    /**
     * Sent as the int from getId, so the encoder and the decoder must agree on the FlashOptions
     * ids.
     */
    private FlashOptions option;

    public FlashMessage(FlashOptions option) {
        this.option = option;
    }

    public FlashMessage(FriendlyByteBuf buf) {
        this.option = FlashOptions.getFromId(buf.readInt());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.option.getId());
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // enqueueWork moves the body onto the server's main thread, where the level and players
        // are updated.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // With no sender, or with no bleach capability below, nothing runs and no sync is
            // sent.
            if (player != null) {
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                    Level level = player.m_9236_();
                    switch (this.option) {
                        case FLASH -> {
                            // Flash step: up to 8 steps along the look ray, landing on top of the
                            // first solid block it meets.
                            if (props.consumeEnergy(5)) {
                                // Reached only when the 5 energy were paid; otherwise the player
                                // stays put, though the sync below still goes out.
                                BlockPos pos = Utils.ProjectBlock(level, player, 8);
                                // A solid hit block would leave the player inside it, so the
                                // target moves one block up.
                                if (level.m_8055_(pos).m_60815_()) {
                                    pos = pos.m_7494_();
                                }
                                // Adding 0.5 to x and z centres the player on the block, and y is
                                // its bottom face. Example: pos 10, 64, -3 teleports to 10.5,
                                // 64.0, -2.5.
                                player.m_6021_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
                            }
                        }
                        case MEDITATION -> {
                            // Starts a meditation of 200 ticks unless one is running.
                            if (props.getMediCount() <= 0) {
                                // A count above 0 marks a running meditation, so pressing again
                                // neither restarts it nor replays the sound.
                                props.setMediCount(200);
                                level.m_5594_(null, player.m_20183_(), ModSounds.MEDITATION.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                            }
                        }
                        case SPIRIT_PRESSURE -> {
                            // Players within 8 blocks with a smaller cap are pressed down.
                            if (props.consumeEnergy(20)) {
                                // The box is the player's own box grown 8 blocks each way, so the
                                // sender is in the list and is skipped by the target check; an
                                // equal cap is not enough to be pressed.
                                for (Player target : level.m_45976_(Player.class, player.m_20191_().m_82400_(8.0D))) {
                                    ExtendedPlayer other = ExtendedPlayer.get(target);
                                    if (target != player && other.getCurrentCap() < props.getCurrentCap()) {
                                        // 20 ticks of the effect at amplifier 0, matched by a
                                        // press timer of 20.
                                        target.m_7292_(new MobEffectInstance(ModEffects.SPIRIT_PRESSURE.get(), 20, 0));
                                        other.setPressTimer(20);
                                        // Each pressed target's data changed, so it gets its own
                                        // sync; the sender's comes after the switch.
                                        PacketDispatcher.sendToPlayer(new ClientSyncMessage(target), (ServerPlayer) target);
                                    }
                                }
                            }
                        }
                        case ZANPAKATO_DOWN -> {
                            if (props.isFaction(BleachFaction.ARRANCAR_RESURRECTION)) {
                                props.arrancarResurrect();
                            }
                        }
                        case UNLOCK_SUB -> {
                            if (BleachFaction.SUBSTITUTE_SHINIGAMI.isEnvolvable(props)) {
                                props.setFaction(BleachFaction.SUBSTITUTE_SHINIGAMI);
                            }
                        }
                        case KIDO -> BleachSkillUse.use(props, level, player);
                        case SET_FACTION_SHINIGAMI_GUI -> props.setFaction(BleachFaction.SHINIGAMI);
                        case SET_FACTION_QUINCY_GUI -> props.setFaction(BleachFaction.QUINCY);
                        case SET_FACTION_HOLLOW_GUI -> props.setFaction(BleachFaction.HOLLOW);
                        case SET_FACTION_HUMAN_GUI -> props.setFaction(BleachFaction.HUMAN);
                        // Gigai control: every gigai of this player within 64 blocks obeys.
                        case RETURN_GIGAI_GUI, FOLLOW_GIGAI_GUI, STAY_GIGAI_GUI, AUTO_GIGAI_GUI -> {
                            // Each gigai receives the option itself, so one control call covers
                            // all four orders.
                            for (EntityGigai gigai : level.m_45976_(EntityGigai.class, player.m_20191_().m_82400_(64.0D))) {
                                if (gigai.isOwnedBy(player)) {
                                    gigai.control(this.option, player);
                                }
                            }
                        }
                        // Other options, such as the JUMP, SPEED and FLY keys of ToggleMessage, do
                        // nothing here but still sync.
                        default -> {
                        }
                    }
                    PacketDispatcher.sendToPlayer(new ClientSyncMessage(player), player);
                });
            }
        });
        return true;
    }
}
