/*
 * A sword item that works out a bonus-damage number on each hit and drives the player's zanpakuto
 * name and type through the BLEACH_PLAYER capability. The hit handler adds armour, faction and
 * stored boost fields into one float and writes it to the stack tag under "bleachDamage".
 * getAttributeModifiers reads that float back as a main-hand attack-damage addition, so a hit
 * changes the bonus of later swings. The use handler runs only when player.m_6144_() is true: it
 * copies the stack's name into the capability, picks a type from the point totals, then opens the
 * GUI and applies m_41524_.
 */
package talvetec.bleachreborn.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.cilent.GuiHandler;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.renderer.item.ZanpakutoRenderer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ItemZanpakuto extends BleachShinigamiItem {
    /**
     * The constant id gives every modifier that getAttributeModifiers builds the same identity, so
     * rebuilding the map replaces the bonus rather than adding a second one.
     */
    private static final UUID BLEACH_MODIFIER = UUID.fromString("5d3d445b-ef19-475d-9c94-af3fb2f93214");
    public ItemZanpakuto(Tier tier) {
        // The second argument is 7 plus the tier's m_6631_() truncated to int; for example, a tier
        // returning 4.5F gives 11.
        super(tier,
                7 + (int)tier.m_6631_(),
                2F,
                0,
                new Item.Properties().m_41503_(72000));
    }

    public ItemZanpakuto() {
        this(BleachToolMaterials.SOUL);
    }

    public static ItemStack getZanapakuto(String name) {
        // Delegates with id 0.
        return getZanapakuto(name, 0);
    }

    public static ItemStack getZanapakuto(String name, int id) {
        // Always starts from the default stack of the registered ZANPAKUTO item, and the id is
        // stored under "bleachid" in its tag.
        ItemStack itemstack = ModItems.ZANPAKUTO.get().m_7968_();
        CompoundTag tag = itemstack.m_41784_();
        if (tag != null) {
            tag.m_128405_("bleachid", id);
        }
        return itemstack;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The tag comes from the item's getShareTag, so a stack for which that returns null gets
        // no "Unnamed" line at all; only a tag without a "name" key adds it.
        CompoundTag tag = pStack.m_41720_().getShareTag(pStack);
        if (tag != null && !tag.m_128441_("name")) {
            pTooltipComponents.add(Component.m_237113_("§6Unnamed"));
        }

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }


    public boolean m_7579_(ItemStack  itemStack, LivingEntity target, LivingEntity attacker) {
            if (attacker instanceof Player player) {
                // These boosts go into fields of the item object, not locals, so they are shared
                // by every stack of this item. coldboost, waterboost, rainboost and lightboost are
                // not assigned here and keep whatever values they already hold.
                sandalboost = shoeEquipmentBoost(player, 1.0F, true);
                pantboost = pantsEquipmentBoost(player, 2.0F, -1.0F);
                robeboost = robeEquipmentBoost(player, 3.0F, -2.0F);
                damageBoost = damageBoostRequire(player, target, 3.0F,1.5F,3,1);
                // Armour index 3 is the stack compared below against the three helmet items; the
                // null checks guard that lookup.
                ItemStack helm = player.m_150109_().m_36052_(3);
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                    if (props.isFaction(BleachFaction.SHINIGAMI)) {
                        // Spending 3 energy gates only the golem and snake helmet effects. If
                        // consumeEnergy fails, neither applies, but the wasp helmet's replenish
                        // below still runs for any shinigami.
                        if (props.consumeEnergy(3)) {
                            if (helm != null && helm.m_41720_().equals(ModItems.GOLEM_HELMET.get())) {
                                target.m_20254_(6);
                            }
                            if (helm != null &&helm.m_41720_().equals(ModItems.SNAKE_HELMET.get())) {
                                target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 1));
                            }
                        }
                        if (helm != null && helm.m_41720_().equals(ModItems.WASP_HELMET.get())) {
                            props.replenishEnergy(1);
                        }
                    }


                    float factionBoost = 0.0F;

                    if (props.isFaction(BleachFaction.ARRANCAR) || props.isFaction(BleachFaction.ARRANCAR_RESURRECTION)) {
                        // Arrancar forms gain one point per 100 current energy; for example,
                        // energy 250 adds 2.5.
                        factionBoost = (props.getCurrentEnergy() / 100.0F);
                    }
                    // This total is the value stored for getAttributeModifiers and is also passed
                    // to hurtSpecial.
                    float calcDamage = damageBoost + this.sandalboost + this.pantboost + this.robeboost + this.coldboost + this.waterboost + this.rainboost + this.lightboost + factionBoost;

                    // Stored in this stack's tag, so getAttributeModifiers reports the bonus from
                    // this stack's most recent hit.
                    itemStack.m_41784_().m_128350_("bleachDamage", calcDamage);
                    // Runs before hurtSpecial, so for a Quincy the stack has already been copied
                    // and shrunk when hurtSpecial gets it.
                    doDropQuincy(player, itemStack, props);
                    hurtSpecial(itemStack, target, attacker, calcDamage);
                });


    }
            // Applied on every call, whether or not the attacker is a player or has the
            // capability.
            itemStack.m_41622_(1, attacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
            return true;
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.putAll(super.getAttributeModifiers(slot, stack));
        if (slot.equals(EquipmentSlot.MAINHAND)) {
            // A stack with no tag gives 0. A tag without "bleachDamage" also gives 0, since
            // CompoundTag returns 0 for a missing float key.
            builder.put(Attributes.f_22281_, new AttributeModifier(BLEACH_MODIFIER, "Bleach modifier", stack.m_41782_() ? stack.m_41783_().m_128457_("bleachDamage") : 0, AttributeModifier.Operation.ADDITION));
        }

        return builder.build();
    }


    /**
     * Only Quincy players are affected: a copy of the stack goes through m_36176_ and the held
     * stack loses one item.
     */
    public void doDropQuincy(Player player, ItemStack itemStack, ExtendedPlayer props) {
        if (props.isFaction(BleachFaction.QUINCY)) {
            player.m_36176_(itemStack.m_41777_(), false);
            itemStack.m_41774_(1);
        }

    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
            ItemStack heldStack = player.m_21120_(usedHand);
            // The name counts as default only when the display string is exactly "Zanpakuto".
            boolean hasDefaultName = heldStack.m_41786_().getString().equals("Zanpakuto");

            if (player.m_6144_()) {
                initializeZanpkauto(heldStack, props, hasDefaultName);

                // The texture is rerolled only when a stored name exists, the stack is renamed and
                // the stored texture index is 5.
                if (!props.getNameZanpakuto().isEmpty() && !hasDefaultName) {
                    if (props.getTextureZanpakuto() == 5) {
                        props.randomTexture();
                    }
                }

               // Type selection runs after the name step, and the GUI opens last.
               doKidoPoints(props);
               openZanpakutoGui(level, player);

            }

        });
        // Whatever the capability did, the result is always the superclass's.
        return super.m_7203_(level,player,usedHand);
    }

    private void initializeZanpkauto(ItemStack itemStack, ExtendedPlayer props, boolean hasDefaultName) {
        // The name is copied once: only when none is stored yet and the stack carries a
        // non-default name, so later renames do not overwrite it.
        if (props.getNameZanpakuto().isEmpty() && !hasDefaultName) {
            props.setNameZanpakuto(itemStack.m_41786_().getString());
        }

    }



    private void openZanpakutoGui(Level level, Player player) {
        // The GUI opens only on a client-side level in a client distribution, but the m_41524_
        // call below runs on both sides.
        if (level.m_5776_() && FMLEnvironment.dist == Dist.CLIENT) {
            GuiHandler.openZapakuto(player);
        }

        player.m_36335_().m_41524_(this, 64);

    }

    /**
     * Nothing changes below 400 kido points. The first loop scans ids 1 to 8 with a strict >, so
     * ties keep the lower id. For example, points {1:50, 3:120, 5:120} pick 3. If the winner is
     * under 100, the type resets to NORMAL.
     */
    private void doKidoPoints(ExtendedPlayer props) {
        if (props.getPoints(BleachPointType.KIDO) >= 400) {
            int firstType = 1;

            for(int i = 1; i < 9; ++i) {
                if (props.getPoints(i) > props.getPoints(firstType)) {
                    firstType = i;
                }
            }

            if (props.getPoints(firstType) >= 100) {
                BleachZanpakutoType type = BleachZanpakutoType.byId(firstType);
                props.setTypeZanpakuto(type);
                int secondType = 23;

                // secondType starts at 23 and is replaced by any id 1 to 8 other than firstType whose
                // points are at least those of id 23; the >= makes later ids win ties.
                for(int j = 1; j < 9; ++j) {
                    if (props.getPoints(j) >= props.getPoints(secondType) && j != firstType) {
                        secondType = j;
                    }
                }

                // certain pairs of the two strongest point types combine into a special type
                if (props.getPoints(secondType) >= 100) {
                    // Each pairing is checked in both orders, so WIND with LIGHT gives LIGHTNING
                    // whichever is stronger. Any other pair leaves the type taken from firstType.
                    if (firstType == BleachPointType.WIND.getId() && secondType == BleachPointType.LIGHT.getId() || firstType == BleachPointType.LIGHT.getId() && secondType == BleachPointType.WIND.getId()) {
                        props.setTypeZanpakuto(BleachZanpakutoType.LIGHTNING);
                    } else if (firstType == BleachPointType.LIGHT.getId() && secondType == BleachPointType.DARK.getId() || firstType == BleachPointType.DARK.getId() && secondType == BleachPointType.LIGHT.getId()) {
                        props.setTypeZanpakuto(BleachZanpakutoType.LUNAR);
                    } else if (firstType == BleachPointType.FLAME.getId() && secondType == BleachPointType.ICE.getId() || firstType == BleachPointType.ICE.getId() && secondType == BleachPointType.FLAME.getId()) {
                        props.setTypeZanpakuto(BleachZanpakutoType.WATER);
                    }
                }
            } else {
                props.setTypeZanpakuto(BleachZanpakutoType.NORMAL);
            }
        }

    }

    private void envolve(ExtendedPlayer props) {
        // A substitute shinigami becomes a full shinigami only when the faction's isEnvolvable
        // accepts the props.
        if (props.isFaction(BleachFaction.SUBSTITUTE_SHINIGAMI)) {
            if (BleachFaction.SUBSTITUTE_SHINIGAMI.isEnvolvable(props)) {
                props.setFaction(BleachFaction.SHINIGAMI);
            }
        }

    }

    public void m_5929_(Level pLevel, LivingEntity pLivingEntity, ItemStack pStack, int pRemainingUseDuration) {
        if (pLivingEntity instanceof Player player) {
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                // All five checks must pass: cap at least 200, at least 400 kido points, a
                // custom name equal to the stored name, and the shinigami faction.
                if (props.getCurrentCap() >= 200 && props.getPoints(BleachPointType.KIDO) >= 400 && pStack.m_41788_() && pStack.m_41786_().getString().equals(props.getNameZanpakuto()) && props.getFaction() == BleachFaction.SHINIGAMI.getId()) {
                    player.m_20185_();
                    player.m_20186_();
                    player.m_20189_();
                }

            });
        }

        // Always delegates to the superclass after the capability check.
        super.m_5929_(pLevel, pLivingEntity, pStack, pRemainingUseDuration);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Rendering of this item is handed to the shared ZanpakutoRenderer.INSTANCE.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return ZanpakutoRenderer.INSTANCE;
            }


        });
    }

}
