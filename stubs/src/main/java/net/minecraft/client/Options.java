// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    public final KeyMapping f_92055_ = new KeyMapping("key.inventory", 69, "key.categories.inventory");
}
