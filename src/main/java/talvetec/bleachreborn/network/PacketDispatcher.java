/*
 * Builds one Forge SimpleChannel for the mod and offers static helpers that send any registered
 * message through it. register creates the channel and stores it in INSTANCE. It then registers
 * each message class with a direction, its buffer-reading constructor as decoder, its toBytes as
 * encoder and its handle as the main-thread consumer. Each registration takes the next number from
 * id, so the order of the calls in register fixes the wire ids and has to be the same on client
 * and server. The send helpers differ only in the PacketDistributor target they pick.
 */
package talvetec.bleachreborn.network;

import talvetec.bleachreborn.network.messages.ActivateMessage;
import talvetec.bleachreborn.network.messages.ArrancarResurrectionMessage;
import talvetec.bleachreborn.network.messages.CeroMessage;
import talvetec.bleachreborn.network.messages.ChangeSkillMessage;
import talvetec.bleachreborn.network.messages.ClientSyncMessage;
import talvetec.bleachreborn.network.messages.DeactivateMessage;
import talvetec.bleachreborn.network.messages.FlashMessage;
import talvetec.bleachreborn.network.messages.GoteiMessage;
import talvetec.bleachreborn.network.messages.GuiMessage;
import talvetec.bleachreborn.network.messages.HealthMessage;
import talvetec.bleachreborn.network.messages.HollowPieceMessage;
import talvetec.bleachreborn.network.messages.MessageHealth;
import talvetec.bleachreborn.network.messages.MoveMessage;
import talvetec.bleachreborn.network.messages.ParticleMessage;
import talvetec.bleachreborn.network.messages.RetreiveHollowMessage;
import talvetec.bleachreborn.network.messages.ServerSyncMessage;
import talvetec.bleachreborn.network.messages.ToggleHollowMessage;
import talvetec.bleachreborn.network.messages.ToggleMessage;
import talvetec.bleachreborn.network.messages.ToggleModelSyncMessage;
import talvetec.bleachreborn.network.messages.VizardEvolveScreenMessage;
import talvetec.bleachreborn.network.messages.VizardMaskMessage;
import talvetec.bleachreborn.network.messages.ZanpkautoNameMessage;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketDispatcher {

    /**
     * Null until register runs; each send helper calls it directly, so sending before registration
     * throws a NullPointerException.
     */
    private static SimpleChannel INSTANCE;
    /**
     * Shared counter for message ids; nothing resets it, so the ids 0 to 21 only come out as
     * listed when register runs once per side.
     */
    private static int packetId = 0;

    /**
     * Post-increment returns the old value: the first call gives 0, the second 1, and so on.
     */
    private static int id() {
        return packetId++;
    }

    public static void register() {
        // The channel name bleachreborn:messages has to match on both sides. Both accept-version
        // checks return true for any string, so a peer reporting a version other than 1.0 is still
        // accepted.
        SimpleChannel net = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("bleachreborn", "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        // Assigned before the messages are added; the builders below fill this same channel
        // object.
        INSTANCE = net;

        // ServerSyncMessage gets id 0 and the list runs to ArrancarResurrectionMessage with id 21,
        // 22 messages in all; inserting or moving one shifts every id after it. Each decoder is a
        // constructor reading from the buffer, which must read fields in the order that class's
        // toBytes writes them.
        net.messageBuilder(ServerSyncMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ServerSyncMessage::new)
                .encoder(ServerSyncMessage::toBytes)
                .consumerMainThread(ServerSyncMessage::handle)
                .add();
        // PLAY_TO_CLIENT entries such as this one (id 1) are accepted only when sent from server
        // to client, PLAY_TO_SERVER entries only the other way.
        net.messageBuilder(ClientSyncMessage.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ClientSyncMessage::new)
                .encoder(ClientSyncMessage::toBytes)
                .consumerMainThread(ClientSyncMessage::handle)
                .add();
        // Id 2; its handler reads the local client player, so it is registered to travel only to
        // the client.
        net.messageBuilder(ToggleHollowMessage.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ToggleHollowMessage::new)
                .encoder(ToggleHollowMessage::toBytes)
                .consumerMainThread(ToggleHollowMessage::handle)
                .add();
        net.messageBuilder(RetreiveHollowMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(RetreiveHollowMessage::new)
                .encoder(RetreiveHollowMessage::toBytes)
                .consumerMainThread(RetreiveHollowMessage::handle)
                .add();
        net.messageBuilder(ActivateMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ActivateMessage::new)
                .encoder(ActivateMessage::toBytes)
                .consumerMainThread(ActivateMessage::handle)
                .add();
        net.messageBuilder(DeactivateMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(DeactivateMessage::new)
                .encoder(DeactivateMessage::toBytes)
                .consumerMainThread(DeactivateMessage::handle)
                .add();
        net.messageBuilder(FlashMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(FlashMessage::new)
                .encoder(FlashMessage::toBytes)
                .consumerMainThread(FlashMessage::handle)
                .add();
        net.messageBuilder(ParticleMessage.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ParticleMessage::new)
                .encoder(ParticleMessage::toBytes)
                .consumerMainThread(ParticleMessage::handle)
                .add();
        net.messageBuilder(MoveMessage.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(MoveMessage::new)
                .encoder(MoveMessage::toBytes)
                .consumerMainThread(MoveMessage::handle)
                .add();
        net.messageBuilder(GuiMessage.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(GuiMessage::new)
                .encoder(GuiMessage::toBytes)
                .consumerMainThread(GuiMessage::handle)
                .add();
        net.messageBuilder(HollowPieceMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(HollowPieceMessage::new)
                .encoder(HollowPieceMessage::toBytes)
                .consumerMainThread(HollowPieceMessage::handle)
                .add();
        net.messageBuilder(CeroMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(CeroMessage::new)
                .encoder(CeroMessage::toBytes)
                .consumerMainThread(CeroMessage::handle)
                .add();
        // MessageHealth (id 12, to the server) and HealthMessage below (id 14, to the client) are
        // separate classes with separate ids.
        net.messageBuilder(MessageHealth.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(MessageHealth::new)
                .encoder(MessageHealth::toBytes)
                .consumerMainThread(MessageHealth::handle)
                .add();
        net.messageBuilder(ToggleMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ToggleMessage::new)
                .encoder(ToggleMessage::toBytes)
                .consumerMainThread(ToggleMessage::handle)
                .add();
        net.messageBuilder(HealthMessage.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(HealthMessage::new)
                .encoder(HealthMessage::toBytes)
                .consumerMainThread(HealthMessage::handle)
                .add();
        net.messageBuilder(ToggleModelSyncMessage.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ToggleModelSyncMessage::new)
                .encoder(ToggleModelSyncMessage::toBytes)
                .consumerMainThread(ToggleModelSyncMessage::handle)
                .add();
        // Id 16; its handler reads the sender from the context, which exists only for packets a
        // client sends, matching this direction.
        net.messageBuilder(ZanpkautoNameMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ZanpkautoNameMessage::new)
                .encoder(ZanpkautoNameMessage::toBytes)
                .consumerMainThread(ZanpkautoNameMessage::handle)
                .add();
        // Id 17; its handler loads the received tag into the client-side Gotei data.
        net.messageBuilder(GoteiMessage.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(GoteiMessage::new)
                .encoder(GoteiMessage::toBytes)
                .consumerMainThread(GoteiMessage::handle)
                .add();
        net.messageBuilder(ChangeSkillMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ChangeSkillMessage::new)
                .encoder(ChangeSkillMessage::toBytes)
                .consumerMainThread(ChangeSkillMessage::handle)
                .add();
        net.messageBuilder(VizardEvolveScreenMessage.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(VizardEvolveScreenMessage::new)
                .encoder(VizardEvolveScreenMessage::toBytes)
                .consumerMainThread(VizardEvolveScreenMessage::handle)
                .add();
        net.messageBuilder(VizardMaskMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(VizardMaskMessage::new)
                .encoder(VizardMaskMessage::toBytes)
                .consumerMainThread(VizardMaskMessage::handle)
                .add();
        // Last registration, id 21; a message added after it would get 22.
        net.messageBuilder(ArrancarResurrectionMessage.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ArrancarResurrectionMessage::new)
                .encoder(ArrancarResurrectionMessage::toBytes)
                .consumerMainThread(ArrancarResurrectionMessage::handle)
                .add();
    }

    /**
     * Sends only to the given player's client; sendToPlayer below picks the same target.
     */
    public static <MSG> void sendTo(MSG message, ServerPlayer player) {
        PacketDispatcher.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    /**
     * Client-side send to the server; the receiving handler can then read this client's player
     * through getSender.
     */
    public static <MSG> void sendToServer(MSG message) {
        PacketDispatcher.INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        PacketDispatcher.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    /**
     * Uses PacketDistributor.ALL, so every connected client receives the message, the given player
     * included.
     */
    public static <MSG> void sendToAll(MSG message, ServerPlayer player) {
        PacketDispatcher.INSTANCE.send(PacketDistributor.ALL.noArg(), message);
    }

    /**
     * TRACKING_ENTITY_AND_SELF reaches each client tracking this player plus the player's own
     * client.
     */
    public static <MSG> void sendTracking(MSG message, ServerPlayer player) {
        PacketDispatcher.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), message);
    }

    /**
     * Same ALL target as the overload taking a player and as sendToAllClients.
     */
    public static <MSG> void sendToAll(MSG message) {
        PacketDispatcher.INSTANCE.send(PacketDistributor.ALL.noArg(), message);
    }


    public static <MSG> void sendToAllClients(MSG message) {
        PacketDispatcher.INSTANCE.send(PacketDistributor.ALL.noArg(), message);
    }
}
