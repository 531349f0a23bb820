package talvetec.bleachreborn.util;

import talvetec.bleachreborn.init.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Item model predicates: "bleachid" picks the model override from the float that
 * BleachSkill.getIcon writes into the icon's tag (id / 10 on the skill item, 1 or 2 on the
 * others); a stack without the tag reads 0.
 */
public class ModItemProperties {
    public static void addCustomItemProperties() {
        bleachId(ModItems.SKILL_ITEM.get());
        bleachId(ModItems.SEELE_ACTIVE.get());
        bleachId(ModItems.DIABLO.get());
    }

    private static void bleachId(Item item) {
        ItemProperties.m_174570_(item, new ResourceLocation("bleachreborn", "bleachid"),
                (stack, level, entity, seed) -> stack.m_41782_() ? stack.m_41783_().m_128457_("bleachid") : 0F);
    }
}
