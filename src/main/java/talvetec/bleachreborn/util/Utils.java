/*
 * Static helpers shared across the mod: two colour lookup tables with a parallel name array,
 * look-ray walks that turn an entity's gaze into a block position, game-mode checks that work on
 * both the server and the client side, cross-dimension teleports, outlined text drawing, and item
 * give and remove routines. Both ProjectBlock variants build on BlockRayPosition, calling it again
 * and again with a growing distance. giveItem builds on useCommand, so it only acts where
 * useCommand runs a command. No state is kept between calls beyond the static final tables.
 */
package talvetec.bleachreborn.util;

import java.awt.Color;
import java.util.function.Function;

import talvetec.bleachreborn.ConfigHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.registries.RegistryObject;

import org.checkerframework.checker.nullness.qual.NonNull;
import org.joml.Matrix4f;

public class Utils {

    /**
     * Sixteen colours indexed 0 to 15 as labelled; callers index it directly, so an index outside
     * that range throws ArrayIndexOutOfBoundsException.
     */
    public static final Color[] hollowColorTable = {
            new Color(0xFFFFFF),    //White       (0)
            new Color(0xCC8033),    //Orange      (1)
            new Color(0xB34DD9),    //Magenta     (2)
            new Color(0x6699D9),    //Light Blue  (3)
            new Color(0xE6E633),    //Yellow      (4)
            new Color(0x80CC1A),    //Lime        (5)
            new Color(0xF280A6),    //Pink        (6)
            new Color(0x4D4D4D),    //Gray        (7)
            new Color(0x999999),    //Light Gray  (8)
            new Color(0x4D8099),    //Cyan        (9)
            new Color(0x8040B3),    //Purple      (10)
            new Color(0x334DB3),    //Blue        (11)
            new Color(0x664D33),    //Brown       (12)
            new Color(0x668033),    //Green       (13)
            new Color(0x993333),    //Red         (14)
            new Color(0x1A1A1A)     //Black       (15)
    };
    /**
     * Eleven colours whose positions match ceroColorNames one for one, so index i in either array
     * refers to the same choice; adding or reordering an entry here needs the same change in the
     * names array.
     */
    public static final Color[] ceroColorTable = {
            new Color(220, 20, 0),      // Crimson Red-ish Pink
            new Color(255, 0, 255),     // Magenta
            new Color(75, 0, 130),      // Indigo
            new Color(204, 85, 0),      // Burnt Orange
            new Color(0, 128, 0),       // Green
            new Color(50, 205, 50),     // Lime Green (slightly different from green)
            new Color(255, 223, 0),     // Golden Yellow
            new Color(0, 128, 128),     // Teal / Light Blue
            new Color(0, 0, 255),       // Blue
            new Color(127, 0, 255),     // Violet / Purple
            new Color(255, 192, 203),   // Pink
    };
    /**
     * Display names parallel to ceroColorTable; both arrays hold 11 entries, so valid indices run
     * from 0 to 10.
     */
    public static final String[] ceroColorNames = {
            "Crimson",
            "Magenta",
            "Indigo",
            "Burnt Orange",
            "Green",
            "Lime Green",
            "Golden Yellow",
            "Light Teal",
            "Blue",
            "Violet",
            "Pink"
    };
    /**
     * Sends the player one empty text component through m_213846_ per requested line and writes a
     * newline to standard output each time; a value of zero or less sends nothing.
     */
    public static void spaceText(Player player, int spaces) {
        for (int i = 0; i < spaces; i++) {
            System.out.println("\n");
            player.m_213846_(Component.m_237113_(""));
        }
    }

    /**
     * Convenience overload that sends five blank lines.
     */
    public static void spaceText(Player player) {
        spaceText(player, 5);
    }

    /**
     * Steps along the entity's look ray in 1.05-block increments, stopping at the first solid
     * block or after maxSteps steps, whichever comes first. With maxSteps = 3 and no hit, the returned point is
     * the ray result at distance 3.15.
     */
    public static BlockPos ProjectBlock (Level world, Entity entity, Integer maxSteps) {
        // Scaling is the distance along the look ray; each step that hits nothing adds 1.05, so
        // after n steps the probe sits at 1.05 * n blocks.
        double Scaling = 0;
        int steps = 0;

        while(true) {
            // The step limit is checked first, so maxSteps <= 0 returns the position at distance 0
            // without testing any block.
            if (steps < maxSteps && !world.m_8055_(new BlockPos(BlockRayPosition(entity, Scaling).m_123341_(),
                    BlockRayPosition(entity, Scaling).m_123342_(),
                    BlockRayPosition(entity, Scaling).m_123343_()))
                    .m_60815_()) {
                Scaling += 1.05;
                steps++;
            } else {
                // BlockRayPosition clips the ray against block outlines, so the returned position
                // stays at the first block met along the ray rather than past it.
                return new BlockPos(BlockRayPosition(entity, Scaling).m_123341_(),
                        BlockRayPosition(entity, Scaling).m_123342_(),
                        BlockRayPosition(entity, Scaling).m_123343_());
            }
        }
    }

    /**
     * Same ray walk with no step limit: it returns once a solid block is reached, or once the ray
     * reaches a part of the level that is not loaded (hit), for example when looking at open sky.
     */
    public static BlockPos ProjectBlock (Level world, Entity entity) {
        double Scaling = 0;
        // hit starts false, so the position at distance 0 is tested before any step is taken; hit
        // only turns true when the probe after the latest step falls in an area for which m_46749_
        // is false.
        boolean hit = false;

        while(true) {
            if (hit || world.m_8055_(new BlockPos(BlockRayPosition(entity, Scaling).m_123341_(),
                    BlockRayPosition(entity, Scaling).m_123342_(),
                    BlockRayPosition(entity, Scaling).m_123343_()))
                    .m_60815_()) {
                return new BlockPos(BlockRayPosition(entity, Scaling).m_123341_(),
                        BlockRayPosition(entity, Scaling).m_123342_(),
                        BlockRayPosition(entity, Scaling).m_123343_());
            }
            Scaling += 1.05;
            // The load check uses the distance that has already been advanced, and the next pass
            // returns that same advanced position without testing its block.
            hit = !world.m_46749_(BlockRayPosition(entity, Scaling));
        }
    }

