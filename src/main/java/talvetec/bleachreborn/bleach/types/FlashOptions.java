/*
 * Names numeric option codes and maps a received code back to its constant; the numbering has
 * gaps, jumping from 15 to 25, 31, 45 and then 120 onward.
 */
package talvetec.bleachreborn.bleach.types;

public enum FlashOptions
{
    DEFAULT(0),
    FLASH(1),
    CERO(2),
    JUMP(3),
    HOLLOW(4),
    SPEED(5),
    MEDITATION(6),
    SPIRIT_PRESSURE(7),
    HOLLOW_BITE(8),
    ZANPAKATO_UP(9),
    ZANPAKATO_DOWN(10),
    SET_FACTION_SHINIGAMI_GUI(11),
    SET_FACTION_QUINCY_GUI(12),
    SET_FACTION_HOLLOW_GUI(13),
    SET_FACTION_HUMAN_GUI(14),
    FLY(15),
    UNLOCK_SUB(25),
    SUB_UNLOCKED(31),
    PLAYCARD_GUI(45),
    RETURN_GIGAI_GUI(120),
    FOLLOW_GIGAI_GUI(121),
    STAY_GIGAI_GUI(122),
    AUTO_GIGAI_GUI(123),
    HEAL_GUI(125),
    SKILL_1D_SET_POINTS(126),
    SKILL_1A_SET_POINTS(127),
    SKILL_1H_SET_SKILL(128),
    SKILL_1D_SET_SKILL(129),
    SKILL_1A_SET_SKILL(130),
    HADO_COST(131),
    BAKUDO_COST(132),
    KIDO_1_SET_SKILL(133),
    KIDO_2_SET_SKILL(134),
    KIDO(135);

    private final int id;

    private FlashOptions(int pId)
    {
        this.id = pId;
    }

    public int getId()
    {
        return id;
    }

    public static FlashOptions getFromId(int id)
    {
        // A linear scan is used because the ids are not contiguous; any code with no constant,
        // such as 16, falls back to DEFAULT rather than null.
        for (FlashOptions e : values())
        {
            if (e.getId() == id)
            {
                return e;
            }
        }

        return DEFAULT;
    }
}
