package talvetec.bleachreborn.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

import org.lwjgl.glfw.GLFW;

/**
 * Holds the mod's key bindings. Every name gets the key.bleachreborn. prefix, which is the
 * translation key shown in the controls screen.
 */
public class ModKeymaps {

    /**
     * Only the private constructor can create instances, so this is the single one.
     */
    public static final ModKeymaps INSTANCE = new ModKeymaps();
    private ModKeymaps() {}

    /**
     * Translation key for the controls-menu category that groups all keys below.
     */
    public static final String CATEGORY_BLEACH = "key.bleachreborn.categories.bleach";

    //GUI stuff
    public static KeyMapping FLASH = registerKey("flash", GLFW.GLFW_KEY_PERIOD, CATEGORY_BLEACH); // the default key
    /**
     * The KeyMapping objects are created when this class initialises. Creating them does not by
     * itself make them appear in the controls screen.
     */
    public static KeyMapping ACTIVATE = registerKey("activate", GLFW.GLFW_KEY_MINUS, CATEGORY_BLEACH); // the default key
    public static KeyMapping DEACTIVATE = registerKey("deactivate", GLFW.GLFW_KEY_COMMA, CATEGORY_BLEACH); // the default key
    public static KeyMapping HOLLOW = registerKey("hollow", GLFW.GLFW_KEY_SLASH, CATEGORY_BLEACH); // the default key
    public static KeyMapping CERO = registerKey("cero", GLFW.GLFW_KEY_0, CATEGORY_BLEACH); // the default key

    //Player stuff
    public static KeyMapping MEDITATION = registerKey("meditation", GLFW.GLFW_KEY_M, CATEGORY_BLEACH); // the default key
    /**
     * Default R, the same key as KIDO.
     */
    public static KeyMapping SPIRIT_PRESSURE = registerKey("spirit_pressure", GLFW.GLFW_KEY_R, CATEGORY_BLEACH); // the default key
    public static KeyMapping HOLLOW_BITE = registerKey("hollow_bite", GLFW.GLFW_KEY_F, CATEGORY_BLEACH); // the default key
    /**
     * Shift+X is also the default of MASK_ACTIVE.
     */
    public static KeyMapping ZANPAKATO_UP = registerKey("zanpakato_up", KeyModifier.SHIFT, GLFW.GLFW_KEY_X, CATEGORY_BLEACH); // the default key
    public static KeyMapping ZANPAKATO_DOWN = registerKey("zanpakato_down", KeyModifier.SHIFT, GLFW.GLFW_KEY_Z, CATEGORY_BLEACH); // the default key
    public static KeyMapping UNLOCK_SUB = registerKey("unlock_sub", GLFW.GLFW_KEY_K, CATEGORY_BLEACH); // the default key
    public static KeyMapping PLAYCARD = registerKey("playcard", GLFW.GLFW_KEY_P, CATEGORY_BLEACH); // the default key
    /**
     * Default R, the same key as SPIRIT_PRESSURE.
     */
    public static KeyMapping KIDO = registerKey("kido", GLFW.GLFW_KEY_R, CATEGORY_BLEACH); // the default key

    //Mask stuff
    public static KeyMapping JUMP = registerKey("jump", GLFW.GLFW_KEY_PAGE_UP, CATEGORY_BLEACH); // the default key
    public static KeyMapping SPEED = registerKey("speed", GLFW.GLFW_KEY_PAGE_DOWN, CATEGORY_BLEACH); // the default key
    public static KeyMapping FLY = registerKey("fly", GLFW.GLFW_KEY_END, CATEGORY_BLEACH); // the default key

    //Skill stuff
    public static KeyMapping SKILL = registerKey("active_skill", GLFW.GLFW_KEY_GRAVE_ACCENT, CATEGORY_BLEACH); // the default key
    /**
     * The skill keys need Shift with a digit, so a plain digit stays free for the hotbar.
     */
    public static KeyMapping SKILL_1 = registerKey("skill_1", KeyModifier.SHIFT, GLFW.GLFW_KEY_1, CATEGORY_BLEACH); // the default key
    public static KeyMapping SKILL_2 = registerKey("skill_2", KeyModifier.SHIFT,GLFW.GLFW_KEY_2, CATEGORY_BLEACH); // the default key
    public static KeyMapping SKILL_3 = registerKey("skill_3", KeyModifier.SHIFT,GLFW.GLFW_KEY_3, CATEGORY_BLEACH); // the default key

    //Gigai Mask stuff
    public static KeyMapping MASK_ACTIVE = registerKey("mask_up", KeyModifier.SHIFT, GLFW.GLFW_KEY_X, CATEGORY_BLEACH); // the default key


    /**
     * No modifier and no explicit conflict context, so the KeyMapping constructor's defaults
     * apply.
     */
    public static KeyMapping registerKey(String name, int keyCode, String category) {
        return new KeyMapping("key.bleachreborn." + name, keyCode, category);
    }

    /**
     * This overload restricts conflicts to IN_GAME and reads the code as a keyboard keysym. A
     * modifier of SHIFT means the binding fires only while Shift is held.
     */
    public static KeyMapping registerKey(String name, KeyModifier modifier, int keyCode, String category) {
        return new KeyMapping("key.bleachreborn." + name, KeyConflictContext.IN_GAME, modifier, InputConstants.Type.KEYSYM, keyCode, category);
    }



}
