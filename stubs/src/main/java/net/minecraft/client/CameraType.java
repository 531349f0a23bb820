// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

public enum CameraType { FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT }
