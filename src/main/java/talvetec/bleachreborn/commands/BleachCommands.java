/*
 * Registers the bleachplayer command tree and sends each subcommand to a handler that reads or
 * changes the calling player's mod state. The captain and lieutenant handlers read the Gotei
 * records in the world-level BleachWorldSaveData, where a result of -1 from isCaptain or
 * isLieutenant means the player holds no such post. The rename, speed, jump and toggle handlers
 * write to the player's BLEACH_PLAYER capability and then send a sync packet so the client sees
 * the new values. Every handler returns 1 whether or not a change was made; refusals become chat
 * feedback, except in rename, which throws command syntax exceptions.
 */
package talvetec.bleachreborn.commands;

import static net.minecraft.commands.Commands.m_82127_;
import static net.minecraft.commands.Commands.m_82129_;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import talvetec.bleachreborn.bleach.BleachWorldSaveData;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachToggleType;
import talvetec.bleachreborn.commands.arguments.BleachToggleTypeArgument;
import talvetec.bleachreborn.items.BleachShinigamiItem;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ClientSyncMessage;
import talvetec.bleachreborn.network.messages.ToggleModelSyncMessage;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;

public class BleachCommands {
    /**
     * Thrown by renameZanpakuto when the command source has no player behind it.
     */
    private static final SimpleCommandExceptionType ERROR_NO_PLAYER = new SimpleCommandExceptionType(
            Component.m_237115_("commands.bleachreborn.player"));
    /**
     * Thrown by renameZanpakuto when the item in the player's main hand is not a
     * BleachShinigamiItem.
     */
    private static final SimpleCommandExceptionType ERROR_ZANAPAKUTO = new SimpleCommandExceptionType(
            Component.m_237115_("commands.bleachreborn.zanapakuto"));

    /**
     * Builds the whole tree once, when the object is constructed. The two rename branches let the
     * argument be left out: the bare form passes an empty string, which renameZanpakuto treats as
     * blank and uses to restore the stored name. Speed and jump accept integers from 0 to 100
     * only, so brigadier rejects values outside that range before the handlers run. Bare captain
     * runs captainInfo, and its lieutenant set and remove subnodes run the promotion handlers.
     */
    public BleachCommands(CommandDispatcher<CommandSourceStack> commands) {
        commands.register(
                m_82127_("bleachplayer")
                        .then(m_82127_("rename")
                                .then(m_82129_("zanpakuto_name", StringArgumentType.word())
                                        .executes(command -> renameZanpakuto(command.getSource(),
                                                StringArgumentType.getString(command, "zanpakuto_name")))))
                        .then(m_82127_("rename")
                                .executes(command -> renameZanpakuto(command.getSource(), "")))
                        .then(m_82127_("speed")
                                .then(m_82129_("value", IntegerArgumentType.integer(0, 100))
                                        .executes(command -> playerSpeed(command.getSource(),
                                                IntegerArgumentType.getInteger(command, "value")))))

                        .then(m_82127_("jump")
                                .then(m_82129_("value", IntegerArgumentType.integer(0, 100))
                                        .executes(command -> playerJump(command.getSource(),
                                                IntegerArgumentType.getInteger(command, "value")))))
                        .then(m_82127_("toggle")
                                .then(m_82129_("type", BleachToggleTypeArgument.toggleType())
                                        .executes(command -> toggle(command.getSource(),
                                                BleachToggleTypeArgument.getType(command, "type")))))
                        .then(m_82127_("captain").executes(command -> captainInfo(command.getSource()))
                                .then(m_82127_("lieutenant")
                                        .then(m_82127_("set")
                                                .then(m_82129_("target", StringArgumentType.word())
                                                        .then(m_82129_("value", IntegerArgumentType.integer(1, 13))
                                                                .executes(command -> makeLieutenant(command.getSource(),
                                                                        StringArgumentType.getString(command,
                                                                                "target"))))))
                                        .then(m_82127_("remove").executes(
                                                command -> removeLieutenant(command.getSource())))))
                        .then(m_82127_("help").executes((command) -> help(command.getSource())))

        );
    }

