/*
 * Builds the skill tree tabs, with one public method per faction. Each method makes an unlocked
 * root at location 0,0, creates a SkillTreeTab at the given index and registers it in the screen's
 * tab map. It then adds child nodes at grid positions, each unlocked when the player's level in
 * that skill is above 0 and each passed to onAddSkill. A parent must be built before its children,
 * since each child takes its parent Skill.
 */
package talvetec.bleachreborn.screen.skilltree;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.skilltree.DisplayInfo;
import talvetec.bleachreborn.bleach.skilltree.Skill;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.screen.skilltree.gui.GuiSkillTree;
import talvetec.bleachreborn.screen.skilltree.gui.SkillTreeTab;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

// Each faction's tab: a root node named after the faction (skill id 0) and a node per skill of that faction.
public class GuiFactionSkillTree {

    public static void shinigamiSkillTree(GuiSkillTree gui, int index) {
        ExtendedPlayer props = ClientHooks.getProp(gui.getPlayer());
        Skill root = root(gui, index, ModItems.ZANPAKUTO, "shinigami", "Shinigami", "Kido and the zanpakuto");
        // Positions are (x, y): these three first-tier skills sit at x 1 with y -1, 0 and 1,
        // fanned around the root's y of 0.
        skill(gui, root, BleachSkill.SHI_BAKUDO_1, 1, -1);
        skill(gui, root, BleachSkill.SHI_HADO_4, 1, 0);
        skill(gui, root, BleachSkill.SHI_KAIDO_1, 1, 1);
        // The mask node is hidden unless the player is a vizard
        skill(gui, root, BleachSkill.VZD_MASK, 2, 0).getDisplay().setHidden(!props.isFaction(BleachFaction.VIZARD));
    }

    public static void hollowSkillTree(GuiSkillTree gui, int index) {
        ExtendedPlayer props = ClientHooks.getProp(gui.getPlayer());
        Skill root = root(gui, index, ModItems.HOLLOW_HELMET, "hollow", "Hollow", "Techniques of the hollows");
        skill(gui, root, BleachSkill.HLW_CERO, 1, -1);
        skill(gui, root, BleachSkill.HLW_GLOB, 1, 0);
        skill(gui, root, BleachSkill.HLW_BITE, 1, 1);
        // The resurrection node is hidden unless the player is an arrancar
        skill(gui, root, BleachSkill.ARC_ZANPAKUTO, 2, 0).getDisplay().setHidden(props.isHollowFactions() || !props.isHollowFactionsArrancar());
    }

    public static void quincySkillTree(GuiSkillTree gui, int index) {
        Skill root = root(gui, index, ModItems.QUINCY_BOW, "quincy", "Quincy", "Reishi weapons of the quincy");
        skill(gui, root, BleachSkill.QCY_HEIZEN, 1, -1);
        Skill seele = skill(gui, root, BleachSkill.QCY_SEELESCHENIER, 1, 0);
        // This node's parent is the QCY_SEELESCHENIER node, not the root.
        skill(gui, seele, BleachSkill.QCY_SPRENGER, 2, 0);
        skill(gui, root, BleachSkill.QCY_MULTI_ENERGY, 1, 1);
        Skill letzt = skill(gui, root, BleachSkill.QCY_LETZT_STIL, 1, 2);
        // Both of these take the QCY_LETZT_STIL node as parent, at x 2 with y 2 and y 3.
        skill(gui, letzt, BleachSkill.QCY_VOLLSTANDIG, 2, 2);
        skill(gui, letzt, BleachSkill.QCY_SKLAVEREI, 2, 3);
    }

    public static void fullBringSkillTree(GuiSkillTree gui, int index) {
        Skill root = root(gui, index, ModItems.DIABLO, "fullbring", "Fullbring", "Powers drawn from the soul of things");
        skill(gui, root, BleachSkill.FBR_ORIHIME_ATTACK, 1, -1);
        // Each of these skills is parented to the root, not to the one before it, even though each
        // group lines up along x 1 to 3.
        skill(gui, root, BleachSkill.FBR_ORIHIME_DEFENSE, 2, -1);
        skill(gui, root, BleachSkill.FBR_ORIHIME_HEALING, 3, -1);
        skill(gui, root, BleachSkill.FBR_CHAD_ATTACK, 1, 1);
        skill(gui, root, BleachSkill.FBR_CHAD_DEFENSE, 2, 1);
        skill(gui, root, BleachSkill.FBR_CHAD_HEALING, 3, 1);
    }

    public static void bountSkillTree(GuiSkillTree gui, int index) {
        Skill root = root(gui, index, ModItems.BOUNT_DOLL, "bount", "Bount", "Powers of the bount");
        skill(gui, root, BleachSkill.BNT_HEALING, 1, -1);
        skill(gui, root, BleachSkill.BNT_DRAIN_BOOST, 1, 0);
        skill(gui, root, BleachSkill.BNT_DOLL, 1, 1);
    }

    private static Skill root(GuiSkillTree gui, int index, RegistryObject<Item> icon, String name, String title, String description) {
        // The root is built without define, so it carries no skill type and is unlocked by hand
        // rather than from a skill level.
        Skill root = Skill.Builder.skill().display(new DisplayInfo(icon, name, title, description).setLocation(0, 0).setUnlocked(true)).build();
        // The index sets the tab's page and its place in the tab strip.
        SkillTreeTab tab = SkillTreeTab.create(gui, index, root);
        gui.getTabs().put(root, tab);
        return root;
    }

    private static Skill skill(GuiSkillTree gui, Skill parent, BleachSkill type, int x, int y) {
        Skill skill = Skill.Builder.skill().parent(parent).define(type, new DisplayInfo.Position(x, y)).build();
        // A level above 0 marks the node unlocked; at level 0 the node is still added, but locked.
        skill.getDisplay().setUnlocked(ClientHooks.getProp(gui.getPlayer()).getSkillLevel(type) > 0);
        gui.onAddSkill(skill);
        return skill;
    }
}
