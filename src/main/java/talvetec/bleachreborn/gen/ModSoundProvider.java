/*
 * Supplies the sound definitions for three mod sounds during data generation; the Forge provider
 * calls registerSounds, and each add call turns one registered sound event into an entry pointing
 * at its audio file.
 */
package talvetec.bleachreborn.gen;

import talvetec.bleachreborn.init.ModSounds;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.SoundDefinition;
import net.minecraftforge.common.data.SoundDefinitionsProvider;

public class ModSoundProvider extends SoundDefinitionsProvider
{
    protected ModSoundProvider(PackOutput output, String modId, ExistingFileHelper helper)
    {
        super(output, "bleachreborn", helper);
    }

    @Override
    public void registerSounds()
    {
        // Each sound event gets a single sound file in the bleachreborn namespace, played at
        // volume 0.5, which is half of full volume.
        add(ModSounds.ASTERISK.get(), SoundDefinition.definition().subtitle("")
                .with(sound(new ResourceLocation("bleachreborn", "asterisk")).volume(0.5)));
        add(ModSounds.NUMBER_ONE.get(), SoundDefinition.definition().subtitle("")
                .with(sound(new ResourceLocation("bleachreborn", "number_one")).volume(0.5)));
        add(ModSounds.ESCALON.get(), SoundDefinition.definition().subtitle("")
                .with(sound(new ResourceLocation("bleachreborn", "escalon")).volume(0.5)));
    }
}
