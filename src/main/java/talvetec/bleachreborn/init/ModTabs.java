/*
 * Defines two creative tabs through a deferred register, each built lazily from a translatable
 * title, an icon supplier and a callback that walks every entry in ModItems.ITEMS. The main tab
 * skips shikai and bankai items and turns some item classes into prepared stacks. It holds spawn
 * eggs back until the walk ends, then appends a fixed list of entries it excluded by class or key,
 * so those land last in a known order. The weapons tab shows only the shikai and bankai items the
 * main tab skipped. Both callbacks read ModItems and ModBlocks entries, which must already be
 * registered when the tab contents are built.
 */
package talvetec.bleachreborn.init;

import java.util.ArrayList;
import java.util.List;

import talvetec.bleachreborn.blocks.BaseBaitBlock;
import talvetec.bleachreborn.items.ItemGameMaster;
import talvetec.bleachreborn.items.ItemReiatsu;
import talvetec.bleachreborn.items.ItemZanpakuto;
import talvetec.bleachreborn.items.bankai.ItemBankai;
import talvetec.bleachreborn.items.quincy.BaseSeeleschneider;
import talvetec.bleachreborn.items.quincy.ItemGinto;
import talvetec.bleachreborn.items.quincy.ItemGintoFull;
import talvetec.bleachreborn.items.shikai.ItemShikai;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "bleachreborn");

    /**
     * The builder lambda runs only at registration and the icon supplier later still, so
     * ModItems.HOLLOW_HELMET need not exist when this field initialises.
     */
    public static final RegistryObject<CreativeModeTab> BLEACH_MAIN_TAB = CREATIVE_MODE_TABS.register("bleach_main_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.bleachreborn.main"))
                    .m_257737_(() -> ModItems.HOLLOW_HELMET.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        // Collects spawn eggs so they are emitted after every other entry instead
                        // of in their registration order.
                        List<net.minecraftforge.registries.RegistryObject<Item>> items = new ArrayList<>();
                        for (net.minecraftforge.registries.RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
                            // Matching is by substring of the registry key, so any key that
                            // contains "gravestone" is skipped, not just one exact item. Skipped
                            // entries come back through the fixed list after the loop.
                            if (item.getKey() != null && (item.get() instanceof ItemGameMaster
                                    || item.getKey().toString().contains("seeleschneider_block")
                                    || item.getKey().toString().contains("gravestone")
                                    || item.getKey().toString().contains("soul_society_portal")
                                    || item.getKey().toString().contains("dummy_spawn_egg"))
                                    || item.getKey().toString().contains("sphere_lamp")) {
                                continue;
                            }
                            if(item.get() instanceof ForgeSpawnEggItem) {
                                items.add(item);
                            } else if (item.get() instanceof ItemShikai || item.get() instanceof ItemBankai) {
                                // Shikai and bankai items are shown only in the weapons tab.
                                continue;
                            } else if (item.get() instanceof BaseSeeleschneider seele) {
                                // The inactive entry emits both the inactive and the active stack,
                                // so the active item's own entry is skipped to keep the pair from
                                // appearing twice.
                                if (item.get() == BaseSeeleschneider.getSeeleItem(true)) continue;
                                ItemStack inactiveSeele = BaseSeeleschneider.getSeeleStack(false);
                                ItemStack activeSeele = BaseSeeleschneider.getSeeleStack(true);
                                output.m_246342_(inactiveSeele);
                                output.m_246342_(activeSeele);
                            } else if(item.get() instanceof ItemZanpakuto zanpakuto ) {
                                // One ItemZanpakuto entry expands into three stacks named
                                // "Unnamed": the one-argument call, then the calls with 1 and 2.
                                ItemStack sword = ItemZanpakuto.getZanapakuto("Unnamed");
                                ItemStack bow = ItemZanpakuto.getZanapakuto("Unnamed", 1);
                                ItemStack spear = ItemZanpakuto.getZanapakuto("Unnamed", 2);
                                output.m_246342_(sword);
                                output.m_246342_(bow);
                                output.m_246342_(spear);
                            } else if (item.get() instanceof ItemGinto ginto) {
                                // An ItemGintoFull is also an ItemGinto: it emits only the full
                                // stack with 100.
                                if (!(ginto instanceof ItemGintoFull)) {
                                    output.m_246342_(ItemGinto.get(0));
                                }
                                if (ginto instanceof ItemGintoFull) {
                                    output.m_246342_(ItemGintoFull.get(100));
                                }
                            } else if (item.get().equals(ModBlocks.HOLLOW_BAIT.get().m_5456_()) || item.get().equals(ModBlocks.HOLLOW_BAIT_2.get().m_5456_())){
                                // Each hollow bait block item appears twice: once as the plain
                                // item and once as a stack with the menos tag set to true.
                                output.m_246326_(item.get());
                                output.m_246342_(BaseBaitBlock.setBaitBlockMenosTag(new ItemStack(item.get()), true));
                            } else if (item.get() instanceof ItemReiatsu) {
                                // Reiatsu items go in as the ItemStack returned by the item's own
                                // m_7968_, not as the item reference.
                                output.m_246342_(item.get().m_7968_());
                            } else {
                                output.m_246326_(item.get());
                            }
                        }
                        // Spawn eggs gathered during the walk are emitted here, still in
                        // registration order.
                        for (net.minecraftforge.registries.RegistryObject<Item> item : items) {
                            output.m_246326_(item.get());
                        }
                        // Only these five entries are re-added after the exclusions above, each
                        // once and in this order. A new item that matches an exclusion test needs
                        // its own line here, or it drops out of the tab.
                        output.m_246326_(ModBlocks.GRAVESTONE.get());
                        output.m_246326_(ModBlocks.SOUL_SOCIETY_PORTAL.get());
                        output.m_246326_(ModBlocks.SPHERE_LAMP.get());
                        output.m_246326_(ModItems.GAME_MASTER.get());
                        output.m_246326_(ModItems.DUMMY_SPAWNEGG.get());
                    })
                    .m_257652_());
    /**
     * The weapons tab lists only shikai and bankai items, in the order of their registry entries.
     */
    public static final RegistryObject<CreativeModeTab> BLEACH_SWORDS_TAB = CREATIVE_MODE_TABS.register("bleach_sword_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.bleachreborn.weapons"))
                    .m_257737_(() -> ModItems.ZANPAKUTO.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        for (net.minecraftforge.registries.RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
                            if (item.get() instanceof ItemShikai shikai) {
                                // Emits getShikaiVariant() + 1 stacks, indices 0 up to the variant
                                // inclusive; a shikai whose variant is 2 yields stacks for 0, 1
                                // and 2, all of its type.
                                for(int i = 0; i <= shikai.getShikaiVariant(); i++) {
                                    ItemStack bankai = item.get().m_7968_();
                                    output.m_246342_(ItemShikai.getShikai(shikai.getType(), i));
                                }
                            } else if (item.get() instanceof ItemBankai) {
                                // Bankai items are added as plain items, with no per-variant
                                // stacks.
                                output.m_246326_(item.get());
                            }
                        }
                    }) // END OF OUTPUTS
                    .m_257652_());

    /**
     * Must be called once on the mod bus during setup so both tabs register.
     */
    public static void register(IEventBus eventBus){
        CREATIVE_MODE_TABS.register(eventBus);
    }





}
