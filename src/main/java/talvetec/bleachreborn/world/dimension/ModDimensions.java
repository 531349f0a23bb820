package talvetec.bleachreborn.world.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class ModDimensions
{
    public static final ResourceKey<Level> HOLLOW_LEVEL_KEY = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("bleachreborn", "hollow"));
    // The hollow dimension type's effects location: the key its sky and special effects are looked up by.
    public static final ResourceLocation HOLLOW_SKY = new ResourceLocation("bleachreborn", "hollow");
}