        /**
         * Casts a ray from the point given by m_20299_(1.0F) to that point plus the m_20252_(1.0F)
         * vector scaled by scaling, matching block outlines and ignoring fluids, and returns the
         * block position of the result; a scaling of 0 gives a zero-length ray at the start point.
         */
        public static BlockPos BlockRayPosition (Entity entity, double scaling){

        return entity.m_9236_().m_45547_(
                new ClipContext(entity.m_20299_(1.0F),
                        entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(scaling)),
                        ClipContext.Block.OUTLINE,
                        ClipContext.Fluid.NONE,
                        entity)).m_82425_();
    }

    /**
     * A ServerPlayer reads its own game mode, a player whose level reports client side looks up
     * its entry by profile id through the client connection, and any other player gives false.
     */
    public static boolean checkGamemode (Player player, GameType gamemode){
        if (player instanceof ServerPlayer){
            ServerPlayer serverPlayer = (ServerPlayer) player;
            return serverPlayer.f_8941_.m_9290_() == gamemode;
        }
        else if (player.m_9236_().m_5776_()){

            // The lookup can return null, so the null test has to come before the second call
            // reads the game mode from it.
            return Minecraft.m_91087_().m_91403_().m_104949_(player.m_36316_().getId()) != null
                    && Minecraft.m_91087_().m_91403_().m_104949_(player.m_36316_().getId()).m_105325_() == gamemode;
        }
        else {
            return false;
        }
    }

    /**
     * Moves the player into world through a custom ITeleporter that places it at pos; when top is
     * set, the y coordinate is replaced by the surface height of pos's column.
     */
    public static void teleportDimension (ServerPlayer player, ServerLevel world, BlockPos pos ,boolean top){

        player.changeDimension(world, new ITeleporter() {
            @Override
            public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld,
                                      float yaw, Function<Boolean, Entity> repositionEntity) {

                // The entity returned by repositionEntity is the one that lands in the
                // destination, so positioning has to use it rather than the incoming reference.
                entity = repositionEntity.apply(false);
                int y = pos.m_123342_();
                if (top) {
                    // The height comes from the world captured from the outer call, not from
                    // destWorld. A result of 0 keeps pos's y: with pos (100, 64, -20), a surface
                    // of 72 gives y = 72, while a surface of 0 keeps y = 64.
                    int surface = world.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, pos.m_123341_(), pos.m_123343_());
                    y = surface != 0 ? surface : y;
                }
                entity.m_6021_(pos.m_123341_(), y, pos.m_123343_());
                return entity;
            }
        });
    }

    /**
     * Draws the text in outlineColor one pixel left, right, below and above the point (x, y + 1),
     * then draws it in color at that point last so the fill sits on top; the visible text
     * therefore lands one pixel lower than y.
     */
    public static void drawOutlineString(GuiGraphics guiGraphics, Font font, String text, int x, int y, int color, int outlineColor){
        guiGraphics.m_280056_(font, text, x - 1, y + 1, outlineColor, false);
        guiGraphics.m_280056_(font, text, x + 1, y + 1, outlineColor, false);
        guiGraphics.m_280056_(font, text, x, y + 2, outlineColor, false);
        guiGraphics.m_280056_(font, text, x, y, outlineColor, false);
        guiGraphics.m_280056_(font, text, x, y + 1, color, false);
    }

    /**
     * Same five-pass outline as the overload above, but drawn through the font with the given
     * matrix into the buffer source taken from guiGraphics.
     */
    public static void drawOutlineString(GuiGraphics guiGraphics, Font font, String text, int x, int y, int color, int outlineColor, Matrix4f mat){
        font.m_272078_(text, x - 1, y + 1, outlineColor, false, mat, guiGraphics.m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880, false);
        font.m_272078_(text, x + 1, y + 1, outlineColor, false, mat, guiGraphics.m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880, false);
        font.m_272078_(text, x, y + 2, outlineColor, false, mat, guiGraphics.m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880, false);
        font.m_272078_(text, x, y, outlineColor, false, mat, guiGraphics.m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880, false);
        font.m_272078_(text, x, y + 1, color, false, mat, guiGraphics.m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880, false);
    }

    /**
     * Runs command with a source derived from the player via m_81325_(4), and only when the level
     * is not client side and a server is present; otherwise it does nothing.
     */
    public static void useCommand(Player player, String command){
        if (!player.m_9236_().m_5776_() && player.m_20194_() != null){
            player.m_20194_().m_129892_().m_230957_(player.m_20203_().m_81324_().m_81325_(4), command);
        }
    }

    /**
     * Gives the item by running a give command through useCommand, so it does nothing on the
     * client side; the id is also printed to standard output. For an item id bleachreborn:example
     * the command reads "give NAME bleachreborn:example".
     */
    public static void giveItem(Player player, RegistryObject<Item> item){
        System.out.println(item.getId());
        // Builds a give command from the player's name, without the team prefix and suffix that
        // the display name carries.
        useCommand(player, "give " + player.m_7755_().getString() + " " + item.getId().toString());
    }
    /**
     * Takes one of the item from each of the two stacks returned by m_21205_ and m_21206_ that
     * holds it, so a player with it in both gets two removed; players for whom m_7500_ is true
     * keep theirs. m_6596_ runs on the inventory every time.
     */
    public static void removeItem(Player player, RegistryObject<Item> item){
        if (player.m_21205_().m_41720_().equals(item.get()) && !player.m_7500_()){
            player.m_21205_().m_41774_(1);
        }
        if (player.m_21206_().m_41720_().equals(item.get()) && !player.m_7500_()){
            player.m_21206_().m_41774_(1);
        }
        player.m_150109_().m_6596_();
    }

    public static void interactHollowOre(Level level, BlockPos pos, Block block, boolean result){
    }

    /**
     * True only when the config flag effectCreative is on and m_7500_ or m_5833_ holds for the
     * player; with the flag off it is always false.
     */
    public static boolean isNotSurvival(Player player){
        return (player.m_7500_() || player.m_5833_()) && ConfigHandler.effectCreative;
    }

    /**
     * Splits a packed int into fractions from 0 to 1 and builds an opaque Color from bits 16 to
     * 23, 8 to 15 and 0 to 7. For 0x80FF8000 this gives r = 255/255 = 1.0, g = 128/255 ≈ 0.502 and
     * b = 0.
     */
    public static @NonNull Color valueOf(int color) {
        float r = (color >> 16 & 0xFF) / 255.0F;
        float g = (color >> 8 & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;
        float alpha = (color >> 24 & 0xFF) / 255F;

        return new Color(r, g, b);
    }
}