    /**
     * Reports the caller's captain position, passing the number from isCaptain as the translation
     * argument. A result of -1 selects the failure message instead.
     */
    private int captainInfo(CommandSourceStack commandSourceStack) {
        ServerPlayer player = commandSourceStack.m_230896_();
        Level world = player.m_9236_();
        BleachWorldSaveData data = BleachWorldSaveData.get(world);
        int captainPos = data.getGoteiData().isCaptain(player);
        if (captainPos == -1) {
            commandSourceStack.m_288197_(
                    () -> Component.m_237115_("commands.bleachreborn.captain.failed"), false);
            return 1;
        }
        commandSourceStack
                .m_288197_(() -> Component.m_237110_("commands.bleachreborn.captain.success", captainPos), false);

        return 1;
    }

    /**
     * Sends the help text as a literal chat component straight to the player, with section-sign
     * colour codes for formatting. It uses no translation key, unlike the other handlers.
     */
    private int help(CommandSourceStack commandSourceStack) {
        Player player = commandSourceStack.m_230896_();
        player.m_213846_(Component.m_237113_(
                """

                        §lSome useful commands help:§r
                        §6captain§r: Show your division number
                        §6captain §2lieutenant §2set §3<player>§r: Assign the target player to your division as lieutenant
                        §6captain §2lieutenant §2remove §r: Remove the current lieutenant, empty lieutenant spot
                        §6rename §3<name (optional)>§r: Rename your Zanpakuto, just in case something mess up
                        §6jump §3<value>§r: adjust jump between 0 to 100 percent
                        §6speed §3<value>§r: adjust speed between 0 to 100 percent
                        §6toggle §23d§r: toggle between 3d, 2d zanpakuto
                        §6toggle §2hollow_skin§r: toggle hollow skin model and player
                        §6toggle §2hollow§r: toggle hollow customization model and player or hollow skin if on
                        """));
        return 1;
    }

    public int makeLieutenant(CommandSourceStack commandSourceStack, int num) {
        return 1;
    }

    /**
     * Only a captain may promote. The caller's captain position is found first, and that position
     * names the slot the new lieutenant fills. The target is then looked up by the typed name
     * among the server's players.
     */
    public static int makeLieutenant(CommandSourceStack commandSourceStack, String playerLieu) {
        // the player asking the command
        ServerPlayer player = commandSourceStack.m_230896_();
        BleachWorldSaveData data = BleachWorldSaveData.get(player.m_9236_());
        int captainPos = data.getGoteiData().isCaptain(player);
        if (captainPos == -1) {
            commandSourceStack.m_288197_(() -> Component.m_237115_(
                    "commands.bleachreborn.captain.make_lieutenant.failed"), false);
            return 1;
        }
        ServerPlayer playerToPromote = commandSourceStack.m_81377_().m_6846_().m_11255_(playerLieu);


        // If no player matches the typed name, the method changes nothing, sends no feedback and
        // still returns 1.
        if (playerToPromote != null) {
            // A target who already holds a lieutenant post is refused, and the message quotes
            // their current position. This check keeps one player from filling two lieutenant
            // slots through this command.
            int lieutenantPos = data.getGoteiData().isLieutenant(playerToPromote);
            if (lieutenantPos != -1) {
                commandSourceStack.m_288197_(
                        () -> Component.m_237110_(
                                "commands.bleachreborn.captain.make_lieutenant.exists", playerToPromote.m_5446_(),
                                lieutenantPos),
                        false);
                return 1;
            }

            // Stores the target against the caller's captain position, together with a value taken
            // from the command source's level.
            data.setLieutenant(captainPos, playerToPromote, commandSourceStack.m_81372_().m_46472_());
            commandSourceStack.m_288197_(() -> Component.m_237110_(
                    "commands.bleachreborn.captain.make_lieutenant.success", playerToPromote.m_5446_()), false);

        }

        return 1;
    }

    /**
     * Same captain check as makeLieutenant. The caller can only clear the slot tied to their own
     * position.
     */
    public static int removeLieutenant(CommandSourceStack commandSourceStack) {
        // the player asking the command
        ServerPlayer player = commandSourceStack.m_230896_();
        BleachWorldSaveData data = BleachWorldSaveData.get(player.m_9236_());
        int captainPos = data.getGoteiData().isCaptain(player);
        if (captainPos == -1) {
            commandSourceStack.m_288197_(() -> Component.m_237115_(
                    "commands.bleachreborn.captain.remove_lieutenant.failed"), false);
            return 1;
        }

        // Passing null as the player empties the lieutenant slot. Unlike promotion, this path
        // sends no success message.
        data.setLieutenant(captainPos, null, commandSourceStack.m_81372_().m_46472_());
        return 1;
    }

    public static int renameZanpakuto(CommandSourceStack pSource, String zanpakutoName)
            throws CommandSyntaxException {
        // The player is checked here because every later step reads the held item and the
        // capability from that player.
        if (pSource.m_230896_() == null) {
            throw ERROR_NO_PLAYER.create();
        }
        ItemStack item = pSource.m_230896_().m_21205_();
        if (!(item.m_41720_() instanceof BleachShinigamiItem)) {
            throw ERROR_ZANAPAKUTO.create();
        } else {
            pSource.m_230896_().getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent((p) -> {
                String name = "";
                // A blank name restores the name already stored in the capability. Otherwise
                // underscores become spaces, because the word() argument cannot hold a space:
                // "Zangetsu_Blade" becomes "Zangetsu Blade".
                if (zanpakutoName.isBlank()) {
                    name = p.getNameZanpakuto();
                } else {
                    name = zanpakutoName.replace("_", " ");
                }
                // The capability keeps the plain name. Only the item's display name and tag get
                // the "§6" colour prefix added on the next line.
                p.setName(name);
                name = "§6" + name;
                item.m_41714_(Component.m_237113_(name));
                // Re-reads the main-hand stack's tag. The "name" key is written only when the
                // stack already has a tag, so a stack without one gets only its display name
                // changed.
                CompoundTag tag = pSource.m_230896_().m_21205_().m_41783_();

                if (tag != null) {
                    tag.m_128359_("name", name);
                }
                // Copied into a final local because the feedback lambda cannot capture name, which
                // is reassigned above.
                String finalName = name;
                pSource.m_288197_(
                        () -> Component.m_237110_("commands.bleachreborn.rename.success", finalName),
                        false);
            });

            // Also reached when the capability is absent. In that case nothing is renamed and no
            // message is sent.
            return 1;
        }
    }

    /**
     * Turns the 0–100 percentage into a factor by dividing by 100, so 50 becomes 0.5f. The value
     * reported back is whatever calculateSpeed returns after the factor is set, not the factor
     * itself.
     */
    private int playerSpeed(CommandSourceStack commandSourceStack, int value) {
        ServerPlayer player = commandSourceStack.m_230896_();
        if (player != null) {
            // An AtomicReference lets the capability lambda hand its result out. If the capability
            // is absent, the reported value stays 0.0.
            AtomicReference<Float> speed = new AtomicReference<>(0.0F);
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(p -> {
                p.setSpeedFactor((float) value / 100);
                speed.set(p.calculateSpeed());
            });
            // Syncs the whole client-side state to this player only, after the factor has changed,
            // so the client sees the new value.
            PacketDispatcher.sendTo(new ClientSyncMessage(player), player);
            commandSourceStack.m_288197_(
                    () -> Component.m_237110_("commands.bleachreborn.speed.success", speed), false);
        }
        return 1;
    }

    /**
     * Mirrors playerSpeed for jumping: 75 becomes a factor of 0.75f, and the reported value comes
     * from calculateJump.
     */
    private int playerJump(CommandSourceStack commandSourceStack, int value) {
        ServerPlayer player = commandSourceStack.m_230896_();
        if (player != null) {
            AtomicReference<Float> jump = new AtomicReference<>(0.0F);
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(p -> {
                p.setJumpFactor((float) value / 100);
                jump.set(p.calculateJump());
            });
            PacketDispatcher.sendTo(new ClientSyncMessage(player), player);
            commandSourceStack.m_288197_(
                    () -> Component.m_237110_("commands.bleachreborn.jump.success", jump), false);
        }
        return 1;
    }


    private static int toggle(CommandSourceStack commandSourceStack, BleachToggleType value) {
        // Held in an AtomicReference because the capability lambdas write to it. It starts as
        // "OFF", so a branch that never writes it reports OFF.
        AtomicReference<String> stateText = new AtomicReference<>("OFF");
        ServerPlayer player = commandSourceStack.m_230896_();
        if (value.equals(BleachToggleType.HOLLOW)) {
            AtomicBoolean hollow = new AtomicBoolean(false);
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(p -> {
                p.setRenderHollow(!p.isRenderHollow());
                // Reads the state after the flip, so the message shows the new state.
                hollow.set(p.isRenderHollow());
            });
            // The HOLLOW and HOLLOW_SKIN branches sync with sendTracking and a full
            // ClientSyncMessage. The 3D branch instead sends a ToggleModelSyncMessage to the
            // player alone.
            PacketDispatcher.sendTracking(new ClientSyncMessage(player), player);
            if (hollow.get()) {
                stateText.set("ON");
            } else {
                stateText.set("OFF");
            }

            commandSourceStack.m_288197_(
                    () -> Component.m_237110_("commands.bleachreborn.toggle.hollow.success", stateText),
                    true);
        } else if (value.equals(BleachToggleType.HOLLOW_SKIN)) {
            // Flips the hollow-skin flag. No state text is set here, and the branch sends no
            // message of its own.
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(p -> {
                p.setUseHollowSkin(!p.isUseHollowSkin());
            });
            PacketDispatcher.sendTracking(new ClientSyncMessage(player), player);

        } else if (value.equals(BleachToggleType.THREE_DIMENSION)) {
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(p -> {
                // Computes the new state once and uses that same value for the stored flag, the
                // packet and the feedback text, so the three cannot disagree.
                boolean new3D = !p.getIs3D();
                p.set3D(new3D);
                // Sent inside the lambda, so no packet goes out when the capability is absent, and
                // stateText then stays "OFF".
                PacketDispatcher.sendTo(new ToggleModelSyncMessage(player, new3D), player);
                if (new3D) {
                    stateText.set("ON");
                } else {
                    stateText.set("OFF");
                }

            });
            commandSourceStack.m_288197_(
                    () -> Component.m_237110_("commands.bleachreborn.toggle.3d.success", stateText.get()),
                    true);
        } else {

            // Any other toggle type first prints this notice. It then flips the model flag only
            // when both the "bleacharmory" and "armourers_workshop" mod ids are loaded, and
            // otherwise names the missing mod.
            player.m_213846_(Component.m_237113_("Work in progress feature"));
            boolean isArmoryLoaded = ModList.get().isLoaded("bleacharmory");
            if (isArmoryLoaded) {
                boolean isArmourersWorkshopLoaded = ModList.get().isLoaded("armourers_workshop");

                if (isArmourersWorkshopLoaded) {
                    player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(p -> {
                        p.setIsModel(!p.getIsModel());
                    });
                } else {
                    player.m_213846_(Component.m_237113_("Armourers workshop is not installed"));
                }
            } else {
                player.m_213846_(Component.m_237113_("Bleach Armory is not installed"));
            }
        }

        // Every branch reaches this message, including HOLLOW, which has already sent its own.
        // Only the branches that write stateText change it from "OFF".
        commandSourceStack.m_288197_(
                () -> Component.m_237110_("commands.bleachreborn.toggle.model.success", stateText.get()),
                true);
        // The command always counts as one success, even when a prerequisite mod was missing.
        return 1;
    }
}
