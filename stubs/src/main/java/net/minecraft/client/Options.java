// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    public final KeyMapping f_92055_ = new KeyMapping("key.inventory", 69, "key.categories.inventory");
    private final OptionInstance<Double> notificationDisplayTime = new OptionInstance<>(1.0D);
    /**
     * Nothing here changes it, whereas the game's options let it cycle.
     */
    private CameraType cameraType = CameraType.FIRST_PERSON;
    public CameraType m_92176_() { return cameraType; }
    public OptionInstance<Double> m_264038_() { return notificationDisplayTime; }
}
