// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A piece of armour: worn in its type's slot, where it adds the material's defense. Using it puts it on. */
public class ArmorItem extends Item implements Equipable {
    private static final UUID[] MODIFIER_UUIDS = {UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"),
            UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
            UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};
    /** type */
    protected final Type f_265916_;
    protected final ArmorMaterial material;
    private final int defense;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.maxDamage == 0 ? properties.m_41503_(material.m_266425_(type)) : properties);
        this.material = material;
        this.f_265916_ = type;
        this.defense = material.m_7366_(type);
    }

    @Override
    public EquipmentSlot m_40402_() { return f_265916_.m_266308_(); }

    @Override
    public SoundEvent m_150681_() { return material.m_7344_(); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return m_269277_(this, level, player, hand);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != m_40402_()) return super.m_7167_(slot);
        // Only armour is added here; the game's piece also adds the material's toughness and
        // knockback resistance.
        return ImmutableMultimap.of(Attributes.f_22284_,
                new AttributeModifier(MODIFIER_UUIDS[f_265916_.ordinal()], "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }

        /** getSlot */
        public EquipmentSlot m_266308_() { return slot; }
    }
}
