// Host example: plays the game's part for the mod.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import net.minecraft.ChatFormatting;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;

/**
 * One player on a server of its own, as in single player: boots the mod as Forge does, starts the
 * server on a world folder, plays the client side in the same process and turns console lines into
 * what a player does. {@link #run} returns what the player sees.
 */
public class GameHost {
    private static final String MOD_ID = "bleachreborn";
    private static final String PLAYER_NAME = "Dev";
    private static final UUID PLAYER_UUID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + PLAYER_NAME).getBytes());
    private static final int FULL_BRIGHT = 15728880;
    private static boolean modLoaded;
    private static GameHost running;
    /** Spawn rules the mod registered (SpawnPlacementRegisterEvent), for natural spawns. */
    public static List<SpawnPlacementRegisterEvent.Placement> spawnPlacements = List.of();
    /** The key bindings and HUD overlays registered at boot (RegisterKeyMappingsEvent, RegisterGuiOverlaysEvent). */
    private static List<KeyMapping> keyMappings = List.of();
    private static List<NamedGuiOverlay> guiOverlays = List.of();

    public final Path worldDir;
    public final MinecraftServer server;
    public ServerPlayer player;
    public final Minecraft minecraft;
    private final List<String> out = new ArrayList<>();
    private boolean stopped;
    private Screen shownScreen;

    /** Boots the mod once per JVM, then starts the server on worldDir (or returns the one running there). */
    public static synchronized GameHost boot(Path worldDir) {
        bootMod(worldDir.toAbsolutePath().getParent().resolve("config"));
        if (running == null || running.stopped || !running.worldDir.equals(worldDir)) running = new GameHost(worldDir);
        return running;
    }

    /** Boots the mod once per JVM, with its configs in configDir, without a server (data mode too). */
    static synchronized void bootMod(Path configDir) {
        if (!modLoaded) {
            loadMod(configDir);
            modLoaded = true;
        }
    }

    /** The boot sequence of Forge: construct, registries, setup events, configs. */
    private static void loadMod(Path configDir) {
        FMLEnvironment.dist = Dist.CLIENT;
        ModLoader.load(MOD_ID);
        Bootstrap.m_135870_();
        ModLoader.postRegistries();
        ModLoader.post(new RegisterCapabilitiesEvent());
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        ModLoader.post(attributes);
        attributes.getAttributes().forEach(DefaultAttributes::put);
        SpawnPlacementRegisterEvent placements = new SpawnPlacementRegisterEvent();
        ModLoader.post(placements);
        spawnPlacements = placements.getPlacements();
        ModLoader.loadConfigs(configDir);
        ModLoader.post(new FMLCommonSetupEvent());
        registerClient();
        ModLoader.post(new FMLClientSetupEvent());
        // The client fills the creative tabs, as on joining a world.
        RegistryManager.get(Registries.f_279569_).getValues().forEach(tab -> tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(FeatureFlagSet.ALL, true)));
    }

    /** The client's registration events: keys, model layers, renderers and their added layers, HUD overlays, particles, skies, extra models. */
    private static void registerClient() {
        Minecraft mc = Minecraft.m_91087_();
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        ModLoader.post(keys);
        keyMappings = keys.mappings;
        ModLoader.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        ModLoader.post(new EntityRenderersEvent.RegisterRenderers());
        mc.m_91290_().build();
        ModLoader.post(new EntityRenderersEvent.AddLayers());
        RegisterGuiOverlaysEvent overlays = new RegisterGuiOverlaysEvent(MOD_ID);
        ModLoader.post(overlays);
        guiOverlays = overlays.overlays;
        ModLoader.post(new RegisterParticleProvidersEvent(mc.particleEngine));
        ModLoader.post(new RegisterDimensionSpecialEffectsEvent());
        ModLoader.post(new ModelEvent.RegisterAdditional());
    }

    private GameHost(Path worldDir) {
        this.worldDir = worldDir;
        server = new MinecraftServer(worldDir);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        ServerLevel overworld = server.m_129783_();
        player = new ServerPlayer(server, overworld, PLAYER_UUID, PLAYER_NAME);
        File saved = playerFile();
        if (saved.exists()) {
            try {
                player.m_20258_(NbtIo.readCompressed(saved));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        minecraft = Minecraft.m_91087_();
        join();
        server.m_129892_().m_82095_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        drain();
    }

    /** The player enters its level on the server, and the client gets its level and a player with the same UUID. */
    private void join() {
        server.m_6846_().add(player);
        player.m_9236_().m_7967_(player);
        NetworkRegistry.localPlayer = player;
        minecraft.m_91152_(null);
        minecraft.f_91073_ = clientLevel();
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, PLAYER_UUID, PLAYER_NAME);
        minecraft.f_91073_.m_7967_(minecraft.f_91074_);
        mirror();
    }

    private ClientLevel clientLevel() {
        ClientLevel level = new ClientLevel(player.m_9236_().m_46472_());
        level.setDimensionType(player.m_9236_().m_6042_());
        minecraft.particleEngine.clear();
        return level;
    }

    /** When the server moved the player to another level, the client gets that level, as the game's respawn packet does. */
    private void followLevel() {
        if (player.m_9236_().m_46472_() == minecraft.f_91073_.m_46472_()) return;
        minecraft.f_91073_.removeEntityNow(minecraft.f_91074_);
        minecraft.f_91073_ = clientLevel();
        minecraft.f_91074_.setLevel(minecraft.f_91073_);
        minecraft.f_91073_.m_7967_(minecraft.f_91074_);
    }

    /** A dead player comes back as a new player object in the overworld, as the game's respawn button does. */
    private void respawnIfDead() {
        if (!player.isDeadOrDying()) return;
        ServerPlayer old = player;
        old.m_284548_().removeEntityNow(old);
        server.m_6846_().remove(old);
        // The game respawns the player at its set bed or anchor, in that level, if one is set. It
        // carries the old player's state over through ServerPlayer.restoreFrom, which keeps
        // inventory and experience when keepInventory is on. Here the new player is always built
        // in server.m_129783_(), and apart from what Clone listeners copy, it takes only its game
        // mode from the old one.
        player = new ServerPlayer(server, server.m_129783_(), PLAYER_UUID, PLAYER_NAME);
        player.f_8941_.changeGameModeForPlayer(old.f_8941_.m_9290_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        join();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        out.add("You died. Respawned in the overworld");
    }

    private File playerFile() {
        return worldDir.resolve("playerdata").resolve(PLAYER_UUID + ".dat").toFile();
    }

    /** Reads console lines from standard input and prints what the player sees. */
    public static void main(String[] args) throws IOException {
        GameHost host = boot(Path.of(args.length > 0 ? args[0] : "run/world"));
        System.out.println("World " + host.worldDir + " ready. Lines: /<command>, hold <item> [count], hold minecraft:potion <potion>, wear <item>, select <slot>, brew <ingredient>, sneak on|off, use [ticks], useon <x> <y> <z> [face], break <x> <y> <z>, spawn <entity> [x y z], spawn natural <entity> <x> <y> <z>, hit <n>, interact <n>, key <mapping>, look, click <button> | click at <x> <y>, drag <dx> <dy>, type <text>, close, tick [n], status, quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !host.stopped && (line = in.readLine()) != null; ) {
            String shown = host.run(line);
            if (!shown.isEmpty()) System.out.println(shown);
        }
    }

    /** One console line; returns what the player sees. */
    public String run(String line) {
        line = line.trim();
        if (line.isEmpty()) return "";
        if (stopped) return "[red] The world is closed";
        String[] a = line.split("\\s+");
        try {
            if (line.startsWith("/")) server.m_129892_().m_230957_(player.m_20203_(), line);
            else switch (a[0]) {
                case "hold" -> hold(a);
                case "select" -> select(Integer.parseInt(a[1]));
                case "brew" -> brew(a);
                case "wear" -> wear(a);
                case "sneak" -> sneak(a);
                case "use" -> use(a.length > 1 ? Integer.parseInt(a[1]) : 0);
                case "useon" -> useOn(a);
                case "break" -> breakBlock(a);
                case "key" -> key(a);
                case "spawn" -> { if (a.length > 1 && a[1].equals("natural")) spawnNatural(a); else spawn(a); }
                case "hit" -> hit(Integer.parseInt(a[1]));
                case "interact" -> interact(Integer.parseInt(a[1]));
                case "look" -> look();
                case "click", "type", "close", "drag" -> screen(a[0], line.substring(a[0].length()).trim());
                case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                case "status" -> status();
                case "quit" -> quit();
                default -> out.add("[red] Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.add("[red] " + e);
        }
        if (!stopped) {
            respawnIfDead();
            followLevel();
            mirror();
        }
        drain();
        if (minecraft.f_91080_ != shownScreen) out.add((shownScreen = minecraft.f_91080_) == null ? "Screen closed" : "Screen open: " + shownScreen.getClass().getSimpleName());
        String shown = String.join("\n", out);
        out.clear();
        return shown;
    }

    /** hold <item> [count], or hold minecraft:potion <potion id>: a potion of that kind. */
    private void hold(String[] a) {
        Item item = item(a);
        if (item == null) return;
        boolean potion = item == Items.f_42589_ && a.length > 2;
        ItemStack stack = new ItemStack(item, a.length > 2 && !potion ? Integer.parseInt(a[2]) : 1);
        if (potion) {
            Potion kind = ForgeRegistries.POTIONS.getValue(id(a[2]));
            if (kind == null) {
                out.add("[red] Unknown potion: " + a[2]);
                return;
            }
            PotionUtils.m_43549_(stack, kind);
        }
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        out.add("Holding " + describe(player.m_21205_()));
    }

    /** Picks hotbar slot 1-9 as the hand's, as the number keys do. */
    private void select(int slot) {
        if (slot < 1 || slot > 9) {
            out.add("[red] Slots are 1 to 9");
            return;
        }
        player.m_150109_().f_35977_ = slot - 1;
        out.add("Holding " + describe(player.m_21205_()));
    }

    /** Brews the held potion with the ingredient through the brewing registry, as a brewing stand does. */
    private void brew(String[] a) {
        Item ingredient = item(a);
        if (ingredient == null) return;
        // A brewing stand in the game posts Forge's PotionBrewEvent.Pre and Post around a brew and
        // uses up the ingredient. Here the held stack is simply replaced by getOutput's result for
        // a fresh ingredient stack.
        ItemStack result = BrewingRecipeRegistry.getOutput(player.m_21205_(), new ItemStack(ingredient));
        if (result.m_41619_()) {
            out.add("[red] Nothing brews from " + describe(player.m_21205_()) + " with " + a[1]);
            return;
        }
        player.m_21008_(InteractionHand.MAIN_HAND, result);
        out.add("Brewed " + describe(result));
    }

    private void wear(String[] a) {
        Item item = item(a);
        if (item == null) return;
        ItemStack stack = new ItemStack(item);
        EquipmentSlot slot = LivingEntity.m_147233_(stack);
        if (slot.m_20743_() != EquipmentSlot.Type.ARMOR) {
            out.add("[red] " + a[1] + " is not worn");
            return;
        }
        player.m_8061_(slot, stack);
        out.add("Wearing " + describe(stack) + " on " + slot.m_20751_());
    }

    private Item item(String[] a) {
        if (a.length < 2) {
            out.add("[red] Which item?");
            return null;
        }
        Item item = ForgeRegistries.ITEMS.getValue(id(a[1]));
        if (item == null) out.add("[red] Unknown item: " + a[1]);
        return item;
    }

    private static ResourceLocation id(String name) {
        return new ResourceLocation(name.contains(":") ? name : "minecraft:" + name);
    }

    private void sneak(String[] a) {
        boolean on = a.length > 1 && a[1].equals("on");
        player.m_20260_(on);
        out.add(on ? "Sneaking" : "Standing");
    }

    /** Right-click with the held item, on the client and then on the server; keeps using it for ticks, then lets go. */
    private void use(int ticks) {
        LocalPlayer local = minecraft.f_91074_;
        if (player.m_21205_().m_41619_()) {
            out.add("[red] Nothing in hand");
            return;
        }
        if (player.m_36335_().m_41519_(player.m_21205_().m_41720_())) {
            out.add("[red] Not yet: the item is cooling down");
            return;
        }
        // In the game, a right-click with an item goes through the game mode on each side, which
        // first posts Forge's PlayerInteractEvent.RightClickItem and may stop there. These two
        // lines call the held item's m_7203_ directly.
        local.m_21205_().m_41720_().m_7203_(local.m_9236_(), local, InteractionHand.MAIN_HAND);
        InteractionResultHolder<ItemStack> result = player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        player.m_21008_(InteractionHand.MAIN_HAND, result.m_19095_());
        out.add("Used: " + result.m_19089_());
        if (!player.m_6117_()) return;
        tick(ticks);
        if (player.m_6117_()) {
            local.m_5810_();
            player.m_5810_();
            out.add("Released");
        }
    }

    /** Right-click on the block at x y z (face, default up): the block's use first, then the held item's use on it. */
    private void useOn(String[] a) {
        BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
        Direction face = a.length > 4 ? Direction.valueOf(a[4].toUpperCase(Locale.ROOT)) : Direction.UP;
        BlockHitResult hit = new BlockHitResult(pos.m_252807_().m_82549_(pos.m_121945_(face).m_252807_()).m_82490_(0.5), face, pos);
        BlockState state = player.m_9236_().m_8055_(pos);
        // The game's ServerPlayerGameMode.useItemOn first posts Forge's
        // PlayerInteractEvent.RightClickBlock. It also skips the block's own use while the player
        // sneaks with an item in either hand. Here the block's m_6227_ is called every time.
        InteractionResult result = state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, InteractionHand.MAIN_HAND, hit);
        if (result == InteractionResult.PASS && !player.m_21205_().m_41619_())
            result = player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
        out.add("Used on " + state + ": " + result + "; now " + player.m_9236_().m_8055_(pos));
    }

    /** What a spawn egg does: the entity enters the level at the player, or at x y z. */
    private void spawn(String[] a) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id(a[1]));
        if (type == null) {
            out.add("[red] Unknown entity: " + a[1]);
            return;
        }
        BlockPos pos = a.length > 4 ? new BlockPos(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4])) : player.m_20183_();
        Entity e = type.m_262496_(player.m_284548_(), null, player, pos, MobSpawnType.SPAWN_EGG, true, false);
        out.add(e == null ? "[red] Nothing spawned" : "Spawned " + a[1] + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
    }

    /**
     * A natural spawn at x y z, as the game's natural spawner tries one: the type's placement (on the ground, room to
     * stand, the rule the mod registered), then the mob's own spawn check, then it is finalized and enters the level.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void spawnNatural(String[] a) {
        EntityType<?> type = a.length > 5 ? ForgeRegistries.ENTITY_TYPES.getValue(id(a[2])) : null;
        if (type == null) {
            out.add(a.length > 5 ? "[red] Unknown entity: " + a[2] : "[red] Usage: spawn natural <entity id> <x> <y> <z>");
            return;
        }
        ServerLevel level = player.m_284548_();
        BlockPos pos = new BlockPos(Integer.parseInt(a[3]), Integer.parseInt(a[4]), Integer.parseInt(a[5]));
        // When the mod registered several placements for one type, only the last one is used.
        // Forge merges repeated registrations by the Operation each names: REPLACE, AND or OR.
        SpawnPlacementRegisterEvent.Placement placement = spawnPlacements.stream().filter(p -> p.type() == type).reduce((first, last) -> last).orElse(null);
        // The game's natural spawner also refuses spots within 24 blocks of a player, counts mob
        // caps and tests for collision. This test has only the three block checks and the
        // registered predicate.
        boolean placed = placement == null || !level.m_8055_(pos.m_7495_()).m_60795_() && level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7494_()).m_60795_()
                && ((SpawnPlacements.SpawnPredicate) placement.predicate()).test(type, level, MobSpawnType.NATURAL, pos, level.f_46441_);
        Entity e = placed ? type.m_20615_(level) : null;
        if (e instanceof Mob mob) {
            mob.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            if (!mob.m_5545_(level, MobSpawnType.NATURAL)) e = null;
            else ForgeEventFactory.onFinalizeSpawn(mob, level, new DifficultyInstance(level.m_46791_()), MobSpawnType.NATURAL, null, null);
        }
        if (e == null) {
            out.add("Natural spawn of " + a[2] + " refused at " + a[3] + " " + a[4] + " " + a[5]);
            return;
        }
        level.m_7967_(e);
        out.add("Spawned " + a[2] + " at " + a[3] + " " + a[4] + " " + a[5]);
    }

    /** Nearby entity n as status numbers them, or null (and says so). */
    private Entity target(int n) {
        List<Entity> near = nearby();
        if (n >= 1 && n <= near.size()) return near.get(n - 1);
        out.add("[red] No entity " + n + "; see status");
        return null;
    }

    private void hit(int n) {
        Entity target = target(n);
        if (target == null) return;
        player.m_5706_(target);
        out.add("Hit " + ForgeRegistries.ENTITY_TYPES.getKey(target.m_6095_()) + (target instanceof LivingEntity l ? ", health " + l.m_21223_() : ""));
    }

    /** Right-click on nearby entity n. */
    private void interact(int n) {
        Entity target = target(n);
        // On a right-click at an entity, the game first sends an interact-at with the hit
        // position, which reaches Entity.interactAt. It falls back to Player.interactOn only when
        // that consumes no action. Here only m_36157_ runs.
        if (target != null) out.add("Interacted with " + ForgeRegistries.ENTITY_TYPES.getKey(target.m_6095_()) + ": " + player.m_36157_(target, InteractionHand.MAIN_HAND));
    }

    private List<Entity> nearby() {
        return player.m_9236_().m_6249_(player, player.m_20191_().m_82400_(32), Entity::isAlive);
    }

    /** The player breaks the block at x y z, as the game's survival digging does. */
    private void breakBlock(String[] a) {
        BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
        ServerLevel level = player.m_284548_();
        BlockState state = level.m_8055_(pos);
        BlockEntity blockEntity = level.m_7702_(pos);
        // The game's survival digging posts Forge's BlockEvent.BreakEvent, which may cancel the
        // break. It drops loot only when the held tool can harvest the block, and then wears that
        // tool down. Nothing here makes that check or wears the held item.
        level.m_7471_(pos, false);
        if (!player.m_7500_()) state.m_60734_().m_6240_(level, player, pos, state, blockEntity, player.m_21205_());
        out.add("Broke " + state);
    }

    /** Presses the key binding (its full name, or the part after its last dot) for one client tick. */
    private void key(String[] a) {
        for (KeyMapping k : keyMappings)
            if (a.length > 1 && (k.m_90860_().equals(a[1]) || k.m_90860_().endsWith("." + a[1]))) {
                k.click();
                out.add("Pressed " + k);
                tick(1);
                return;
            }
        out.add("[red] Unknown key: " + (a.length > 1 ? a[1] : ""));
    }

    /** Draws one frame: the HUD overlays, the open screen, the sky, the entities and block entities near the player, the player, the particles. */
    private void look() {
        LocalPlayer local = minecraft.f_91074_;
        Camera camera = minecraft.f_91063_.m_109153_();
        camera.m_90575_(minecraft.f_91073_, local, false, false, 0F);
        ForgeGui gui = new ForgeGui(minecraft);
        for (NamedGuiOverlay overlay : guiOverlays) {
            GuiGraphics g = new GuiGraphics();
            // Overlays are drawn for a fixed scaled screen of 427 by 240, whereas the game uses
            // the window's current gui-scaled size.
            boolean replaced = MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(new Window(427, 240), g, 0F, overlay));
            if (!replaced) overlay.overlay().render(gui, g, 0F, 427, 240);
            if (g.quads > 0 || !g.drawn.isEmpty())
                out.add("HUD " + overlay.id() + (replaced ? " (replaced)" : "") + ": " + g.quads + " quads" + (g.drawn.isEmpty() ? "" : ", text: " + String.join(" | ", g.drawn)));
        }
        if (minecraft.f_91080_ != null) {
            GuiGraphics g = new GuiGraphics();
            minecraft.f_91080_.m_88315_(g, 0, 0, 0F);
            out.addAll(g.drawn);
        }
        ComputeFovModifierEvent fov = new ComputeFovModifierEvent(local, 1F);
        MinecraftForge.EVENT_BUS.post(fov);
        if (fov.getNewFovModifier() != 1F) out.add("Field of view x" + fov.getNewFovModifier());
        MinecraftForge.EVENT_BUS.post(new RenderHandEvent(new PoseStack(), new MultiBufferSource.BufferSource(), FULL_BRIGHT, 0F, 0F));
        DimensionSpecialEffects sky = DimensionSpecialEffects.m_108876_(minecraft.f_91073_.m_6042_());
        MultiBufferSource.BufferSource skyBuffers = minecraft.m_91269_().m_110104_();
        int before = skyBuffers.quads();
        if (sky != null && sky.renderSky(minecraft.f_91073_, local.f_19797_, 0F, new PoseStack(), camera, new org.joml.Matrix4f(), false, () -> {}))
            out.add("Sky " + sky.getClass().getSimpleName() + ": " + (skyBuffers.quads() - before) + " quads");
        int n = 0;
        for (Entity e : nearby()) {
            n++;
            EntityRenderer<? super Entity> renderer = minecraft.m_91290_().m_114382_(e);
            if (renderer == null) continue;
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            Vec3 eye = camera.m_90583_();
            minecraft.m_91290_().m_114384_(e, e.m_20185_() - eye.f_82479_, e.m_20186_() - eye.f_82480_, e.m_20189_() - eye.f_82481_, e.m_146908_(), 0F, new PoseStack(), buffers, FULL_BRIGHT);
            out.add(n + ". " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()) + ": " + renderer.getClass().getSimpleName() + ", " + buffers.quads() + " quads");
        }
        for (int i = 0; i < 33 * 33 * 33; i++) {
            BlockPos pos = player.m_20183_().m_7918_(i % 33 - 16, i / 33 % 33 - 16, i / 1089 - 16);
            BlockEntity be = player.m_9236_().m_7702_(pos);
            if (be == null) continue;
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            if (minecraft.m_167982_().render(be, 0F, new PoseStack(), buffers))
                out.add("Block entity " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(be.m_58903_()) + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + ": " + buffers.quads() + " quads");
        }
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        minecraft.m_91290_().m_114384_(local, 0, -local.m_20192_(), 0, local.m_146908_(), 0F, new PoseStack(), buffers, FULL_BRIGHT);
        out.add("You: " + minecraft.m_91290_().m_114382_(local).getClass().getSimpleName() + ", " + buffers.quads() + " quads");
        if (minecraft.particleEngine.count() > 0) {
            MultiBufferSource.BufferSource particles = new MultiBufferSource.BufferSource();
            minecraft.particleEngine.render(particles, camera, 0F);
            out.add("Particles: " + minecraft.particleEngine.count() + ", " + particles.quads() + " quads");
        }
    }

    private void screen(String action, String text) {
        Screen screen = minecraft.f_91080_;
        if (screen == null) out.add("[red] No screen open");
        else if (action.equals("close")) screen.m_7379_();
        else if (action.equals("type")) screen.type(text);
        else if (action.equals("drag")) drag(screen, Double.parseDouble(text.split(" ")[0]), Double.parseDouble(text.split(" ")[1]));
        else if (text.startsWith("at ")) screen.m_6375_(Double.parseDouble(text.split(" ")[1]), Double.parseDouble(text.split(" ")[2]), 0);
        else if (!screen.click(text)) out.add("[red] No button " + text);
    }

    /** Presses the left button at the screen's centre and moves the mouse by dx dy, a pixel at a time, as a player drags. */
    private static void drag(Screen screen, double dx, double dy) {
        double x = screen.f_96543_ / 2.0, y = screen.f_96544_ / 2.0;
        int steps = (int) Math.max(1, Math.ceil(Math.max(Math.abs(dx), Math.abs(dy))));
        screen.m_6375_(x, y, 0);
        for (int i = 0; i < steps; i++) screen.m_7979_(x += dx / steps, y += dy / steps, 0, dx / steps, dy / steps);
    }

    /** n game ticks: the server (levels, then the player), then the client; config files changed on disk are read again first. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            ModLoader.reloadChangedConfigs();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            List<ServerLevel> levels = new ArrayList<>();
            server.m_129785_().forEach(levels::add);
            for (ServerLevel level : levels) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
                level.tick();
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
            }
            tickPlayer(player);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
            respawnIfDead();
            followLevel();
            mirror();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.START, minecraft.f_91073_));
            minecraft.f_91073_.tick();
            minecraft.particleEngine.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.END, minecraft.f_91073_));
            tickPlayer(minecraft.f_91074_);
            if (minecraft.f_91080_ != null) minecraft.f_91080_.m_86600_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        out.add(n + " tick" + (n == 1 ? "" : "s") + " passed");
    }

    private static void tickPlayer(Player p) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
        p.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
    }

    private void status() {
        out.add(String.format(Locale.ROOT, "Health %.1f/%.1f at %.1f %.1f %.1f in %s%s", player.m_21223_(), player.m_21233_(),
                player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_9236_().m_46472_().m_135782_(), player.m_6144_() ? ", sneaking" : ""));
        List<String> effects = new ArrayList<>();
        for (MobEffectInstance e : player.m_21220_())
            effects.add(ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()) + " " + (e.m_19564_() + 1) + " (" + e.m_19557_() + " ticks)");
        out.add("Effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects)));
        out.add("Hand: " + describe(player.m_21205_()));
        out.add("Armour: head " + describe(player.m_6844_(EquipmentSlot.HEAD)) + ", chest " + describe(player.m_6844_(EquipmentSlot.CHEST))
                + ", legs " + describe(player.m_6844_(EquipmentSlot.LEGS)) + ", feet " + describe(player.m_6844_(EquipmentSlot.FEET)));
        int n = 0;
        for (Entity e : nearby())
            out.add(String.format(Locale.ROOT, "%d. %s at %.1f %.1f %.1f", ++n, ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()), e.m_20185_(), e.m_20186_(), e.m_20189_())
                    + (e instanceof ItemEntity item ? ": " + describe(item.m_32055_()) : ""));
        if (n == 0) out.add("Nothing near");
    }

    /** Saves the player (with its capability data) and the levels' saved data into the world folder. */
    private void quit() {
        try {
            Files.createDirectories(playerFile().toPath().getParent());
            NbtIo.writeCompressed(player.m_20240_(new CompoundTag()), playerFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.saveAll();
        stopped = true;
        NetworkRegistry.localPlayer = null;
        out.add("Saved the world to " + worldDir);
    }

    private static String describe(ItemStack stack) {
        return stack.m_41619_() ? "empty" : stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_())
                + (stack.m_150930_(Items.f_42589_) ? " of " + ForgeRegistries.POTIONS.getKey(PotionUtils.m_43579_(stack)) : "");
    }

    /** What the server tells the client of its player: position, effects, attributes, health, abilities, selected slot, hand and armour, item use, sneaking. */
    private void mirror() {
        LocalPlayer local = minecraft.f_91074_;
        local.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        local.removeAllEffects();
        for (MobEffectInstance e : player.m_21220_())
            local.m_7292_(new MobEffectInstance(e.m_19544_(), e.m_19557_(), e.m_19564_()));
        player.m_21204_().instances().forEach((attribute, instance) -> local.m_21051_(attribute).replaceFrom(instance));
        local.m_21153_(player.m_21223_());
        local.m_7911_(player.m_6103_());
        local.m_150110_().f_35935_ = player.m_150110_().f_35935_;
        local.m_150110_().f_35936_ = player.m_150110_().f_35936_;
        local.m_150110_().f_35937_ = player.m_150110_().f_35937_;
        local.m_20260_(player.m_6144_());
        local.m_150109_().f_35977_ = player.m_150109_().f_35977_;
        for (EquipmentSlot slot : EquipmentSlot.values()) local.m_8061_(slot, player.m_6844_(slot).m_41777_());
        if (!player.m_6117_()) local.stopUsingItem();
        minecraft.m_91403_().info(local.m_20148_()).m_105317_(player.f_8941_.m_9290_());
        minecraft.m_91118_(player.m_8954_() == player ? local : player.m_8954_());
    }

    /** Moves the chat and action-bar lines the player received into the output; red ones say so. */
    private void drain() {
        for (List<Component> messages : List.of(player.messages, minecraft.f_91074_.messages)) {
            for (Component c : messages)
                out.add((c instanceof MutableComponent m && m.getFormats().contains(ChatFormatting.RED) ? "[red] " : "") + c.getString());
            messages.clear();
        }
    }
}
